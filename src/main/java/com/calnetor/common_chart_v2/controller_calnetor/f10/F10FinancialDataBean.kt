package com.calnetor.common_chart_v2.controller_calnetor.f10

/**
 * The periods of one F10 chart.
 */
class F10FinancialDataBean(val points: List<Point>?)
