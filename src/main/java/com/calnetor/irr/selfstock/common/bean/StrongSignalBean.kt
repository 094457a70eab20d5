package com.calnetor.irr.selfstock.common.bean

import com.calnetor.irr.selfstock.monitor.main.MonitorBean

/**
 * The day's latest strong signal: its type names which of the signal fields holds it.
 */
data class StrongSignalBean(
    val existData: Boolean = false,
    val type: String? = null,
    val title: String = "",
    val timestamp: Long = 0,
    val smallAForecast: SignalBean? = null,
    val finSec: SignalBean? = null,
    val watchMessage: SignalBean? = null,
    val priceChange: SignalBean? = null,
    val industryEvening: SignalBean? = null,
    val forecastProfit: SignalBean? = null
) {
    /** flag above 0 is a rise, below 0 a fall. */
    data class SignalBean(
        val flag: Int = 0,
        val content: String? = null,
        val tagMessage: MonitorBean.TagText? = null,
        val stockName: String? = null,
        val ticker: String? = null
    )
}
