package com.calnetor.iia.report.dehydration.overview

/**
 * The screen that holds the report pages: a page asks it to show the page at [index].
 */
interface IReportNavigation {
    fun navigationTo(index: Int)
}
