/*
 * Shows a feed card detail in an X5 web view, with an optional native video player above it, and
 * passes state between the page and native services. Routing fills feedId, count and baseUrl, and
 * then onCreate sets up the share dialog and the ViewModel observers. Like and favor state from
 * the ViewModel is pushed into the page by calling window._roboApp functions through javascript:
 * URLs. Calls from the page arrive in the JS callback's onJsCall, which plays audio, marks the
 * page as loaded, toggles favorites and starts the column push flow. The lifecycle methods pause
 * and resume the web view, the points task and the video, save the video position and report how
 * long the page was visible.
 */
package com.calnetor.iia.news.clue.detail

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.guide.SimpleGuideManager
import com.calnetor.iia.module_common.guide.handler.BubbleGuideHandler
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.dialog.bottom.CommonBottomDialogWrapper
import com.calnetor.iia.module_common.view.dialog.bottom.IShare
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView
import com.calnetor.iia.news.News
import com.calnetor.iia.news.R
import com.calnetor.iia.news.clue.column.ColumnPushWrapper
import com.calnetor.iia.news.clue.player.service.audio.FeedAudioUpdateEvent
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.action.event.ActionEvent
import com.calnetor.irr.rrp_api.feed.IFeedService
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.servicethirdparty.EPlatform
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.calnetor.irr.rrp_api.video.IVideoService
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import org.json.JSONObject

/**
 * The class also implements IShare, so the share dialog takes its URL, title, description, bitmap
 * and copy link from the overrides at the end of this class.
 */
@PageTracking(moduleId = 3L, pageId = 4L, pageName = "Feed卡片详情页")
internal class FeedCardDetailActivity : DefaultX5WebViewActivity(), IShare {

    companion object {

        /**
         * The page-side setter receives an object such as {isLiked : 1, count : 12}, where the
         * flag is sent as 1 or 0 rather than as a boolean.
         */
        private const val JAVASCRIPT_FUNCTION_NAME_LIKE: String = "window._roboApp.setLiked"

        /**
         * This setter is called with a 1/0 flag from the stateNum observer but with
         * message.success passed unchanged from the checkCollection observer.
         */
        private const val JAVASCRIPT_FUNCTION_NAME_FAVOR: String = "window._roboApp.setFavor"

        /**
         * The FontEnum's font value is passed as the single bare argument of this function.
         */
        private const val JAVASCRIPT_FUNCTION_NAME_FONT_SIZE: String = "window._roboApp.setWebFontSize"

        /**
         * Opens this page through the /news/clue/detail route with the bean's id and thumbsUpCount
         * as the id and count extras. A null bean opens nothing. No baseUrl extra is sent, so
         * initUrl falls back to the default detail address.
         */
        fun show(bean: FeedListBean.DataBean.ListBean?) {
            bean ?: return
            ARouter.getInstance()
                .build("/news/clue/detail")
                .withLong("id", bean.id)
                .withLong("count", bean.thumbsUpCount)
                .navigation()
        }

    }

    /**
     * Filled from the baseUrl extra. When it is blank, initUrl builds the default detail address
     * instead.
     */
    @JvmField
    var baseUrl = ""

    /**
     * Filled from the id extra. It stays 0 until onCreate calls inject, so nothing may read it
     * before that call.
     */
    @JvmField
    var feedId: Long = 0

    /**
     * Starts as the routed thumbs-up count and is overwritten with like.count each time stateNum
     * emits a value.
     */
    @JvmField
    var count: Long = 0

    /**
     * Set only when the page sends hideWaitingView. If it is still false, onDestroy reports that
     * the page was closed before it loaded.
     */
    private var h5HasLoaded: Boolean = false

    /**
     * Bound to the layout's common_webview and used for back navigation, pause, resume and
     * destroy. Script calls go through the inherited statusWebView.
     */
    private var webView: BaseX5WebView? = null

