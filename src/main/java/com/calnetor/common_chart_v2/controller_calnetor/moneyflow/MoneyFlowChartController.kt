/*
 * Sets up the money-flow chart for the three series that MoneyFlowData builds: two flow lines on
 * the left axis and an index line on the right. initSet enables highlighting and posts the
 * MoneyFlowMarker assignment to run later on the view's queue. It also installs an X axis with
 * three fixed session labels, and a left axis that shows signed compact numbers over a dashed
 * grid. Finally it adds a right axis that blanks labels outside a set range. onDataChanged
 * recolors the first three line data sets from skin colors. When fewer than three sets exist, it
 * changes nothing.
 */
package com.calnetor.common_chart_v2.controller_calnetor.moneyflow

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import kotlin.math.abs

class MoneyFlowChartController(chart: CombinedChart) : BaseCombinedController<CombinedChart>(chart) {

    override fun initSet() {
        super.initSet()
        openHighlight()
        chart.post { chart.marker = MoneyFlowMarker(chart) }
        // Removes any X limit lines left over before the new renderer is installed.
        chart.xAxis.removeAllLimitLines()
        setXAxis(object : BaseXAxisRenderer(mChart) {
            override fun initDefault(xAxis: XAxis) {
                super.initDefault(xAxis)
                // Three forced labels are spread over the axis range. With x running 0 to 240, as
                // MoneyFlowData pads it, they land near 0, 120 and 240.
                xAxis.setLabelCount(3, true)
                xAxis.textColor=SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                xAxis.axisLineColor=SkinColorUtils.getSkinColor(mChart.context, "chart_border")
                // Example: 0 gives "9:30", 120 gives "11:30/13:00", and 240 gives "15:00". The
                // thresholds at 10 and 200 let ticks that are not exactly at the ends still get
                // the end labels.
                xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    when {
                        value<=10f -> {
                            "9:30"
                        }
                        value>200f -> {
                            "15:00"
                        }
                        else -> {
                            "11:30/13:00"
                        }
                    }
                }
            }
        })
        setYAxisLeft(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.textColor=SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                yAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    var isPos = value >= 0
                    // The absolute value is formatted, and strings[0] and strings[1] are joined.
                    // The minus sign is added back in front of strings[0] for negative values.
                    val strings = NumberFormatUtils.number2StringArray(abs(value))
                    (if (isPos) strings[0] else "-" + strings[0]) + strings[1]
                }
                yAxis.resetAxisMinimum()
            }
        })
        setYAxisRight(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.RIGHT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    if (value > 100000 || value < 500) {
                        ""
                    } else {
                        value.toInt().toString()
                    }
                }
                yAxis.textColor= SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                yAxis.resetAxisMinimum()
            }
        })

        // Only the first left axis gets the dashed grid.
        setYAxisGridDashedLine(chart.getAxisLeft(0))
    }

    /**
     * super.onDataChanged is not called here, so this override only recolors the lines.
     */
    override fun onDataChanged(data: CombinedData, yAxis: YAxis?) {
        val lineData = data.lineData
        if (lineData != null && lineData.dataSetCount >= 3) {
            // The casts rely on MoneyFlowData's set types and order: flow, main flow, then index.
            val line1 = lineData.getDataSetByIndex(0) as BaseLineDataSet
            val line2 = lineData.getDataSetByIndex(1) as BaseLineDataSet
            val line3 = lineData.getDataSetByIndex(2) as BaseLineDataSet
            // Flow takes chart_line_0, main flow takes chart_line_2, and the index takes
            // chart_line_1.
            line1.color= SkinColorUtils.getSkinColor(mChart.context, "chart_line_0")
            line2.color= SkinColorUtils.getSkinColor(mChart.context, "chart_line_2")
            line3.color= SkinColorUtils.getSkinColor(mChart.context, "chart_line_1")

        }
    }
}
