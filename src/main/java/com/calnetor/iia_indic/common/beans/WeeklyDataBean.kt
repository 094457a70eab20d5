package com.calnetor.iia_indic.common.beans

/**
 * One weekly macro indicator: its name, latest value with unit, and the period it is of.
 */
data class WeeklyDataBean(
    val name: String? = null,
    val dataValue: String? = null,
    val dataUnit: String? = null,
    val periodDate: String? = null
)
