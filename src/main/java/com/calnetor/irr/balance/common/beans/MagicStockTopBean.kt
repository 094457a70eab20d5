package com.calnetor.irr.balance.common.beans

/**
 * The examine-stock top list of one type: the first stock with its industry and statistics,
 * then the other records.
 */
data class MagicStockTopBean(
    val name: String?,
    val firstTickerSymbol: String?,
    val weeklyChgPct: Double?,
    val industry: Industry?,
    val firstStockStatistic: FirstStockStatistic?,
    val records: List<RecordBean?>?
) {
    data class RecordBean(
        val name: String?,
        val ticker: String?,
        val weeklyChgPct: Double?,
        val amplitude: Double?,
        val industry: String?,
        val industryCode: String?
    )

    data class FirstStockStatistic(
        val turnOverRate: ItemValueBean?,
        val averageAmplitude: ItemValueBean?,
        val absoluteReturns: ItemValueBean?,
        val currencyValue: ItemValueBean?,
        val limitUpNum: ItemValueBean?
    ) {
        /** A value and its level: -1 low, 0 ordinary, 1 high. */
        data class ItemValueBean(val value: Double?, var performance: Int?)
    }
}
