/*
 * Sets up a combined chart for market health series: initSet enables highlighting, hides the x
 * grid, blanks the left y-axis labels, dashes its grid and posts creation of a custom marker.
 * setData reads the first line dataset's label and entry count to pick the x-axis renderer and
 * label formatter, then passes the data to the base controller. The marker fills its text rows
 * from the highlighted entry's attached bean. It draws a MarkerMultipleBall alongside itself and
 * shifts itself to stay inside the chart horizontally.
 */
package com.calnetor.iia.stockmarket.foresight.common.widget

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.renderer.axis.CountXAxisRenderer
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.foresight.common.bean.MarketHealthyBean
import com.calnetor.iia.stockmarket.foresight.common.bean.TrendBean
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Placeholder shown in marker rows when a value is null, and as their initial text.
 */
private const val DEF_NULL = "--"

class MarketHealthyChartController(chartView: CombinedChart) : BaseCombinedController<CombinedChart>(chartView) {

    override fun initSet() {
        super.initSet()
        openHighlight()
        // Posted to the chart's message queue, so the marker is attached after initSet returns
        // rather than during it.
        chart.post {
            chart.marker = createMarker(chart.context)
        }
        chart.xAxis?.removeAllLimitLines()

        with(chart) {
            xAxis?.setDrawGridLines(false)
            setDrawGridBackground(false)
        }
        // The left axis keeps its grid but formats every label as an empty string, and its minimum
        // is reset so the range follows the data.
        yAxisLeft = object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setValueFormatter { _, _ -> "" }
                yAxis.resetAxisMinimum()
            }
        }
        setYAxisGridDashedLine(chart.getAxisLeft(0))
    }


    override fun setData(data: CombinedData?) {
        val lineData = data?.getDataByIndex(0)
        val dataSet = lineData?.getDataSetByIndex(0)
        val label = dataSet?.label
        // Without a dataset the count defaults to 241, which fails the entryCount > 241 test
        // below, so no time labels are read from entries.
        val entryCount = dataSet?.entryCount ?:241
        var config = 4
        // Only a dataset with exactly this label, the same text the marker shows for TrendBean
        // rows, gets the session-boundary renderer and config 3; every other label gets
        // CountXAxisRenderer with 4.
        if (label == "外资波动变化") {
            xAxis = MarketHealthyCountXAxisRenderer(mChart)
            config = 3
        } else {
            xAxis = CountXAxisRenderer(mChart, 4)
        }
        // The formatter captures config, entryCount and dataSet from this call, so it is replaced
        // on every setData.
        chart.xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            var label: String? = ""
            // For example, value 100.7 truncates to 100 and yields "11:30/13:00".
            if(config == 3) {
                // Session boundaries of the trading day by point index
                label = when (value.toInt()) {
                    in 0..80 -> "9:30"
                    in 81..160 -> "11:30/13:00"
                    else -> "15:00"
                }
            }else if (entryCount > 241) {
                // The axis value is used as the entry index, and the label is the first five
                // characters of formatTime; a shorter string throws inside the try, leaving the
                // label empty, and a null formatTime gives a null label.
                val entry =  dataSet?.getEntryForIndex(value.toInt())
                entry?.let {
                    val data = entry.getData()
                    if(data is MarketHealthyBean){
                        try{
                            label = data.formatTime?.substring(0,5)
                        }catch (e : Exception) {

                        }
                    }
                }
            }
            label
        }
        // The base setData runs only after the renderer and formatter above are in place.
        super.setData(data)
    }


    private fun createMarker(context: Context): IMarker = object : MarkerView(context, R.layout.stockmarket_market_v2_money_flow_marker) {

        private val tvTime: TextView? = findViewById(R.id.tv_time)
        private val tvValue0: TextView? = findViewById(R.id.tv_value_0)
        private val tvValue1: TextView? = findViewById(R.id.tv_value_1)
        private val tvValue2: TextView? = findViewById(R.id.tv_value_2)


        // Holds the ball drawing and rewrites the text rows from the data of the first highlighted
        // entry.
        private val markerBall = object : MarkerMultipleBall(this@MarketHealthyChartController.chart) {
            override fun refreshContent(entries: List<Entry>) {
                super.refreshContent(entries)
                val data = entries.getOrNull(0)?.data
                // MarketHealthyBean shows three rows, TrendBean hides rows 1 and 2, and any other
                // data leaves the text as it was.
                if(data is MarketHealthyBean){
                    tvValue1?.visibility = View.VISIBLE
                    tvValue2?.visibility = View.VISIBLE
                    tvTime?.text = "${data?.formatTime ?: DEF_NULL}"
                    tvValue0?.text = "大单净流入变动：${data?.formatFlow ?: DEF_NULL}"
                    tvValue1?.text = "市场情绪变化：${data?.formatEmotion ?: DEF_NULL}"
                    tvValue2?.text = "健康值：${data?.formatHealth?: DEF_NULL}"
                }else if (data is TrendBean){
                    tvValue1?.visibility = View.GONE
                    tvValue2?.visibility = View.GONE
                    tvTime?.text = data.formatTime
                    tvValue0?.text = "外资波动变化：${data.value ?: DEF_NULL}"
                }
            }
        }

        init {
            // Bounds must be set because setCompoundDrawables draws each drawable at its own
            // bounds; each row gets a 28×6 coloured bar on its left.
            val drawable0 = ShapeUtils.createRectRadius(R.color.color_B13, 2)
            drawable0.setBounds(0, 0, 28, 6)
            val drawable1 = ShapeUtils.createRectRadius(R.color.color_R7, 2)
            drawable1.setBounds(0, 0, 28, 6)
            val drawable2 = ShapeUtils.createRectRadius(R.color.color_FF8900, 2)
            drawable2.setBounds(0, 0, 28, 6)
            tvValue0?.setCompoundDrawables(drawable0, null, null, null)
            tvValue1?.setCompoundDrawables(drawable1, null, null, null)
            tvValue2?.setCompoundDrawables(drawable2, null, null, null)
            tvValue0?.text = DEF_NULL
            tvValue1?.text = DEF_NULL
            tvValue2?.text = DEF_NULL
        }

        // Keeps the marker vertically centred and inside the chart's horizontal bounds
        override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
            var offsetX = 0f
            // Example: chart height 600, marker height 200, posY 300 gives -300 + 200 - 40 = -140,
            // so the top sits at 160, centred and then raised 40.
            val offsetY = -posY + (this@MarketHealthyChartController.chart.height - this.height) / 2f - 40
            // Right half: 20 to the right of the point, unless that overflows. Example: width
            // 1000, marker 300, posX 800 overflows, so the offset is 700 - 800 = -100 and the
            // marker ends flush at the right edge.
            if (posX > this@MarketHealthyChartController.chart.width.toFloat() / 2) {
                offsetX = if (posX + width + 20 > this@MarketHealthyChartController.chart.width) {
                    (this@MarketHealthyChartController.chart.width - getWidth()).toFloat() - posX
                } else {
                    20f
                }
            } else {
                // Left half: placed left of the point with a 20 gap, or pinned to x = 0 when that
                // would cross the left edge.
                offsetX = if (posX < width + 20) {
                     -posX
                } else {
                    0 - width - 20f
                }

            }
            return MPPointF(offsetX, offsetY)
        }

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // The ball is refreshed before the marker's own layout content.
            markerBall.refreshContent(e, highlight)
            super.refreshContent(e, highlight)
        }

        override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
            // The ball is drawn first, so the marker box is painted on top of it.
            markerBall.draw(canvas, posX, posY)
            super.draw(canvas, posX, posY)
        }
    }
}
