/*
 * Configures a combined chart for one trading day and colours its lines. initSet builds each axis
 * through an anonymous renderer whose initDefault override sets labels, skin colours and
 * formatters: time labels on the x axis, percent values on the left axis with dashed grid lines
 * and a zero line, and whole numbers on the enabled right axis. onDataChanged runs for each new
 * CombinedData and colours each line by the axis it depends on. timeLabel turns an x position into
 * the session time shown under it.
 */
package com.calnetor.common_chart_v2.controller_calnetor.zhangting

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * The 昨涨停今表现 chart: the change of yesterday's limit-up stocks in percent on the left axis,
 * with a dashed line at 0, and the index on the right, over the trading day.
 */
class ZhangTingChartController<T : CombinedChart>(chart: T?) : BaseCombinedController<T>(chart) {

    override fun initSet() {
        super.initSet()
        // The left axis starts with no limit lines, so the only fixed reference on it is the zero
        // line added by openDrawZeroLine at the end.
        mChart.getAxisLeft(0).removeAllLimitLines()
        setXAxis(object : BaseXAxisRenderer(mChart) {
            override fun initDefault(xAxis: XAxis) {
                super.initDefault(xAxis)
                // With force set to true, the three labels are spaced evenly from the axis minimum
                // to its maximum rather than at rounded steps, so timeLabel gets the two ends and
                // the midpoint.
                xAxis.setLabelCount(3, true)
                xAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                xAxis.axisLineColor = SkinColorUtils.getSkinColor(mChart.context, "chart_border")
                xAxis.valueFormatter = IAxisValueFormatter { value, _ -> timeLabel(value) }
            }
        })
        setYAxisLeft(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                yAxis.valueFormatter = IAxisValueFormatter { value, _ -> NumberFormatUtils.number2StringWithPercent(value, true) }
                // With no fixed minimum, the axis follows the data, and the change in percent can
                // go below zero.
                yAxis.resetAxisMinimum()
            }
        })
        setYAxisRight(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.RIGHT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                // Index levels are cut to whole numbers with toInt, so 3256.8 shows as 3256.
                yAxis.valueFormatter = IAxisValueFormatter { value, _ -> value.toInt().toString() }
                yAxis.resetAxisMinimum()
            }
        })
        // The index line depends on the right axis, so that axis has to be enabled to scale and
        // label it.
        mChart.getAxisRight(0).isEnabled = true
        setYAxisGridDashedLine(mChart.getAxisLeft(0))
        openDrawZeroLine(mChart.getAxisLeft(0))
    }

    /** The change line in chart_line_0 and the index in chart_line_1, as the head's legend. */
    override fun onDataChanged(data: CombinedData, yAxis: YAxis?) {
        // Without line data there is nothing to colour, and the method returns.
        val lineData = data.lineData ?: return
        for (i in 0 until lineData.dataSetCount) {
            // The cast holds for the sets ZhangTingData builds, because BaseLineDataSet and
            // IdxTimeSharingDataSet both extend LineDataSet.
            val set = lineData.getDataSetByIndex(i) as LineDataSet
            set.color = SkinColorUtils.getSkinColor(mChart.context,
                    if (set.axisDependency == YAxis.AxisDependency.LEFT) "chart_line_0" else "chart_line_1")
        }
    }

    companion object {
        /** Three labels over the 241 minutes, at 0, 120 and 240. */
        fun timeLabel(value: Float): String = when {
            // The margins let labels near the ends still match despite float positions: 0 gives
            // 9:30, 240 gives 15:00, and 120 fails both tests and gives the midday text.
            value <= 10f -> "9:30"
            value > 200f -> "15:00"
            else -> "11:30/13:00"
        }
    }
}
