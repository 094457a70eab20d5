package com.calnetor.iia.stockmarket.industry.common.bean

/**
 * The industries worth watching: the day they were picked and each industry's bullish score, its
 * aspect levels (1 fair, 2 good, 3 excellent) and its week's figures.
 */
data class IndustryPredictionBean(
    val updateDate: Long? = null,
    val predictionList: List<Prediction>? = null
) {
    data class Prediction(
        val secShortName: String = "",
        val ticker: String = "",
        val bullishValue: Double? = null,
        val basicAspect: Int = 0,
        val fundsAspect: Int = 0,
        val technicalAspect: Int = 0,
        val outperform: Double? = null,
        val industryNum: Int = 0,
        val rank: Int = 0,
        val moneyInflow: Double? = null,
        val inflowRank: Int = 0
    )
}
