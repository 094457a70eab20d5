/*
 * Sets up a LineChart for one dated index line with a custom tooltip. initSet enables
 * highlighting, schedules a MarkerView onto the chart and styles the axes, and initDataSet styles
 * each line set before the base class sees it. When a point is highlighted, an inner
 * MarkerMultipleBall fills the marker's text from the entry's TrendBean.
 * getOffsetForDrawingAtPoint then keeps the box within the chart width, and draw paints the ball
 * before the box.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget.chart.controller

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.widget.TextView
import androidx.core.view.isVisible
import com.calnetor.common_chart.ChartConstant
import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.common_chart_v2.controller.BaseLineController
import com.calnetor.common_chart_v2.renderer.axis.CountXAxisRenderer
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.foresight.common.bean.TrendBean
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class IndexLineController : BaseLineController<LineChart> {


    constructor(chart: LineChart) : super(chart)

    override fun initSet() {
        super.initSet()
        openHighlight()

        // Posting to the chart's message queue attaches the marker after the current setup
        // finishes rather than during it.
        mChart.post {
            mChart.marker = createMarker(mChart.context)
        }

        openMarkerColorBall(Color.parseColor("#226dd2"))
        mChart.setXAxisRenderer(CountXAxisRenderer(mChart, 4))
        setXTimeFormmater("MM/dd")
        mChart.xAxis.run {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(false)
        }
        // The left axis shows grid lines only. setLabelCount(2, true) forces labels at the axis
        // minimum and maximum, so just those two grid lines appear.
        mChart.getAxisLeft(0).run {
            setDrawGridLines(true)
            setDrawLabels(false)
            setDrawAxisLine(false)
            setLabelCount(2, true)
        }
    }

    private fun createMarker(context: Context) : IMarker {
        return object : MarkerView(context, R.layout.stockmarket_market_v2_money_flow_marker) {

            private var tvValue0: TextView?
            private var tvValue1: TextView?
            private var tvValue2: TextView?
            private var tvTime: TextView?

            init {
                tvTime = findViewById(R.id.tv_time)
                tvValue0 = findViewById(R.id.tv_value_0)
                tvValue1 = findViewById(R.id.tv_value_1)
                tvValue2 = findViewById(R.id.tv_value_2)
                val drawable0 = ShapeUtils.createRectRadius(R.color.color_B13, 2)
                // setCompoundDrawables draws a drawable only at bounds it already has, so each
                // swatch is sized here to 28 by 6 pixels first.
                drawable0.setBounds(0, 0, 14 * 2, 3 * 2)
                val drawable1 = ShapeUtils.createRectRadius(R.color.color_R7, 2)
                drawable1.setBounds(0, 0, 14 * 2, 3 * 2)
                val drawable2 = ShapeUtils.createRectRadius(R.color.color_FF8900, 2)
                drawable2.setBounds(0, 0, 14 * 2, 3 * 2)
                tvValue0?.setCompoundDrawables(drawable0, null, null, null)
                tvValue1?.setCompoundDrawables(drawable1, null, null, null)
                tvValue2?.setCompoundDrawables(drawable2, null, null, null)
                tvValue0?.text = "--"
                tvValue1?.text = "--"
                tvValue2?.text = "--"
            }

            private val markerBall = object : MarkerMultipleBall(chart) {
                override fun refreshContent(entries: List<Entry>) {
                    super.refreshContent(entries)
                    // Only the first entry is read. A payload that is not a TrendBean leaves the
                    // previous text in place. A TrendBean hides rows 1 and 2 and shows the time
                    // and the index value, or "--" when formatValue is null.
                    val trendBean: TrendBean? = entries.getOrNull(0)?.data as? TrendBean
                    trendBean?.run {
                        tvValue1?.isVisible = false
                        tvValue2?.isVisible = false
                        tvTime?.text = formatTime
                        tvValue0?.text = "指数：${formatValue ?: "--"}"
                    }
                }
            }

            // callbacks every time the MarkerView is redrawn, can be used to update the
            // content (user-interface)
            override fun refreshContent(e: Entry, highlight: Highlight) {
                // The ball updates the text first because MarkerView's own refreshContent measures
                // and lays out the view, so the measured size reflects the new text.
                markerBall.refreshContent(e, highlight)
                super.refreshContent(e, highlight)
            }

            override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
                val width: Float = chart.width.toFloat()
                // posY cancels out, so the top is at half the leftover chart height minus 40. For
                // example, height 600 and marker height 200 give a top at 160.
                val y = -posY + (chart.height - this.height) / 2f - 40
                // On the right half the box sits 20 pixels right of the point, or is pinned to the
                // right edge: width 1000, marker 300 and posX 800 give x -100, spanning 700 to
                // 1000. On the left half it sits 20 pixels left of the point, or starts at 0.
                val x: Float = if (posX > width / 2) {
                    if (posX + this.width + 20 > chart.width)
                        (chart.width - this.width) - posX
                    else 20f
                } else {
                    if (posX < this.width + 20) {
                        -posX
                    } else -(this.width + 20f)
                }
                return MPPointF(x, y)
            }

            override fun draw(canvas: Canvas, posX: Float, posY: Float) {
                // The ball is drawn first so the box covers it where they overlap.
                markerBall.draw(canvas, posX, posY)
                super.draw(canvas, posX, posY)
            }
        }
    }

    override fun initDataSet(lineDataSet: LineDataSet) {
        lineDataSet.run {
            mode = LineDataSet.Mode.LINEAR
            color = ChartConstant.COLOR_B14
            lineWidth = 1.5f
        }
        super.initDataSet(lineDataSet)
    }

}
