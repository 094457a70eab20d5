/*
 * Answer of fetchReportList, one entry per report.
 */
package com.calnetor.iia.paper.common.beans.response

/**
 * 自选股发布的研报，服务端按篇给出。
 */
class PaperReportBean(
    var stockCount: Int = 0,
    var reportList: List<ReportListBean>? = null
) {
    /**
     * A stock with several reports appears in several entries with the same ticker, which
     * PaperReportCardBean groups per stock.
     */
    class ReportListBean(
        var ticker: String = "",
        var secShortName: String? = null,
        var resReportId: Long = 0,
        var reportS3Url: String? = null,
        var analystName: String? = null,
        var currentRating: String? = null,
        var ratingOrgName: String? = null,
        var reportTitle: String? = null
    )
}
