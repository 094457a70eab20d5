package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData

/**
 * The finance card's chart: a light line chart whose marker shows each series' value, showing
 * [showZoomCount] x values at a time (dragged to see the rest) or all of them for -1.
 */
class DiagnoseChartController(chart: CombinedChart?) : LightLineChartController(chart) {

    var showZoomCount = -1

    private var autoLabelCount = true

    fun openDefaultMarker() {
        openMarker()
    }

    /** true: the x axis picks its label count; false: one label for each x value. */
    fun setAutoLabCountModel(auto: Boolean) {
        autoLabelCount = auto
    }

    override fun setData(data: CombinedData?) {
        super.setData(data)
        val chart = chart ?: return
        chart.fitScreen()
        if (data == null) return
        val count = (data.xMax - data.xMin).toInt() + 1
        if (!autoLabelCount) {
            chart.xAxis.setLabelCount(count.coerceAtMost(if (showZoomCount > 0) showZoomCount else count), false)
        }
        if (showZoomCount in 1 until count) {
            chart.isDragEnabled = true
            chart.setVisibleXRangeMaximum(showZoomCount.toFloat())
        } else {
            chart.isDragEnabled = false
        }
    }
}
