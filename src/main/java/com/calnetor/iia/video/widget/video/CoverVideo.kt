package com.calnetor.iia.video.widget.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calnetor.iia.video.utils.AudioManagerHelper
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Inline player with a cover image. Its UI state changes are handed on to an IVideoUICallback,
 * and device volume changes to setVoice100 while it is attached.
 */
open class CoverVideo : StandardGSYVideoPlayer {

    /**
     * Follows the player's UI states, so the host can show or hide its own views with them.
     */
    interface IVideoUICallback {
        fun changeUiToCompleteShow()
        fun changeUiToError()
        fun changeUiToNormal()
        fun startAfterPrepared()
        fun changeUiToPlayingShow()
        fun changeUiToPauseShow()
        fun changeUiToPlayingBufferingShow()
        fun changeUiToPreparingShow()
        fun hideAllWidget()
        fun onClickUiToggle()
    }

    private var uiCallback: IVideoUICallback? = null

    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            setVoice100(AudioManagerHelper(context).get100CurrentVolume())
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setVideoUICallback(callback: IVideoUICallback?) {
        uiCallback = callback
    }

    /**
     * A new builder on every read; setVideoBuilder applies it to this player.
     */
    val videoBuilder: GSYVideoOptionBuilder
        get() = GSYVideoOptionBuilder()

    fun setVideoBuilder(builder: GSYVideoOptionBuilder) {
        builder.build(this)
    }

    fun hideFullscreenBtn(hide: Boolean) {
        fullscreenButton?.visibility = if (hide) GONE else VISIBLE
    }

    /**
     * Loads url into the thumb view set by the builder; defaultRes shows while loading and on
     * failure.
     */
    fun loadCoverImage(url: String?, defaultRes: Int) {
        val thumb = mThumbImageView as? ImageView ?: return
        Glide.with(context.applicationContext)
            .load(url)
            .placeholder(defaultRes)
            .error(defaultRes)
            .into(thumb)
    }

    /**
     * The device media volume changed to voice (0..100).
     */
    open fun setVoice100(voice: Int) {
    }

    /**
     * While paused, the cover shows over the video when the builder asked for a pause cover.
     */
    protected fun updatePauseCover() {
        if (mShowPauseCover && mCurrentState == CURRENT_STATE_PAUSE) {
            setViewShowState(mThumbImageViewLayout, VISIBLE)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val filter = IntentFilter(VOLUME_CHANGED_ACTION)
        // A system broadcast, so the receiver is exported where Android asks to say so.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(volumeReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(volumeReceiver, filter)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterReceiver(volumeReceiver)
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        uiCallback?.startAfterPrepared()
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        uiCallback?.hideAllWidget()
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        super.onClickUiToggle(e)
        uiCallback?.onClickUiToggle()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        uiCallback?.changeUiToNormal()
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        uiCallback?.changeUiToPreparingShow()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        uiCallback?.changeUiToPlayingShow()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        uiCallback?.changeUiToPauseShow()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        uiCallback?.changeUiToPlayingBufferingShow()
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        uiCallback?.changeUiToCompleteShow()
    }

    override fun changeUiToError() {
        super.changeUiToError()
        uiCallback?.changeUiToError()
    }

    companion object {
        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }
}
