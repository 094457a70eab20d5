/*
 * Holds the three axis renderers of the funds flow combined chart. Each one calls the base
 * initDefault first and then overrides the label count, colour and, for the y axes, the formatter.
 * The x axis treats its five labels as a hint, while both y axes force exactly four evenly spaced
 * labels. The left axis formats amounts with a unit, and the right axis rounds index values.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.common

import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer2
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/** The funds flow chart's x axis: five labels in the light axis colour. */
class FundsFlowXAxisRenderer(controller: BaseCombinedController<CombinedChart>, chart: CombinedChart) : BaseXAxisRenderer2(chart) {
    override fun initDefault(xAxis: XAxis) {
        super.initDefault(xAxis)
        // With force false, the library takes five as a target and may choose fewer labels at
        // rounder steps.
        xAxis.setLabelCount(5, false)
        xAxis.textColor = ContextCompat.getColor(mChart.context, R.color.chart_axis_light)
    }
}

/** The net inflow axis: four amounts with their unit (万, 亿). */
class FundsFlowLeftAxisRenderer(controller: BaseCombinedController<CombinedChart>, chart: CombinedChart, dependency: YAxis.AxisDependency) :
    NoLineYAxisRenderer(chart, dependency) {
    override fun initDefault(yAxis: YAxis) {
        super.initDefault(yAxis)
        // Forcing four labels places them at the axis minimum, the maximum and two even points
        // between. For a range of 0 to 300, the labels are 0, 100, 200 and 300.
        yAxis.setLabelCount(4, true)
        yAxis.textColor = ContextCompat.getColor(mChart.context, R.color.chart_axis_light)
        // The formatter receives each label's raw value, and anyNumber2StringWithUnit chooses the
        // unit and the digits.
        yAxis.valueFormatter = IAxisValueFormatter { value, _ -> NumberFormatUtils.anyNumber2StringWithUnit(value) }
    }
}

/** The industry index axis: four prices to two decimals. */
class FundsFlowRightAxisRenderer(controller: BaseCombinedController<CombinedChart>, chart: CombinedChart, dependency: YAxis.AxisDependency) :
    NoLineYAxisRenderer(chart, dependency) {
    override fun initDefault(yAxis: YAxis) {
        super.initDefault(yAxis)
        // This also forces four labels from minimum to maximum, so the right axis's labels are
        // evenly spaced over the index's range.
        yAxis.setLabelCount(4, true)
        yAxis.textColor = ContextCompat.getColor(mChart.context, R.color.chart_axis_light)
        // Only the value decides the text; the formatter ignores its axis argument.
        yAxis.valueFormatter = IAxisValueFormatter { value, _ -> NumberFormatUtils.number2Round(value) }
    }
}
