/*
 * Hosts a web page in an X5 web view under the app title bar, configured by query flags in the
 * launching "url" extra. onCreate reads those flags, sizes the title bar and registers a bus
 * listener. It then builds the web view, its JS callback and its clients, and loads the start URL;
 * each finished page re-reads the flags and redraws the nav bar. A wrapper around the web view
 * client watches for XiaoeknowCookieHelper login-auth URLs: it clears cookies with a 2-second
 * debounce, reloads, and saves the cookie once a later page is reached. Resuming and login events
 * refresh the page content.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClientExtension
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.base.x5webview.inter.IPageFinishListener
import com.calnetor.iia.module_common.base.x5webview.inter.ITitleCallBackListener
import com.calnetor.iia.module_common.screenshot.ScreenshotShareCloseEvent
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.UserAgentUtils
import com.calnetor.irr.rrp_api.login.LoginPageCloseEvent
import com.hina.analytics.h5.aop.WebViewHookAop
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONObject

import java.util.concurrent.TimeUnit

/**
 * Minimum gap between two login-auth cookie clears, measured in elapsedRealtime milliseconds.
 */
private const val LOGIN_AUTH_CLEAR_DEBOUNCE_MS = 2000L

open class DefaultX5WebViewActivity : BaseTitleActivity(),
    ITitleCallBackListener, IPageFinishListener {

    /**
     * The JVM accessors are renamed so that the explicit getStatusWebView and setStatusWebView
     * style functions below do not clash with the property's own getter and setter signatures. The
     * next two properties use the same renaming.
     */
    @get:JvmName("statusWebViewValue") @set:JvmName("statusWebViewValue") var statusWebView: X5StatusWebView? = null
    @get:JvmName("nativeToH5HelperValue") @set:JvmName("nativeToH5HelperValue") var nativeToH5Helper: X5NativeToH5Helper? = null

    @get:JvmName("jsNativeCallBackValue") @set:JvmName("jsNativeCallBackValue") var jsNativeCallBack: X5MRoboJsCallBack? = null

    /** Java-style accessors, as the callers write them. */
    fun getStatusWebView(): X5StatusWebView? = statusWebView

    fun setStatusWebView(value: X5StatusWebView?) {
        statusWebView = value
    }

    fun getNativeToH5Helper(): X5NativeToH5Helper? = nativeToH5Helper

    fun setNativeToH5Helper(value: X5NativeToH5Helper?) {
        nativeToH5Helper = value
    }

    fun getJsNativeCallBack(): X5MRoboJsCallBack? = jsNativeCallBack

    fun setJsNativeCallBack(value: X5MRoboJsCallBack?) {
        jsNativeCallBack = value
    }

    /**
     * The delayed cookie save queued on the web view, kept so that a newer save or onDestroy can
     * cancel it.
     */
    private var pendingXiaoeknowCookieSaveRunnable: Runnable? = null
    /**
     * Set after a login-auth cookie clear, so that the next non-auth URL can trigger a save.
     */
    private var awaitingXiaoeknowCookieSave = false
    /**
     * elapsedRealtime of the last clear; 0 means no clear has happened yet.
     */
    private var lastXiaoeknowLoginAuthClearElapsed = 0L

    override fun getContentLayoutRes(): Int {
        // hideNavBar selects the layout without a title bar, so the flag must be parsed before the
        // layout is requested.
        return if (hideNavBar) X5WebViewManager.getDefaultWebViewNoTitleLayout() else X5WebViewManager.getDefaultWebViewLayout()
    }

    private var hideNavBar = false
    private var needShare = false
    /**
     * Defaults to true, so the close button shows unless a URL flag turns it off.
     */
    private var needClose = true
    private var eventHelper: EventHelper? = null

    /**
     * The first onResume follows the load started in onCreate, so it skips the refresh.
     */
    private var isFirstResume = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Flags are read before super.onCreate because getContentLayoutRes depends on hideNavBar.
        if (intent != null) parseUrlParams(intent.getStringExtra("url"))
        super.onCreate(savedInstanceState)
        mTitleBar?.let { titleBar ->
            titleBar.barContainer.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getTitleBarHeight()
            )
            titleBar.subtitleTextColor = R.color.color_H22
            titleBar.subtitleTextView.textSize = 12f
        }
        eventHelper = EventHelper().also {
            BusManager.getBus().register(it)
        }
        // The order matters. The nav bar is set from the flags first. initWebView must set
        // statusWebView before initLoadUrl loads into it. The status bar is made translucent only
        // when the nav bar is hidden.
        refreshNavBar()
        initWebView()
        initLoadUrl()
        initStatusBar()
    }

    private fun getTitleBarHeight(): Int {
        // A fixed 52 dp converted to pixels and truncated: at density 3.0 this is 156 px, and at
        // 2.75 it is 143 px.
        val dp = 52f
        val displayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
            .toInt()
    }

    private fun initStatusBar() {
        if (hideNavBar) StatusBarUtils.translucentStatusBar(
            this,
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // Content is refreshed on every later resume, unless the JS callback reports that it
        // intercepts refresh or no helper exists.
        val isJsInterceptRefresh = jsNativeCallBack?.isJsInterceptRefresh() ?: false
        if (!isFirstResume && !isJsInterceptRefresh && nativeToH5Helper != null) {
            nativeToH5Helper!!.refreshContent()
        }
        isFirstResume = false
    }

    override fun onDestroy() {
        eventHelper?.let {
            BusManager.getBus().unregister(it)
        }
        // Cancels a queued cookie save so it cannot run after the screen is gone.
        pendingXiaoeknowCookieSaveRunnable?.let {
            statusWebView?.webView?.removeCallbacks(it)
        }
        pendingXiaoeknowCookieSaveRunnable = null
        // The web view is destroyed only when X5WebViewManager asks for it.
        if (X5WebViewManager.needDestroyWebView) {
            statusWebView?.webView?.destroy()
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs on every finish call, after the parent's finish.
        jsNativeCallBack?.onDestroy()
    }

    private fun parseUrlParams(url: String?) {
        try {
            url?.let {
                val uri: Uri = Uri.parse(it)
                // A flag is on only when its value is exactly "1"; a missing or other value turns
                // it off.
                hideNavBar = uri?.run { getQueryParameter("hideNavBar") == "1" } ?: false
                needShare = uri?.run { getQueryParameter("needShare") == "1" } ?: false
                // dyNeedClose wins when present, then goBack, else true. For example, "?goBack=0"
                // gives false, "?dyNeedClose=1&goBack=0" gives true, and a URL with neither gives
                // true.
                needClose =
                    if (uri?.getQueryParameter("dyNeedClose").isNullOrEmpty()) {
                        if (uri?.getQueryParameter("goBack").isNullOrEmpty()) {
                            true
                        } else {
                            uri?.run { getQueryParameter("goBack") == "1" } ?: false
                        }
                    } else {
                        uri?.run { getQueryParameter("dyNeedClose") == "1" } ?: false
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs again on every page finish, so share data, the right button and the close button follow
     * the current flags.
     */
    protected open fun refreshNavBar() {
        mTitleBar?.let { titleBar ->
            if (needShare) {
                titleBar.setRightButtonVisible(true)
                // 组装分享信息
                mTitleBar?.run {
                    // The share JSON is built now from the JS callback's current share fields,
                    // falling back to initUrl() for the URL. The click sends this snapshot, so it
                    // is only as fresh as the last refreshNavBar call.
                    val jsonObj = JSONObject()
                    try {
                        jsonObj.put("title", jsNativeCallBack?.shareTitle ?: "")
                        jsonObj.put("desc", jsNativeCallBack?.shareDesc ?: "")
                        jsonObj.put("url", jsNativeCallBack?.shareUrl ?: initUrl() ?: "")
                        jsonObj.put("imgUrl", jsNativeCallBack?.shareImg ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    titleBar.setRightButtonVisible(true)
                    titleBar.setRightButtonResource(R.drawable.common_ic_share)
                    titleBar.rightButtonClickListener = View.OnClickListener {
                        jsNativeCallBack?.doShare(jsonObj.toString(), "share")
                    }
                }
            } else {
                // The right button is hidden first; checkRightBtnView may show it again for the
                // current page.
                titleBar.setRightButtonVisible(false)
                checkRightBtnView()
            }

            if (needClose) {
                titleBar.setLeftTextResource(R.drawable.common_ic_page_close_btn_light)
                // The close button sits in the left text slot and closes the whole screen, not
                // just one web page.
                titleBar.setLeftTextClickListener {
                    finish()
                }
                titleBar.leftTextVisible = true
            } else {
                titleBar.leftTextVisible = false
            }
        }
    }

    //检测是否需要显示右边按钮
    protected fun checkRightBtnView() {
        try {
            val url = statusWebView?.webView?.url
            // The text is matched anywhere in the URL. The button then shows the rightTitle
            // parameter, and on click routes to jumpUrl through ARouter when it is present;
            // otherwise the click does nothing.
            if (!url.isNullOrEmpty() && url.contains("rightTitle")) {
                val uri: Uri = Uri.parse(url)
                val title = uri.getQueryParameter("rightTitle")
                val jumpUrl = uri.getQueryParameter("jumpUrl")
                mTitleBar.setRightButtonVisible(true)
                mTitleBar.rightBtnText = title
                mTitleBar.rightButtonClickListener = View.OnClickListener {
                    jumpUrl?.let { ARouter.getInstance().build(Uri.parse(it)).navigation() }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    protected open fun initWebView() {
        statusWebView = X5StatusWebView(rootView)
        statusWebView?.webView?.let { baseWebView ->
            val userAgent =
                baseWebView.settings?.userAgentString + ";" + UserAgentUtils.instance
                    .getUserAgent()
            // The app's own user agent is appended after the web view's default one, separated by
            // ";".
            baseWebView.settings?.userAgentString = userAgent
            //添加Android和js相互调用
            nativeToH5Helper = X5NativeToH5Helper(baseWebView)
            // createJsCallBack and createClient both dereference statusWebView, so it must be
            // assigned first; the cast requires the callback to be an X5MRoboJsCallBack.
            jsNativeCallBack = createJsCallBack() as X5MRoboJsCallBack
            jsNativeCallBack?.let { callBack ->
                baseWebView.setJsCallBack(callBack)
                // Titles set by the page reach onSetTitle and onSetSubTitle through this listener.
                callBack.titleCallBackListener = this
            }
            baseWebView.webChromeClient = createWebChromeClient()
            baseWebView.webViewClient = createClient()?.apply {
                if (this is DefaultX5WebViewClient) {
                    // Lets the client report loaded pages to onPageLoadFinish.
                    this.pageFinishListener = this@DefaultX5WebViewActivity
                }
            }?.let { client ->
                object : WebViewClientWrapper(baseWebView, client) {
                    // Login-auth URLs are handled here before the wrapped client sees them.
                    // Returning true stops the web view from loading them itself, because the
                    // reload comes from handleXiaoeknowUrlChanged.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        return if (XiaoeknowCookieHelper.isLoginAuthUrl(url)) {
                            handleXiaoeknowUrlChanged(view, url, interceptLoginAuthLoad = true)
                        } else {
                            super.shouldOverrideUrlLoading(view, url)
                        }
                    }

                    // The request-based overload gets the same handling, so either callback path
                    // is covered.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        val url = request.url.toString()
                        return if (XiaoeknowCookieHelper.isLoginAuthUrl(url)) {
                            handleXiaoeknowUrlChanged(view, url, interceptLoginAuthLoad = true)
                        } else {
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    }

                    override fun onPageStarted(
                        webview: WebView?,
                        url: String?,
                        bitmap: Bitmap?
                    ) {
                        super.onPageStarted(webview, url, bitmap)
                        // Auth URLs that start loading without an override are stopped here; for
                        // other URLs a pending cookie save may be queued.
                        handleXiaoeknowUrlChanged(webview, url, interceptLoginAuthLoad = false)
                    }

                    override fun onPageFinished(webview: WebView?, url: String?) {
                        LogUtils.i("onPageFinished")
                        super.onPageFinished(webview, url)
                        handleXiaoeknowUrlChanged(webview, url, interceptLoginAuthLoad = false)
                        // Every finished page also redraws the nav bar and reapplies the safe
                        // padding.
                        refreshNavBar()
                        setWebSafePadding()
                    }
                }
            }

            baseWebView.setWebChromeClientExtension(BaseX5WebChromeClientExtension())

            statusWebView?.showLoading()
        }
    }

    protected open fun initLoadUrl() {
        // initUrl() must return non-null here; the base version never returns null.
        val url = initUrl()!!
        // A saved cookie is applied before the first load of a non-auth Xiaoeknow URL, so the page
        // opens with it.
        if (XiaoeknowCookieHelper.isXiaoeknowUrl(url) && !XiaoeknowCookieHelper.isLoginAuthUrl(url)) {
            XiaoeknowCookieHelper.applySavedCookieIfNeeded(url)
        }
        statusWebView?.loadUrl(url)
    }

    protected open fun initUrl(): String? {
        // A missing extra becomes an empty string, which urlHandle returns unchanged.
        return urlHandle(intent?.getStringExtra("url") ?: "")
    }

    /**
     * The client's onPostInterceptUrlHandle also routes URLs through this method, so intercepted
     * URLs get the same rewriting.
     */
    open fun urlHandle(url: String): String {
        var mutpleUrl = url
        try {
            val uri: Uri = Uri.parse(url)
            // This path closes the screen; the URL is still returned unchanged.
            if ("/datayesrrpappback" == uri?.path) {
                finish()
            } else {
                uri?.let {
                    // 带 domain 参数时，以其作为域名重新拼接链接，并去掉 domain、isShgStrategy 参数
                    val domain = uri.getQueryParameter("domain").orEmpty()
                    if (domain.isNotEmpty()) {
                        val path = uri.path
                        var params = ""
                        // toMutableSet keeps the query order; only the first value of each key
                        // survives, and it is re-encoded.
                        val parameterNames = uri.queryParameterNames?.toMutableSet()
                        parameterNames?.removeAll(arrayOf("domain", "isShgStrategy"))
                        parameterNames?.let {
                            if (it.isNotEmpty()) {
                                val stringBuilder = StringBuilder()
                                var index = 0
                                it.forEach { key ->
                                    if (index == 0) {
                                        stringBuilder.append("?${Uri.encode(key)}=${Uri.encode(uri.getQueryParameter(key))}")
                                    } else {
                                        stringBuilder.append("&${Uri.encode(key)}=${Uri.encode(uri.getQueryParameter(key))}")
                                    }
                                    index++
                                }
                                params = stringBuilder.toString()
                            }
                        }
                        // For example, domain value D, path /p and remaining query a=1&b=2 give
                        // "D/p?a=1&b=2". The original scheme, host and fragment are dropped.
                        mutpleUrl = "$domain$path$params"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutpleUrl
    }

    protected open fun createJsCallBack(): BaseX5WebView.IJsCallBack? = object : X5MRoboJsCallBack(statusWebView!!) {
        override fun onPageFinished(pageUrl: String?) {
            super.onPageFinished(pageUrl)
            // Flags are re-read from the page's original URL, so each page can change the nav bar,
            // share and close settings.
            parseUrlParams(mWebView.originalUrl)
            refreshNavBar()
            setWebSafePadding()
        }
    }

    protected open fun createClient(): WebViewClient? = object : DefaultX5WebViewClient(statusWebView!!, true) {
        override fun onPostInterceptUrlHandle(view: WebView, url: String): String {
            return urlHandle(url)
        }
    }

    protected open fun createWebChromeClient(): WebChromeClient? {
        return object : BaseX5WebChromeClient() {}
    }

    private fun handleXiaoeknowUrlChanged(
        webview: WebView?,
        url: String?,
        interceptLoginAuthLoad: Boolean
    ): Boolean {
        // Returns true when the auth load was taken over, and false to let the web view carry on.
        return if (XiaoeknowCookieHelper.isLoginAuthUrl(url)) {
            val elapsed = SystemClock.elapsedRealtime()
            // 2 秒内不重复清理登录态 cookie
            val needReload = lastXiaoeknowLoginAuthClearElapsed == 0L ||
                elapsed - lastXiaoeknowLoginAuthClearElapsed >= LOGIN_AUTH_CLEAR_DEBOUNCE_MS
            // Example: a clear at elapsed 10000 ms blocks another clear until 12000 ms. A reload
            // of the same auth URL arriving at 11500 ms returns false and loads normally, which
            // keeps the clear from repeating.
            if (!needReload) {
                false
            } else {
                lastXiaoeknowLoginAuthClearElapsed = elapsed
                // In onPageStarted or onPageFinished the page is already loading, so it is
                // stopped; in shouldOverrideUrlLoading, returning true is enough.
                if (!interceptLoginAuthLoad && webview != null) {
                    webview.stopLoading()
                }
                awaitingXiaoeknowCookieSave = true
                XiaoeknowCookieHelper.clearInvalidCookieForLogin(
                    url,
                    {
                        // After the cookies are cleared, the same auth URL is loaded again through
                        // the web view's queue, after the two hook classes see it.
                        webview?.post {
                            WebViewHookAop.loadUrl(webview, url)
                            JSHookAop.loadUrl(webview, url)
                            webview.loadUrl(url)
                        }
                    },
                    xiaoeknowContainerSeedLookupUrls()
                )
                true
            }
        } else {
            saveXiaoeknowCookieIfNeeded(webview, url)
            false
        }
    }

    private fun saveXiaoeknowCookieIfNeeded(webview: WebView?, url: String?) {
        // The helper decides from the awaiting flag and the URL. A queued save is replaced, so
        // only the latest URL is saved, 500 ms later, and then the flag resets.
        if (XiaoeknowCookieHelper.shouldSaveCookie(awaitingXiaoeknowCookieSave, url)) {
            pendingXiaoeknowCookieSaveRunnable?.let {
                webview?.removeCallbacks(it)
            }
            val saveRunnable = Runnable {
                XiaoeknowCookieHelper.saveCurrentCookie(url)
            }
            pendingXiaoeknowCookieSaveRunnable = saveRunnable
            webview?.postDelayed(saveRunnable, 500)
            awaitingXiaoeknowCookieSave = false
        }
    }

    private fun xiaoeknowContainerSeedLookupUrls(): List<String> {
        // initUrl already passes through urlHandle, so this second pass sees the rewritten URL.
        val mutpleUrl = initUrl()?.let { urlHandle(it) } ?: ""
        // The start URL is offered to the clear only when it is a non-blank, non-auth Xiaoeknow
        // URL.
        return if (mutpleUrl.isNotBlank() &&
            XiaoeknowCookieHelper.isXiaoeknowUrl(mutpleUrl) &&
            !XiaoeknowCookieHelper.isLoginAuthUrl(mutpleUrl)
        ) {
            listOf(mutpleUrl)
        } else {
            emptyList()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only when the chrome client is a BaseX5WebChromeClient.
        val webChromeClient = statusWebView?.webView?.webChromeClient
        (webChromeClient as? BaseX5WebChromeClient)?.onActivityResult(requestCode, resultCode, data)
    }

    protected fun setWebSafePadding() {
        // Padding is applied only when the nav bar is hidden and the helper exists.
        if (nativeToH5Helper != null && hideNavBar) nativeToH5Helper!!.setSafePadding(23, 0)
    }

    override fun onSetTitle(title: String) {
        mTitleBar?.titleText = title
    }

    override fun onSetSubTitle(subTitle: String) {
        mTitleBar?.subtitleText = subTitle
    }

    override fun onPageLoadFinish(view: WebView?, url: String?) {
        // The title is set 500 ms after load, preferring the JS callback's title over the page
        // title.
        view?.postDelayed({
            mTitleBar?.let {
                val titleName = jsNativeCallBack?.title ?: view.title
                it.setTitleText(titleName)
            }
        }, 500)
    }

    /**
     * 事件Helper
     */
    inner class EventHelper {
        @Subscribe
        fun onLogin(event: LoginEvent) {
            // After a 700 ms timer the page content is refreshed; timer errors are ignored.
            Observable
                .timer(700, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Long) {
                        nativeToH5Helper?.refreshContent()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }

        @Subscribe
        fun onLoginPage(event: LoginPageCloseEvent) {
            // Passes the login page's result to the page through the JS callback.
            jsNativeCallBack?.doLoginCallBackResult(event.isLogin)
        }

        @Subscribe
        fun onScreenshotShareClose(event: ScreenshotShareCloseEvent) {
            jsNativeCallBack?.doScreenshotShareClose(this@DefaultX5WebViewActivity)
        }
    }
}
