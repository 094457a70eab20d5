package com.calnetor.iia.report.main.v5.page.stock

import com.calnetor.iia.report.common.net.ReportServiceKt

/** The report API on the gateway. */
internal fun createApi(): ReportServiceKt = ReportServiceKt.instance
