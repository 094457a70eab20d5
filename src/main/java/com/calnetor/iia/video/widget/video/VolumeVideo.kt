/*
 * A video player view built on CoverVideo that adds a mute button and sets which controls show in
 * each playback state. The isMute flag holds this view's choice. switchMute pushes it to the
 * shared GSYVideoManager instance and then redraws the icon. Volume changes that pass through
 * setVoice100 are posted to a VolumeViewModel tied to the hosting context, and every instance
 * observing it there turns its mute off. Each state method first calls the superclass and then
 * sets the start button, loading indicator, bottom progress bar and mute icon.
 */
package com.calnetor.iia.video.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.video.R
import com.calnetor.iia.video.pages.VolumeViewModel
import com.calnetor.iia.video.utils.AudioManagerHelper
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import moe.codeest.enviews.ENDownloadView

open class VolumeVideo : CoverVideo {

    /**
     * All uses are null-safe, so a layout without iv_mute only loses the button.
     */
    protected var ivMute: AppCompatImageView? = null

    /**
     * Stays null when the context is not a ViewModelStoreOwner; then setVoice100 publishes nothing
     * and no volume change clears the mute.
     */
    private var  viewModel: VolumeViewModel? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var isMute: Boolean = true

    override fun init(context: Context?) {
        super.init(context)
        ivMute = rootView.findViewById(R.id.iv_mute)
        // The flag is flipped before switchMute because updateVolumeUI reads isMute, not the
        // argument.
        ivMute?.setOnClickListener { view ->
            isMute = !isMute
            LogUtils.i("VolMute click isMute=$isMute")
            switchMute(isMute)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        if (context is ViewModelStoreOwner) {
            // ViewModelProvider returns one instance per owner, so every VolumeVideo in the same
            // host shares this ViewModel and its volume LiveData.
            this.viewModel = ViewModelProvider(context).get(VolumeViewModel::class.java)
        }
        if (context is LifecycleOwner) {
            // any volume change turns the mute off
            viewModel?.curVolumeResource?.observe(context) {
                isMute = false
                LogUtils.i("VolMute observe isMute=$isMute")
                switchMute(isMute)
            }
        }
        // Runs after the observer is registered, so init ends with the player muted and the mute
        // icon shown.
        initVolume()
    }

    /**
     * GSYVideoManager.instance() is shared, so this mutes or unmutes the one manager every player
     * view uses, not just this view. Callers pass isMute, which keeps the icon, drawn from isMute,
     * in step with the manager.
     */
    fun switchMute(mute: Boolean) {
        LogUtils.i("VolMute switchMute isMute=$mute")
        GSYVideoManager.instance().setNeedMute(mute)
        updateVolumeUI()
    }

    /**
     * Re-applies this view's isMute to the shared manager 100 ms later, overwriting any mute
     * change another view made in between.
     */
    fun syncMuteState() {
        postDelayed({
            LogUtils.i("VolMute sync isMute=$isMute")
            switchMute(isMute)
            updateVolumeUI()
        }, 100)
    }

    private fun initVolume() {
        isMute = true
        LogUtils.i("VolMute init isMute=$isMute")
        switchMute(isMute)
    }

    override fun getLayoutId(): Int {
        return R.layout.video_volume_video_layout
    }

    override fun setVoice100(voice: Int) {
        super.setVoice100(voice)
        // postValue hands the value to the main thread, where the observer in init clears the mute
        // on every sharing instance, even for a volume of 0.
        this.viewModel?.curVolumeResource?.postValue(voice)
    }

    protected fun getVolumeValue(): Int {
        // A new helper is built on each call, so the value is read fresh every time the icon is
        // redrawn.
        val volume = AudioManagerHelper(context).get100CurrentVolume()
        LogUtils.i("VOLUME volume=$volume")
        return volume
    }

    /**
     * The unmuted icon needs both isMute false and a volume above 0; for example, isMute false
     * with volume 0 still shows the mute icon, though the manager is not muted.
     */
    private fun updateVolumeUI() {
        if (isMute) {
            ivMute?.setImageResource(R.drawable.video_ic_video_mute)
        } else {
            if (getVolumeValue() > 0) {
                ivMute?.setImageResource(R.drawable.video_ic_video_un_mute)
            } else {
                ivMute?.setImageResource(R.drawable.video_ic_video_mute)
            }
        }
    }

    override fun hideAllWidget() {
        LogUtils.i("hideAllWidget")
        super.hideAllWidget()
        // The bottom progress bar stays visible while the other controls hide; the mute icon is
        // removed from layout with GONE rather than INVISIBLE.
        setViewShowState(mBottomProgressBar, VISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(ivMute, GONE)
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        super.onClickUiToggle(e)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mBottomProgressBar, VISIBLE)
        // A tap brings back the start button and the mute icon along with the bar.
        setViewShowState(ivMute, VISIBLE)
    }

    override fun changeUiToNormal() {
        LogUtils.i("changeUiToNormal")
        super.changeUiToNormal()
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        // The mute icon is hidden in the idle state and shows again only on a tap or in the
        // playing state.
        setViewShowState(ivMute, INVISIBLE)

        updateStartImage()
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
        setViewShowState(mThumbImageViewLayout, GONE)
    }

    override fun changeUiToPreparingShow() {
        LogUtils.i("changeUiToPreparingShow")
        super.changeUiToPreparingShow()
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mLoadingProgressBar, VISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        // The animation is started only from currentState 0; in any other state the call leaves it
        // as it is.
        if (mLoadingProgressBar is ENDownloadView) {
            if ((mLoadingProgressBar as ENDownloadView).currentState == 0) {
                (mLoadingProgressBar as ENDownloadView).start()
            }
        }
    }

    override fun changeUiToPlayingShow() {
        LogUtils.i("changeUiToPlayingShow")
        super.changeUiToPlayingShow()
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(ivMute, VISIBLE)
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
        // Of the state methods, only this one redraws the mute icon, so the icon matches the
        // device volume each time playback resumes.
        updateVolumeUI()
        updateStartImage()
    }

    override fun changeUiToPauseShow() {
        LogUtils.i("changeUiToPauseShow")
        super.changeUiToPauseShow()
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        // The mute icon's visibility is not touched here, so it keeps whatever the previous state
        // set.
        setViewShowState(mBottomProgressBar, INVISIBLE)
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
        updateStartImage()
        updatePauseCover()
    }

    /**
     * Same control layout as preparing; the mute icon again keeps its earlier visibility.
     */
    override fun changeUiToPlayingBufferingShow() {
        LogUtils.i("changeUiToPlayingBufferingShow")
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mLoadingProgressBar, VISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        if (mLoadingProgressBar is ENDownloadView) {
            if ((mLoadingProgressBar as ENDownloadView).currentState == 0) {
                (mLoadingProgressBar as ENDownloadView).start()
            }
        }
    }

    override fun changeUiToCompleteShow() {
        LogUtils.i("changeUiToCompleteShow")
        super.changeUiToCompleteShow()
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        // Completion and error both hide the mute icon as the idle state does.
        setViewShowState(ivMute, INVISIBLE)
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
        updateStartImage()
    }

    override fun changeUiToError() {
        LogUtils.i("changeUiToError")
        super.changeUiToError()
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(ivMute, INVISIBLE)
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
        updateStartImage()
    }

}
