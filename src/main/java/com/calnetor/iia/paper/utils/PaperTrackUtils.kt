/*
 * Measures how long a paper page stays open, in seconds, and reports it as an exposure tracking
 * event. onPaperExposureStart stores the current server timestamp under one shared-preference key.
 * paperExposureTracking reads that value, removes it, and posts the elapsed time only if a start
 * was recorded. If the start call was never made, the read falls back to 0 and nothing is
 * reported.
 */
package com.calnetor.iia.paper.utils

import com.calnetor.common.tracking.Tracking.INSTANCE as Tracking
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.paper.Paper
import org.json.JSONObject

object PaperTrackUtils {
    private const val PAPER_KEY_PAPER_H5_PAGE = "paper_h5_page"

    /**
     * 报告浏览时长
     */
    fun paperExposureTracking() {
        val currentTime = SPUtils.getInstance().get(
            Utils.getContext(),
            PAPER_KEY_PAPER_H5_PAGE, 0L, Paper
        ) as Long
        // The key is removed before the check, so a second call without a new start reports
        // nothing.
        SPUtils.getInstance().remove(Utils.getContext(), PAPER_KEY_PAPER_H5_PAGE, Paper)
        if (currentTime > 0L) {
            // Integer division truncates: a difference of 65400 becomes a cost of 65.
            val costTime = (IiaTimeManager.getServerTimeStamp() - currentTime) / 1000L
            val infoJsonObject = JSONObject()
            infoJsonObject.put("cost", costTime)
            Tracking.getHelper().addExposureTrackInfo(
                ExposureTrackInfo
                    .Builder()
                    .setModuleId(1)
                    .setPageId(12)
                    .setcName("早晚报-付费版浏览时长曝光")
                    .setcTag(1)
                    .setInfo(infoJsonObject.toString())
                    .setNeedPostNow(true)
                    .build()
            )
        }
    }

    /**
     * 报告浏览时长开始记录
     */
    fun onPaperExposureStart() {
        SPUtils.getInstance().put(
            Utils.getContext(), PAPER_KEY_PAPER_H5_PAGE,
            IiaTimeManager.getServerTimeStamp(),
            Paper
        )
    }
}
