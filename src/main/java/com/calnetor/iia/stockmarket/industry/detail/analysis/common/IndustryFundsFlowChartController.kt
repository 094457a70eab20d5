/*
 * Sets up a combined chart for funds-flow display. initSet turns on highlighting, clears x-axis
 * limit lines, puts in custom renderers for the x axis and both y axes, and draws dashed grid
 * lines from the first left axis. onDataChanged does nothing.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.common

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData

class IndustryFundsFlowChartController(chart: CombinedChart) : BaseCombinedController<CombinedChart>(chart) {

    override fun initSet() {
        super.initSet()
        openHighlight()
        chart?.xAxis?.removeAllLimitLines()
        //设置渲染
        setXAxis(FundsFlowXAxisRenderer(this, mChart))
        setYAxisLeft(FundsFlowLeftAxisRenderer(this, mChart, YAxis.AxisDependency.LEFT))
        setYAxisRight(FundsFlowRightAxisRenderer(this, mChart, YAxis.AxisDependency.RIGHT))
        setYAxisGridDashedLine(chart.getAxisLeft(0))
        chart.getAxisLeft(0).setDrawGridLines(true)
        // The formatter ignores the axis argument and uses Float.toString, so a value of 3.0f is
        // labelled "3.0".
        chart.xAxis.setValueFormatter { value, _ -> value.toString() }
    }

    override fun onDataChanged(data: CombinedData, yAxis: YAxis) {

    }

}
