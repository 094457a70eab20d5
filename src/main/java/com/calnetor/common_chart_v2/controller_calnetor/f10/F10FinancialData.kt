package com.calnetor.common_chart_v2.controller_calnetor.f10

import android.graphics.Color
import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

/**
 * An F10 chart's data: per period (x = its index) a bar of its bar value and a point of its line
 * value, each entry carrying its Point. Bars stand on the left axis and the line on the right,
 * unless moved; forecast periods get a lighter bar. A null value is a gap.
 */
class F10FinancialData : BaseCombinedData() {

    fun initData(points: List<Point>, barOnRight: Boolean, lineOnLeft: Boolean = false,
                 barLabel: String = "", lineLabel: String = "") {
        val bars = ArrayList<BarEntry>()
        val barColors = ArrayList<Int>()
        val line = ArrayList<Entry>()
        points.forEachIndexed { i, p ->
            bars.add(BarEntry(i.toFloat(), p.barValue?.toFloat() ?: Float.NaN, p))
            barColors.add(if (p.isPredict) BAR_PREDICT else BAR)
            line.add(Entry(i.toFloat(), p.lineValue?.toFloat() ?: Float.NaN, p))
        }
        val barSet = BaseBarDataSet(bars, barLabel)
        barSet.setColors(barColors)
        barSet.axisDependency = if (barOnRight) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
        val lineSet = BaseLineDataSet(line, lineLabel)
        lineSet.color = LINE
        lineSet.axisDependency = if (lineOnLeft) YAxis.AxisDependency.LEFT else YAxis.AxisDependency.RIGHT
        setData(BarData(barSet).apply { barWidth = 0.5f })
        setData(LineData(lineSet))
    }

    companion object {
        private val BAR = Color.parseColor("#3D7DFF")
        private val BAR_PREDICT = Color.parseColor("#9EBEFF")
        private val LINE = Color.parseColor("#F5A623")
    }
}
