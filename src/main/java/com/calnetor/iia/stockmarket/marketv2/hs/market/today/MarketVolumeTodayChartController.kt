/*
 * Sets up a combined chart of today's trading volume compared with the previous day. The x-axis is
 * labelled by session position and the left y-axis by percentage. A touched point shows a marker
 * with the bar's time, actual and predicted volume, and its change. initSet must run first: it
 * enables highlighting, installs both axis renderers and dashes the left grid. setData then loads
 * the data and sets the left-axis bounds from the caller's minimum and maximum y values. The
 * marker pairs a MarkerView, which is positioned relative to the chart bounds, with a
 * MarkerMultipleBall that fills its text fields.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market.today

import android.content.Context
import android.graphics.Canvas
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer
import com.calnetor.common_chart_v2.renderer.axis.BaseYAxisRenderer2
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import kotlin.math.abs
import kotlin.math.max

/**
 * 大盘的控制
 */
class MarketVolumeTodayChartController constructor(chartView: CombinedChart) : BaseCombinedController<CombinedChart>(chartView) {

    override fun initSet() {
        super.initSet()
        openHighlight()

        // The marker is set in a posted action, so chart.marker stays unset until that action
        // runs.
        chart.post {
            chart.marker = createMarker(chart.context)
        }

        chart?.apply {
            getXAxis()?.apply {
                this.setDrawGridLines(false)
            }
            setDrawGridBackground(false)
        }


        setXAxis(object : BaseXAxisRenderer(mChart) {
            override fun initDefault(xAxis: XAxis) {
                super.initDefault(xAxis)

                xAxis.apply {
                    // The second argument forces exactly three evenly spaced labels.
                    setLabelCount(3, true)
                    textColor = ContextCompat.getColor(Utils.getContext(), R.color.color_H7)
                    axisLineColor = ContextCompat.getColor(Utils.getContext(), R.color.color_H2)
                    // Each label is chosen by integer x index, for example 40 gives "9:30", 120
                    // gives "11:30/13:00" and 200 gives "15:00".
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        when (value.toInt()) {
                            in 0..80 -> {
                                "9:30"
                            }

                            in 81..160 -> {
                                "11:30/13:00"
                            }

                            else -> {
                                "15:00"
                            }
                        }
                    }
                }
            }
        })

        setYAxisLeft(object : BaseYAxisRenderer2(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.apply {
                    setLabelCount(5, true)
                    textSize = 11f
                    textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        NumberFormatUtils.number2StringWithPercent(value.toDouble())
                    }
                    // Any fixed minimum is cleared here so that setData can decide the bounds.
                    resetAxisMinimum()
                }
            }
        })

        setYAxisGridDashedLine(chart.getAxisLeft(0))


    }

    fun setData(data: CombinedData,
                minValue: Float,
                maxValue: Float) {
        super.setData(data)

        val yLeft = chart.getAxisLeft(0)

        //涨跌分割线0轴
        val limitLine = LimitLine(0f, "")
        limitLine.apply {
            lineColor = ContextCompat.getColor(Utils.getContext(), R.color.color_Y4)
            lineWidth = 1f
        }
        yLeft.addLimitLine(limitLine)
        // Both bounds are reset first so that values fixed by an earlier call do not carry over.
        yLeft.resetAxisMinimum()
        yLeft.resetAxisMaximum()
        // With min -3 and max -1 only the top is pinned at 0. With min -2 and max 5 the axis spans
        // -5 to 5, keeping 0 centred. With min 1 the bottom is pinned at 0.
        if (minValue < 0 && maxValue < 0) {
            yLeft.setAxisMaximum(0f)
        } else if (minValue < 0) {
            val absMax = max(abs(minValue), abs(maxValue))
            yLeft.setAxisMinimum(-absMax)
            yLeft.setAxisMaximum(absMax)
        } else {
            yLeft.setAxisMinimum(0f)
        }

    }

    private fun createMarker(context: Context): IMarker {
        return object : MarkerView(context, R.layout.stockmarket_market_v2_money_flow_marker) {

            /**
             * This is assigned in init, which runs after the text-view fields above, so the ball's
             * callback sees them initialised.
             */
            private val markerBall: MarkerMultipleBall

            private val tvTime: TextView? = findViewById(R.id.tv_time)

            /**
             * Each value field shows "--" until a highlighted entry fills it.
             */
            private val tvValue0 = findViewById<TextView?>(R.id.tv_value_0)?.apply {
                text = "--"
            }
            private val tvValue1 = findViewById<TextView?>(R.id.tv_value_1)?.apply {
                text = "--"
            }
            private val tvValue2 = findViewById<TextView?>(R.id.tv_value_2)?.apply {
                text = "--"
            }


            init {
                markerBall = object : MarkerMultipleBall(chart) {
                    override fun refreshContent(includeEntries: List<Entry>) {
                        super.refreshContent(includeEntries)
                        // Only the first included entry is read. If its data is not a BarDataBean,
                        // every field keeps its previous text.
                        val bean = includeEntries.getOrNull(0)?.data
                        val chg = includeEntries.getOrNull(0)?.y?.toDouble()
                        if (bean is BarDataBean) {
                            tvTime?.text = bean.bartime ?: "--"
                            tvValue0?.text = "实际量能：${NumberFormatUtils.number2StringWithUnit(bean.valueRealized)}"
                            tvValue1?.text = "预测量能：${NumberFormatUtils.number2StringWithUnit(bean.valueDailyPredict)}"
                            // When the entry's y is null, tvValue2 keeps its previous text.
                            if (chg != null) {
                                tvValue2?.text = "较昨日增量：${NumberFormatUtils.number2StringWithPercent(chg)}"
                            }

                        }


                    }
                }
            }

            override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
                val leftOffset = 20f
                val offSetX = chart.width.toFloat() / 2
                // The marker is centred vertically in the chart, then lifted by 40, whatever the
                // touch height is.
                val offsetY = -posY + ((chart.height - height).toFloat() / 2) - 40

                // For example, take a chart width of 1000 and a marker width of 300. At posX 600
                // the marker fits at +20 (620 to 920). At posX 800 it would overflow, so the
                // offset is -100, pinning it to the right edge. In the left half the marker sits
                // 20 left of the point, or at x 0 if there is no room.
                val offset = if (posX > offSetX) {
                    if ((posX + width.toFloat()) + leftOffset > chart.width) {
                        chart.width - width.toFloat() - posX
                    } else {
                        leftOffset
                    }
                } else {
                    if (posX < (width.toFloat() + leftOffset)) {
                        -posX
                    } else {
                        0f - width.toFloat() - leftOffset
                    }
                }

                return MPPointF(offset, offsetY)
            }

            override fun refreshContent(e: Entry, highlight: Highlight) {
                // The ball is refreshed with the same entry before the view's own content.
                markerBall.refreshContent(e, highlight)
                super.refreshContent(e, highlight)
            }

            override fun draw(canvas: Canvas, posX: Float, posY: Float) {
                // The ball is drawn before the marker view, so the box draws over it.
                markerBall.draw(canvas, posX, posY)
                super.draw(canvas, posX, posY)
            }
        }
    }
}
