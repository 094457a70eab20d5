package com.calnetor.irr.rrp_api.servicestock.bean

/**
 * A day's prices of a time-sharing chart: high, low and previous close.
 */
data class Price(
    val dataDate: String? = null,
    val highPrice: Double = 0.0,
    val lowPrice: Double = 0.0,
    val prevClosePrice: Double = 0.0
)
