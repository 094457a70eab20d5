package com.calnetor.iia.stockmarket.marketv2.moneyflow.bean

/**
 * Money flow of an index: the latest net inflow of each index and the day's minute points of the
 * asked one.
 */
data class IndexMoneyFlowNetBean(
    val lastFlowList: List<LastFlow>? = null,
    val pointList: List<Point>? = null
) {
    /** The latest total net inflow (netflowT) of the index secId. */
    data class LastFlow(val secId: String = "", val netflowT: Double? = null)

    /** One minute: index prices, total (netflowT) and main (netflowL) net inflow. */
    data class Point(
        val barTime: String? = null,
        val closePrice: Double = 0.0,
        val openPrice: Double = 0.0,
        val netflowT: Double = 0.0,
        val netflowL: Double = 0.0
    )
}
