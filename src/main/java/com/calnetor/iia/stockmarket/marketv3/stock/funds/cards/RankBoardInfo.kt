package com.calnetor.iia.stockmarket.marketv3.stock.funds.cards

/**
 * The stock's rank board state for RankBoardCard: whether it was on the board this month, and
 * its latest listing, if any.
 */
class RankBoardInfo(val hasBoard: Boolean, val innerInfo: InnerInfo?) {

    /** One listing; each Pair holds the text and its colour. */
    class InnerInfo(
        summary: String?,
        date: String?,
        changePct: Pair<String, Int>,
        val reason: String?,
        amountTraded: Pair<String, Int>,
        inflow: String?,
        outflow: String?
    ) {
        val briefInfo = summary
        val updateDate = date
        val chgPct = changePct
        val netBuy = amountTraded
        val totalBuy = inflow
        val totalSell = outflow
    }
}
