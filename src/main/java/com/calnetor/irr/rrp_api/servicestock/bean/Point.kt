package com.calnetor.irr.rrp_api.servicestock.bean

/**
 * A minute of a time-sharing chart: its time and date, prices and the day's volume and value so
 * far.
 */
data class Point(
    val barTime: String? = null,
    val dataDate: String? = null,
    val closePrice: Double = 0.0,
    val openPrice: Double = 0.0,
    val totalVolume: Double = 0.0,
    val totalValue: Double = 0.0
)
