package com.calnetor.iia.paper

import android.app.Application
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.IModule

/**
 * 早晚报模块：存储空间名 "iia_paper"，以及早晚报请求所走的服务地址。
 */
object Paper : IModule {

    /** Lets Kotlin callers write Paper.INSTANCE as Java callers do. */
    val INSTANCE: Paper get() = this

    /** The papers' server on the gateway; each call adds "/mobile/..." to it. */
    val commonSubUrl: String get() = CommonConfig.gateWayBaseUrl + "/rrp_adventure"

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "iia_paper"
}
