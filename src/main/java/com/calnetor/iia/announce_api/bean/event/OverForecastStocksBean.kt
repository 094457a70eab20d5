package com.calnetor.iia.announce_api.bean.event

/**
 * A stock whose results beat expectations: its notice date, name, industry and by how much it
 * beat (0.25 is 25%).
 */
class OverForecastStocksBean(
    val ticker: String? = null,
    val secShortName: String? = null,
    val industryName: String? = null,
    val publishDate: String? = null,
    val surpriseRate: Double = 0.0
)
