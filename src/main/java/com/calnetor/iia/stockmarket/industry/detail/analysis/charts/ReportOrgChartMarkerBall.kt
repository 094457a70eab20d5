/*
 * Fills the shared marker's text views when the user highlights a point. The first highlighted
 * entry's x value is used as an index, and its FundsMarkerInfo supplies the date text. Two counts
 * are read at that index from the first data set of the first and second child data in the chart's
 * combined data.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.charts

import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsMarkerInfo
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet

class ReportOrgChartMarkerBall(
        private val marker: ReportOrgChartMarker,
        chart: CombinedChart
) : MarkerMultipleBall(chart) {

    override fun refreshContent(entries: List<Entry>) {
        super.refreshContent(entries)
        // Only the first highlighted entry is used; with an empty list the marker text stays as it
        // was.
        entries.getOrNull(0)?.let {
            val index = it.x.toInt()
            (it.data as? FundsMarkerInfo)?.let { data ->
                (data.originalData.first as String?).let { date ->
                    val data =  (marker.chart.data as CombinedData).allData
                    val set1 = data.getOrNull(0)?.dataSets?.getOrNull(0) as? IBarLineScatterCandleBubbleDataSet<*>
                    val set2 = data.getOrNull(1)?.dataSets?.getOrNull(0) as? IBarLineScatterCandleBubbleDataSet<*>
                    // The entry's x value is used as a list position here, so this assumes each
                    // set's entries sit at x = 0, 1, 2 and so on.
                    val value1 = set1?.getEntryForIndex(index)?.y
                    val value2 = set2?.getEntryForIndex(index)?.y
                    marker.tvTime.text = date
                    // A count of 12.7 shows as 12 because toInt truncates, and a missing value
                    // shows "--".
                    if (value1 != null) marker.tvValue0.text = "研报数量：${value1.toInt()}"
                    else marker.tvValue0.text = "研报数量：--"
                    if (value2 != null) marker.tvValue1.text = "机构数量：${value2.toInt()}"
                    else marker.tvValue1.text = "机构数量：--"
                }
            }
        }
    }
}
