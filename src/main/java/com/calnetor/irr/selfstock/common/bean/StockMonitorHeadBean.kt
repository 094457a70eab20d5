package com.calnetor.irr.selfstock.common.bean

/**
 * A monitored day: how many self stocks are watched, the day's state, how many events were seen,
 * its time, and the previous trading day's time (0 when there is none). date is the day's text.
 */
data class StockMonitorHeadBean(
    val tickerCount: Int,
    val status: String?,
    val count: Int,
    var timestamp: Long,
    val preTimestamp: Long = 0,
    var date: String? = null
)
