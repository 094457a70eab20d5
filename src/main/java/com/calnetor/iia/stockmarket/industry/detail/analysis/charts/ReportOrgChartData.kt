/*
 * Builds combined chart data from two lists of (label, count) pairs. The first list becomes a
 * linear line set on the left axis, and the second becomes a bar set on the right axis with no
 * value labels. Each entry carries a FundsMarkerInfo with its series name and its whole pair, for
 * the marker to read. Everything is set in init, so the data is fixed once the object is built.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.charts

import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsMarkerInfo
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Reports (a line, left axis) and organisations (bars, right axis) by day; both use list
 * position as x, so the lists line up by index.
 */
class ReportOrgChartData(
    val leftDataList: List<Pair<String, Float>>,
    val rightDataList: List<Pair<String, Float>>
) : CombinedData() {
    init {
        // An entry's x is its list index and its y is the count. For example, the third pair
        // ("2024-01-03", 5f) becomes x 2, y 5, while the date string survives only inside the
        // marker info.
        setData(LineData(BaseLineDataSet(leftDataList.mapIndexed { index, item ->
            Entry(index.toFloat(), item.second, FundsMarkerInfo("研报数量", item))
        }, "研报数量").apply {
            // The left axis scales to the report counts alone, apart from the bars.
            axisDependency = YAxis.AxisDependency.LEFT
            mode = LineDataSet.Mode.LINEAR
        }))
        // A second setData call adds the bar data next to the line data, so both series are drawn.
        setData(BarData(BaseBarDataSet(rightDataList.mapIndexed { index, item ->
            BarEntry(index.toFloat(), item.second, FundsMarkerInfo("机构数量", item))
        }, "机构数量").apply {
            // Putting the bars on the right axis lets the organisation counts scale independently
            // of the report line.
            axisDependency = YAxis.AxisDependency.RIGHT
            setDrawValues(false)
        }))
    }
}
