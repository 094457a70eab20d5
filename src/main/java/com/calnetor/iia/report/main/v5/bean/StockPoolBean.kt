/*
 * Holds one stock pool entry as served; the three Str fields sit outside the constructor, so
 * equals and copy leave them out, and they start null until set.
 */
package com.calnetor.iia.report.main.v5.bean

/**
 * 股票池Bean
 */
data class StockPoolBean(
    val shortName: String?,
    val tickerSymbol: String?,
    /**
     * 入池价格
     */
    val inPrice: Double?,
    /**
     * 入池日期(timestamp)
     */
    val inDate: Long?,
    /**
     * 最高涨幅
     */
    val highestRet: Double?
) {
    var inPriceStr: String? = null
    var inDateStr: String? = null
    var highestRetStr: String? = null
}
