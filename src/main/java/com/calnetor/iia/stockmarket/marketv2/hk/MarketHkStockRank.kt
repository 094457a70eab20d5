/*
 * Feeds a LiveData block with Hong Kong stock ranking rows and keeps them refreshed. The suspend
 * extension stores a newly chosen rank type on the view model and first emits 20 placeholder rows.
 * It then loops: it calls one of three endpoints depending on the type, maps the response beans to
 * HkRankInfo rows and emits the list. The view model's selectedTime and dayType shape the
 * requests. A null type emits nothing and returns at once.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.lifecycle.LiveDataScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.stockmarket.common.bean.HkActiveBean
import com.calnetor.iia.stockmarket.common.bean.HkHoldRankBean
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankEnum
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankInfo
import com.calnetor.iia.stockmarket.marketv2.kc.common.StockSortEnum
import kotlinx.coroutines.delay

internal suspend fun LiveDataScope<List<HkRankInfo>?>.emitStockRank(type: HkRankEnum?, model: MarketHkViewModel) {
    // Placeholders appear only when the type differs from the stored rankType, so calling again
    // with the same type leaves the current rows on screen until the next fetch returns.
    if (type != null && type != model.rankType) {
        model.rankType = type
        // Placeholder rows shown while the new rank type loads
        val loadingList = mutableListOf<HkRankInfo>()
        for (i in 0 until 20) {
            loadingList.add(HkRankInfo(type))
        }
        emit(loadingList)
    }
    // type is never reassigned, so this acts as a non-null guard around an endless loop. The loop
    // ends only at the break below or when the scope's coroutine is cancelled while suspended.
    while (type != null) {
        try {
            // A new list is built on every pass, so a response with a code other than 1, or with
            // no data, produces an empty list.
            val rankList = ArrayList<HkRankInfo>()
            when (type) {
                HkRankEnum.CHANGE_PCT_RISE -> {
                    //涨幅比
                    val rankDynamic = model.apiService.fetchStockRankList(
                        CommonConfig.INSTANCE.marketAdvSubUrl,
                        StockSortEnum.CHANGE_PCT_RISE.name,
                        "D",
                        0,
                        20,
                        "HK"
                    )
                    if (rankDynamic.code == 1 && !rankDynamic.data.list.isNullOrEmpty()) {
                        for (bean in rankDynamic.data.list) {
                            val item = HkRankInfo(HkRankEnum.CHANGE_PCT_RISE)
                            item.name = bean.name
                            item.code = bean.ticker
                            item.value1 = NumberFormatUtils.number2Round(bean.lastPrice)
                            item.value2 = model.formatValue(bean.changePct)
                            item.themeColor = model.formatThemeColor(bean.changePct)
                            rankList.add(item)
                        }
                    }
                }

                HkRankEnum.ACTIVE -> {
                    //活跃度
                    if (model.selectedTime.length >= 10) {
                        // Only the first ten characters are used, with dashes stripped, so a value
                        // shaped like YYYY-MM-DD hh:mm is sent as YYYYMMDD. A shorter selectedTime
                        // skips the request and emits an empty list.
                        val activeRank = model.apiService.fetchHkActiveRankList(
                            CommonConfig.INSTANCE.marketAdvSubUrl,
                            model.selectedTime.substring(0, 10).replace("-", "")
                        )
                        if (activeRank.code == 1) {
                            @Suppress("UNCHECKED_CAST")
                            val data = activeRank.data as List<HkActiveBean>?
                            if (data != null) {
                                for (bean in data) {
                                    val item = HkRankInfo(HkRankEnum.ACTIVE)
                                    item.name = bean.secShortName
                                    item.code = bean.tickerSymbol
                                    item.value1 = NumberFormatUtils.number2StringWithUnit(bean.buyValue)
                                    item.value2 = NumberFormatUtils.number2StringWithUnit(bean.sellValue)
                                    item.value3 = NumberFormatUtils.number2StringWithUnit(bean.totalValue)
                                    // The net figure is buyValue minus sellValue. For example, buy
                                    // 5.0e8 and sell 3.0e8 give 2.0e8. The same difference feeds
                                    // themeColor, so the net column and the row colour follow one
                                    // value.
                                    item.value4 = NumberFormatUtils.anyNumber2StringWithUnit(bean.buyValue - bean.sellValue)
                                    item.themeColor = model.formatThemeColor(bean.buyValue - bean.sellValue)
                                    rankList.add(item)
                                }
                            }
                        }
                    }
                }

                else -> {
                    // For all other types, the enum name is sent as the ranking key and
                    // dayType.day as the period, with offset 0 and a page size of 20.
                    val rankDynamic = model.apiService.fetchHkHoldRankList(
                        CommonConfig.INSTANCE.marketAdvSubUrl,
                        type.name,
                        model.dayType.day,
                        0,
                        20
                    )
                    if (rankDynamic.code == 1) {
                        @Suppress("UNCHECKED_CAST")
                        val data = rankDynamic.data as List<HkHoldRankBean>?
                        if (data != null) {
                            for (bean in data) {
                                val item = HkRankInfo(type)
                                // Only name, code and colour are filled in here. Null fields fall
                                // back to "--", and a null changePct is coloured as 0.0.
                                item.name = bean.stockName ?: "--"
                                item.code = bean.ticker ?: "--"
                                item.themeColor = model.formatThemeColor(bean.changePct ?: 0.0)
                                rankList.add(item)
                            }
                        }
                    }
                }
            }
            emit(rankList)
        } catch (e: Exception) {
            // Any exception emits null instead of a list, which is different from the empty list
            // emitted on a non-success code. The loop then goes on to the market-hours check.
            emit(null)
        }
        // Keep refreshing every 3 seconds while the market is open
        if (TimeUtils.judgeInOPenMarket()) {
            // The check runs after every emit, including the first one, so outside market hours
            // exactly one fetch is made.
            delay(3000)
        } else {
            break
        }
    }
}
