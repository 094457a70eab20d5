/*
 * Builds the sub chart's data from a KlineChartData's bars for the indicator in curChartType and
 * passes it to its KlineAxisController to place on screen. setData marks the data with the
 * ex-rights setting and resets the axis only when that setting differs from the last one, while
 * onLoadMore rebuilds from the longer list without starting the view afresh. Changing
 * curChartType, either directly or through onChartSingleTapped stepping along subCharts, rebuilds
 * at once from the last data shown. Each entry's x is its bar's index in kLineBeans, as
 * KlineChartData also uses for the main chart's entries.
 */
package com.calnetor.common_chart_v2.controller_calnetor.kline.subkline

import android.graphics.Color
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineAxisController
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineChartData
import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

/**
 * The kline sub chart under the main one: the indicator of curChartType for the same bars
 * (volume or value as bars with their 5 and 10 averages, MACD bars with DIF and DEA, or the lines
 * of KDJ, BOLL, RSI or BIAS). A tap switches to the next type of the chosen sub charts.
 */
class KlineSubController(chart: CombinedChart?, initCount: Int) {

    /**
     * A null chart throws a NullPointerException here, when the controller is constructed.
     */
    val chart: CombinedChart = chart!!
    val axisController = KlineAxisController(this.chart, initCount)
    /**
     * By default a tap steps through every sub chart type in declaration order, until
     * setKlineSubCharts narrows the list.
     */
    private var subCharts: List<EKlineSubChart> = EKlineSubChart.values().toList()
    /**
     * The last data shown, kept so that a change of type can rebuild from it; it stays null until
     * setData or onLoadMore is called.
     */
    private var data: KlineChartData? = null
    private var fuQuan: ChufuquanEnum? = null

    init {
        this.chart.description.isEnabled = false
        this.chart.legend.isEnabled = false
        this.chart.setScaleYEnabled(false)
        this.chart.setHighlightPerTapEnabled(false)
        this.chart.getAxisRight(0).isEnabled = false
        this.chart.xAxis.setDrawLabels(false)
    }

    /**
     * Before any data is shown, setting the type only stores it; after that it redraws with
     * isFirstOrNew true.
     */
    var curChartType: EKlineSubChart = EKlineSubChart.VOLUME
        set(value) {
            field = value
            data?.let { show(it, true) }
        }

    /** The sub charts a tap goes through, in order; none keeps them all. */
    fun setKlineSubCharts(charts: List<EKlineSubChart>?) {
        // An empty or null list falls back to all types, so subCharts is never empty and the
        // modulo in onChartSingleTapped never divides by zero.
        subCharts = if (charts.isNullOrEmpty()) EKlineSubChart.values().toList() else charts
    }

    fun onChartSingleTapped() {
        // When curChartType is not in the list, indexOf gives -1 and (-1 + 1) % size picks the
        // first type; with three types and the third current, (2 + 1) % 3 = 0 wraps back to the
        // first.
        val index = subCharts.indexOf(curChartType)
        curChartType = subCharts[(index + 1) % subCharts.size]
    }

    /** Shows the bars; the data is marked as shown with this ex-rights setting. */
    fun setData(bean: KlineChartData, fuQuan: ChufuquanEnum?) {
        // The data is marked even when the setting is unchanged.
        bean.curFuQuan = fuQuan
        // this.fuQuan starts null, so a first call with a null setting does not reset the axis.
        if (this.fuQuan != fuQuan) {
            axisController.reset()
        }
        this.fuQuan = fuQuan
        show(bean, true)
    }

    fun onLoadMore(bean: KlineChartData) {
        show(bean, false)
    }

    private fun show(bean: KlineChartData, isFirstOrNew: Boolean) {
        data = bean
        // Without loaded bars the chart gets empty data sets.
        chart.data = build(bean.kLineBeans.orEmpty(), curChartType)
        // True for first or new data and false for a load-more, so the axis controller can tell
        // the two apart.
        axisController.showChart(isFirstOrNew)
    }

    companion object {
        private val RED = Color.parseColor("#FF4439")
        private val GREEN = Color.parseColor("#1AAE52")
        private val LINE_COLORS = intArrayOf(Color.parseColor("#F5A623"), Color.parseColor("#3D7DFF"), Color.parseColor("#C42C9C"))

        /** The sub chart's data: lines first (one entry a bar, NaN where a value is missing), then bars. */
        fun build(beans: List<KLineBean>, type: EKlineSubChart): CombinedData {
            val lines: List<(KLineBean) -> Float?>
            var bar: ((KLineBean) -> Float?)? = null
            // The default colouring is red when close >= open, with a missing price counted as 0;
            // for example, open 10 with close null compares 0 >= 10 and gives green.
            var barRedWhen: (KLineBean, Float) -> Boolean = { b, _ -> (b.close ?: 0f) >= (b.open ?: 0f) }
            when (type) {
                EKlineSubChart.VOLUME -> {
                    bar = { it.volume?.toFloat() }
                    lines = listOf({ b: KLineBean -> b.maVolume5 }, { b: KLineBean -> b.maVolume10 })
                }
                EKlineSubChart.VALUE -> {
                    bar = { it.value?.toFloat() }
                    lines = listOf({ b: KLineBean -> b.maValue5 }, { b: KLineBean -> b.maValue10 })
                }
                EKlineSubChart.MACD -> {
                    bar = { it.macd }
                    // MACD bars take their colour from their own sign: red from zero upward, green
                    // below zero.
                    barRedWhen = { _, v -> v >= 0f }
                    lines = listOf({ b: KLineBean -> b.diff }, { b: KLineBean -> b.dea })
                }
                EKlineSubChart.KDJ -> lines = listOf({ b: KLineBean -> b.kdjK }, { b: KLineBean -> b.kdjD }, { b: KLineBean -> b.kdjJ })
                // The middle band comes first, so it gets the first line colour.
                EKlineSubChart.BOLL -> lines = listOf({ b: KLineBean -> b.bollM }, { b: KLineBean -> b.bollU }, { b: KLineBean -> b.bollL })
                EKlineSubChart.RSI -> lines = listOf({ b: KLineBean -> b.rs6 }, { b: KLineBean -> b.rs12 }, { b: KLineBean -> b.rs24 })
                EKlineSubChart.BIAS -> lines = listOf({ b: KLineBean -> b.bias6 }, { b: KLineBean -> b.bias12 }, { b: KLineBean -> b.bias24 })
            }
            val combined = CombinedData()
            val lineData = LineData()
            lines.forEachIndexed { n, value ->
                val entries = beans.mapIndexed { i, b -> Entry(i.toFloat(), value(b) ?: Float.NaN, b) }
                // Labels are the type name plus the line's index, such as "MACD0"; LINE_COLORS has
                // three colours, matching the most lines any type builds.
                lineData.addDataSet(BaseLineDataSet(entries, type.name + n).apply { color = LINE_COLORS[n] })
            }
            combined.setData(lineData)
            bar?.let { valueOf ->
                val entries = ArrayList<BarEntry>()
                val colors = ArrayList<Int>()
                beans.forEachIndexed { i, b ->
                    val v = valueOf(b) ?: Float.NaN
                    entries.add(BarEntry(i.toFloat(), v, b))
                    // A missing bar value is NaN and is always coloured green.
                    colors.add(if (!v.isNaN() && barRedWhen(b, v)) RED else GREEN)
                }
                combined.setData(BarData(BaseBarDataSet(entries, type.name).apply { setColors(colors) }))
            }
            return combined
        }
    }
}
