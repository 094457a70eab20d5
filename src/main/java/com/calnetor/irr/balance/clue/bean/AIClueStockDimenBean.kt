package com.calnetor.irr.balance.clue.bean

/**
 * A stock's six scores for the radar chart, its clue count and its and its industry's change of the
 * week.
 */
data class AIClueStockDimenBean(
    val diagnostic: Double?,
    val forumHot: Double?,
    val sentiment: Double?,
    val prosperity: Double?,
    val chgStrength: Double?,
    val netFlowStrength: Double?,
    val feedCount: Int?,
    val chgPctW: Double?,
    val industryName: String?,
    val industrySymbol: String?,
    val induChgPctW: Double?
)
