package com.calnetor.iia.stockmarket.marketv2.hk.funds.chart

/**
 * Data of a chart entry for the markers: the series label and the (time, value) pair it plots.
 */
class FundsMarkerInfo(val chartLabel: String, val originalData: Pair<String, Float>)
