package com.calnetor.irr.home.common.bean

/**
 * 今日个股热点的一只股票：涨跌幅与入选线索数。chgPctStr 由调用方格式化后填入。
 */
data class FeedHotStockBean(
    var ticker: String? = null,
    var secShortName: String? = null,
    var chgPct: Double = 0.0,
    var chgPctStr: String? = null,
    var feedCount: Int = 0
)
