/*
 * Builds each page of the recommended feed. Page 1 first tries the hot stock request; a failure or
 * an empty answer just drops the header. Every page then adds the report rows of the hot feed
 * request, 20 at a time. headCells remembers how many header cells page 1 added, so the total
 * handed on counts them.
 */
package com.calnetor.iia.report.main.recommend

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.report.common.holders.ReportCellBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.main.recommend.model.HotStockCellBean
import com.calnetor.iia.report.main.recommend.model.ReportRecommendCellEnum
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The recommended reports, best quality first, page by page; the first page starts with the hot
 * stocks when the server names any.
 */
class ReportRecommendViewModel : BasePageViewModel<MultiItemEntity>() {
    private val apiService by lazy { ReportServiceKt.createApi() }
    /**
     * 0 or 1; set on page 1 and reused by later pages.
     */
    private var headCells = 0

    override suspend fun fetchData(pageNow: Int) {
        val subUrl = CommonConfig.INSTANCE.adventureSubUrl
        val cells = ArrayList<MultiItemEntity>()
        if (pageNow == 1) {
            loading()
            // Any exception here is swallowed so the reports still load without the hot stocks.
            val hotStocks = try {
                apiService.fetchReportHotStock(subUrl).data
            } catch (e: Exception) {
                null
            }
            if (!hotStocks.isNullOrEmpty()) {
                cells.add(HotStockCellBean(hotStocks))
            }
            headCells = cells.size
        }
        val response = apiService.fetchHotReportFeedList(subUrl, pageNow, PAGE_SIZE)
        val data = response.data
        if (response.code != 1 || data == null) {
            onFail()
            return
        }
        data.list.mapTo(cells) { ReportCellBean(it.data, ReportRecommendCellEnum.REPORT.ordinal) }
        // Empty only when page 1 has neither hot stocks nor reports, or a later page returns no
        // rows; 30 reports with hot stocks give a total of 31.
        if (cells.isEmpty()) onNoData() else onNewDataList(cells, data.total + headCells)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
