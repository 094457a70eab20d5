/*
 * Turns two lists of labelled values into chart data holding one line series on the left axis and
 * one on the right, built once when the object is constructed. In each series a point's x is its
 * position in its own list, and the original pair plus the series label are attached to the point
 * as FundsMarkerInfo.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds

import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsMarkerInfo
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class HkFundsData(val isTimeShare: Boolean,
                  val leftDataList: List<Pair<String, Float>>,
                  val rightDataList: List<Pair<String, Float>>,
                  var lastTime: String? = null,
                  var fundsType: HkFundsFlowEnum? = null): CombinedData() {

    init {
        // Both series are built only here from the constructor values, so assigning fundsType
        // later does not relabel them; the left series is added first.
        setData(LineData(formatLeftAxisData(), formatRightAxisData()))
    }

    private fun formatLeftAxisData(): LineDataSet {
        val fundsTypeLabel = fundsType?.intro ?: "--"
        // The index, not the string key, becomes x, so left and right points line up by position
        // even if their keys differ; for example [("09:30", 1.2f), ("09:31", -0.4f)] gives points
        // (0, 1.2) and (1, -0.4).
        val entryList = leftDataList.mapIndexed { index, pair ->
            Entry(index.toFloat(), pair.second, FundsMarkerInfo(fundsTypeLabel, pair))
        }
        val lineDataSet = BaseLineDataSet(entryList, fundsTypeLabel)
        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        return lineDataSet
    }

    private fun formatRightAxisData(): LineDataSet {
        val fundsTypeLabel = fundsType?.compareIntro ?: "--"
        val entryList = rightDataList.mapIndexed { index, pair ->
            Entry(index.toFloat(), pair.second, FundsMarkerInfo(fundsTypeLabel, pair))
        }
        val lineDataSet = BaseLineDataSet(entryList, fundsTypeLabel)
        lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        return lineDataSet
    }

}
