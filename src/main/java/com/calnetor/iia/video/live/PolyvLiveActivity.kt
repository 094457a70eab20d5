/*
 * Shows a live-stream web page for the route path, loading the injected rawUrl in a WebView and
 * later reloading it with sign, user id, server timestamp, nickname and avatar query parameters
 * once the view model publishes a sign value. onCreate injects the route arguments, registers on
 * the event bus, configures the WebView and starts the signing request if the user is logged in,
 * and a LoginEvent repeats that request. A PointsTaskExecutor configured for MARKET_LIVE is
 * resumed and paused with the activity and cancelled on destroy, or as soon as the points service
 * reports the task as already done. Web-page fullscreen video is moved into flContainer in
 * landscape, and orientation changes toggle the window's fullscreen flags.
 */
package com.calnetor.iia.video.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.iia.video.databinding.RrpvideoPolyvLiveActivityBinding
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.points.IPointsService
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@Route(path = PolyvLiveActivity.POLYV_LIVE_PAGE)
class PolyvLiveActivity : BaseTitleActivity() {

    /**
     * Filled from the route extras by ARouter inject in onCreate and empty until then; only http
     * or https values are ever loaded.
     */
    @Autowired
    @JvmField
    var rawUrl = ""

    private val viewModel by viewModels<PolyvLiveViewModel>()
    /**
     * Nullable: when no IPointsService is found, the safe-call chain in onPageFinished does
     * nothing and the task keeps running.
     */
    private val pointsService by lazy<IPointsService?> { ARouter.getInstance().navigation(IPointsService::class.java) }
    private val taskExecutor by lazy { PointsTaskExecutor() }

    private lateinit var binding: RrpvideoPolyvLiveActivityBinding

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // attachBaseContext runs before onCreate, so the task config is set before onResume first
        // calls resumeTask.
        taskExecutor.initTaskConfig(CowFeedingType.MARKET_LIVE, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RrpvideoPolyvLiveActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before init and initData, which both read rawUrl.
        ARouter.getInstance().inject(this)
        // Lets onLoginReceived get LoginEvent; it is unregistered in onDestroy.
        BusManager.getBus().register(this)
        init()
        initData()
    }

    private fun init() {
        binding.commonTitleBar.setLeftButtonClickListener { finish() }
        // Hidden again by onPageFinished, onReceivedError, or at once when rawUrl is not a web
        // URL.
        binding.commonStatusView.showLoading()

        binding.commonWebview.run {
            settings.run {
                javaScriptEnabled = true // 设置支持javascript脚本
                javaScriptCanOpenWindowsAutomatically = true// 允许使用js打开窗口
                pluginState = WebSettings.PluginState.ON
                allowFileAccess = true //设置可以访问文件
                loadWithOverviewMode = true
                useWideViewPort = true // 支持viewport标签
                databaseEnabled = true
                domStorageEnabled = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                setAppCacheEnabled(true)
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            isHorizontalScrollBarEnabled = false
            webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the URL itself and hands it to an
                // external ACTION_VIEW activity instead; any other URL, or a failed start, falls
                // through to the default handling.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    try {
                        //处理开户链接自己跳转
                        if (!url.isNullOrBlank() && url.contains("account-open.example")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                addCategory(Intent.CATEGORY_DEFAULT)
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // Started from Utils.getContext() rather than this activity, which is
                            // why FLAG_ACTIVITY_NEW_TASK is added above.
                            Utils.getContext().startActivity(intent)
                            return true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.commonStatusView.hideLoading()
                    // Runs after every finished page, including the signed reload. The result maps
                    // to true only when the returned map has the key true: {true=…} keeps the
                    // timer running, while {false=…} or a null map gives false and cancels the
                    // task.
                    pointsService?.checkTaskNotComplete(CowFeedingType.MARKET_LIVE.taskId)
                        ?.map { it?.containsKey(true) == true }
                        ?.compose(RxJavaUtils.observableIo())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(object : Observer<Boolean> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(notComplete: Boolean) {
                                // 任务已完成则不再计时
                                if (!notComplete) {
                                    taskExecutor.cancelTask()
                                }
                            }

                            // Errors are only logged, so the task keeps timing.
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }

                            override fun onComplete() {
                            }
                        })
                }

                // Any failed request reported here ends the loading view, not just the main page.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    binding.commonStatusView.hideLoading()
                }
            }
            webChromeClient = object : WebChromeClient() {
                // Holds the fullscreen view and its callback between onShowCustomView and
                // onHideCustomView.
                private var customView: View? = null
                private var callback: CustomViewCallback? = null

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    // A second request while one view is already shown is refused by reporting it
                    // hidden straight away.
                    if (customView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }

                    customView = view
                    if (customView != null) {
                        binding.flContainer.addView(customView)
                        this.callback = callback
                        binding.commonWebview.visibility = View.GONE
                        // Pairs with onConfigurationChanged, which adds FLAG_FULLSCREEN in
                        // landscape.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }

                override fun onHideCustomView() {
                    // The WebView is made visible even when no custom view is held.
                    binding.commonWebview.visibility = View.VISIBLE
                    customView?.let {
                        it.visibility = View.GONE
                        binding.flContainer.removeView(it)
                        callback?.onCustomViewHidden()
                        customView = null
                        // Always returns to portrait, whatever the orientation was before
                        // fullscreen.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // Blank titles are ignored, so the bar keeps its previous text.
                    if (!title.isNullOrBlank()) {
                        binding.commonTitleBar.setTitleText(title)
                    }
                }
            }
            // An empty or non-web rawUrl loads nothing and only clears the loading view.
            if (isWebUrl(rawUrl)) {
                loadUrl(rawUrl)
            } else {
                binding.commonStatusView.hideLoading()
            }
        }
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    private fun initData() {
        viewModel.signResource.observe(this) {
            // Only a non-empty sign and a web rawUrl trigger the reload.
            if (it.isNullOrEmpty() || !isWebUrl(rawUrl)) return@observe

            try {
                val signedUrl = Uri.parse(rawUrl).buildUpon()
                        .appendQueryParameter("sign", it)
                        .appendQueryParameter("userid", User.getAccountBean().userId)
                        .appendQueryParameter("ts", IiaTimeManager.getServerTimeStamp().toString())
                        .appendQueryParameter("nickname", viewModel.formatUsername() ?: "")
                        .appendQueryParameter("avatar", viewModel.formatUserHeader())
                        .build()
                        .toString()
                // Replaces the unsigned page, so onPageFinished and the points check run again.
                binding.commonWebview.loadUrl(signedUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Logged-out users stay on the unsigned page until a LoginEvent arrives.
        if (User.isLogin()) viewModel.fetchLiveSignInfo()
    }

    @Subscribe
    fun onLoginReceived(event: LoginEvent) {
        // Each login fetches again; the resulting signResource value reloads the page.
        viewModel.fetchLiveSignInfo()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other orientation values leave the window flags unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // WebView and points timer follow the activity's visibility, so time is not counted while
        // paused.
        binding.commonWebview.onResume()
        taskExecutor.resumeTask()
    }

    override fun onPause() {
        super.onPause()
        binding.commonWebview.onPause()
        taskExecutor.pauseTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
        // The bus is unregistered before the WebView is destroyed, so a later LoginEvent cannot
        // reach it.
        binding.commonWebview.destroy()
        // Stops timing for good; the executor is not reused after this.
        taskExecutor.cancelTask()
    }

    companion object {
        const val POLYV_LIVE_PAGE = "/rrpvideo/live/page"
    }

}
