package com.calnetor.iia.report.main

/**
 * The report home as its pages see it: switch to another tab, or have every page reload.
 */
interface ReportMainHost {
    fun changeTab(tab: Int)

    fun notifyRefresh()
}
