/*
 * Answer of fetchSelfImportStock, and the list element of fetchSelfImportStocks.
 */
package com.calnetor.iia.paper.common.beans.response

/**
 * 自选划重点：一只自选股近一周的线索、研报、利好与涨跌。
 */
class SelfImportStockBean(
    var tickerSymbol: String? = null,
    var tickerName: String? = null,
    var score: Double? = null,
    var feedsCount: Int? = null,
    var reportCount: Int? = null,
    var mostFeeds: Boolean? = null,
    var mostReport: Boolean? = null,
    var bull: Boolean? = null,
    var bullDalyStr: String? = null,
    var bullRecentlyStr: String? = null,
    var weeklyChgPct: Double? = null,
    var chgPctUntilAdd: Double? = null
) {
    /**
     * Formatted through pctStr: -0.05 gives "-5.00%" and 0.0 gives "0.00%", since only positive
     * values get a plus sign.
     */
    val weeklyChgPctStr: String? get() = pctStr(weeklyChgPct)

    /**
     * The same formatting, applied to the change since the stock was added.
     */
    val chgPctUntilAddStr: String? get() = pctStr(chgPctUntilAdd)
}
