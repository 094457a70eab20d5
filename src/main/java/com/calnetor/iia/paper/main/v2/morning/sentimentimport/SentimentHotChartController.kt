/*
 * Sets up a combined chart to draw a single line series with no x axis, no left axis and no touch
 * handling, and renders a supplied line data set with a text label at each point. initSet prepares
 * the chart frame. setChartData styles the given data set, wraps it in a LineData inside a
 * BaseCombinedData, passes it to setData and then calls refresh. An exception from any of these
 * steps is printed and not rethrown to the caller.
 */
package com.calnetor.iia.paper.main.v2.morning.sentimentimport

import android.graphics.Color
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * description ： 市场热度图表
 */
class SentimentHotChartController(chart: CombinedChart) : BaseCombinedController<CombinedChart>(chart) {

    override fun initSet() {
        mChart.run {
            // super.initSet() runs first, so the base defaults are applied before the lines below
            // override them.
            super.initSet()
            xAxis.isEnabled = false
            getAxisLeft(0).isEnabled = false
            isTouchEnabled = false
            // Adds padding around the plot area in left, top, right, bottom order, which gives the
            // point labels and circles room at the edges.
            setExtraOffsets(25f, 20f, 25f, 10f)
        }
    }

    fun setChartData(dataSet: BaseLineDataSet) {
        try {
            // LINEAR joins the points with straight segments instead of curves.
            dataSet.mode = LineDataSet.Mode.LINEAR
            dataSet.setDrawFilled(false)
            dataSet.color = Color.rgb(0xFF, 0x95, 0x0A)
            dataSet.lineWidth = 2f

            // Value drawing must stay on, or the formatter below is never called.
            dataSet.setDrawValues(true)
            // 数据点上显示的文字取自 Entry 携带的日期标签
            dataSet.valueFormatter = IValueFormatter { _: Float, entry: Entry, _: Int, _: ViewPortHandler ->
                entry.data?.toString() ?: ""
            }
            dataSet.valueTextColor = Color.rgb(53, 53, 53)
            dataSet.valueTextSize = 10f

            dataSet.setDrawCircles(true)
            dataSet.setDrawCircleHole(true)
            // The circle is opaque white, so each point shows a white ring around the blue hole.
            dataSet.setCircleColor(Color.WHITE)
            // The hole colour only shows because setDrawCircleHole is on and the hole radius is
            // smaller than the circle radius.
            dataSet.setCircleColorHole(Color.rgb(0x3D, 0x7D, 0xFF))
            dataSet.setCircleRadius(3.5f)
            dataSet.circleHoleRadius = 2.5f

            // One data set becomes the only line in the combined data, so each call replaces the
            // previous line.
            val lineData = LineData(dataSet)
            val combinedData = BaseCombinedData()
            combinedData.setData(lineData)
            setData(combinedData)
            refresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
