package com.calnetor.iia.stockmarket.marketv3.stock.funds.cards

/**
 * The lines of the real-time funds flow chart: the stock price and the main funds' net, in and
 * out flows.
 */
enum class FundsFlowEnum {
    STOCK_PRICE, MAIN_NET_FLOW, MAIN_IN_FLOW, MAIN_OUT_FLOW
}
