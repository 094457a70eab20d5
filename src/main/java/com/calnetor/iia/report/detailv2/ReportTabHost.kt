package com.calnetor.iia.report.detailv2

/**
 * The screen that holds the report's tabs: a page inside it asks to switch to tab [tab].
 */
interface ReportTabHost {
    fun switchTab(tab: Int)
}
