package com.calnetor.iia.stockmarket.industry.common.bean

/**
 * An industry's constituent stocks, one list per card; each stock fills the fields its card shows
 * (amounts in yuan, changes and rates as fractions, 0.12 for 12%).
 */
data class IndustryStocksBean(
    val marketValueList: List<Stock>? = null,
    val changeList: List<Stock>? = null,
    val revenueList: List<Stock>? = null,
    val incomeSpeedList: List<Stock>? = null,
    val diagnoseList: List<Stock>? = null,
    val newsScoreList: List<Stock>? = null,
    val profitEventList: List<Event>? = null,
    val recommendList: List<Stock>? = null
) {
    data class Stock(
        val name: String = "",
        val ticker: String = "",
        val totalValue: Double? = null,
        val floatValue: Double? = null,
        val chgPct5D: Double? = null,
        val chgPct1M: Double? = null,
        val chgPctYTD: Double? = null,
        val prevChgPct: Double? = null,
        val revenueYear: Double? = null,
        val revenueYearYoy: Double? = null,
        val revenueLatest: Double? = null,
        val revenueLatestYoy: Double? = null,
        val forecastGrowth: Double? = null,
        val score: Double? = null,
        val scoreRank: Int? = null,
        val profit: Double? = null,
        val reportCount: Int? = null,
        val rating: String? = null
    )

    /** An announcement event and the stocks it concerns, with their net profit. */
    data class Event(val title: String = "", val stocks: List<Stock>? = null)
}
