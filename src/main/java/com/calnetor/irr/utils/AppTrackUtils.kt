package com.calnetor.irr.utils

import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo

/**
 * Tracking of the splash ad (the app's module 0, the splash page 2), each with the ad's link.
 */
object AppTrackUtils {

    /** A tap on the app's page pageId (module 0), with its info; the main menu's tracking sends its own through it. */
    internal fun click(pageId: Long, clickId: Long, name: String, info: String?) {
        Tracking.INSTANCE.helper.clickTrack(
            ClickTrackInfo.Builder().setModuleId(0L).setPageId(pageId).setClickId(clickId)
                .setName(name).setInfo(info).build()
        )
    }

    @JvmStatic
    fun exposureLaunchAdTrack(url: String?) {
        Tracking.INSTANCE.helper.addExposureTrackInfo(
            ExposureTrackInfo.Builder().setModuleId(0L).setPageId(2L).setcTag(1).setcName("启动广告")
                .setInfo(url).build()
        )
    }

    @JvmStatic
    fun clickLaunchAdTrack(url: String?) = click(2L, 1L, "启动广告", url)

    @JvmStatic
    fun clickJumpAdTrack(url: String?) = click(2L, 2L, "跳过广告", url)
}
