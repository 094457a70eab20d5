package com.calnetor.irr.selfstock.monitor.main.card.report

/**
 * The industry reports of the day.
 */
class IndustryReportCardInfo(val itemList: List<ReportInfo>) {
    var title: String? = null
    var timeStr: String? = null

    /** level 1 is the whole market; stocks are name and ticker. */
    class ReportInfo(
        val reportId: Long?,
        val level: Int,
        val industryId: String,
        val industry: String?,
        val ratingStr: String?,
        val report: String?,
        val stocks: List<Pair<String, String>>?
    )
}
