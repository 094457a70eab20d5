package com.calnetor.iia.stockmarket.marketv3.common.network.bean

/** Whether the stock is a margin trading target (isTarget 1) and has data, with a summary line. */
class MarginTradeSummaryBean(val isTarget: Int = 0, val hasData: Boolean = false, val summary: String? = null)

/** One day of margin trading: the close, the financing minus securities lending, the financing balance,
 * the margin traded value and its share of turnover, the securities lent. */
class MarginTradeBean(val tradeDate: String? = null, val closePrice: Double? = null,
                      val tradeDiff: Double = 0.0, val finVal: Double = 0.0, val tradeVal: Double = 0.0,
                      val tradeValPct: Double? = null, val secVol: Double = 0.0)

/** The stock's appearances on the dragon-tiger list: how often this month and the latest one. */
class RankBoardBean(val summary: String? = null, val countInMonth: Int = 0, val latestItem: Item? = null) {
    class Item(val tradeDate: String? = null, val changePct: Double? = null, val firstReason: String? = null,
               val total: Double? = null, val totalBuy: Double? = null, val totalSell: Double? = null)
}

/** The stock's block trades: a summary and the latest trade (value in ten thousands). */
class BlockTradeBean(val summary: String? = null, val latestItem: Item = Item()) {
    class Item(val tradeDate: String? = null, val changePct: Double? = null, val buyerBD: String? = null,
               val sellerBD: String? = null, val tradeVal: Double = 0.0, val tradePrice: Double? = null,
               val overFlowRate: Double? = null)
}

/** Today's money flow by order size, with the shares of inflow and outflow. */
class RealTimeFundsFlowBean(
    val mainNetFlow: Double? = null, val mainInFlow: Double? = null, val mainOutFlow: Double? = null,
    val smallNetFlow: Double? = null, val smallInFlow: Double? = null, val smallOutFlow: Double? = null,
    val mainNetFlowXL: Double? = null, val mainNetFlowL: Double? = null,
    val smallNetFlowM: Double? = null, val smallNetFlowS: Double? = null,
    val mainInFlowRatio: Double? = null, val smallInFlowRatio: Double? = null,
    val smallOutFlowRatio: Double? = null, val mainOutFlowRatio: Double? = null
)

/** One minute of the day's money flow with the price. */
class FundsFlowTimeSharingBean(val barTime: String? = null, val lastPrice: Double = 0.0, val mainNetFlow: Double = 0.0,
                               val mainInFlow: Double = 0.0, val mainOutFlow: Double = 0.0)

/** One day of the stock's money flow history with its close and its industry's flow. */
class FundsFlowHistoryBean(val tradeDate: String? = null, val mainNetFlow: Double = 0.0, val closePrice: Double = 0.0,
                           val industryMoneyFlow: Double = 0.0)
