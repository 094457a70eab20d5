/*
 * Turns a combined chart into one bar series whose x positions are bucket indices. initSet sets up
 * the axes and the tap callback, and setZhangDieData fills one bar per count. Both sides depend on
 * that index: the axis formatter and the tap handler each round an x value back to an integer. The
 * formatter uses it as a position in LABELS, and the tap handler passes it on as the reported
 * index.
 */
package com.calnetor.common_chart_v2.controller_calnetor.bar

import android.graphics.Color
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer2
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * The market's rise and fall distribution in eleven bars, from limit up through unchanged to
 * limit down: rising buckets red, unchanged grey, falling green, each with its count on top. A
 * tap on a bar tells the listener its index.
 */
class ZhangDieRangeBarController<T : CombinedChart>(chart: T) : BaseCombinedController<T>(chart) {

    /**
     * Receives the index of the tapped bar, where 0 is the first count given to setZhangDieData.
     */
    interface BarClickListener {
        fun onBarClick(index: Int)
    }

    /**
     * Read only when a bar is tapped, so it may be set before or after initSet; while it is null,
     * taps are ignored.
     */
    private var barClickListener: BarClickListener? = null

    override fun initSet() {
        super.initSet()
        openHighlight()
        setXAxis(object : BaseXAxisRenderer2(mChart) {
            override fun initDefault(xAxis: XAxis) {
                super.initDefault(xAxis)
                // One label per bucket with granularity 1 keeps labels on whole x values, and
                // getOrElse gives an empty label for any x outside 0..10, such as -1 or 11.
                xAxis.setLabelCount(LABELS.size)
                xAxis.granularity = 1f
                xAxis.valueFormatter = IAxisValueFormatter { value, _ -> LABELS.getOrElse(Math.round(value)) { "" } }
            }
        })
        // The counts drawn on top of the bars stand in for left-axis labels, and a floor of 0
        // keeps every bar rising from the baseline.
        mChart.getAxisLeft(0).setDrawLabels(false)
        mChart.getAxisLeft(0).setDrawGridLines(false)
        mChart.getAxisLeft(0).axisMinimum = 0f
        mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // h.x is the bar's x, which setZhangDieData set to its index, so the unchanged
                // bucket reports 5.
                barClickListener?.onBarClick(Math.round(h.x))
            }

            override fun onNothingSelected() {}
        })
    }

    fun setBarClickListener(listener: BarClickListener) {
        barClickListener = listener
    }

    /** The counts of the eleven buckets, limit up first. */
    fun setZhangDieData(vararg counts: Int) {
        // The x value is the position in counts; if there are more than eleven counts, the bars
        // past index 10 get empty labels.
        val entries = counts.mapIndexed { i, c -> BarEntry(i.toFloat(), c.toFloat()) }
        // Indices 0 to 4 are red, 5 is grey, and 6 onward are green; for example, index 7 (3~5%
        // down) is green.
        val colors = counts.indices.map { i -> if (i < 5) RED else if (i == 5) GREY else GREEN }
        val set = BaseBarDataSet(entries, "涨跌分布")
        set.setColors(colors)
        set.setDrawValues(true)
        // Values are counts, so truncating prints 12.0 as 12.
        set.setValueFormatter { value, _, _, _ -> value.toInt().toString() }
        val data = CombinedData()
        // Each bar fills 0.6 of its x unit, leaving a 0.4 gap between neighbours.
        data.setData(BarData(set).apply { barWidth = 0.6f })
        setData(data)
    }

    companion object {
        /**
         * The order matches counts: the rising side at 0 to 4, 平 at 5, and the falling side at 6
         * to 10, mirroring the rising side.
         */
        private val LABELS = listOf("涨停", ">7%", "5~7%", "3~5%", "0~3%", "平", "0~3%", "3~5%", "5~7%", ">7%", "跌停")
        private val RED = Color.parseColor("#FF4439")
        private val GREY = Color.parseColor("#999999")
        private val GREEN = Color.parseColor("#1AAE52")
    }
}
