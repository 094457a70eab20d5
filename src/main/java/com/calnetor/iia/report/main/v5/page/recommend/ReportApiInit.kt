package com.calnetor.iia.report.main.v5.page.recommend

import com.calnetor.iia.report.common.net.ReportServiceKt

/**
 * Initializer for `by lazy(ReportApiInit)`: hands out the report API.
 */
object ReportApiInit : () -> ReportServiceKt {
    override fun invoke(): ReportServiceKt = ReportServiceKt.instance
}
