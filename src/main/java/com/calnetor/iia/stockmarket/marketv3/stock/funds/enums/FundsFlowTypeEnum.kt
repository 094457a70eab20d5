/*
 * Names two fund-flow kinds, each with a code and a display label.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.enums

enum class FundsFlowTypeEnum(val value: String, val label: String) {
    DY("dy", "主买资金"),
    STD("std", "主力资金");
}
