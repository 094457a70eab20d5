package com.calnetor.irr.rrp_api.servicestock.bean

/**
 * A time-sharing (intraday) chart answer; a code of zero or more is a success.
 */
data class TimeSharingBean(
    val code: Int = -1,
    val message: String? = null,
    val data: DataBean? = null
) {
    /** The day's prices, the minute points and the trading status. */
    data class DataBean(
        val price: Price? = null,
        val points: List<Point>? = null,
        val status: String = ""
    )
}
