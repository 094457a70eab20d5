package com.calnetor.iia.stockmarket.foresight.common.bean

/**
 * The index a stock moves with, their correlation and the index's forecast for each period.
 */
class StockDiagnoseBean {
    var secShortName: String? = null
    var indexName: String? = null
    var indexSecId: String? = null
    var coefficient: Double? = null
    var predictionList: List<PredictionBean?>? = null

    class PredictionBean {
        /** "day", "week" or "month". */
        var dimension: String? = null
        var conclusion: String? = null
        /** 1 up, -1 down. */
        var changeType: Int? = null
    }
}
