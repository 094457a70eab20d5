package com.calnetor.irr.rrp_api.track

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.track.bean.ClickInfo
import com.calnetor.irr.rrp_api.track.bean.ExposureInfo

/**
 * Hands clicks and exposures to the app's tracking.
 */
interface ITrackService : IProvider {
    fun trackClick(info: ClickInfo)

    fun trackExposure(info: ExposureInfo)

    /**
     * Tracks a measured event, such as how long a page took, with its values.
     */
    fun trackCalculate(context: Context, eventId: String, params: Map<String, Any>)
}
