/*
 * Hands out the shared ReportServiceKt.instance through one lazily made singleton of this class,
 * whose creation lazy synchronizes by default.
 */
package com.calnetor.iia.report.main.v5.page.review

import com.calnetor.iia.report.common.net.ReportServiceKt

/**
 * 研报模块的网络接口入口
 */
class ModuleReportApi private constructor() {

    fun getReportService(): ReportServiceKt = ReportServiceKt.instance

    companion object {
        val instance: ModuleReportApi by lazy { ModuleReportApi() }
    }
}
