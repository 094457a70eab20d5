package com.calnetor.iia.stockmarket.foresight.main.widget.chart.controller

import com.calnetor.common_chart_v2.renderer.axis.CountXAxisRenderer
import com.github.mikephil.charting.charts.BarLineChartBase

/**
 * The x axis of a one-day minute chart (241 points): three labels, at the open, the midday break
 * and the close.
 */
open class WindVaneXAxisRenderer(chart: BarLineChartBase<*>) : CountXAxisRenderer(chart, 3)
