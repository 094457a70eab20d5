/*
 * Draws a single-day trend chart on a combined chart: the x axis is labelled with trading-session
 * times and the left axis shows dashed grid lines without any value labels. initSet sets up
 * highlighting, the axes and a deferred marker. setData then derives the label context from the
 * first data set, installs the x-axis renderer and formatter, and only then passes the data to the
 * base controller. The marker forwards every refresh and draw call to a multi-ball helper. That
 * helper fills the marker's text from a TrendBean.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget.chart.controller

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.foresight.common.bean.MarketHealthyBean
import com.calnetor.iia.stockmarket.foresight.common.bean.TrendBean
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer

class WindVaneChartController(chartView: CombinedChart) : BaseCombinedController<CombinedChart>(chartView) {
    override fun initSet() {
        super.initSet()
        openHighlight()
        // The marker is built in a posted runnable, so chart.marker stays unset until the view's
        // queue runs it, and any highlight drawn before then shows no marker.
        chart.post{
            chart.marker = createMarker(chart.context)
        }
        chart.xAxis?.removeAllLimitLines()
        chart.xAxis?.setDrawGridLines(false)
        chart.setDrawGridBackground(false)

        // The left axis keeps its dashed grid but prints no labels, because the formatter returns
        // an empty string for every value. resetAxisMinimum lets the minimum follow the data
        // instead of any fixed value.
        setYAxisLeft(object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.valueFormatter = IAxisValueFormatter { _, _ -> "" }
                yAxis.resetAxisMinimum()
            }
        })
        setYAxisGridDashedLine(chart.getAxisLeft(0))
    }

    override fun setData(data: CombinedData?) {
        // Only the first data set of the first child data drives the labels. When data is null or
        // has no such set, the count falls back to 241.
        val dataSet = data?.getDataByIndex(0)?.getDataSetByIndex(0) as IBarLineScatterCandleBubbleDataSet<*>?
        val xLabelCount = dataSet?.entryCount ?: 241


        // A new x-axis renderer is installed on every setData call. The formatter captures this
        // call's dataSet and count. Both are set before super.setData, so the next draw uses them.
        setXAxis(object : WindVaneXAxisRenderer(mChart) {
        })
        chart.xAxis.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? ->
            formatSetDataLabel(3, xLabelCount, dataSet, value, axis)
        }
        super.setData(data)
    }

    private fun formatSetDataLabel(labelCount: Int, xLabelCount: Int, set: IBarLineScatterCandleBubbleDataSet<*>?, value: Float, axis: AxisBase?): String? {
        return if (labelCount == 3) {
            // Open, midday break and close of the trading day
            val index = value.toInt()
            // As called here, labelCount is 3, so the label depends only on the truncated x index.
            // For example, 120.7 becomes 120 and gives "11:30/13:00", while 200 gives "15:00".
            if (index in 0..80) {
                "9:30"
            } else if (index in 81..160) {
                "11:30/13:00"
            } else {
                "15:00"
            }
        } else if (xLabelCount > 241) {
            val entry = set?.getEntryForIndex(value.toInt())
            val data = entry?.data
            if (data is MarketHealthyBean) {
                try {
                    data.formatTime?.substring(0, 5)
                } catch (e: Exception) {
                    ""
                }
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * The marker view inflates a layout with a time row and three value rows. markerBall draws the
     * highlight balls and fills the text.
     */
    private fun createMarker(context: Context?): IMarker {
        return object : MarkerView(context, R.layout.stockmarket_market_v2_money_flow_marker) {
            private val markerBall = object : MarkerMultipleBall(chart) {
                // Only the first highlighted entry is read. If its data is not a TrendBean, the
                // method returns after the base refresh, so the texts keep whatever they showed
                // before.
                override fun refreshContent(highLightEntries: List<Entry>) {
                    super.refreshContent(highLightEntries)
                    val firstEntry = highLightEntries.getOrNull(0)
                    val entryData = firstEntry?.data
                    if (entryData !is TrendBean) {
                        return
                    }
                    // Only the first value row is shown; the other two rows are hidden on every
                    // refresh that reaches here. A null formatValue displays as "--".
                    val tvValue1 = findViewById<TextView>(R.id.tv_value_1)
                    tvValue1?.visibility = View.GONE
                    val tvValue2 = findViewById<TextView>(R.id.tv_value_2)
                    tvValue2?.visibility = View.GONE

                    findViewById<TextView>(R.id.tv_time)?.text = entryData.formatTime
                    findViewById<TextView>(R.id.tv_value_0)?.text = "多空趋势：${entryData.formatValue ?: "--"}"
                }
            }

            override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
                // Keeps the marker inside the chart horizontally and centres it vertically
                var x = 20f
                // Example: with chart height 600, marker height 200 and posY 300, y = 200 − 300 −
                // 40 = −140. The marker's top then lands at 160, which is 40 px above the centred
                // position.
                val y = (chart.height - height) / 2f - posY - 40
                // Example with chart width 1000 and marker width 300. At posX 800 the marker would
                // end at 1120, so x = −100 and it spans 700 to 1000. At posX 400 it goes left of
                // the point with x = −320, spanning 80 to 380. At posX 200, which is below 320, x
                // = −200 pins it to the left edge.
                if (posX > chart.width / 2f) {
                    if (posX + 20 + width > chart.width) x = chart.width - width - posX
                } else {
                    x = if (posX < width + 20) -posX else -(width + 20f)
                }
                return MPPointF(x, y)
            }

            init {
                val tvValue0 = findViewById<TextView>(R.id.tv_value_0)
                val tvValue1 = findViewById<TextView>(R.id.tv_value_1)
                val tvValue2 = findViewById<TextView>(R.id.tv_value_2)
                // setCompoundDrawables draws a drawable only within bounds already set on it, so
                // each 28×6 bar with radius 2 gets explicit bounds before it is attached. The rows
                // show "--" until a refresh fills them.
                val circle0 = ShapeUtils.createRectRadius(R.color.color_B13, 2).apply {
                    setBounds(0, 0, 28, 6)
                }
                val circle1 = ShapeUtils.createRectRadius(R.color.color_R7, 2).apply {
                    setBounds(0, 0, 28, 6)
                }
                val circle2 = ShapeUtils.createRectRadius(R.color.color_FF8900, 2).apply {
                    setBounds(0, 0, 28, 6)
                }
                tvValue0?.setCompoundDrawables(circle0, null, null, null)
                tvValue1?.setCompoundDrawables(circle1, null, null, null)
                tvValue2?.setCompoundDrawables(circle2, null, null, null)

                tvValue0?.text = "--"
                tvValue1?.text = "--"
                tvValue2?.text = "--"
            }

            override fun refreshContent(e: Entry, highlight: Highlight) {
                // The ball is refreshed before the base MarkerView refresh. In draw it is painted
                // first, so the marker layout appears on top of the balls.
                markerBall.refreshContent(e, highlight)
                super.refreshContent(e, highlight)
            }

            override fun draw(canvas: Canvas, posX: Float, posY: Float) {
                markerBall.draw(canvas, posX, posY)
                super.draw(canvas, posX, posY)
            }
        }
    }
}
