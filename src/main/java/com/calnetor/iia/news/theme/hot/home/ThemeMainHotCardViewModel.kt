/*
 * Loads hot-theme tracking data and flattens each returned cell, followed by its items, into one
 * mixed list for the paging base class. The non-home variant filters by theme and sort options,
 * while the home variant queries by trade date. start attaches an observer to a timer so that each
 * tick calls onRefresh, and stop halts the timer. updateOptions stores new query options and
 * refreshes at once.
 */
package com.calnetor.iia.news.theme.hot.home

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.common.bean.Item
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.utils.StockUtils
import com.calnetor.irr.rrp_api.theme.hot.IThemeHotTrackFakeViewModel
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * When home is true, requests send tradeDate and ignore the theme and sort options.
 */
class ThemeMainHotCardViewModel(private val home: Boolean = false) : BasePageViewModel<Any>(), IThemeHotTrackFakeViewModel {

    private val service by lazy(LazyThreadSafetyMode.NONE) {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    // Refreshes every 3 seconds during market hours
    private val timer by lazy {
        TimerInterval(0, 3000, TimeUnit.MILLISECONDS, false, MarketTimeFilter())
    }
    /**
     * This is null until start runs. start reuses it while it is not disposed, so repeated start
     * calls do not register a second observer.
     */
    private var timeObserver: NextObserver<Long>? = null

    private var sortField = "chgPct"
    private var sortType = "down"
    private var curTheme = ""
    private var tradeDate: String? = null

    fun getTradeDate(): String? {
        return tradeDate
    }

    fun setTradeDate(tradeDate: String?) {
        this.tradeDate = tradeDate
    }

    fun stop() {
        timer.stop()
        timeObserver?.takeIf { it.isDisposed }?.dispose()
    }

    fun start() {
        timeObserver?.takeIf { !it.isDisposed }?: let {
            timeObserver = object : NextObserver<Long>() {
                override fun onNext(t: Long) {
                    onRefresh()
                }
            }
            timer.start(timeObserver)
        }
    }

    override fun startRequest(page: Int) {
        // The loading state is shown only when no data is held yet, so timer refreshes do not
        // replace a filled list with a loader.
        if (list.isNullOrEmpty()) {
            loading()
        }
        callNetwork {
            // The sort field is read once, so each item's formatted change matches the field that
            // was actually requested.
            val curSortField = sortField
            val bean = if (!home) {
                service.fetchThemeHotTrackCell(CommonConfig.intelligenceSubUrl, curTheme, curSortField, sortType)
            } else {
                service.fetchThemeHotTrackHome(CommonConfig.intelligenceSubUrl, tradeDate)
            }
            // Null or empty data leaves the current list untouched, because onNewDataList is not
            // called.
            bean?.data?.takeIf {
                it.isNotEmpty()
            }?.let { items ->
                val newList = mutableListOf<Any?>()
                items.forEachIndexed { index, cell ->
                    cell?.index = index
                    val topic = cell?.topic?: ""
                    // An empty curTheme keeps every cell. Otherwise a cell with a null topic is
                    // treated as an empty topic and dropped.
                    if (curTheme.isEmpty() || curTheme == topic) {
                        newList.add(cell)
                        cell?.items?.forEachIndexed { subIndex, item ->
                            item.index = index
                            item.posInType = subIndex
                            item.chgPctStr = parseChgPctStr(curSortField, item)
                            newList.add(item)
                        }
                    }
                }
                // Cells and items are counted together, so two cells with three items each give a
                // size of 8.
                onNewDataList(newList, newList.size)
            }
        }
    }

    private fun parseChgPctStr(curSortField: String, item: Item): CharSequence {
        // An unrecognised sort field yields "--" instead of a percentage.
        return when (curSortField) {
            "chgPct" -> StockUtils.getChgPctWithRichTxt(item.chgPct)
            "chgPct5" -> StockUtils.getChgPctWithRichTxt(item.chgPct5)
            "chgPct10" -> StockUtils.getChgPctWithRichTxt(item.chgPct10)
            "chgPct20" -> StockUtils.getChgPctWithRichTxt(item.chgPct20)
            "chgPct60" -> StockUtils.getChgPctWithRichTxt(item.chgPct60)
            "chgPctFY" -> StockUtils.getChgPctWithRichTxt(item.chgPctFY)
            else -> "--"
        }
    }

    override fun updateOptions(themeId: String, sortField: String, sortType: String) {
        this.sortField = sortField
        this.sortType = sortType
        curTheme = themeId
        onRefresh()
    }
}
