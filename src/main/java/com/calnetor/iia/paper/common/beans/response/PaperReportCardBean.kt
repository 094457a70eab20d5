/*
 * Display form whose lists are mutable and start empty, so entries can be appended without null
 * checks.
 */
package com.calnetor.iia.paper.common.beans.response

/**
 * 研报卡片的展示数据：按股票分组的研报。
 */
class PaperReportCardBean {
    var stockCount: Int = 0
    var reportCardList: MutableList<ReportCardBean> = mutableListOf()

    /**
     * One stock; ticker and stockName sit here once instead of on each report.
     */
    class ReportCardBean {
        var ticker: String = ""
        var stockName: String? = null
        var reportList: MutableList<ReportItemBean> = mutableListOf()

        // The same fields as PaperReportBean.ReportListBean, without ticker and secShortName.
        class ReportItemBean {
            var resReportId: Long = 0
            var reportS3Url: String? = null
            var analystName: String? = null
            var currentRating: String? = null
            var ratingOrgName: String? = null
            var reportTitle: String? = null
        }
    }
}
