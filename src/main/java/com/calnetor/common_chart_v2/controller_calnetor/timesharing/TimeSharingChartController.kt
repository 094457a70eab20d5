package com.calnetor.common_chart_v2.controller_calnetor.timesharing

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * The intraday price chart: the left axis spans the day's price range around the previous
 * close, the right axis shows the same range as percent from it, and a compared security gets
 * its own left axis over its previous close with the same percent. The x axis names the
 * session's start, midday break and close.
 */
open class TimeSharingChartController(chart: CombinedChart) : BaseCombinedController<CombinedChart>(chart) {

    /** The market status of the security, as given with the data. */
    var status: String? = null

    /** The price range; applied to the axes when data is set. */
    var price: TimeSharingChartData.Price? = null

    private var hasAuction = false

    val latestBean: TimeSharingBean?
        get() = (chart.data as? TimeSharingData)?.latestBean

    override fun initSet() {
        super.initSet()
        openHighlight()
        setXAxis(object : BaseXAxisRenderer(mChart) {
            override fun initDefault(xAxis: XAxis) {
                super.initDefault(xAxis)
                xAxis.setLabelCount(3, true)
                xAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                    when {
                        value <= axis.mAxisMinimum + axis.mAxisRange / 4 -> if (hasAuction) "9:15" else "9:30"
                        value >= axis.mAxisMaximum - axis.mAxisRange / 4 -> "15:00"
                        else -> "11:30/13:00"
                    }
                }
            }
        })
        setYAxisLeft(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(3, true)
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                yAxis.valueFormatter = IAxisValueFormatter { value, _ -> NumberFormatUtils.number2Round(value) }
            }
        })
        setYAxisRight(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.RIGHT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(3, true)
                yAxis.setDrawGridLines(false)
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                yAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    val prev = price?.prevClosePrice
                    if (prev == null || prev == 0.0) "--"
                    else NumberFormatUtils.number2StringWithPercent((value - prev) / prev)
                }
            }
        })
        setYAxisGridDashedLine(chart.getAxisLeft(0))
    }

    fun setHasAuction(hasAuction: Boolean) {
        this.hasAuction = hasAuction
    }

    /**
     * Fixes the axes to the price range: left (and right, for the percent labels) from low to
     * high, the compared line's axis over its previous close moved by the same percent.
     */
    override fun onDataChanged(data: CombinedData, yAxis: YAxis?) {
        val p = price ?: return
        if (p.highPrice <= p.lowPrice) {
            return
        }
        for (axis in listOf(chart.getAxisLeft(0), chart.getAxisRight(0))) {
            axis.axisMinimum = p.lowPrice.toFloat()
            axis.axisMaximum = p.highPrice.toFloat()
        }
        p.comparingPrevClosePrice?.let { compare ->
            chart.getAxisLeft(1).axisMinimum = (compare * (1 - p.percent)).toFloat()
            chart.getAxisLeft(1).axisMaximum = (compare * (1 + p.percent)).toFloat()
        }
    }
}
