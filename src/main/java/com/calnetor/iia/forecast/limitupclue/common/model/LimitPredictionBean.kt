/*
 * Holds the next trading day and its predicted stocks. Each stock has its change, next-day
 * limit-up probability, bid and seal figures, limit-up times and counts, float value and
 * sentiment.
 */
package com.calnetor.iia.forecast.limitupclue.common.model

/** The top 10 limit-up predictions for the next trading day. */
data class LimitPredictionBean(val nextTradeDate: Long, val dataList: List<InnerPredictionBean>?) {
    data class InnerPredictionBean(
        val stockId: String?,
        val stockName: String?,
        val chgPct: Double,
        val nextLimitUpProbability: Double,
        val bidVolume: Double,
        val bidValue: Double,
        val sealRatio: Double,
        val openLimitTimes: Int,
        val firstLimitUp: String?,
        val lastLimitUp: String?,
        val limitNum: Int,
        val negMarketValue: Double,
        val sentiment: Double
    )
}