    /**
     * Holds the full-screen custom views that the chrome client adds and removes.
     */
    private var layoutContainer: FrameLayout? = null

    /**
     * Resolved lazily through the router and may be null, so every use of it goes through a safe
     * call.
     */
    private val audioService: IFeedAudioService? by lazy {
        ARouter.getInstance().navigation(IFeedAudioService::class.java)
    }

    /**
     * The last value emitted by videoInfoResource. Its media URL is the key for saved progress and
     * is also sent in the exposure report.
     */
    private var videoInfo: FeedListBean.DataBean.ListBean? = null

    private var videoPlayerContainer: View? = null

    /**
     * This button and videoRightButton sit in the video header and take over the back and more
     * actions while the title bar is hidden.
     */
    private var videoLeftButton: View? = null

    private var videoRightButton: View? = null

    private val videoService: IVideoService? by lazy {
        ARouter.getInstance().navigation(IVideoService::class.java)
    }

    /**
     * Its visibility being VISIBLE is the test that onResume and onPause use before doing any
     * video work.
     */
    internal var videoPlayer: StandardGSYVideoPlayer? = null

    private val viewModel : FeedCardDetailViewModel by lazy {
        ViewModelProvider(this).get(FeedCardDetailViewModel::class.java)
    }

    /**
     * Built on the first followWithPush call. When notifications are enabled, a content click
     * answers the page's pending request with an empty result. Otherwise it queues a notification
     * dialog and sends no reply.
     */
    private val columnPushWrapper : ColumnPushWrapper by lazy {
        ColumnPushWrapper(this).apply {
            onContentClickListener = {
                if (DYNotificationCompat.isNotificationEnabled(this@FeedCardDetailActivity)) {
                    // requestId holds the _requestId from the most recent followWithPush call.
                    nativeToH5Helper?.nativeCallback(requestId.toString(), "")
                }
                else {
                    // Goes through WindowQueueManager rather than showing the dialog directly.
                    // Dismissing the dialog calls finishHandler to end this handler.
                    WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {

                        override fun onShow(activity: Activity) {
                            // The dialog needs a supportFragmentManager, so it is shown only when
                            // the activity is a FragmentActivity.
                            if (activity !is FragmentActivity) {
                                return
                            }
                            NotificationDialog().apply {
                                setOnDismissListener { finishHandler() }
                                show(activity.supportFragmentManager)
                            }
                        }

                    }, false)
                }

            }
        }
    }

    /**
     * Created in onCreate and null before that, so onBottomDialog does nothing if it is called
     * earlier.
     */
    private var dialogWrapper: CommonBottomDialogWrapper? = null

    /**
     * Server time taken at the last onResume. onPause subtracts it to get the visible span, e.g. a
     * resume at 1000 and a pause at 4500 report 3500.
     */
    private var exposureStartTs: Long = 0L

    /**
     * Stays -1 until a followWithPush call supplies _requestId.
     */
    var requestId: Int = -1

    private val taskExecutor: PointsTaskExecutor by lazy { PointsTaskExecutor() }

    /**
     * Runs before onCreate, so the CLUE_READING task is configured before onResume calls
     * resumeTask.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        initReadClueTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject must run before anything below reads feedId, count or baseUrl.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // The bus registration is paired with the unregister call in onDestroy.
        BusManager.getBus().register(this)
        exposureRecord()
        mTitleBar?.setTitleText("投资线索")
        initVideoPlayer()
        // The bubble guide points at the title bar's right button and starts only when the guide
        // check for this key does not already pass.
        if (!SimpleGuideManager.checkGuideHandler(News, 65536L)) {
            SimpleGuideManager.startGuide(News, 65536L,
            BubbleGuideHandler(this, 0.33F)
                .add(BubbleGuideHandler.Handler(
                    mTitleBar.rightButton,
                    "我的浏览记录",
                    Gravity.BOTTOM,
                    0, -10)))
        }

        dialogWrapper  = CommonBottomDialogWrapper(this, this, object :
            CommonBottomDialogWrapper.OnShareAllCallback {
            override fun onShow(dialogWrapper: CommonBottomDialogWrapper) {
                dialogWrapper.changeCollectionState(viewModel.isCollected())
            }

            override fun onCollection(dialogWrapper: CommonBottomDialogWrapper) {
                // Taps are ignored until stateNum holds a value. Users who are not logged in are
                // sent to the /dycloud/mobile/input route instead of toggling the collection.
                if (viewModel.stateNum.value != null){
                    if (User.isLogin()) {
                        viewModel.changeCollectionState(feedId.toString())
                    } else {
                        ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                    }
                }
            }

            override fun onShare(dialogWrapper: CommonBottomDialogWrapper, platform: EPlatform, platformName: String) {
                // Every share records a sales share and posts a CLUE_SHARING action carrying the
                // feed id. The click is tracked only when a platform name is given.
                viewModel.recordSalesShare(feedId.toString())
                BusManager.getBus().post(ActionEvent(CowFeedingType.CLUE_SHARING.name, HashMap<String, String>().apply {
                    put("id", feedId.toString())
                }))
                if (platformName.isNotEmpty()) {
                    NewsTrackUtils.clickMoreItem(feedId, platformName, "FEED")
                }
            }

            override fun onFontSetting(dialogWrapper: CommonBottomDialogWrapper, fontSize: FontSizeChangeView.FontEnum) {
                changeFontSize(fontSize)
            }

            override fun onInit(dialogWrapper: CommonBottomDialogWrapper) {
                // Observes checkCollection so the dialog follows each toggle result. This is a
                // second observer, alongside the one registered at the end of onCreate.
                viewModel.checkCollection.observe(this@FeedCardDetailActivity, Observer { message ->
                    message?.let { dialogWrapper.changeCollectionState(message.success)}
                })
            }

        })

        // Forwards like and favor state to the page. For example, a like state of true with count
        // 12 becomes javascript:window._roboApp.setLiked({isLiked : 1, count : 12}).
        viewModel.stateNum.observe(this@FeedCardDetailActivity, Observer { data ->
            data?.let {
                statusWebView?.apply {
                    this.loadUrl(String.format(
                            "javascript:%s({isLiked : %s, count : %s})",
                            JAVASCRIPT_FUNCTION_NAME_LIKE,
                            if (data.like.state) 1 else 0, data.like.count
                    ))
                    this.loadUrl(String.format(
                            "javascript:%s({isFavor : %s, count : %s})",
                            JAVASCRIPT_FUNCTION_NAME_FAVOR,
                            if (data.favor.state) 1 else 0, data.favor.count
                    ))
                    count = data.like.count.toLong()
                }
            }
        })

        // Unlike the stateNum observer, this passes message.success as is and takes the count from
        // getFavorCount.
        viewModel.checkCollection.observe(this@FeedCardDetailActivity, Observer { message ->
            statusWebView?.loadUrl(String.format(
                "javascript:%s({isFavor : %s, count : %s})",
                JAVASCRIPT_FUNCTION_NAME_FAVOR,
                message.success, viewModel.getFavorCount()
            ))
        })

    }

    private fun initReadClueTask() {
        taskExecutor.initTaskConfig(CowFeedingType.CLUE_READING)
    }

    /**
     * Hands feedId to FeedCardDetailExposureRecord on the io scheduler. Nothing is recorded when
     * no IFeedService is available.
     */
    private fun exposureRecord(){
        val feedService = ARouter.getInstance().navigation(IFeedService::class.java)
        feedService?.let {
            Observable.just(feedId)
                    .observeOn(Schedulers.io())
                    .subscribe(FeedCardDetailExposureRecord(it))
        }

    }

    override fun getContentLayoutRes(): Int {
        return R.layout.news_activity_clue_detail_layout
    }

    override fun initWebView() {
        // layoutContainer and webView are looked up here because the chrome client and
        // onBackPressed depend on them.
        layoutContainer = findViewById(R.id.fl_container)
        webView = findViewById<BaseX5WebView>(R.id.common_webview)
        webView?.settings?.apply {
            javaScriptEnabled = true
            // Lets page media start without a tap, which goes with the autoplay=1 parameter that
            // initUrl adds on Wi-Fi.
            mediaPlaybackRequiresUserGesture = false
            //允许JS弹窗
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
            //允许访问文件
            allowFileAccess = true
            // 自适应手机屏幕
            loadWithOverviewMode = true
            useWideViewPort = true
            setCacheMode(WebSettings.LOAD_NO_CACHE)
            setCacheMode(WebSettings.LOAD_DEFAULT)
        }
        // The settings are applied before the base initialization runs.
        super.initWebView()
    }

    private fun initVideoPlayer() {
        videoPlayerContainer = findViewById(R.id.cl_video_container)
        videoLeftButton = findViewById(R.id.video_left_button)
        videoRightButton = findViewById(R.id.video_right_button)
        videoPlayer = findViewById(R.id.video_player)
        // Full screen opens a separate route that receives the feed id as a string, instead of
        // rotating this player.
        videoPlayer?.fullscreenButton?.setOnClickListener {
             ARouter.getInstance().build("/rrpvideo/fullscreen/player")
                        .withString("id", feedId.toString())
                        .navigation()
        }
        viewModel.videoInfoResource.observe(this, Observer<FeedListBean.DataBean.ListBean> {
            videoInfo = it
            // The player area is shown only when checkShowVideoPlayer passes and contentType is 3.
            // In every other case, including a null item, the container is hidden.
            if (!viewModel.checkShowVideoPlayer(it) || it?.contentType != 3) {
                videoPlayerContainer?.visibility = View.GONE
                return@Observer
            }

            // In video mode the title bar is hidden and the status bar is made light and
            // translucent. The container is padded by the status bar height so the header buttons
            // sit below it.
            mTitleBar?.visibility = View.GONE
            videoPlayerContainer?.visibility = View.VISIBLE
            StatusBarStyleUtils.setStatusBarStyleToLight(this)
            StatusBarUtils.translucentStatusBar(this, true)
            videoPlayerContainer?.setPadding(0, StatusBarStyleUtils.getStatusBarHeight(this), 0, 0)
            videoLeftButton?.setOnClickListener {
                finish()
            }

            videoRightButton?.setOnClickListener {
                onMoreClick()
            }

            videoPlayer?.let { player ->
                val cover = it.materialList?.firstOrNull()?.imgUrl
                createVideoBuilder(cover)
                        .setUrl(it.media?.url)
                        .setEnlargeImageRes(R.drawable.news_ic_switch_horizontal)
                        .setNeedShowWifiTip(false)
                        .build(player)

                // Runs 300 ms after the build. It seeks to a saved position only when that
                // position is positive. Playback starts, and the play is recorded, only from
                // inside the showMobileNetToast callback.
                player.postDelayed({
                    videoService?.getVideoProgress(it.media?.url)
                            ?.takeIf{it > 0}
                            ?.run { videoPlayer?.setSeekOnStart(this) }

                    videoService?.showMobileNetToast {
                        videoPlayer?.startPlayLogic()
                        viewModel.recordVideoPlay(feedId)
                    }
                }, 300)
            }

        })

        // The request is sent after the observer is registered, so its result is handled by the
        // code above.
        viewModel.requestVideoInfo(feedId.toString())
    }

    private fun createVideoBuilder(previewImg: String?): GSYVideoOptionBuilder {
        val builder: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
        // The thumbnail fills the player, and the cover image is loaded into it without animation.
        val view = AppCompatImageView(this).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        Glide.with(view)
                .load(previewImg)
                .dontAnimate()
                .error(R.drawable.video_bg_video_cover_default)
                .into(view)
        builder.setThumbImageView(view)
        builder.setLooping(false)
        builder.setCacheWithPlay(true)
        // A tap on the start icon records a play through videoService. The delayed auto-start in
        // initVideoPlayer records through the ViewModel instead.
        builder.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onClickStartIcon(url: String?, vararg objects: Any) {
                videoService?.recordVideoPlay(feedId.toString())
            }
        })

        return builder
    }

    private fun restoreVideoProgress() {
        // Saves the current position under the media URL, or -1 when there is no player.
        videoService?.setVideoProgress(videoInfo?.media?.url, videoPlayer?.currentPositionWhenPlaying?.toLong() ?: -1)
    }

    override fun onBackPressed() {
        // Steps back through the web history before leaving the page.
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        taskExecutor.resumeTask()
        // All video handling here happens only while the player is visible.
        if (videoPlayer?.visibility == View.VISIBLE) {
            videoService?.let {
                viewModel.videoInfoResource.value?.run {
                    // 视频类型缺少媒体信息时上报
                    if (this.contentType == 3 && this.media == null) {
                        MobclickAgent.reportError(
                                this@FeedCardDetailActivity,
                                "video_play_error_fix##gId=vId=${this.id})")
                    }
                    it.getVideoProgress(this.media?.url)
                        .takeIf { it > 0 }
                        ?.run { videoPlayer?.setSeekOnStart(this) }
                }
            }

            // Playback continues only when checkMobileDataPlay returns true. A player already in a
            // playing state resumes, and otherwise it starts from the seek position set above.
            videoService?.checkMobileDataPlay()
                ?.takeIf { it }
                ?.run { videoPlayer?.apply { if (isInPlayingState) onVideoResume() else startPlayLogic() } }
        }

        // The exposure clock restarts on every resume, so each pause reports only the span since
        // the last resume.
        exposureStartTs = IiaTimeManager.getServerTimeStamp()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        taskExecutor.pauseTask()
        if (videoPlayer?.visibility == View.VISIBLE) {
            // The player is paused before its position is saved, so the saved value is the paused
            // position.
            videoPlayer?.onVideoPause()
            restoreVideoProgress()
        }

        val deltaTs = IiaTimeManager.getServerTimeStamp() - exposureStartTs
        // The media URL is null for items without video.
        NewsTrackUtils.exposureFeedDetailTrack(deltaTs, feedId, videoInfo?.media?.url)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape adds the fullscreen flag and portrait sets the force-not-fullscreen flag. Each
        // branch clears the other's flag first so the two never stack.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun createWebChromeClient(): WebChromeClient {
        // Handles page video going full screen with one custom view at a time.
        return object : BaseX5WebChromeClient() {

            private var customView: View? = null

            private var callback: IX5WebChromeClient.CustomViewCallback? = null

            override fun onShowCustomView(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
                // While a view is already shown, a new request is refused at once through its own
                // callback.
                if (customView != null) {
                    customViewCallback?.onCustomViewHidden()
                    return
                }
                customView = view
                view?.let {
                    layoutContainer?.addView(customView)
                    callback = customViewCallback
                    webView?.visibility = View.GONE
                    // Forcing landscape is what moves the window into the fullscreen branch of
                    // onConfigurationChanged when the orientation change reaches this activity.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            override fun onHideCustomView() {
                // The web view is made visible even when no custom view is present. The steps
                // after that undo onShowCustomView and return to portrait.
                webView?.visibility = View.VISIBLE
                customView?: return
                customView?.visibility = View.GONE
                layoutContainer?.removeView(customView)
                callback?.onCustomViewHidden()
                customView = null
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        taskExecutor.cancelTask()
        // The feed is added to history on every destroy, whether or not the page loaded.
        viewModel.addHistory(feedId.toString())
        BusManager.getBus().unregister(this)
        super.onDestroy()
        // H5未加载完成用户就关闭页面时上报
        if (!h5HasLoaded && jsNativeCallBack != null) {
            NewsTrackUtils.trackWhenH5NotLoadedButUserClosed(
                "${CommonConfig.mRobotWebBaseUrl}/feed/detail?id=${feedId}",
            System.currentTimeMillis() - jsNativeCallBack!!.getStartLoadUrlTs()
            )
        }
    }

    private fun changeFontSize(fontSize: FontSizeChangeView.FontEnum) {
        // For example, this produces javascript:window._roboApp.setWebFontSize(<font>), where
        // <font> is the value of fontSize.font.
        statusWebView?.loadUrl(
            String.format(
                "javascript:%s(%s)",
                JAVASCRIPT_FUNCTION_NAME_FONT_SIZE, fontSize.font
            )
        )
    }

    override fun refreshNavBar() {
        super.refreshNavBar()
        // The title bar's right button becomes the more button, which opens the same share dialog
        // as the video header's right button.
        mTitleBar?.setRightButtonVisible(true)
        mTitleBar?.setRightButtonResource(
            R.drawable.common_ic_dot_more
        )
        mTitleBar?.setRightButtonClickListener {
            onMoreClick()
        }

    }

    private fun onMoreClick(){
        onBottomDialog()
        // Opens the dialog and also tracks the click, from either the title bar or the video
        // header.
        NewsTrackUtils.clickReportDetailMore(feedId, "FEED")
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack? {
        // statusWebView must already exist when this is called, because it is dereferenced with
        // !!. Login prompts from the callback are set to dialog mode.
        return object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onJsCall(
                callType: String,
                param: String?,
                exParam: String?
            ) {
                when (callType) {
                    "audioPlayerStatus" -> {
                        // Takes the same path as an AudioPlayerEvent, so the page is answered only
                        // if this feed's audio is the one playing.
                        onAudioStatusEvent(null)
                    }
                    "basicAudioPlay" -> {
                        // Empty or null parameters are ignored for both audio calls.
                        if(!TextUtils.isEmpty(param)){
                            audioService?.playClueAudio(param!!)
                        }
                    }
                    "audioPlay" -> {
                        if (!TextUtils.isEmpty(param)) {
                            audioService?.playColumnByH5(param!!)
                        }
                    }
                    "hideWaitingView" -> {
                        // The page has finished loading: the like and favor state is requested,
                        // which the stateNum observer then pushes back into the page. The more
                        // button is also enabled.
                        viewModel.checkStateNum(feedId.toString())
                        mTitleBar.rightButton.isEnabled = true
                        h5HasLoaded = true
                    }
                    "favorBtnClicked" -> {
                        if (viewModel.stateNum.value != null){
                            if (User.isLogin()) {
                                viewModel.changeCollectionState(feedId.toString())
                            }else{
                                // Unlike the share dialog's collection path, this sends useDialog
                                // set to true with the route.
                                ARouter.getInstance().build("/dycloud/mobile/input").withBoolean("useDialog", true).navigation()
                            }
                        }
                    }
                    "followWithPush" -> {
                        // The parameter must be a JSON object with _requestId, e.g. {"_requestId":
                        // 7} sets requestId to 7 and starts the push wrapper. Parse failures are
                        // caught and printed, and nothing happens without the key.
                        try {
                            val jsonObject = JSONObject(param)
                            if (jsonObject.has("_requestId")){
                                param?.let { requestId = jsonObject.getInt("_requestId") }
                                columnPushWrapper.start()
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                    else -> super.onJsCall(callType, param, exParam)
                }
            }

            override fun doShare(param: String, callType: String) {
                // The base share runs first, and a sales share is then recorded for this feed.
                super.doShare(param, callType)
                viewModel.recordSalesShare(feedId.toString())
            }

        }.apply { setLoginDialogMode(true) }

    }

    override fun initUrl(): String {
        // Builds the detail URL. For example, a blank baseUrl, feedId 42 and font size 2 give
        // <mRobotWebBaseUrl>/feed/detail?id=42&fontSize=2, and on Wi-Fi &autoplay=1 is appended.
        // getCopyLink uses this method too.
        val fontSize = X5WebViewManager.getFontSize()
        val builder = Uri.parse(
            // baseUrl为空时使用默认详情页地址
            if (baseUrl.isBlank()) "${CommonConfig.mRobotWebBaseUrl}/feed/detail" else baseUrl
        ).buildUpon()
            .appendQueryParameter("id", feedId.toString())
            .appendQueryParameter(
                "fontSize",
                fontSize.toString()
            )

        if (NetworkUtils.isAvailable(this) && NetworkUtils.isWifiConnected(this)) {
            builder.appendQueryParameter("autoplay", "1")
        }

        return builder.toString()
    }

    override fun createClient(): WebViewClient {
        // Both statusWebView and its inner webView must be non-null here.
        return InternalFeedCardDetailWebViewClient(this, statusWebView!!.webView!!)
    }

    @Subscribe
    fun onLogin(e: LoginEvent) {
        viewModel.checkStateNum(feedId.toString())
    }

    @Subscribe
    fun onAudioStatusEvent(e: AudioPlayerEvent?) {
        val feedAudioInfo = audioService?.getPlayingFeed()
        val robotAudioInfo = audioService?.getPlayingRobotAudio()
        if (feedAudioInfo != null && feedAudioInfo.id == feedId && nativeToH5Helper != null) {
            audioService?.callBackH5PlayInfo(nativeToH5Helper!!)
        } else if (robotAudioInfo != null && robotAudioInfo.type == 15L && robotAudioInfo.originId == feedId && nativeToH5Helper != null){
            audioService?.callBackH5PlayInfo(nativeToH5Helper!!)
        }
    }

    @Subscribe
    fun onAudioDataUpdated(e: FeedAudioUpdateEvent) {
        val feedAudioInfo = audioService?.getPlayingFeed()
        // The page content is refreshed only when the updated audio belongs to this feed.
        if (nativeToH5Helper != null && feedAudioInfo != null && feedAudioInfo.id == feedId){
            nativeToH5Helper!!.refreshContent()
        }
    }

    private fun onBottomDialog(){
        dialogWrapper?.run {
            showDialog()
        }
    }

    override fun getFilePath(): String? {
        // Returns null, so no file is shared from this page.
        return null
    }

    override fun getShareUrl(): String? {
        // The share URL supplied by the page wins unless it is null or blank. Otherwise the web
        // view's current URL is used.
        val url = statusWebView?.webView?.url
        val shareUrl = jsNativeCallBack?.getShareUrl()
        return if (!shareUrl.isNullOrBlank()) shareUrl else url
    }

    private val salesService : ISalesService? by lazy {
        ARouter.getInstance().navigation(ISalesService::class.java)
    }

    override fun isMiniProgram(): Boolean {
        // True when the cached sales info has a non-empty service key and contentType is not 4.
        // Missing video info counts as not 4.
        return !salesService?.getCacheSalesInfo()?.getServiceKey().isNullOrEmpty() && viewModel.videoInfoResource.value?.contentType != 4
    }

    override fun getCopyLink(): String? {
        // Rebuilds the page URL instead of reading the web view's URL. The sales key is appended
        // when the sales service is available.
        return initUrl().run { salesService?.appendSalesKey(this) ?: this }
    }

    override fun getShareBitmap(): Bitmap? {
        // Captures the web view as a bitmap and scales it to 200 by 200. It returns null when the
        // capture fails.
        val viewBitmap = ImageUtils.view2Bitmap(statusWebView?.webView)
        return viewBitmap?.let { ImageUtils.scale(it, 200, 200, true) }
    }

    override fun getShareDesc(): String? {
        return jsNativeCallBack?.getShareDesc()
    }

    override fun getShareTitle(): String? {
        return jsNativeCallBack?.getShareTitle()
    }

}
