package com.calnetor.iia.stockmarket.marketv2.hs.chart

/**
 * Head of the market chart card: northbound net turnover (value and its number/unit text, and
 * whether that market is open), rise and fall counts, and yesterday's limit-up change.
 */
class ChartHeadBean {
    var beiShang: Long? = null
    var sBeiShang: Array<String>? = null
    var beiShangOpen: Boolean? = null
    var zhang: Int? = null
    var die: Int? = null
    var yestodayZhangTing: Double? = null
    var sYestodayZhangTing: String = "--"
}
