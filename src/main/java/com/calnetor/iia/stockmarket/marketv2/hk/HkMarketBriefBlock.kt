/*
 * Polls the Hong Kong market info endpoint and publishes the parsed result into a LiveData scope.
 * It fetches again every three seconds while HkTimeUtils reports trading time. parseBean builds
 * one item for the CES100 ticker and one for the other ticker. Each item's mark is the change
 * since the previous poll, remembered in the view model.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.lifecycle.LiveDataScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.HkMarketBean
import com.calnetor.iia.stockmarket.common.bean.HkMarketBriefBean
import com.calnetor.iia.stockmarket.common.bean.HkMarketBriefBean.ItemBean
import com.calnetor.iia.stockmarket.utils.HkTimeUtils
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import kotlinx.coroutines.delay

class HkMarketBriefBlock(
    private val flag: Boolean,
    private val model: MarketHkViewModel
) {
    /**
     * Does nothing when flag is false. Otherwise each round emits exactly once, so a failed fetch
     * still publishes null before the next poll.
     */
    suspend fun LiveDataScope<HkMarketBriefBean?>.emitBriefs() {
        if (!flag) return
        try {
            emit(parseBean(model.apiService.fetchHkMarketInfo(CommonConfig.INSTANCE.marketAdvSubUrl)))
        } catch (e: Exception) {
            // a failed request or unreadable data publishes null
            emit(null)
        }
        // Trading time is checked only after the emit, so at least one value is always published
        // and polling ends after the first round outside trading time.
        if (HkTimeUtils.checkHkInTradeTime()) {
            delay(3 * 1000)
            emitBriefs()
        }
    }

    /**
     * Returns a bean even when code is not 1 or data is null; both items then stay null.
     */
    private fun parseBean(bean: BaseRoboBean<*>): HkMarketBriefBean? {
        var hkItem: ItemBean? = null
        var hk100Item: ItemBean? = null
        if (bean.code == 1) {
            var mark: Double
            val list: List<HkMarketBean>? = bean.data as List<HkMarketBean>?
            list?.forEach {
                val riseDropRatio = NumberFormatUtils.anyNumber2StringWithPercent(it.chgPct, true)
                val turnover = NumberFormatUtils.anyNumber2StringWithUnit(it.netTurnover, true)
                val main = NumberFormatUtils.anyNumber2StringWithUnit(it.usedAmt)
                val positive = it.change >= 0
                val income = it.netTurnover >= 0
                // Every ticker other than CES100 overwrites hkItem, so if there are several such
                // rows only the last one is kept. CES100 values keep three decimals.
                if (it.ticker == "CES100") {
                    // For example, a stored change of 1.5 and a new change of 2.0 give a mark of
                    // 0.5.
                    mark = it.change.minus(model.lastHk100Change)
                    hk100Item = ItemBean(
                        name = it.indexName,
                        lastPrice = NumberFormatUtils.number2Round(it.lastPrice, 3),
                        change = NumberFormatUtils.anyNumber2StringWithUnit(it.change, true, 3),
                        riseDropRatio = riseDropRatio,
                        turnover = turnover,
                        main = main,
                        positive = positive,
                        income = income,
                        mark = mark
                    )
                    // Saved after the item is built so the next poll compares against this round's
                    // change.
                    model.lastHk100Change = it.change
                } else {
                    mark = it.change.minus(model.lastHkChange)
                    hkItem = ItemBean(
                        name = it.indexName,
                        lastPrice = NumberFormatUtils.number2Round(it.lastPrice),
                        change = NumberFormatUtils.anyNumber2StringWithUnit(it.change, true),
                        riseDropRatio = riseDropRatio,
                        turnover = turnover,
                        main = main,
                        positive = positive,
                        income = income,
                        mark = mark
                    )
                    model.lastHkChange = it.change
                }
            }
        }
        return HkMarketBriefBean(hkItem, hk100Item)
    }
}
