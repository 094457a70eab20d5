package com.calnetor.iia.video.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.video.widget.video.IVideoView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * Auto-play for a scrolling list: when the list comes to rest on Wi-Fi, the first row whose view
 * playId has its top inside [rangeTop, rangeBottom] (screen y) starts playing; a playing video
 * that scrolls out of the range is released.
 */
class ScrollCalculatorHelper(private val playId: Int, private val rangeTop: Int, private val rangeBottom: Int) {

    /** The player started by this helper, null when none plays. */
    var currPlayVideo: GSYBaseVideoPlayer? = null
        private set

    private var startPlayBlock: (() -> Unit)? = null

    /**
     * Runs just before a video is started by this helper.
     */
    fun setStartPlayBlock(block: () -> Unit) {
        startPlayBlock = block
    }

    fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view)
        }
    }

    fun onScroll(view: RecyclerView, firstVisibleItem: Int, lastVisibleItem: Int, visibleItemCount: Int) {
        val playing = currPlayVideo ?: return
        if (!playing.isAttachedToWindow || !inRange(playing)) {
            currPlayVideo = null
            if (GSYVideoManager.instance().currentPlayer == playing) {
                GSYVideoManager.instance().releaseMediaPlayer()
            }
        }
    }

    private fun playVideo(view: RecyclerView) {
        if (!NetworkUtils.isWifiConnected(view.context)) {
            return
        }
        for (i in 0 until view.childCount) {
            val player = findPlayer(view.getChildAt(i)) ?: continue
            if (!inRange(player)) {
                continue
            }
            if (player == currPlayVideo && player.isInPlayingState) {
                return
            }
            currPlayVideo = player
            startPlayBlock?.invoke()
            player.startPlayLogic()
            return
        }
    }

    private fun findPlayer(row: View): GSYBaseVideoPlayer? {
        val target = row.findViewById<View>(playId) ?: return null
        return (target as? IVideoView)?.videoPlayer ?: target as? GSYBaseVideoPlayer
    }

    private fun inRange(player: View): Boolean {
        val location = IntArray(2)
        player.getLocationOnScreen(location)
        return location[1] in rangeTop..rangeBottom
    }
}
