package com.calnetor.iia.stockmarket.industry.detail.analysis.charts

import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer2
import com.calnetor.iia.stockmarket.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis

/** The relative index chart's x axis: four date labels (set by the controller), none clipped off. */
class IndustryRelativeIndexXAxisRenderer(controller: IndustryRelativeIndexChartController, chart: CombinedChart) :
    BaseXAxisRenderer2(chart) {
    override fun initDefault(xAxis: XAxis) {
        super.initDefault(xAxis)
        xAxis.setLabelCount(4, true)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.textColor = ContextCompat.getColor(mChart.context, R.color.chart_axis_light)
    }
}
