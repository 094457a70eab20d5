package com.calnetor.iia.stockmarket.renownedorg.northfund.position

import com.calnetor.common_chart_v2.renderer.axis.PositionOnEntryXAxisRenderer
import com.calnetor.common_view.utils.SkinColorUtils
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis

/**
 * The quarters under the position bars: half a bar of room on each side so the first and last
 * bars show whole, labels in the skin's axis colour.
 */
class OrgPositionXAxisRenderer(chart: BarLineChartBase<*>) : PositionOnEntryXAxisRenderer(chart) {

    override fun initDefault(xAxis: XAxis) {
        super.initDefault(xAxis)
        xAxis.setSpaceMin(0.5f)
        xAxis.setSpaceMax(0.5f)
        xAxis.textSize = 11f
        xAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
    }
}
