package com.calnetor.irr.balance.prewarning.bean

/**
 * A stock's event warnings: announcements, financial alerts, and the rating and forecast for the
 * public opinion card, which the caller puts together in [publicOpinion]; the stock's risk score
 * and name head the page.
 */
data class EventWarnBean(
    val announcement: List<AnnounceWarnBean>?,
    val finance: List<FinancialAlertBean>?,
    val grade: String?,
    val gradeBroker: String?,
    val forecast: String?,
    val riskScore: Double? = null,
    val stockName: String? = null
) {
    var publicOpinion: PublicOpinionWarnBean? = null

    data class AnnounceWarnBean(val publishDate: String?, val statement: String?) {
        var first: Boolean = false
        var last: Boolean = false
        var active: Boolean = false
        var content: String? = null
        fun isFirst(): Boolean = first
        fun isLast(): Boolean = last
        fun isActive(): Boolean = active
    }

    data class FinancialAlertBean(val publishDate: String?, val statement: String?) {
        var contentStr: String? = null
    }

    data class PublicOpinionWarnBean(
        val grade: String?,
        val score: Double?,
        val rank: Int?,
        val forecast: String?,
        val gradeBroker: String?
    ) {
        var rankStr: String? = null
        var scoreStr: String? = null
    }
}
