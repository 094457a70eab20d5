package com.calnetor.common_chart_v2.controller_calnetor.fivedays

import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingChartController
import com.github.mikephil.charting.charts.CombinedChart

/**
 * The five-day trading chart under the five-day price chart.
 */
class FiveDaysSubChartController(chart: CombinedChart) : TradingChartController(chart)
