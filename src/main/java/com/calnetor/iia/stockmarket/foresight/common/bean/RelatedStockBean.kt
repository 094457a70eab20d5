package com.calnetor.iia.stockmarket.foresight.common.bean

/**
 * A stock that moves with the index, with its correlation coefficient.
 */
class RelatedStockBean {
    var ticker: String? = null
    var secShortName: String? = null
    var coefficient: Double? = null
    var coefficientStr: CharSequence? = null
}
