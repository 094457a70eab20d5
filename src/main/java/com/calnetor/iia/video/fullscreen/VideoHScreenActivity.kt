/*
 * Plays one feed video full screen, with thumbs-up, share, speed and related-goods controls.
 * ARouter injects the video bean and feed id in onCreate, before initView and initData run.
 * initData uses them to fill the title, star state, count and goods row, restore the saved
 * position and start playback. onPause saves the position through the video service, keyed by the
 * media url, and the next open reads it back. Star toggles, sharing and goods jumps go through the
 * view model, while the speed dialog writes back curSpeedEnum and the player speed.
 */
package com.calnetor.iia.video.fullscreen

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.video.R
import com.calnetor.iia.video.databinding.ActivityVideoHscreenBinding
import com.calnetor.iia.video.fullscreen.dialog.RightSpeedSwitchDialog
import com.calnetor.iia.video.fullscreen.dialog.VideoSpeedEnum
import com.calnetor.iia.video.fullscreen.info.VideoItemInfo
import com.calnetor.iia.video.utils.Utils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.video.IVideoService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoHScreenActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoHscreenBinding

    /**
     * Filled by ARouter.inject in onCreate; the empty default bean stays only when no matching
     * extra is passed.
     */
    @JvmField
    @Autowired
    var videoBean: FeedListBean.DataBean.ListBean = FeedListBean.DataBean.ListBean()

    /**
     * While this is empty, tapping start records no play.
     */
    @JvmField
    @Autowired
    var feedId: String = ""

    /**
     * Nullable, and every use goes through ?., so without the service no progress is saved or
     * restored and no play is recorded.
     */
    private val videoService: IVideoService? by lazy {
        ARouter.getInstance().navigation(IVideoService::class.java)
    }
    /**
     * A custom factory is needed because the view model takes the application as a constructor
     * argument.
     */
    private val viewModel by viewModels<VideoFullScreenViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return VideoFullScreenViewModel(application) as T
            }
        }
    }
    /**
     * Read when the dialog opens, so it can show the current choice, and by initData for the speed
     * label.
     */
    private var curSpeedEnum: VideoSpeedEnum = VideoSpeedEnum.SPEED_1_0
    /**
     * Built on the first speed tap only.
     */
    private val speedDialog: RightSpeedSwitchDialog by lazy {
        RightSpeedSwitchDialog(R.layout.video_dialog_vertical_speed_switch_layout) { speedEnum: VideoSpeedEnum ->
            // apply the speed picked in the dialog
            curSpeedEnum = speedEnum
            binding.tvSpeed.text = speedEnum.intro
            binding.cvVideo.setSpeed(speedEnum.speed, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, which reads videoBean and feedId; otherwise their defaults
        // would be shown.
        ARouter.getInstance().inject(this)

        binding = ActivityVideoHscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        StatusBarUtils.setStatusBarColor(this, Color.BLACK)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Position is stored under the media url before the player pauses; initData reads it back
        // with getVideoProgress.
        videoService?.setVideoProgress(videoBean.media?.url, binding.cvVideo.currentPositionWhenPlaying)
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    private fun initView(){
        binding.ivBack.setOnClickListener {
            finish()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // When the star animation ends, the static filled star replaces it so the icon stays lit.
        binding.ivStar.addAnimatorListener(object: DefaultAnimatorListener(){
            override fun onAnimationEnd(animation: Animator) {
                binding.ivStar.setImageResource(R.drawable.video_ic_star)
            }
        })
        binding.ivStar.setOnClickListener {
            onThumpUp()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivShare.setOnClickListener {
            onShare()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvSpeed.setOnClickListener {
            onSwitchSpeed()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // This screen is already full screen, so the player's own fullscreen button is hidden.
        binding.cvVideo.hideFullscreenBtn(true)
        binding.btnGoodsDetail.setOnClickListener {
            jumpGoodsDetail()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initData(){
        binding.tvTitle.text = videoBean.title
        binding.tvSpeed.text = curSpeedEnum.intro
        binding.ivStar.setImageResource(if(videoBean.isThumbsUp) R.drawable.video_ic_star else R.drawable.video_ic_unstar)
        binding.tvStar.text = Utils.formatCountWithEng(videoBean.thumbsUpCount)

        // The first material image serves as the cover; with an empty or null list the cover is
        // null.
        binding.cvVideo.setDefaultVideoConfig(videoBean.media?.url, videoBean.materialList?.getOrNull(0)?.imgUrl)
        binding.cvVideo.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                if (feedId.isNotEmpty()) {
                    videoService?.recordVideoPlay(feedId)
                }
            }
        })

        // Only the first related goods item is shown; with none, the goods group keeps its layout
        // visibility.
        val goodsBean = videoBean.relatedGoods?.getOrNull(0)
        goodsBean?.let {
            binding.groupGoods.visibility = View.VISIBLE
            binding.tvGoodsName.text = goodsBean.name
        }

        // The seek position is set before startPlayLogic so playback begins there.
        videoService?.let {
            val seekProgress = it.getVideoProgress(videoBean.media?.url)
            binding.cvVideo.setSeekOnStart(seekProgress)
        }
        binding.cvVideo.startPlayLogic()
    }

    private fun onThumpUp(){
        if (User.isLogin()) {
            // The icon follows the state before the toggle: un-starring swaps the image at once,
            // starring plays the animation.
            if (videoBean.isThumbsUp) {
                binding.ivStar.setImageResource(R.drawable.video_ic_unstar)
            } else {
                binding.ivStar.setAnimation(R.raw.video_star)
                binding.ivStar.playAnimation()
            }

            // The item is built from the bean before anything flips, so doStarAction gets the old
            // star state. The count shown is then read from item.feedBean after that call.
            // videoBean.isThumbsUp flips last, so the next tap sees the new state.
            val item = VideoItemInfo.from(videoBean)
            viewModel.doStarAction(item)
            item.isStar = !item.isStar
            binding.tvStar.text = Utils.formatCountWithEng(item.feedBean?.thumbsUpCount ?: 0)
            videoBean.isThumbsUp = !videoBean.isThumbsUp
        } else {
            // When not logged in, this opens the login route as a dialog and nothing is toggled.
            ARouter.getInstance().build("/dycloud/mobile/input")
                .withBoolean("useDialog",true)
                .navigation()
        }
    }

    private fun onShare(){
        viewModel.share(this, videoBean)
    }

    private fun onSwitchSpeed(){
        // The current speed goes in under KEY_CUR_SPEED, so the dialog can mark it.
        val bundle = Bundle().apply {
            putSerializable("KEY_CUR_SPEED", curSpeedEnum)
        }
        speedDialog.show(this, bundle, "VideoHScreenActivity")
    }

    private fun jumpGoodsDetail(){
        // This is the same first goods item that initData shows; with none, the tap does nothing.
        videoBean?.relatedGoods?.getOrNull(0)?.let { viewModel.onGoodsJump(it) }
    }
}
