package com.calnetor.iia.stockmarket.foresight.common.widget

import com.calnetor.common_chart_v2.renderer.axis.CountXAxisRenderer
import com.github.mikephil.charting.charts.BarLineChartBase

/**
 * The x axis of the one-day foreign funds chart (241 minutes): three labels, at the open, the
 * midday break and the close.
 */
class MarketHealthyCountXAxisRenderer(chart: BarLineChartBase<*>) : CountXAxisRenderer(chart, 3)
