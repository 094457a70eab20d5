package com.calnetor.irr.balance.common.beans

/**
 * The stock that rose most in the blind box's period, with its AI readings (similar K-line
 * forecast, score and rank, sentiment, forecast rise), its industry, the market's favourite, the
 * period's top ten and the stock's clue feeds.
 */
data class BlindBoxBestStockBean(
    val bestStockName: String,
    val bestStockTicker: String,
    val bestTotalIncrease: Double,
    val bestTotalIncreaseStr: String?,
    val income: Double,
    val incomeStr: String?,
    val similarKline10DayForecast: Int,
    val scoreRank: Int,
    val scoreStr: String?,
    val sentiment: Int,
    val riseRank: Int,
    val forecastRiseStr: String?,
    val industrySymbol: String?,
    val industryName: String?,
    val industryTotalIncrease: Double,
    val industryTotalIncreaseStr: String?,
    val hottestStockIncreaseInfo: Top10Increase?,
    val top10IncreaseList: List<Top10Increase>?,
    val stockFeeds: List<StockFeed>?,
    val dataUpdateTimeStr: String?
)
