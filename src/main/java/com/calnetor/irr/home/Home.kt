package com.calnetor.irr.home

import android.app.Application
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.IModule

/**
 * 首页模块：存储空间名 "module_home"（推送挽留、浮窗、入口配置与引导状态）。
 */
object Home : IModule {

    /** Lets Kotlin callers write Home.INSTANCE as Java callers do. */
    val INSTANCE: Home get() = this

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "module_home"
}
