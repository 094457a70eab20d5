/*
 * Provides a WebView subclass that sets itself up inside each constructor. Every constructor
 * passes its context through getFixedContext and then runs initWebView. That call enables scripts
 * and storage, registers the view as a JavaScript interface, configures caching and cookies, and
 * hooks analytics. Page calls to callWithTypeAndParameterAndExtraParameter are forwarded to
 * IJsCallBack on the UI thread, and scroll deltas go to OnScrollChangedCallback. onDestroy
 * detaches, resets and destroys the view, in that order.
 */
package com.calnetor.iia.module_common.base.x5webview.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.SensorsTrack
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.x5webview.X5LogUtils
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

open class BaseX5WebView : WebView {

    //自定义回调接口
    private var mScrollCallBack: OnScrollChangedCallback? = null
    //js回调
    private var mJsCallBack: IJsCallBack? = null

    constructor(context: Context) : super(getFixedContext(context)){
        initWebView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(getFixedContext(context), attributeSet){
        initWebView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(getFixedContext(context), attributeSet, defStyleAttr){
        initWebView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, map: Map<String, Any>, privateBrowsing: Boolean) : super(getFixedContext(context), attributeSet, defStyleAttr, map, privateBrowsing){
        initWebView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, privateBrowsing: Boolean) : super(getFixedContext(context), attributeSet, defStyleAttr, privateBrowsing){
        initWebView()
    }

    /**
     * 初始化webview所有参数
     */
    protected fun initWebView() {
        log("X5webView实例创建完成 " + context.javaClass.simpleName)

        // Page scripts reach this object's @JavascriptInterface method through the name
        // JAVASCRIPT_CONTEXT_NAME.
        addJavascriptInterface(this, JAVASCRIPT_CONTEXT_NAME)
        val setting = settings
        setting.javaScriptEnabled = true
        setting.databaseEnabled = true
        setting.domStorageEnabled = true
        // Compatibility mode lets HTTPS pages load some HTTP resources instead of blocking all of
        // them.
        setting.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //开启H5(APPCache)缓存功能
        setting.setAppCacheEnabled(true)
        setting.cacheMode = WebSettings.LOAD_DEFAULT
        //webview不出现横向滚动条
        isHorizontalScrollBarEnabled = false
        // Consuming the long press suppresses the default selection or context menu.
        setOnLongClickListener { true }
        //设置h5缓存路径
        setting.setAppCachePath(context.getDir("webViewCacheX5", Context.MODE_PRIVATE).absolutePath)

        //设置cookie
        CookieManager.getInstance().also {
            it.setAcceptThirdPartyCookies(this, true)
            it.flush()
            // The cookie domain depends on ModuleCommon.environment. A refresh runs only when no
            // cookie exists yet for that domain.
            if (TextUtils.isEmpty(it.getCookie(if (ModuleCommon.environment === Environment.PRD) ".calnetor.com" else ".calnetor-stg.com"))) {
                X5WebViewManager.refreshWebviewCookie()
                log("cookie设置完成")
            }
        }

        //设置神策埋点显示方式
        SensorsTrack.sdk.showUpX5WebView(this, true)
        logTime("X5webView参数设置完成")
    }

    @JavascriptInterface
    fun callWithTypeAndParameterAndExtraParameter(callType: String, param: String?, exParam: String?) {
        // Interface methods run on a background thread. post moves the callback onto the UI
        // thread, where view work is allowed.
        post {
            mJsCallBack?.onJsCall(callType, param, exParam)
        }
    }

    fun setScrollCallBack(mScrollCallBack: OnScrollChangedCallback) {
        this.mScrollCallBack = mScrollCallBack
    }

    /**
     * With no primary constructor, this initializer runs before any constructor body, so
     * initWebView can already log.
     */
    private val log = X5LogUtils(System.currentTimeMillis())

    /**
     * log
     */
    fun log(msg: String, tag: String? = "") {
        log.log(msg, tag)
    }

    fun logTime(msg: String) {
        log.logTime(msg)
    }

    fun logTime(msg: String, time: Long) {
        log.logTime(msg, time)
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        if (mScrollCallBack != null) {
            // Reports deltas rather than positions. Scrolling from y 100 to y 140 gives dy 40.
            mScrollCallBack?.onScroll(x - oldX, y - oldY)
        }
    }

    fun setJsCallBack(mJsCallBack: IJsCallBack) {
        this.mJsCallBack = mJsCallBack
    }


    /**
     * recycle detaches the view and clears its state first, and destroy comes last because the
     * view cannot be used afterwards.
     */
    fun onDestroy() {
        recycle()
        removeAllViews()
        destroy()
    }

    fun recycle() {
        val parent = parent
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
        // Loading an empty document replaces the shown page before the clients are dropped.
        loadData("<html/>", "text/html", "UTF-8")
        this.webChromeClient = null
        webViewClient = null
        clearHistory()
        stopLoading()
        // Dropping the listeners means the view no longer keeps them reachable.
        mJsCallBack = null
        mScrollCallBack = null
    }

    //滚动回调接口
    interface OnScrollChangedCallback {
        fun onScroll(dx: Int, dy: Int) //自定义的滚动方法
    }

    //js回调接口
    interface IJsCallBack {
        fun onJsCall(callType: String, param: String?, exParam: String?)
    }

    companion object {
        const val JAVASCRIPT_CONTEXT_NAME = "dynativecode";

        /**
         * Android 5.x (API 21-22) 上使用新的配置上下文
         */
        fun getFixedContext(context: Context): Context {
            // A new configuration context is used only on API 21 and 22 (LOLLIPOP up to but not
            // including M). Other versions return the given context unchanged.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                context.createConfigurationContext(Configuration()) else context
        }
    }

}
