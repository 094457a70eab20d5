package com.calnetor.irr.balance.common.beans

/**
 * A stock's change this year against its industry and the market; the texts are filled by the
 * caller.
 */
data class ChgPctOfThisYearBean(
    val stockChgPct: Double?,
    val industry: String?,
    val industryChgPct: Double?,
    val compareMarket: Double?
) {
    var stockChgPctStr: CharSequence? = null
    var industryChgPctStr: CharSequence? = null
    var compareMarketStr: String? = null
}
