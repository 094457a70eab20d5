package com.calnetor.irr.home

import android.app.Application
import android.content.Context
import com.calnetor.common.net.Environment
import com.calnetor.common_storage.SPUtils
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

    private const val KEY_LAUNCH_COUNT_FOR_PUSH = "launch_count_for_push"

    private var launchCount = 0

    /** How many times the app has been started, this start included; counted once per process. */
    fun getLaunchCountForPush(context: Context): Int {
        if (launchCount == 0) {
            launchCount = (SPUtils.getInstance().get(context, KEY_LAUNCH_COUNT_FOR_PUSH, 0, this) as Int) + 1
            SPUtils.getInstance().put(context, KEY_LAUNCH_COUNT_FOR_PUSH, launchCount, this)
        }
        return launchCount
    }
}
