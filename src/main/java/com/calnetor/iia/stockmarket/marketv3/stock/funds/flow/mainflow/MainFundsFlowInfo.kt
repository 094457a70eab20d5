package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.mainflow

/**
 * The main funds' net flow over the last days: the total (text and colour) and one bar a day.
 */
class MainFundsFlowInfo(totalNetFlow: Pair<String, Int>, list: List<ItemFlowInfo>) {
    val netFlow = totalNetFlow
    val itemList = list

    /** One day's bar: its height share of the largest flow, drawn up when positive. */
    class ItemFlowInfo(val date: String, val value: String, val percent: Double, val isPositive: Boolean)
}
