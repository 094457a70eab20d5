/*
 * Sets up a combined chart in one of two modes chosen by hasBar: bar mode uses whole-number count
 * axes that start at zero, and line mode formats the left axis through NumberFormatUtils. initSet
 * turns on highlighting and replaces the x, left and right axis renderers with anonymous renderers
 * whose initDefault styles each axis. It also queues the marker so it is attached later on the UI
 * thread. The x labels are looked up by index in leftDataList of whichever of the two known data
 * types the chart holds. onDataChanged recolours the first two line data sets whenever at least
 * two exist.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.charts

import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer2
import com.calnetor.common_chart_v2.renderer.axis.BaseYAxisRenderer2
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsChartMarker
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import kotlin.math.abs

class ReportOrgChartController(
    chart: CombinedChart,
    val hasBar: Boolean
) : BaseCombinedController<CombinedChart>(chart) {

    override fun initSet() {
        super.initSet()
        openHighlight()
        // post runs this block later on the UI thread, after initSet has returned, so the chart
        // has no marker from this controller until then.
        chart.post {
            val marker = if (hasBar) {
                ReportOrgChartMarker(mChart as CombinedChart)
            } else {
                FundsChartMarker(mChart as CombinedChart, labelColor = R.color.color_FF950A)
            }
            chart.marker = marker
        }
        chart.xAxis.removeAllLimitLines()
        xAxis = object : BaseXAxisRenderer2(mChart) {
            override fun initDefault(xAxis: XAxis) {
                super.initDefault(xAxis)
                // Passing false means five is only a target; the library may choose a different
                // number of evenly stepped x labels.
                xAxis.setLabelCount(5, false)
                xAxis.setAvoidFirstLastClipping(false)
                xAxis.textColor = ContextCompat.getColor(
                    mChart.context,
                    R.color.chart_axis_light
                )
                xAxis.axisLineColor = ContextCompat.getColor(
                    mChart.context,
                    R.color.chart_border_light
                )
                // A granularity of 1 keeps x labels on whole positions, matching the value.toInt()
                // index lookup in the formatter below.
                xAxis.granularity = 1f
                // For example, an x value of 3.0 shows leftDataList[3].first, an index past the
                // end gives a null label, and any other data type gives an empty label.
                xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    when (val data = chart.data) {
                        is ReportOrgChartData -> data.leftDataList.getOrNull(value.toInt())?.first
                        is IndustryRelativeIndexChartData -> data.leftDataList.getOrNull(value.toInt())?.first
                        else -> ""
                    }
                }
            }
        }

        yAxisLeft = object : BaseYAxisRenderer2(mChart, AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                // Passing true forces exactly five labels spread evenly from the axis minimum to
                // its maximum, so labels can fall on fractions; the formatter below handles those.
                yAxis.setLabelCount(5, true)
                yAxis.textSize = 11f
                yAxis.textColor = ContextCompat.getColor(
                    mChart.context,
                    R.color.chart_axis_light
                )
                yAxis.setDrawGridLines(false)
                yAxis.setDrawAxisLine(false)
                // In bar mode the axis starts at zero and steps by one, so its labels read as
                // whole counts.
                if (hasBar) {
                    yAxis.axisMinimum = 0f
                    yAxis.granularity = 1F
                }
                // With bars, a value like 0.5 truncates to "0" and is blanked, while 0.05 keeps
                // "0". Without bars, the magnitude is formatted by NumberFormatUtils and parts 0
                // and 1 are joined, with a minus prefix only when the value is negative.
                yAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    if (hasBar)
                        value.toInt().toString().let {
                            // blank out labels truncated to "0" that are not near zero
                            if (!(value >= -0.1 && value <= 0.1) && it == "0")
                                " " else it
                        }
                    else
                        NumberFormatUtils.number2StringArray(abs(value)).let {
                            (if (value >= 0) it[0] else "-" + it[0]) + it[1]
                        }
                }
                yAxis.position = YAxisLabelPosition.OUTSIDE_CHART
            }
        }

        yAxisRight = object : BaseYAxisRenderer2(mChart, AxisDependency.RIGHT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(5, true)
                yAxis.textSize = 11f
                yAxis.textColor = ContextCompat.getColor(
                    mChart.context,
                    R.color.chart_axis_light
                )
                yAxis.setDrawGridLines(false)
                yAxis.setDrawAxisLine(false)
                if (hasBar) {
                    yAxis.axisMinimum = 0f
                    yAxis.granularity = 1F
                }
                // Unlike the left axis, in line mode the right axis truncates its value to a whole
                // number, so 2.8 shows as "2".
                yAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    if (hasBar)
                        value.toInt().toString().let {
                            // blank out labels truncated to "0" that are not near zero
                            if (!(value >= -0.1 && value <= 0.1) && it == "0")
                                " " else it
                        }
                    else
                        value.toInt().toString()
                }
                yAxis.position = YAxisLabelPosition.OUTSIDE_CHART
            }
        }

        setYAxisGridDashedLine(chart.getAxisLeft(0))
    }

    /**
     * Colours apply only when the line data has at least two sets, and the first two sets must be
     * BaseLineDataSet for the casts to succeed; with fewer sets, the colours stay as they are.
     */
    override fun onDataChanged(data: CombinedData, yAxis: YAxis) {
        data.lineData?.run {
            if (dataSetCount >= 2) {
                val set1 = getDataSetByIndex(0) as BaseLineDataSet
                val set2 = getDataSetByIndex(1) as BaseLineDataSet
                set1.color = ContextCompat.getColor(mChart.context, R.color.color_B13)
                set2.color = ContextCompat.getColor(mChart.context, R.color.color_FF950A)
            }
        }
    }

}
