/*
 * Configures a combined chart with two Y axes. The left axis carries percent labels, and the right
 * axis carries count labels that start at zero. onSetYAxis and onSetXAxis each call the base hook
 * first and then override colors, label drawing and label position on top of its defaults.
 * getYValueFormatter chooses the label format by which side an axis depends on.
 */
package com.calnetor.iia.news.trace.stock.widget.trend

import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineChartController
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.news.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class AttentionTrendChartController(chart: CombinedChart?) : CommonLineChartController(chart, true) {
    override fun onSetYAxis() {
        super.onSetYAxis()
        val textColor = R.color.color_H4.toColor()
        leftUnit = "%"
        rightUnit = ""

        // Only the first axis on each side is styled. The chart may be null, so every step is
        // null-safe.
        val left = chart?.getAxisLeft(0)
        val right = chart?.getAxisRight(0)

        left?.run {
            isEnabled = true
            this.textColor = textColor
            setDrawLabels(true)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        }
        setYAxisGridDashedLineLight(left)
        openDrawZeroLine(left)

        right?.run {
            isEnabled = true
            this.textColor = textColor
            // Pins the right axis floor at zero, so counts never plot below the baseline.
            axisMinimum = 0f
            setDrawLabels(true)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        }
    }

    override fun onSetXAxis(axis: XAxis?) {
        super.onSetXAxis(axis)
        axis?.run {
            // Keeps the first and last X labels from being clipped at the chart edges.
            setAvoidFirstLastClipping(true)
            textColor = R.color.color_H4.toColor()
            setDrawLabels(true)
        }
    }

    /**
     * LEFT-dependent values go through the percent helper, and RIGHT-dependent values go to
     * number2Round with 0 as its second argument. Any other axis type or dependency returns null.
     */
    override fun getYValueFormatter() = IAxisValueFormatter { value, aAxis ->
        (aAxis as? YAxis)?.run {
            when (this.axisDependency) {
                YAxis.AxisDependency.LEFT ->
                    return@IAxisValueFormatter NumberFormatUtils.anyNumber2StringWithPercentCheckNull(value.toDouble())
                YAxis.AxisDependency.RIGHT ->
                    return@IAxisValueFormatter NumberFormatUtils.number2Round(value, 0)
                else -> return@IAxisValueFormatter null
            }
        }
        return@IAxisValueFormatter null
    }
}
