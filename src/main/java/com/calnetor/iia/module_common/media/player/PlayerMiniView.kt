/*
 * A floating mini audio player that shows the current track's cover, spins it while playing, and
 * offers play/pause and close buttons. Taps arrive as a raw MotionEvent and are routed by testing
 * screen coordinates against each child's visible rectangle. Bus events from the player make the
 * view reread AudioPlayerManager's track and state and refresh the UI. Each state refresh posts a
 * MediaAction on the bus. Closing unregisters from the bus, stops the service and removes the
 * floating view.
 */
package com.calnetor.iia.module_common.media.player

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.floating.BaseMagnetView
import com.calnetor.iia.module_common.floating.GlobalFloatingViewManager
import com.calnetor.iia.module_common.media.AudioPlayerManager
import com.calnetor.iia.module_common.media.animator.RotateAnimatorCompat
import com.calnetor.iia.module_common.media.data.AudioInfo
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.irr.rrp_api.media.MediaAction
import de.hdodenhof.circleimageview.CircleImageView

class PlayerMiniView : BaseMagnetView {
    /**
     * Lazy because ivCover is only assigned in initView; touching rotateAnimator before initView
     * throws on the uninitialized lateinit.
     */
    private val rotateAnimator: RotateAnimatorCompat by lazy { RotateAnimatorCompat(ivCover) }
    var onCoverClickListener: (View) -> Unit = { }
    internal lateinit var ivCover: CircleImageView
    private lateinit var btnControl: AppCompatImageView
    private lateinit var btnClose: AppCompatImageView
    private lateinit var ivCoverShade: CircleImageView

    private var audioImg: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    override fun initView() {
        val root = inflate(context, R.layout.common_view_mini_player, this)
        // This registration is undone only in onCloseClicked.
        BusManager.getBus().register(this)
        ivCover = root.findViewById(R.id.iv_cover)
        btnControl = root.findViewById(R.id.btn_control)
        btnClose = root.findViewById(R.id.btn_close)
        ivCoverShade = root.findViewById(R.id.iv_cover_shade)
    }

    /**
     * position must index into playlist or this throws. The UI switches to playing at once,
     * without waiting for a state event.
     */
    fun play(playlist: List<AudioInfo>, position: Int) {
        AudioPlayerManager.prepareAndPlay(playlist, playlist[position])
        updateStateUI(true)
    }

    override fun onClick(event: MotionEvent) {
        // Checks run in order cover, control, close, and the first match wins. A tap outside all
        // three does nothing.
        if (calcViewScreenLocation(ivCover).contains(event.rawX.toInt(), event.rawY.toInt())) {
            // 封面点击
            onCoverClickListener.invoke(ivCover)
        } else if (calcViewScreenLocation(btnControl).contains(event.rawX.toInt(), event.rawY.toInt())) {
            // 控制键点击
            onControlClicked(btnControl)
        } else if (calcViewScreenLocation(btnClose).contains(event.rawX.toInt(), event.rawY.toInt())) {
            // 关闭界面点击
            onCloseClicked()
        }
    }


    fun updateUI(audioInfo: AudioInfo) {
        // An empty or null cover always reloads, so the placeholder or error image shows. A
        // non-empty cover loads only when it differs from the last one, which skips reloading the
        // same image.
        if (TextUtils.isEmpty(audioInfo.cover) || audioInfo.cover != audioImg) {
            audioImg = audioInfo.cover
            Glide.with(context)
                    .load(audioInfo.cover)
                    .centerCrop()
                    .error(R.drawable.common_ic_default_cover_small)
                    .placeholder(R.drawable.common_ic_default_cover_small)
                    .dontAnimate()
                    .into(ivCover)
        }
    }


    @Subscribe
    fun onAudioStatusEvent(e: AudioPlayerEvent) {
        // Track and state come from the manager, not the event. The event is only checked for
        // LOCKED.
        val audioInfo = AudioPlayerManager.currentPlaying()
        val state = AudioPlayerManager.currentState()
        if (audioInfo != null) {
            updateUI(audioInfo)
            onUIStateChanged(state)
        }
        // Playback is paused after the UI has been refreshed.
        if (AudioStateEnum.LOCKED == e.audioState) {
            AudioPlayerManager.pause()
        }
    }

    fun onUIStateChanged(state: AudioStateEnum) {
        // For example, LOCKED stops the animator, runs updateStateUI(false), then shows the shade.
        // Any state not listed gets the paused look.
        when (state) {
            AudioStateEnum.PLAYING, AudioStateEnum.PREPARED -> updateStateUI(true)
            AudioStateEnum.LOCKED -> {
                rotateAnimator.stopRotateAnimator()
                updateStateUI(false)
                updateLockedUI()
            }
            AudioStateEnum.STOPPED -> {
                rotateAnimator.stopRotateAnimator()
                updateStateUI(false)
            }
            else -> updateStateUI(false)
        }
    }


    private fun updateStateUI(isPlaying: Boolean) {
        // The shade is hidden on every update, so updateLockedUI must run after this call to keep
        // it visible.
        ivCoverShade.visibility = View.GONE
        if (isPlaying) {
            rotateAnimator.startRotateAnimator()
            btnControl.isSelected = true
            btnClose.visibility = View.GONE
            // Every refresh posts an action, so repeated status events post repeated PLAY or STOP
            // actions.
            postMediaActionEvent("PLAY")
        } else {
            rotateAnimator.pauseRotateAnimator()
            btnControl.isSelected = false
            btnClose.visibility = View.VISIBLE
            postMediaActionEvent("STOP")
        }
    }

    private fun updateLockedUI() {
        ivCoverShade.visibility = View.VISIBLE
    }

    /**
     * While LOCKED, taps are ignored.
     */
    private fun onControlClicked(it: View) {
        if (AudioStateEnum.LOCKED == AudioPlayerManager.currentState()) {
            return
        }
        if (AudioStateEnum.STOPPED == AudioPlayerManager.currentState()) {
            val playList = AudioPlayerManager.playlist()
            // With a null playlist nothing is prepared, yet the button below still shows playing.
            playList?.let { AudioPlayerManager.prepareAndPlay(playList) }
            it.isSelected = true
            updateStateUI(it.isSelected)
        } else {
            // The button's selected flag stands for playing. Selected pauses and unselected
            // resumes, then the flag is flipped.
            if (it.isSelected) {
                AudioPlayerManager.pause()
            } else {
                AudioPlayerManager.resume()
            }
            it.isSelected = !it.isSelected
            updateStateUI(it.isSelected)
        }
    }

    private fun onCloseClicked() {
        // Once unregistered, later bus events no longer reach this view.
        BusManager.getBus().unregister(this)
        AudioPlayerManager.stopService()
        GlobalFloatingViewManager.getInstance().remove()
        postMediaActionEvent("CLOSE")
    }


    private fun postMediaActionEvent(type: String) {
        val action = MediaAction(type)
        // Name and source are filled only on API 21 and above with a current track. Otherwise the
        // action carries just its type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val info = AudioPlayerManager.currentPlaying()
            if (info != null) {
                action.name = info.title
                action.source = info.fromUrl
            }
        }
        BusManager.getBus().post(action)
    }

    private fun calcViewScreenLocation(view: View): Rect {
        val rect = Rect()
        // If the view is not shown the rect is emptied, and an empty Rect never contains a
        // point, so a GONE close button ignores taps.
        if (!view.isShown || !view.getGlobalVisibleRect(rect)) {
            rect.setEmpty()
        }
        return rect
    }
}
