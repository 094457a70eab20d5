package com.calnetor.iia.stockmarket.marketv2.kc.common

/**
 * Sort keys of the rank lists; the name is the server's sort key and labelArray the three column
 * titles. The tech-board tabs follow the first four in this order.
 */
enum class StockSortEnum(val labelArray: List<String>) {
    CHANGE_SPEED(listOf("名称", "最新价", "涨速")),
    CHANGE_PCT(listOf("名称", "涨跌幅", "最新价")),
    TURNOVER_RATE(listOf("名称", "涨跌幅", "换手率")),
    EXCHANGE_VALUE(listOf("名称", "涨跌幅", "成交额")),
    CHANGE_PCT_RISE(listOf("名称", "最新价", "涨跌幅"))
}
