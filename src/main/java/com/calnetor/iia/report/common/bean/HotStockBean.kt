package com.calnetor.iia.report.common.bean

/**
 * A stock much written about in recent reports.
 */
data class HotStockBean(val stockName: String? = null, val symbol: String? = null)
