package com.calnetor.iia.report.common.bean

/**
 * One page of reports from the report search: total is the count of all matches; requestId and
 * algorithmId tell the tracking which recommendation served the page.
 */
data class ReportListBean(
    val list: List<ReportBean> = listOf(),
    val total: Int = 0,
    val requestId: String? = null,
    val algorithmId: String? = null
) {
    data class ReportBean(val data: DataBean) {
        /**
         * One report. Search texts (title, highlightTitle, orgName, authorName) may carry <em>
         * highlight tags; targetChgPct is a fraction; publishTimeStm is in milliseconds.
         */
        data class DataBean(
            val id: Long = 0,
            val title: String = "",
            val highlightTitle: String? = null,
            val orgName: String = "",
            val publishTimeStm: Long = 0,
            val ratingContent: String? = null,
            val ratingType: String? = null,
            val targetChgPct: Double? = null,
            val derReportTags: List<String>? = null,
            val firstGraphTableS3Url: String? = null,
            val authorList: List<Author>? = null
        ) {
            data class Author(val id: Long = 0, val authorName: String? = null, val photo: String? = null)
        }
    }
}
