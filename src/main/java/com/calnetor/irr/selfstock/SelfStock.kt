package com.calnetor.irr.selfstock

import android.app.Application
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.IModule

/**
 * 自选模块：存储空间名 "irr_selfstock"。
 */
object SelfStock : IModule {

    /** Lets Kotlin callers write SelfStock.INSTANCE as Java callers do. */
    val INSTANCE: SelfStock get() = this

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "irr_selfstock"
}
