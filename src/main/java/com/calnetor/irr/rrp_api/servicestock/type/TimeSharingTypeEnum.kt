package com.calnetor.irr.rrp_api.servicestock.type

/**
 * Whether a time-sharing chart is a stock's or an index's; type is the value the chart requests
 * send.
 */
enum class TimeSharingTypeEnum(val type: String) {
    STOCK("stock"),
    INDEX("index")
}
