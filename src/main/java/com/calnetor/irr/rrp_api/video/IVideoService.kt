package com.calnetor.irr.rrp_api.video

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Video playing shared by the feed pages: where each video stopped, play records and the
 * mobile-data check.
 */
interface IVideoService : IProvider {
    /**
     * The position (ms) the video of this url stopped at, 0 when never played.
     */
    fun getVideoProgress(url: String?): Long

    fun setVideoProgress(url: String?, progress: Long)

    fun recordVideoPlay(feedId: String)

    /**
     * Whether playing now needs no warning about mobile data.
     */
    fun checkMobileDataPlay(): Boolean

    /**
     * Warns that mobile data is used, then runs play.
     */
    fun showMobileNetToast(play: () -> Unit)
}
