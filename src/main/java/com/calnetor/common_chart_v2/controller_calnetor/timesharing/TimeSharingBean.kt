package com.calnetor.common_chart_v2.controller_calnetor.timesharing

/**
 * One minute of an intraday chart. average is the running average price up to this minute and
 * comparingValue the compared line's value at it; both are filled in by the data sets.
 */
class TimeSharingBean(
    val time: String,
    val date: String,
    val closePrice: Double,
    val openPrice: Double,
    val highPrice: Double,
    val lowPrice: Double,
    val totalVolume: Double,
    val totalValue: Double,
    var average: Double,
    val preClose: Double
) {
    var comparingValue: Double? = null
}
