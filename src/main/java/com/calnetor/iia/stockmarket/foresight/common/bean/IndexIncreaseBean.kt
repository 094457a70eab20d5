package com.calnetor.iia.stockmarket.foresight.common.bean

/**
 * An index's price and its change today and over a week, month, quarter and year; *Str are the
 * signed percent texts.
 */
class IndexIncreaseBean {
    var indexName: String? = null
    var lastPrice: Double? = null
    var chgPct: Double? = null
    var chgPctW: Double? = null
    var chgPctM: Double? = null
    var chgPctQ: Double? = null
    var chgPctY: Double? = null
    var lastPriceStr: String? = null
    var chgPctStr: String? = null
    var chgPctWStr: String? = null
    var chgPctMStr: String? = null
    var chgPctQStr: String? = null
    var chgPctYStr: String? = null
}
