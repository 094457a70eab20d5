package com.calnetor.iia.report.main

/**
 * A page of the report home that reloads when the home asks (sign-in, sign-out, follow changes).
 */
interface ReportChildPageRefresh {
    fun shouldRefresh()
}
