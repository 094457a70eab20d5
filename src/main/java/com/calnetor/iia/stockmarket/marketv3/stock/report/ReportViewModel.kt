package com.calnetor.iia.stockmarket.marketv3.stock.report

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.stockmarket.common.bean.response.StockAiPaperBean
import com.calnetor.iia.stockmarket.marketv3.common.network.Request
import com.calnetor.irr.rrp_api.report.IReportService
import com.calnetor.irr.rrp_api.report.bean.StockReportBean

/**
 * The report tab's rows: page 1 starts with the stock's AI paper entry (the general one when the
 * stock has none), then the reports the report service pages out.
 */
class ReportViewModel : BasePageViewModel<CellBean>() {

    class AiPaperCell : StockAiPaperBean(), CellBean

    class ReportCell(val item: StockReportBean.Item) : CellBean

    private val reportService: IReportService? by lazy { ARouter.getInstance().navigation(IReportService::class.java) }
    private val request by lazy { Request() }

    var ticker = ""

    override suspend fun fetchData(pageNow: Int) {
        val rows = mutableListOf<CellBean>()
        if (pageNow <= 1) {
            val paper = try {
                request.service.fetchStockAiPaper(CommonConfig.INSTANCE.rrpMammonSubUrl, ticker).data
            } catch (e: Exception) {
                null
            }
            rows.add(AiPaperCell().apply {
                id = paper?.id
                title = paper?.title
            })
        }
        val page = reportService?.getStockReportList(pageNow, PAGE_SIZE, ticker)?.blockingFirst()
        val data = page?.data?.takeIf { page.code >= 0 }
        data?.list?.forEach { rows.add(ReportCell(it)) }
        // The AI paper row counts towards the total, so paging stops after the last report.
        onNewDataList(rows, (data?.total ?: 0) + 1)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
