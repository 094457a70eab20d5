/*
 * Polls the capital-flow endpoint and emits chart-ready bar and line series into a LiveData scope.
 * A null pair emits nothing. If the pair's period is neither DAY nor THREE_MONTH, the loop exits
 * without emitting. Each pass builds two series from the response and emits the result, or null on
 * any failure. It then either waits three seconds and repeats or stops. The request parameters and
 * the branch come from the view model's capitalFlowType, periodIndex and fundsType, while the
 * pair's first value tags the result and picks the trading-hours check.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.lifecycle.LiveDataScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsData
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsFlowEnum
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsPeriodEnum
import com.calnetor.iia.stockmarket.utils.HkTimeUtils
import kotlinx.coroutines.delay

suspend fun MarketHkViewModel.capitalFlowResourceBlock(
    emit: LiveDataScope<HkFundsData?>,
    pair: Pair<HkFundsFlowEnum, HkFundsPeriodEnum>?
) {
    val requestBean = pair ?: return
    while (true) {
        // The pair never changes, so this check in effect only decides whether the first pass
        // runs.
        if (requestBean.second !in listOf(HkFundsPeriodEnum.DAY, HkFundsPeriodEnum.THREE_MONTH)) break
        val lineEntryList = ArrayList<Pair<String, Float>>()
        val barEntryList = ArrayList<Pair<String, Float>>()
        var lastDate: String?
        val resultData = try {
            val bean = apiService.fetchHkCapitalFlow(
                CommonConfig.INSTANCE.marketAdvSubUrl,
                capitalFlowType.direction,
                periodIndex.name,
                fundsType.paramName,
                false
            )
            // Only code 1 counts as success; any other code emits null for this pass.
            if (bean.code == 1) {
                val orgList = bean.data
                when (periodIndex) {
                    HkFundsPeriodEnum.DAY -> {
                        val listSize = orgList.size
                        // The slot count depends on the flow and the list size: SOUTH with 40
                        // items gives 331 slots and with 20 items gives 361; other flows give 241
                        // or 271.
                        val maxCount = if (capitalFlowType == HkFundsFlowEnum.SOUTH) {
                            if (listSize > 30) {
                                300 + 31
                            } else {
                                300 + 61
                            }
                        } else {
                            if (listSize > 30) {
                                180 + 61
                            } else {
                                180 + 91
                            }
                        }
                        // Above 30 items, the first 31 (indices 0 to 30) are dropped, so 40 items
                        // leave 9.
                        val temList = if (listSize > 30) {
                            orgList.filterIndexed { index, _ -> index > 30 }
                        } else {
                            orgList
                        }
                        // Each series always gets exactly maxCount pairs; slots past the end of
                        // temList get "--" and NaN.
                        for (index in 0 until maxCount) {
                            val indexItem = temList.getOrNull(index)
                            barEntryList.add(
                                Pair(
                                    indexItem?.barTime ?: "--",
                                    indexItem?.netValue?.toFloat() ?: Float.NaN
                                )
                            )
                            lineEntryList.add(
                                Pair(
                                    indexItem?.barTime ?: "--",
                                    indexItem?.closePrice?.toFloat() ?: Float.NaN
                                )
                            )
                        }
                        // last() throws on an empty list, and the catch turns that into a null
                        // emission; exactly 31 items filter down to nothing.
                        lastDate = temList?.last()?.barTime
                        HkFundsData(
                            true,
                            barEntryList,
                            lineEntryList,
                            lastDate,
                            requestBean.first
                        )
                    }
                    HkFundsPeriodEnum.THREE_MONTH -> {
                        // Unlike DAY, there is no trimming or padding: one entry per item, and a
                        // null netValue becomes 0 rather than NaN.
                        orgList.forEach {
                            //只展示 4-28 这种月-日格式
                            barEntryList.add(
                                Pair(
                                    it.barTime.substring(5),
                                    it.netValue?.toFloat() ?: 0f
                                )
                            )
                            lineEntryList.add(
                                Pair(
                                    it.barTime.substring(5),
                                    it.closePrice.toFloat()
                                )
                            )
                        }
                        lastDate = orgList?.last()?.barTime
                        HkFundsData(
                            false,
                            barEntryList,
                            lineEntryList,
                            lastDate,
                            requestBean.first
                        )
                    }
                    HkFundsPeriodEnum.K_LINE -> null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            // Any failure in the request or mapping, such as a barTime shorter than five
            // characters, emits null instead of ending the loop.
            null
        }
        // The emit runs before the delay, so observers get each result at once, nulls included.
        emit.emit(resultData)
        // NORTH uses the TimeUtils open-market check; every other flow uses HkTimeUtils.
        val isInMarketTime = if (requestBean.first == HkFundsFlowEnum.NORTH) {
            TimeUtils.judgeInOPenMarket()
        } else {
            HkTimeUtils.checkHkInTradeTime()
        }
        // Only DAY keeps polling during trading time; THREE_MONTH, or any pass outside trading
        // time, ends after one emission.
        if (isInMarketTime && requestBean.second == HkFundsPeriodEnum.DAY) {
            //交易时段内每3秒刷新一次日内数据
            delay(3000L)
        } else {
            break
        }
    }
}
