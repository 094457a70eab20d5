package com.calnetor.common_chart_v2.controller_calnetor.moneyflow

/**
 * One minute of the market money flow: the index price, the net inflow and the main forces' net
 * inflow.
 */
class MoneyFlowEntry {
    var barTime: String? = null
    var closePrice: Float = 0f
    var openPrice: Float = 0f
    var flow: Float = 0f
    var mainFlow: Float = 0f
}
