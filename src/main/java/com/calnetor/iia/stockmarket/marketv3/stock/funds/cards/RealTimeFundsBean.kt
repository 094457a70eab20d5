/*
 * Holds a stock's real-time fund flow figures as plain data with no behaviour of its own.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.cards

import com.calnetor.iia.stockmarket.marketv3.common.view.SimplePieChartView

/**
 * Eight required String-Int pairs are fixed at construction; the four String-String pairs and
 * pieData default to null and stay writable.
 */
data class RealTimeFundsBean(
    val mainNetFlow: Pair<String, Int>,
    val mainInFlow: Pair<String, Int>,
    val mainOutFlow: Pair<String, Int>,
    val retailNetFlow: Pair<String, Int>,

    val superOrder: Pair<String, Int>,
    val bigOrder: Pair<String, Int>,
    val middleOrder: Pair<String, Int>,
    val smallOrder: Pair<String, Int>,

    var mainIn: Pair<String, String>? = null,
    var retailIn: Pair<String, String>? = null,
    var retailOut: Pair<String, String>? = null,
    var mainOut: Pair<String, String>? = null,

    var pieData: List<SimplePieChartView.PieChartModel>? = null,

) {

}
