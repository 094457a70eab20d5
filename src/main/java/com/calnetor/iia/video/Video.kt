/*
 * Module entry whose init does nothing; getName reports the module name "iia_video".
 */
package com.calnetor.iia.video

import android.app.Application
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.IModule

/**
 * 视频模块：存储空间名 "iia_video"。
 */
object Video : IModule {

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "iia_video"
}
