package com.calnetor.common_chart_v2.controller_calnetor.bubble

import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.github.mikephil.charting.charts.BubbleChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BubbleData

/**
 * Sets up a bubble chart: no drag or zoom, x labels at the bottom, grid lines on both axes in
 * the chart's border colour.
 */
open class SimpleBubbleController(protected val chart: BubbleChart?) {

    init {
        chart?.apply {
            setDragEnabled(false)
            setScaleEnabled(false)
            setNoDataText("")
            description.isEnabled = false
            legend.isEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.gridColor = SkinColorUtils.getSkinColor(context, "chart_border")
            getAxisLeft(0).gridColor = SkinColorUtils.getSkinColor(context, "chart_border")
            getAxisRight(0).isEnabled = false
        }
    }

    /** Shows data and redraws. */
    fun setData(data: BubbleData) {
        chart?.data = data
        chart?.invalidate()
    }
}
