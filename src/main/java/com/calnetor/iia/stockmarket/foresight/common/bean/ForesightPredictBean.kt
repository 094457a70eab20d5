package com.calnetor.iia.stockmarket.foresight.common.bean

/**
 * The forecast accuracy of an index for each period.
 */
class ForesightPredictBean {
    var secId: String? = null
    var indexName: String? = null
    var precisionList: List<Precision?>? = null

    class Precision {
        /** "day", "week" or "month". */
        var dimension: String? = null
        var precision: String? = null
    }
}
