/*
 * A chart marker that shows a time and two values. It inflates the money-flow marker layout, hides
 * its third value and may tint the first one. Each highlight refreshes the ball before the texts.
 * Each draw paints the ball before the box, so the box lies over the balls.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds.chart

import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.iia.stockmarket.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Marker of the two-line funds charts: the time and both series' values of the highlighted x
 * (filled by its ball), with a ball on each line.
 */
open class FundsChartMarker(val chart: CombinedChart, @ColorRes labelColor: Int? = null) :
    MarkerView(chart.context, R.layout.stockmarket_market_v2_money_flow_marker) {

    val tvTime: TextView = findViewById(R.id.tv_time)
    val tvValue0: TextView = findViewById(R.id.tv_value_0)
    val tvValue1: TextView = findViewById(R.id.tv_value_1)
    /**
     * Lazy, so createBall first runs on the first refresh or draw, after construction, when an
     * overriding subclass is fully built.
     */
    private val markerBall: MarkerMultipleBall by lazy { createBall() }

    init {
        findViewById<View>(R.id.tv_value_2).visibility = View.GONE
        labelColor?.let { tvValue0.setTextColor(ContextCompat.getColor(context, it)) }
        // Lets MarkerView use the chart's size to place the marker.
        setChartView(chart)
    }

    protected open fun createBall(): MarkerMultipleBall = FundsChartMarkerBall(this, chart)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry leaves the ball as it was, while the texts are still refreshed.
        if (e != null) markerBall.refreshContent(e, highlight)
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        markerBall.draw(canvas, posX, posY)
        super.draw(canvas, posX, posY)
    }
}
