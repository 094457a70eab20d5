package com.calnetor.common.whoseyourdaddy.apm

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.whoseyourdaddy_api.IApmTrackService

/**
 * The APM monitor. It hands its work to the app's IApmTrackService (found through ARouter):
 * with thread count sampling on, the service samples and reports the thread count.
 */
class DyApm(
    private val application: Application,
    private val fpsEnable: Boolean,
    private val traceEnable: Boolean,
    private val splashActivities: String,
    private val isDebug: Boolean
) {

    private val trackService: IApmTrackService? by lazy {
        ARouter.getInstance().navigation(IApmTrackService::class.java)
    }

    fun enableThreadCountSimpling(): DyApm {
        trackService?.onReportThreadInfos()
        return this
    }
}
