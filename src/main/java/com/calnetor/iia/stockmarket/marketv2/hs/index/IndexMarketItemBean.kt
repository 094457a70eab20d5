package com.calnetor.iia.stockmarket.marketv2.hs.index

/**
 * One index of the index card: its price (and the texts shown), the counts of rising, flat and
 * falling stocks, and the colours of its text and flash background.
 */
class IndexMarketItemBean {
    var price: Double? = null
    var lastPrice: String = "--"
    var change: String = "--"
    var changePct: String = "--"
    var rise: Int = 0
    var flat: Int = 0
    var fall: Int = 0
    var name: String? = null
    var ticker: String? = null
    var color: Int = 0
    var defaultBackgroundColor: Int = 0
    var backgroundColor: Int = 0
}
