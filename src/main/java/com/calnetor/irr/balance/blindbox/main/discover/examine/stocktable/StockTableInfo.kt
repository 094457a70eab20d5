package com.calnetor.irr.balance.blindbox.main.discover.examine.stocktable

/**
 * One row of the examine-stock top table: the stock, its weekly change and its industry. The
 * first row also carries the statistics entries in [otherList].
 */
data class StockTableInfo(
    val stockName: String,
    val ticker: String?,
    val chgPctWeek: Double?,
    val chgPctWeekStr: String,
    val industry: String,
    val industryId: String?,
    val industryWeekChg: Double?,
    val industryChgPctWeek: String
) {
    /** The third column of a record row; the amplitude there. */
    var chgPctStr: String = "--"

    val otherList: MutableList<OtherInfo> = mutableListOf()

    /** One statistics entry: its name, value and level text, and the level (-1, 0, 1). */
    data class OtherInfo(val text1: String, val text2: String, val text3: String, val level: Int?)
}
