package com.calnetor.irr.rrp_api.servicestock.bean

/**
 * A K-line answer: the bars and whether they reach the first bar of the stock (isStart).
 */
data class KLineBean(val code: Int = -1, val message: String? = null, val data: KlineInnerBean = KlineInnerBean()) {

    /** The bars of one request. */
    data class KlineInnerBean(
        val isStart: Boolean = false,
        val kline: MutableList<DataBean> = mutableListOf()
    )

    /** One bar with its indicators (moving averages, MACD, KDJ, BOLL) and valuation. */
    data class DataBean(
        val date: String? = null,
        val barTime: String? = null,
        val open: Float = 0f,
        val high: Float = 0f,
        val low: Float = 0f,
        val close: Float = 0f,
        val preClose: Float = 0f,
        val chg: Float = 0f,
        val chgPct: Double? = null,
        val volume: Double = 0.0,
        val value: Double = 0.0,
        val turnover: Float? = null,
        val marketValue: Double? = null,
        val pettm: Float? = null,
        val maIndex0: Float? = null,
        val maIndex1: Float? = null,
        val maIndex2: Float? = null,
        val maIndex3: Float? = null,
        val maIndex4: Float? = null,
        val maValue5: Float? = null,
        val maValue10: Float? = null,
        val maVolume5: Float? = null,
        val maVolume10: Float? = null,
        val emaF: Float? = null,
        val emaS: Float? = null,
        val diff: Float? = null,
        val dea: Float? = null,
        val macd: Float? = null,
        val kdjK: Float? = null,
        val kdjD: Float? = null,
        val kdjJ: Float? = null,
        val bollU: Float? = null,
        val bollM: Float? = null,
        val bollL: Float? = null
    )
}
