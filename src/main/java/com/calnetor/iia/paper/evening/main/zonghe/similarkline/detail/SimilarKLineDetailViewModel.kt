/*
 * Loads one tab of the similar-K-line detail. The first successful request fetches the whole list
 * for date, filters it by index into rising or falling stocks, maps each stock to a row with
 * formatted percentages and colours, and caches the rows. Every later startRequest, for any page,
 * reuses that cache and emits a header row plus the whole list. setIndex and setDate must be
 * called before the first request, because the cache ignores later changes.
 */
package com.calnetor.iia.paper.evening.main.zonghe.similarkline.detail

import androidx.lifecycle.viewModelScope
import com.calnetor.common.net.RoboNetCore
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.common.IService
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.SimilarKLineCellBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 相似K线详情的一页：tab 0 为相似走势后10日上涨的自选股，1 为下跌的；第一行是表头。
 * 全部一次取回，之后的请求只读缓存。
 */
class SimilarKLineDetailViewModel : BasePageViewModel<SimilarKLineCellBean>() {

    private val service by lazy { RoboNetCore.create(IService::class.java) }
    private var index = 0
    private var date = ""
    /**
     * Stays null until a response with code 1 arrives, so a failed or non-1 response is fetched
     * again next time. Once set, even to an empty list, it is never refetched.
     */
    private var rows: List<SimilarKLineCellBean>? = null

    fun setIndex(index: Int) {
        this.index = index
    }

    fun setDate(date: String) {
        this.date = date
    }

    override fun startRequest(page: Int) {
        // Only the first page shows the loading state.
        if (page == 1) {
            loading()
        }
        // The fetch and filtering run on Dispatchers.IO, and onNewDataList or onNoData are called
        // from that coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (rows == null) {
                    val res = service.fetchSimilarKLine(CommonConfig.adventureSubUrl, date)
                    if (res.code == 1) {
                        // Zero counts as falling: a stock with chgPct10Day 0.0 lands in tab 1,
                        // never tab 0, so the two tabs together hold each stock once.
                        val up = index == 0
                        rows = res.data.orEmpty()
                            .filter { if (up) it.chgPct10Day > 0.0 else it.chgPct10Day <= 0.0 }
                            .map {
                                // Both percentages are formatted with a percent sign through
                                // NumberFormatUtils and coloured by their sign, so a chgPct of
                                // -1.2 gets color_G3.
                                SimilarKLineCellBean(it.ticker, it.stockName,
                                    NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct), color(it.chgPct),
                                    NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct10Day), color(it.chgPct10Day))
                            }
                    }
                }
                val data = rows
                if (data.isNullOrEmpty()) {
                    onNoData()
                } else {
                    // The header row has empty texts and neutral color_W1. It is prepended on
                    // every emission, and the count passed includes it, so 12 stocks give 13.
                    val page = listOf(SimilarKLineCellBean("", "", "", R.color.color_W1, "", R.color.color_W1)) + data
                    onNewDataList(page, page.size)
                }
            } catch (e: Exception) {
                // Any exception, from the network or the mapping, ends in the no-data state, and
                // rows keeps its previous value.
                e.printStackTrace()
                onNoData()
            }
        }
    }

    /**
     * Positive values are red color_R7, negative ones green color_G3, and exactly 0.0 is color_W1.
     */
    private fun color(chgPct: Double) =
        if (chgPct > 0.0) R.color.color_R7 else if (chgPct < 0.0) R.color.color_G3 else R.color.color_W1
}
