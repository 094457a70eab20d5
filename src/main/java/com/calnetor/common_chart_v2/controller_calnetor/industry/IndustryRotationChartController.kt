/*
 * Sets up a CombinedChart so the left Y axis shows five percent-formatted labels with grid lines,
 * and the X axis draws one text label for each entry position. initSet installs the renderers and
 * keeps the X axis renderer. onDataChanged then reads the first line data set and passes each
 * entry's attached data, as text, to that stored renderer. If initSet has not run, the renderer is
 * null and the labels are silently skipped. The two getters pass an index straight to the chart's
 * own axis lookup.
 */
package com.calnetor.common_chart_v2.controller_calnetor.industry

import android.util.Pair
import com.calnetor.common_chart.R
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.renderer.axis.BaseYAxisRenderer2
import com.calnetor.common_chart_v2.renderer.axis.PositionOnEntryXAxisRenderer
import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class IndustryRotationChartController(chart: CombinedChart) : BaseCombinedController<CombinedChart>(chart) {

    /**
     * Kept so onDataChanged can push labels later; it stays null until initSet assigns it.
     */
    private var xAxisRenderer: PositionOnEntryXAxisRenderer? = null

    override fun initSet() {
        super.initSet()
        xAxisRenderer = object : PositionOnEntryXAxisRenderer(mChart) {}
        setXAxis(xAxisRenderer!!)
        setYAxisLeft(object : BaseYAxisRenderer2(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                // With force set to true, exactly five labels are spread evenly from the axis
                // minimum to its maximum.
                yAxis.setLabelCount(5, true)
                yAxis.textSize = 11f
                yAxis.textColor = ContextCompat.getColor(mChart.context, R.color.chart_axis_light)
                yAxis.gridColor = ContextCompat.getColor(mChart.context, R.color.chart_border_light)
                yAxis.axisLineColor = ContextCompat.getColor(mChart.context, R.color.chart_border_light)
                yAxis.isDrawGridLines = true
                yAxis.isDrawAxisLine = false
                yAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    NumberFormatUtils.anyNumber2StringWithPercent(value)
                }
                yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                // Clears any fixed minimum, so the lower bound is computed from the data.
                yAxis.resetAxisMinimum()
            }
        })
    }

    override fun onDataChanged(data: CombinedData?, yAxis: YAxis?) {
        super.onDataChanged(data, yAxis)
        // Each label's X position is the entry index, which matches IndustryRotationLineDataSet
        // placing point i at x = i.
        val xLabels=mutableListOf<Pair<Float,String>>()
        // Only the first data set is read. When it is missing, the renderer keeps any earlier
        // labels, yet labels are still switched on below.
        if (data != null && data.lineData!=null && data.lineData.getDataSetByIndex(0)!=null) {
            val dataSetByIndex = data.lineData.getDataSetByIndex(0)
            val entryCount = dataSetByIndex.entryCount
            for (i in 0 until entryCount) {
                // Entry.data here is the desc that IndustryRotationLineDataSet attached to each
                // point.
                xLabels.add(Pair(i.toFloat(),dataSetByIndex.getEntryForIndex(i).data.toString()))
            }
            xAxisRenderer?.setXLabels(xLabels)
        }
        // Runs whether or not new labels were set above.
        chart.xAxis.isDrawLabels = true
    }

    fun getAxisLeft(index: Int): YAxis {
        return chart.getAxisLeft(index)
    }

    fun getAxisRight(index: Int): YAxis {
        return chart.getAxisRight(index)
    }
}
