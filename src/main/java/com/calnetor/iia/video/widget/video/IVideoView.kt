package com.calnetor.iia.video.widget.video

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * A view that holds an inline player, so a list can find the player to start.
 */
interface IVideoView {
    val videoPlayer: GSYBaseVideoPlayer?
}
