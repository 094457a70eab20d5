package com.calnetor.irr.rrp_api.robotmarket.bean

/**
 * A stock in short: its name and ticker.
 */
data class StockBeanAbs(val name: String? = null, val ticker: String? = null)
