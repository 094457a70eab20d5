package com.calnetor.common_chart_v2.controller_calnetor.industry

/**
 * One period of the industry rotation chart: its label and its two values; a null value is a gap.
 */
data class Point(
    val desc: String?,
    val barValue: Double?,
    val lineValue: Double?
)
