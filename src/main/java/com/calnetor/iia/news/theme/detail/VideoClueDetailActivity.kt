/*
 * Shows a theme detail page in an X5 web view. onCreate builds the page URL and stores it in the
 * intent as "url" before the base activity's onCreate runs, then styles the status bar. The URL is
 * either a passed-in link whose host matches the configured robot web base, rewritten to
 * /theme/info, or one built from that base with themeId and an optional tab. Back presses walk the
 * web history first. A custom chrome client swaps full-screen views in and out of the window's
 * decor view.
 */
package com.calnetor.iia.news.theme.detail

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.news.R
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings

class VideoClueDetailActivity : DefaultX5WebViewActivity() {
    private var customView: View? = null
    private var callback: IX5WebChromeClient.CustomViewCallback? = null
    /**
     * Plain Java fields so the generated injector class can assign them directly.
     */
    @JvmField
    var themeId: Long? = 0L
    @JvmField
    var tab:String? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun getContentLayoutRes() = R.layout.common_activity_notitle_x5webview

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so themeId and tab already hold intent values when the fallback URL
        // is built below.
        ARouter.getInstance().inject(this)
        // Example: a passed link on the base host with path /x?a=1 keeps its host and query, gets
        // path /theme/info and gains hideNavBar=1. A missing link, or one rejected by
        // isRobotWebUri, falls through to the URL built from the base.
        val url = intent?.getStringExtra("NTeRQWvye18AkPd6G")?.let { Uri.parse(it) }?.takeIf { isRobotWebUri(it) }?.let {
            it
                .buildUpon()
                .path("/theme/info")
                .appendQueryParameter("hideNavBar", "1")
                .build()
                .toString()
        } ?: Uri.parse(CommonConfig.mRobotWebBaseUrl).buildUpon()
            .path("/theme/info")
            .appendQueryParameter("id", themeId.toString())
            .also { uri ->
                if (tab.isNullOrBlank()) {
                    // A null or blank tab adds no tab parameter, so the URL carries only id and
                    // hideNavBar.
                    return@also
                }
                uri.appendQueryParameter("tab", tab)
            }.appendQueryParameter("hideNavBar", "1").build().toString()
        // The URL is placed in the intent ahead of super.onCreate so it is already there when the
        // base activity starts.
        intent?.putExtra("url", url)
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
    }

    /**
     * Accepts only http or https links whose host equals the configured base URL's host, ignoring
     * case. A null base URL, or one with no host, rejects every link.
     */
    private fun isRobotWebUri(uri: Uri): Boolean {
        val baseHost = CommonConfig.mRobotWebBaseUrl?.let { Uri.parse(it).host }
        val scheme = uri.scheme
        return !baseHost.isNullOrEmpty() &&
            (scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)) &&
            baseHost.equals(uri.host, ignoreCase = true)
    }

    override fun initWebView() {
        findViewById<BaseX5WebView>(R.id.common_webview)?.settings?.apply {
            //支持javascript
            javaScriptEnabled = true
            // 允许无需用户手势自动播放媒体
            mediaPlaybackRequiresUserGesture = false
            // 允许JS自动打开窗口
            javaScriptCanOpenWindowsAutomatically = true
            // 启用插件
            pluginState = WebSettings.PluginState.ON
            //设定文件访问
            allowFileAccess = true
            setLoadWithOverviewMode(true) //内容缩放至适应屏幕
            setUseWideViewPort(true) //支持viewport

            // This is replaced a few lines down, so the settings end with LOAD_DEFAULT.
            cacheMode = WebSettings.LOAD_NO_CACHE

            // 设置WebView映射到内存的缓存模式,根据以下不同模式执行:
            // 1. LOAD_CACHE_ONLY: 不使用网络,只读取本地缓存数据
            // 2. LOAD_DEFAULT: (默认)根据cache-control决定是否从网络上取数据
            // 3. LOAD_NO_CACHE: 不使用缓存,只从网络获取数据
            // 4. LOAD_CACHE_ELSE_NETWORK,只要本地有,无论是否过期,或者no-cache,都使用缓存中的数据
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        super.initWebView()
    }

    override fun onBackPressed() {
        // Back steps through the page history before leaving the activity.
        if (statusWebView?.webView?.canGoBack() == true) {
            statusWebView?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun createWebChromeClient(): WebChromeClient? {
        return object : BaseX5WebChromeClient() {

            //监听自定义View的显示
            override fun onShowCustomView(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
                super.onShowCustomView(view, customViewCallback)
                // While a custom view is already showing, a new one is refused by telling the page
                // at once that it was hidden.
                if (customView != null) {
                    customViewCallback?.onCustomViewHidden()
                    return
                }
                // The full-screen view fills the decor view at match_parent size with the web view
                // hidden under it. Orientation is unlocked so the content can rotate.
                val frameLayout = window.decorView as FrameLayout
                //将全屏视图添加到根视图
                frameLayout.addView(view.also { customView = it }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                callback = customViewCallback
                statusWebView?.webView?.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            }

            // 监听自定义View的隐藏
            override fun onHideCustomView() {
                statusWebView?.webView?.visibility = View.VISIBLE
                // The web view is shown again in any case, but with no custom view there is
                // nothing more to undo.
                customView ?: return
                (window.decorView as FrameLayout).removeView(customView)
                callback?.onCustomViewHidden()
                customView = null
                // After the view is removed and the saved callback is told, the activity is locked
                // back to portrait.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                super.onHideCustomView()
            }
        }
    }
}
