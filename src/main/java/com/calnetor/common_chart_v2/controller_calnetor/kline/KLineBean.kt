package com.calnetor.common_chart_v2.controller_calnetor.kline

/**
 * One kline bar with its indicators, as the kline charts show it: prices, volume and value,
 * moving averages, MACD, KDJ, BOLL, RSI and BIAS, and whether the bar has an ex-rights event
 * (fuQuan) or an institution holding date (orgHold). A null indicator is not shown.
 */
class KLineBean {
    var date: String? = null
    var barTime: String? = null
    var open: Float? = null
    var high: Float? = null
    var low: Float? = null
    var close: Float? = null
    var preClose: Float? = null
    var chg: Float? = null
    var chgPct: Float = 0f
    var volume: Double? = null
    var value: Double? = null
    var turnover: Float? = null
    var marketValue: Double? = null
    var pettm: Float? = null

    var maIndex0: Float? = null
    var maIndex1: Float? = null
    var maIndex2: Float? = null
    var maIndex3: Float? = null
    var maIndex4: Float? = null
    var maVolume5: Float? = null
    var maVolume10: Float? = null
    var maValue5: Float? = null
    var maValue10: Float? = null

    var emaF: Float? = null
    var emaS: Float? = null
    var diff: Float? = null
    var dea: Float? = null
    var macd: Float? = null

    var kdjK: Float? = null
    var kdjD: Float? = null
    var kdjJ: Float? = null

    var bollU: Float? = null
    var bollM: Float? = null
    var bollL: Float? = null

    var rs6: Float? = null
    var rs12: Float? = null
    var rs24: Float? = null
    var bias6: Float? = null
    var bias12: Float? = null
    var bias24: Float? = null

    private var fuQuan = false
    private var orgHold = false

    val isFuQuan: Boolean get() = fuQuan
    val isOrgHold: Boolean get() = orgHold

    fun setFuQuan(fuQuan: Boolean) {
        this.fuQuan = fuQuan
    }

    fun setOrgHold(orgHold: Boolean) {
        this.orgHold = orgHold
    }
}
