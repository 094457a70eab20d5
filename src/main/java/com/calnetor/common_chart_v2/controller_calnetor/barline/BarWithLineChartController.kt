package com.calnetor.common_chart_v2.controller_calnetor.barline

import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineChartController
import com.github.mikephil.charting.charts.CombinedChart

/**
 * The common line chart for bars with lines over them (BarWithLineData): bars on the left axis,
 * a tap shows the common marker.
 */
open class BarWithLineChartController(chart: CombinedChart?) : CommonLineChartController(chart, true)
