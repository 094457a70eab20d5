package com.calnetor.iia.module_common

import android.app.Application
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.base.ActivityLifecycle

/**
 * 公共模块：记录当前服务环境，登记 Activity 栈，存储空间名 "iia_module_common"。
 */
object ModuleCommon : IModule {

    /** Lets Kotlin callers write ModuleCommon.INSTANCE as Java callers do. */
    val INSTANCE: ModuleCommon get() = this

    /** The server environment handed in by init; PRD until then. */
    @get:JvmName("environment")
    var environment: Environment = Environment.PRD
        private set

    fun getEnvironment(): Environment = environment

    var application: Application? = null
        private set

    override fun init(application: Application, environment: Environment, debug: Boolean) {
        this.application = application
        this.environment = environment
        application.registerActivityLifecycleCallbacks(ActivityLifecycle)
    }

    override fun getName(): String = "iia_module_common"
}
