package com.calnetor.irr.selfstock.monitor.main.card.score

/**
 * Rows of the score-change card.
 */
class StockScoreCardInfo {
    /** A stock whose score rose (upflag) or fell, with the event and the technical view behind it. */
    data class StockScoreItemInfo(
        val stockName: String?,
        val ticker: String?,
        val scoreInfo: String,
        val goodEvent: String?,
        val techType: String?,
        val upflag: Boolean
    )
}
