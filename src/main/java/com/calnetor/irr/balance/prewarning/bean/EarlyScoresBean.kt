package com.calnetor.irr.balance.prewarning.bean

/**
 * The early-warning score page: strong-risk and fallen stock counts, the risk defence message
 * with its tags, and the stock that fell most; the texts are filled by the caller.
 */
data class EarlyScoresBean(
    val strongRiskCount: Int?,
    val fallCount: Int?,
    val riskDefence: RiskDefence?,
    val stockName: String?,
    val maxFallStockTicker: String?,
    val chgPct: Double?,
    val selectedDate: String?
) {
    var fallCountStr: CharSequence? = null
    var tipsStr: CharSequence? = null
    var chgPctStr: CharSequence? = null
    var selectedDateStr: String? = null

    /** A message whose "tag" marks are replaced by the tags' names. */
    data class RiskDefence(val message: String?, val tags: List<Tag?>?)

    data class Tag(val targetName: String?)
}
