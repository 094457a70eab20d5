/*
 * Pairs a stock's trend factors with the market's for one period: rise counts, average vol, beta
 * and RPS, each with its performance text.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.model

/**
 * 趋势因子概览的一个周期：个股与市场的对照数据；nosList 由 ViewModel 组成四行显示。
 */
class NosBean {
    /** A word on the period's trend, shown as a tag. */
    var propertyTag: String? = null
    var stockRiseTimes: Int? = null
    var marketRiseTimes: Int? = null
    var risePerformance: String? = null
    var stockAvgVol: Double? = null
    var marketAvgVol: Double? = null
    var volPerformance: String? = null
    var stockBeta: Double? = null
    var betaPerformance: String? = null
    var stockRps: Double? = null
    var rpsPerformance: String? = null

    var nosList: List<ItemBean>? = null

    /**
     * One shown row: the stock's value next to avg, with desc and a prompt text.
     */
    class ItemBean {
        var name: String? = null
        var value: String? = null
        var desc: String? = null
        var avg: String? = null
        var prompt: String? = null
    }
}
