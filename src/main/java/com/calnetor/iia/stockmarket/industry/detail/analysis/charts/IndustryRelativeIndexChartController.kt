/*
 * Configures a combined line chart with a marker, two y axes labelled in percent and an x axis
 * that shows dates, and it colours the two line sets when data changes. initSet enables
 * highlighting, attaches the marker and installs the axis renderers. setChartData installs an x
 * formatter bound to the given data and then passes that data to setData. The formatter reads the
 * leftDataList of that object, so it must be replaced through setChartData each time new data
 * arrives. onDataChanged recolours the first two line sets.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.charts

import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class IndustryRelativeIndexChartController(chart: CombinedChart) : BaseCombinedController<CombinedChart>(chart) {
    override fun initSet() {
        super.initSet()

        openHighlight()
        // The marker is assigned inside a posted runnable, so it is attached on a later pass of
        // the view's message queue rather than during initSet.
        chart.post {
            chart.marker = IndustryIdxMarker(chart)
        }

        chart.xAxis.removeAllLimitLines()

        setXAxis(IndustryRelativeIndexXAxisRenderer(this, mChart))
        setYAxisLeft(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.textColor = ContextCompat.getColor(mChart.context, R.color.chart_axis_light)
                // Axis values are ratios: 0.25 is passed as 25.0 to number2Round, and "%" is then
                // appended.
                yAxis.valueFormatter = IAxisValueFormatter { value, _ -> NumberFormatUtils.number2Round(value * 100.0, true) + "%" }
                // Clearing any fixed minimum lets this axis take its lower bound from the data.
                yAxis.resetAxisMinimum()
            }
        })
        setYAxisRight(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.RIGHT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.valueFormatter = IAxisValueFormatter { value, _ -> NumberFormatUtils.number2Round(value * 100.0, true) + "%" }
                yAxis.textColor = ContextCompat.getColor(mChart.context, R.color.chart_axis_light)
                yAxis.resetAxisMinimum()
            }
        })
        setYAxisGridDashedLine(chart.getAxisLeft(0))
    }

    fun setChartData(chartData: IndustryRelativeIndexChartData) {
        // Each quarter of the x axis shows the date of one fixed point of the data
        chart.xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Only the left list sets the label positions. A list of four entries or fewer
                // labels every position "--".
                val size = chartData.leftDataList.size
                if (size > 4) {
                    val index = value.toInt()
                    // With size 12, indices 0 to 3 show entry 0 and indices 4 and 5 show entry 4
                    // (12/3). Indices 6 to 8 show entry 8, and index 9 and above show entry 11.
                    // Index 3 equals size/4 and falls in the first range.
                    return if (index in 0..size / 4) chartData.leftDataList[0].first
                    else if (index in (size / 4) until size / 2) chartData.leftDataList[size / 3].first
                    else if (index in (size / 2) until size * 3 / 4) chartData.leftDataList[size * 2 / 3].first
                    else chartData.leftDataList[size - 1].first
                }
                return "--"
            }
        }
        // The formatter is set before setData, so labels drawn for this data already use it.
        setData(chartData)
    }

    override fun onDataChanged(data: CombinedData, yaxis: YAxis) {
        val lineData = data.lineData
        // With fewer than two line sets, the colours are left unchanged. The casts rely on the
        // sets being BaseLineDataSet, as IndustryRelativeIndexChartData builds them.
        if (lineData != null && lineData.dataSetCount >= 2) {
            // Index 0 is the left-axis set and index 1 is the right-axis set, following the order
            // in which IndustryRelativeIndexChartData adds them.
            val leftDataSet = lineData.getDataSetByIndex(0) as BaseLineDataSet
            val rightDataSet = lineData.getDataSetByIndex(1) as BaseLineDataSet
            leftDataSet.color = ContextCompat.getColor(mChart.context, R.color.color_B13)
            rightDataSet.color = ContextCompat.getColor(mChart.context, R.color.color_FF950A)
        }
    }
}
