/*
 * Fills the text views of an IndustryIdxMarker from the entries highlighted on a multi-ball chart
 * marker. The first entry supplies the time and the first value line, and the second entry
 * supplies the second value line. Each value line is the entry's label, a full-width colon and its
 * value formatted with a percent sign by NumberFormatUtils. A missing entry, or one whose data is
 * not a FundsMarkerInfo, shows "--".
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.charts

import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsMarkerInfo
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry

class IndustryIdxMarkerBall(val marker: IndustryIdxMarker, chart: CombinedChart) : MarkerMultipleBall(chart) {

    override fun refreshContent(entries: MutableList<Entry>) {
        super.refreshContent(entries)
        val left = entries.getOrNull(0)?.data
        val right = entries.getOrNull(1)?.data
        if (left is FundsMarkerInfo) {
            // The time comes only from the first entry and is not cleared in the else branch, so
            // tvTime keeps its earlier text when that entry is absent.
            marker.tvTime.text = (left.originalData.first)
            val value = NumberFormatUtils.anyNumber2StringWithPercent(left.originalData.second.toFloat())
            marker.tvValue0.text = (left.chartLabel + "：" + value)
        } else {
            marker.tvValue0.text = "--"
        }
        if (right is FundsMarkerInfo) {
            val value = NumberFormatUtils.anyNumber2StringWithPercent(right.originalData.second.toFloat())
            marker.tvValue1.text = (right.chartLabel + "：" + value)
        } else {
            marker.tvValue1.text = "--"
        }
    }
}
