/*
 * Fills the money flow marker layout from the MoneyFlowEntry carried as the highlighted entry's
 * data: its time, net inflow, main net inflow and index price. A MarkerMultipleBall on the same
 * chart is refreshed with the same entry and highlight and drawn together with the box.
 */
package com.calnetor.common_chart_v2.controller_calnetor.moneyflow

import android.graphics.Canvas
import android.widget.TextView
import com.calnetor.common_chart.R
import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Marker of the money flow chart: the minute, both net inflows and the index price of the
 * highlighted MoneyFlowEntry, with a ball on each line.
 */
class MoneyFlowMarker(chart: CombinedChart) : MarkerView(chart.context, R.layout.stockmarket_market_v2_money_flow_marker) {

    private val tvTime: TextView? = findViewById(R.id.tv_time)
    private val tvValue0: TextView? = findViewById(R.id.tv_value_0)
    private val tvValue1: TextView? = findViewById(R.id.tv_value_1)
    private val tvValue2: TextView? = findViewById(R.id.tv_value_2)
    private val markerBall = MarkerMultipleBall(chart)

    init {
        setChartView(chart)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Data of any other type gives a null bean: the time shows "--" and each formatter
        // receives null.
        val bean = e?.data as? MoneyFlowEntry
        tvTime?.text = bean?.barTime ?: "--"
        tvValue0?.text = "资金净流入：${NumberFormatUtils.number2StringWithUnit(bean?.flow)}"
        tvValue1?.text = "主力资金净流入：${NumberFormatUtils.number2StringWithUnit(bean?.mainFlow)}"
        tvValue2?.text = "指数：${NumberFormatUtils.number2Round(bean?.closePrice)}"
        // The balls are updated before super.refreshContent lays out the box for the new texts.
        markerBall.refreshContent(e, highlight)
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        // The balls are painted first, so the marker box is drawn over them where they overlap.
        markerBall.draw(canvas, posX, posY)
        super.draw(canvas, posX, posY)
    }
}
