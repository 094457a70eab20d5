package com.calnetor.iia.announce_api.bean.event.performancenotice

/**
 * A report period: its year, report type ("A" annual, "S1" half year, ...) and name ("年报"),
 * and week, the period's code that the surprise queries take.
 */
class ReportTypeListNetBean(
    val year: Int = 0,
    val reportType: String? = null,
    val reportTypeName: String? = null,
    val week: String? = null
)
