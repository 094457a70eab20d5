/*
 * Sets up a combined chart for F10 bars and a line. initSet installs the axes, onDataChanged
 * toggles the right-axis labels, and openMarker adds tap highlighting when called. The x formatter
 * reads the current bar data on every call, rounding x to an entry index and showing that entry's
 * Point label, so the labels follow whatever data was set last. Bars and line share the x indices
 * that F10FinancialData assigns in period order.
 */
package com.calnetor.common_chart_v2.controller_calnetor.f10

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineMarker
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer2
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * The F10 bar-and-line chart: one x label per period (its Point's text), the bars' axis on the
 * left and, with showRightAxis, the line's axis labelled on the right.
 */
class F10FinancialChartController(chart: CombinedChart, private val showRightAxis: Boolean) :
    BaseCombinedController<CombinedChart>(chart) {

    override fun initSet() {
        super.initSet()
        setXAxis(object : BaseXAxisRenderer2(mChart) {
            override fun initDefault(xAxis: XAxis) {
                super.initDefault(xAxis)
                xAxis.setDrawAxisLine(false)
                // Granularity 1 keeps labels on whole x values, one per period.
                xAxis.granularity = 1f
                xAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                // For x 2.0 the label is the third bar entry's typeDesc; with no bar data, or an
                // entry whose data is not a Point, the label is empty.
                xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    val entry = data?.barData?.getDataSetByIndex(0)?.getEntryForIndex(Math.round(value))
                    (entry?.data as? Point)?.typeDesc ?: ""
                }
            }
        })
        setYAxisLeft(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                // Labels sit outside the plot as four forced, evenly spaced values.
                yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                yAxis.setLabelCount(4, true)
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
            }
        })
        setYAxisRight(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.RIGHT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                yAxis.setLabelCount(4, true)
                // Only the left axis draws grid lines, which the last step of initSet makes
                // dashed.
                yAxis.setDrawGridLines(false)
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
            }
        })
        setYAxisGridDashedLine(chart.getAxisLeft(0))
    }

    /** The right axis is drawn only with showRightAxis (it still scales the line). */
    override fun onDataChanged(data: CombinedData, yAxis: YAxis?) {
        // Reapplied on every data change, so the choice made at construction holds for each data
        // set shown.
        chart.getAxisRight(0).setDrawLabels(showRightAxis)
    }

    /** Highlights with the common marker: the period and each series' value. */
    fun openMarker() {
        // Taps must first select an entry before the marker set below can show it.
        openHighlight()
        chart.marker = CommonLineMarker(chart)
    }

    /**
     * These expose the chart's axes so callers can adjust them further after initSet.
     */
    fun getAxisLeft(index: Int): YAxis = chart.getAxisLeft(index)

    fun getAxisRight(index: Int): YAxis = chart.getAxisRight(index)
}
