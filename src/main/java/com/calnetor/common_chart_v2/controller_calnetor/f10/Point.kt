package com.calnetor.common_chart_v2.controller_calnetor.f10

/**
 * One period of a bar-and-line chart: its label, the bar value, the line value, and whether the
 * values are a forecast. A null value has no point.
 */
data class Point(
    val typeDesc: String?,
    val barValue: Double?,
    val lineValue: Double?,
    val isPredict: Boolean
)
