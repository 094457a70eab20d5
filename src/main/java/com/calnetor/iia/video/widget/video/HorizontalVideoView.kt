package com.calnetor.iia.video.widget.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.calnetor.iia.video.R
import com.calnetor.iia.video.utils.FileCacheUtils

/**
 * Landscape player of the horizontal video page.
 */
class HorizontalVideoView : CoverVideo {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Sets url up with play-time caching and shows cover until it plays.
     */
    fun setDefaultVideoConfig(url: String?, cover: String?) {
        setVideoBuilder(
            videoBuilder
                .setThumbImageView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                .setUrl(url)
                .setCacheWithPlay(true)
                .setCachePath(FileCacheUtils.getVideoCacheFile(url))
                .setShowPauseCover(true)
        )
        loadCoverImage(cover, R.drawable.video_bg_video_cover_default)
    }
}
