package com.calnetor.iia.module_common.base.x5webview

import com.calnetor.common.tracking.TrackingJsCallBack
import com.calnetor.common_utils.Utils

/**
 * Track records a page hands over with "sendWhenPageDestroyed": they are kept and sent, in the
 * order received, when the page is destroyed. A record has the "webRecord" form (uid
 * "B_module_page_tag" for an exposure, "C_module_page_click" for a click, optional cName).
 */
class H5PageTrackWrapper {

    private val records = mutableListOf<String>()

    fun onReceivedTrackInfo(param: String?) {
        if (!param.isNullOrBlank()) {
            records.add(param)
        }
    }

    /** Sends the kept records once; later calls send nothing. */
    fun onH5Destroyed() {
        val tracking = TrackingJsCallBack()
        records.forEach { tracking.onJsCallNative(this, Utils.getContext(), "webRecord", it, null, null) }
        records.clear()
    }
}
