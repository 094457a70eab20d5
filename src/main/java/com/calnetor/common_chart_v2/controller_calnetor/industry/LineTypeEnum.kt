package com.calnetor.common_chart_v2.controller_calnetor.industry

/**
 * Which value of a Point a line shows: FIRST the line value, SECOND the bar value.
 */
enum class LineTypeEnum {
    FIRST, SECOND
}
