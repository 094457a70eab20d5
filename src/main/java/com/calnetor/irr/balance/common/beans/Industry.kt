package com.calnetor.irr.balance.common.beans

/**
 * A stock's industry: its code, name and weekly change, raw and formatted.
 */
data class Industry(
    val industryCode: String?,
    val industryName: String?,
    val industryWeeklyChgPct: Double,
    var industryWeeklyChgPctStr: String?
)
