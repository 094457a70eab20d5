/*
 * Builds tracking events for the video page and hands them to the Tracking helper. Every event
 * uses module MODULE_ID and page PAGE_ID_VIDEO. Exposure events carry a time spent in ms and a
 * cTag: 1 for the page stay, 2 for playing. Click events carry a click id: 1 for the live more
 * entry, 2 for a live card. Extra fields travel as a JSON string in info.
 */
package com.calnetor.iia.video.utils

import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.irr.rrp_api.video.bean.LiveBean
import org.json.JSONObject

/**
 * 视频页埋点
 */
object VideoTrackUtils {
    private const val MODULE_ID = 3L
    private const val PAGE_ID_VIDEO = 20L

    /**
     * 视频页停留时长(ms)
     */
    fun exposureVideoPageTrack(stayTime: Long) {
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(
            ExposureTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(PAGE_ID_VIDEO)
                .setcName("视频页-停留时长")
                .setcTag(1)
                .setTimeSpent(stayTime)
                .build()
        )
    }

    /**
     * 视频播放时长(ms)，source 为所在页面
     */
    fun exposureVideoPlayTrack(id: Long?, duration: Long, source: String) {
        val info = JSONObject()
        // A null id is recorded as 0.
        info.put("id", id ?: 0L)
        info.put("source", source)
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(
            ExposureTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(PAGE_ID_VIDEO)
                .setcName("视频-播放时长")
                .setcTag(2)
                .setTimeSpent(duration)
                .setInfo(info.toString())
                .build()
        )
    }

    /**
     * Carries no info; only its click id tells it apart from a live card click.
     */
    fun clickLiveMoreTrack() {
        Tracking.INSTANCE.getHelper().clickTrack(
            ClickTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(PAGE_ID_VIDEO)
                .setClickId(1)
                .setName("视频页-直播更多")
                .build()
        )
    }

    fun clickLiveItemTrack(bean: LiveBean) {
        val info = JSONObject()
        // JSONObject.put removes a key whose value is null, so the info may lack id or name.
        info.put("id", bean.id)
        info.put("name", bean.name)
        Tracking.INSTANCE.getHelper().clickTrack(
            ClickTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(PAGE_ID_VIDEO)
                .setClickId(2)
                .setName("视频页-直播卡片")
                .setInfo(info.toString())
                .build()
        )
    }
}
