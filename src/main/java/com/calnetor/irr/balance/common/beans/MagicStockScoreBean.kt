package com.calnetor.irr.balance.common.beans

/**
 * The examine-stock prediction score: counts from the server, shares filled in by the caller.
 */
data class MagicStockScoreBean(
    val predictionNum: Int?,
    val successPredictionNum: Int?,
    val failPredictionNum: Int?,
    val positiveNum: Int?,
    val negativeNum: Int?
) {
    var successPctStr: String? = null
    var failPctStr: String? = null
    var positivePctStr: String? = null
    var negativePctStr: String? = null
}
