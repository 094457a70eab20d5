package com.calnetor.common_chart_v2.controller_calnetor.trading

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis

/**
 * The intraday trading chart under the price chart: bars from zero, no labels; it hands on the
 * data's totals and tallest bar.
 */
open class TradingChartController(chart: CombinedChart) : BaseCombinedController<CombinedChart>(chart) {

    /** The market status of the security, as given with the data. */
    var status: String? = null

    private var hasAuction = false

    private val tradingData: TradingData?
        get() = chart.data as? TradingData

    val latestBean: TimeSharingBean?
        get() = tradingData?.latestBean

    val maxData: Double?
        get() = tradingData?.maxData

    val totalVolume: Double?
        get() = tradingData?.totalVolume

    val totalValue: Double?
        get() = tradingData?.totalValue

    val callAuctionVolume: Double?
        get() = tradingData?.callAuctionVolume

    val callAuctionValue: Double?
        get() = tradingData?.callAuctionValue

    override fun initSet() {
        super.initSet()
        openHighlight()
        chart.xAxis.setDrawLabels(false)
        setYAxisLeft(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setDrawLabels(false)
                yAxis.setLabelCount(2, true)
                yAxis.axisMinimum = 0f
            }
        })
    }

    fun setHasAuction(hasAuction: Boolean) {
        this.hasAuction = hasAuction
    }

    /** Shows volume (0) or value (10). */
    fun switchData(type: Int) {
        tradingData?.switchData(type)
        refresh()
    }
}
