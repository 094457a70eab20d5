package com.calnetor.iia.stockmarket.marketv2.moneyflow.common

/**
 * The top net inflow (inList) and outflow (outList) rows of a money flow card.
 */
data class MoneyFlowItemData(
    val inList: List<Item>? = null,
    val outList: List<Item>? = null
) {
    /** A stock or segment: its name, code and net flow. */
    data class Item(val name: String = "", val code: String = "", val value: Double = 0.0)
}
