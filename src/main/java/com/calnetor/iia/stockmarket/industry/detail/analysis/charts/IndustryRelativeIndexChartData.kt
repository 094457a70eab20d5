/*
 * Turns two lists of (date, value) pairs into the line data of a combined chart. This happens once
 * in init. Each list becomes a linear BaseLineDataSet bound to the left or the right y axis. In
 * each set, the x value is the list position and the y value is the pair's value. Each entry
 * carries a FundsMarkerInfo built from the set's label and its original pair.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.charts

import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsMarkerInfo
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class IndustryRelativeIndexChartData(val leftLabel: String, val rightLabel: String,
                                     val leftDataList: List<Pair<String, Float>>,
                                     val rightDataList: List<Pair<String, Float>>) : CombinedData() {
    init {
        // The left set is passed first, so it is data set index 0, which
        // IndustryRelativeIndexChartController relies on when colouring.
        setData(LineData(formatLeftAxisData(), formatRightAxisData()))
    }

    private fun formatLeftAxisData(): LineDataSet {
        // Because x is the list index, the two lists line up by position, not by date. For
        // example, the third pair of each list sits at x = 2. An empty list gives an empty set.
        val entries = leftDataList.mapIndexed { index, item ->
            Entry(
                    index.toFloat(), item.second, FundsMarkerInfo(leftLabel, item)
            )
        }
        val set1 = BaseLineDataSet(entries, leftLabel)
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.mode = LineDataSet.Mode.LINEAR
        return set1
    }

    private fun formatRightAxisData(): LineDataSet {
        val entries = rightDataList.mapIndexed { index, item -> Entry(
                index.toFloat(), item.second, FundsMarkerInfo(rightLabel, item)
        )
        }
        val set1 = BaseLineDataSet(entries, rightLabel)
        set1.axisDependency = YAxis.AxisDependency.RIGHT
        set1.mode = LineDataSet.Mode.LINEAR
        return set1
    }
}
