package com.calnetor.iia.report

import android.app.Application
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.IModule

/**
 * 研报模块：存储空间名 "iia_report"。
 */
object Report : IModule {

    /** Lets Kotlin callers write Report.INSTANCE as Java callers do. */
    val INSTANCE: Report get() = this

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "iia_report"
}
