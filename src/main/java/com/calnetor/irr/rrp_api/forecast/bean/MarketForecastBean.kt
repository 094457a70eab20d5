package com.calnetor.irr.rrp_api.forecast.bean

/**
 * The robot's market forecast of a day: result (the trend), its probability as a fraction, the
 * forecast accuracy so far, the data date and the issue timestamp. Its callers parse it with
 * fastjson, which needs the one no-argument constructor.
 */
class MarketForecastBean {
    var forecastResult: Int? = null
    var probability: Double? = null
    var forecastAccuracy: Double? = null
    var dataDate: String? = null
    var ts: Long = 0
}
