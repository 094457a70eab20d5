package com.calnetor.iia.report

import android.app.Application
import com.calnetor.common.net.Environment
import com.calnetor.common_utils.Utils
import com.calnetor.iia.report.common.dao.DaoMaster
import com.calnetor.iia.report.common.dao.DaoSession
import com.calnetor.iia.module_common.IModule

/**
 * 研报模块：存储空间名 "iia_report"。
 */
object Report : IModule {

    /** Lets Kotlin callers write Report.INSTANCE as Java callers do. */
    val INSTANCE: Report get() = this

    /** The report database (the brokers), opened on first use. */
    val daoSession: DaoSession? by lazy {
        DaoMaster(DaoMaster.DevOpenHelper(Utils.getContext(), "iia_report.db").writableDb).newSession()
    }

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "iia_report"
}
