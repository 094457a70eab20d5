/*
 * Sends the exposure event of the self-selected fund list through the ITrackService that ARouter
 * finds.
 */
package com.calnetor.iia.fund

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.track.ITrackService
import com.calnetor.irr.rrp_api.track.bean.ExposureInfo

/**
 * 基金页面的曝光埋点。
 */
object DyFundTrackHelper {

    /** 自选基金列表曝光 */
    fun fundSelfListExposure() {
        // When no ITrackService is found, the event is dropped without an error.
        ARouter.getInstance().navigation(ITrackService::class.java)?.trackExposure(ExposureInfo().apply {
            moduleId = 23
            pageId = 2
            setcName("自选基金列表")
        })
    }
}
