/*
 * Hosts a web view that opens a loading page on the chosen domain, passing the encoded target URL,
 * and then routes navigations inside it. Intent extras are injected into targetUrl, domain and
 * type before the base setup runs, and initUrl combines them into the start address. The web
 * client hands payment-app schemes to other apps and saves the return address of the payment web
 * step so that onResume can load it. It also sends certain in-app paths to router destinations and
 * loads other matching pages in place. Title bar visibility, the share button and bar colours
 * follow flags in a launch extra and in each finished page's URL. A full-screen custom view
 * switches the screen to landscape while it is shown.
 */
package com.calnetor.irr.balance.thirdpaird.dfgs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.balance.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.hina.analytics.h5.aop.WebViewHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.net.URLEncoder
import org.json.JSONObject

class DGRedirectActivity : DefaultX5WebViewActivity() {
    /**
     * Return address taken from the payment web step's redirect_url. onResume loads it once and
     * then sets it to null.
     */
    private var mWeChartPayBackUrl: String? = ""

    /**
     * initUrl encodes this into the loading page query, and goBack closes the screen when the
     * current URL contains it.
     */
    @JvmField
    var targetUrl: String = ""

    /**
     * When blank, initUrl falls back to CommonConfig.mRobotWebBaseUrl and stores that value here.
     */
    @JvmField
    var domain: String = ""

    /**
     * Added to the start address as a type parameter only when not blank.
     */
    @JvmField
    var type: String = ""

    /**
     * Receives the full-screen custom view from the chrome client while the web view is hidden.
     */
    private var flContainer: FrameLayout? = null
    private var commonWebView: BaseX5WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that targetUrl, domain and type already hold the intent values
        // during super.onCreate.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        flContainer = findViewById(R.id.fl_container)
        commonWebView = findViewById(R.id.common_webview)
        // Applies the launch-extra flags to the title bar. The JS callback repeats this after each
        // page finishes loading.
        refreshNavBar()
    }

    override fun goBack() {
        val url = statusWebView?.webView?.url
        if (url != null && targetUrl.isNotBlank()) {
            if (url.contains(targetUrl)) {
                finish()
                return
            }
            // With no history left, or on the payment success page, the screen finishes instead of
            // stepping back.
            val canGoBack = statusWebView?.webView?.canGoBack() ?: false
            // 支付成功页不再回退，直接关闭
            if (!canGoBack || url.contains("/subassembly/graphic/payment_success.html")) {
                finish()
            } else {
                statusWebView?.webView?.goBack()
            }
        } else {
            finish()
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_activity_dg_redirect_layout
    }

    override fun initUrl(): String {
        // ifBlank falls back to the configured base URL and also writes it into domain, so later
        // calls reuse it.
        val host = domain.ifBlank {
            CommonConfig.mRobotWebBaseUrl.apply {
                domain = this
            }
        }
        val target = URLEncoder.encode(targetUrl)
        val dgCenterPageUrl = "${host}${CENTER_LOADING_PAGE}?targetUrl=$target"
        return if (type.isNotBlank()) {
            dgCenterPageUrl + "&type=$type"
        } else {
            dgCenterPageUrl
        }
    }

    override fun refreshNavBar() {
        super.refreshNavBar()
        try {
            // The flags are matched as substrings of this launch extra, so hideNavBar=1 and
            // needShare=1 can appear anywhere in it.
            val source = intent?.getStringExtra("NTeRQWvye18AkPd6G")
            if (source != null && source.contains("hideNavBar=1")) {
                mTitleBar?.visibility = View.GONE
                StatusBarUtils.translucentStatusBar(this, true)
            } else {
                mTitleBar?.visibility = View.VISIBLE
            }
            if (source != null && source.contains("needShare=1")) {
                mTitleBar?.setRightButtonVisible(true)
            } else {
                mTitleBar?.setRightButtonVisible(false)
                // Without the share flag the method ends here and no share listener is set.
                return
            }
            mTitleBar?.let { titleBar ->
                val shareObj = JSONObject()
                try {
                    shareObj.put("title", jsNativeCallBack?.shareTitle ?: "")
                    shareObj.put("desc", jsNativeCallBack?.shareDesc ?: "")
                    // When the page supplies no share URL, the start address from initUrl is used.
                    shareObj.put("url", jsNativeCallBack?.shareUrl ?: initUrl())
                    shareObj.put("imgUrl", jsNativeCallBack?.shareImg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    titleBar.setRightButtonVisible(true)
                    titleBar.setRightButtonResource(R.drawable.common_ic_share)
                    titleBar.setRightButtonClickListener { view ->
                        jsNativeCallBack?.doShare(shareObj.toString(), "share")
                        ViewClickHookAop.trackViewOnClick(view)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called with the web view's current URL after every page finishes. The lecturer page gets its
     * own bar, status bar, title and back-icon resources, and every other page gets the default
     * set.
     */
    private fun updateStatusBarByUrl(url: String?) {
        if (url == null) return
        if (url.contains("hideNavBar=1")) {
            mTitleBar.visibility = View.GONE
            StatusBarUtils.translucentStatusBar(this, true)
        } else {
            mTitleBar.visibility = View.VISIBLE
            // Translucency is turned off explicitly because an earlier page may have turned it on.
            StatusBarUtils.translucentStatusBar(this, false)
            if (url.contains("/subassembly/graphic/lecturer.html")) {
                mTitleBar.setBarColor(R.color.color_2c2060)
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2c2060))
                mTitleBar.setTitleTextColor(R.color.color_W1)
                mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
            } else {
                mTitleBar.setBarColor(R.color.color_W1)
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_W1))
                mTitleBar.setTitleTextColor(R.color.color_H9)
                mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back_light)
            }
        }
    }

    override fun createClient(): WebViewClient {
        // statusWebView must already exist when the base client is built.
        return object : DefaultX5WebViewClient(statusWebView!!, true) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A web view cannot load payment-app schemes, so they go to an external app via
                // ACTION_VIEW.
                return if (url.startsWith("alipays://platformapi/startApp") // 支付宝scheme页面
                    || url.startsWith("weixin://wap/pay")) { // 微信scheme页面
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        startActivity(intent)
                    } catch (e: Exception) {
                        // 防止找不到应用，或者未安装对应三方,加了捕获异常的处理
                        e.printStackTrace()
                    }
                    // Returns true even when no app took the intent, so the scheme URL never
                    // reaches the web view.
                    true
                } else if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin")) {
                    // 记录支付完成后的回跳地址，onResume 时加载
                    val uri = Uri.parse(url)
                    // Only the return address is saved here. The payment page itself loads in the
                    // web view with a Referer header set to the dfgs base URL.
                    mWeChartPayBackUrl = uri.getQueryParameter("redirect_url")
                    val client = statusWebView.webView
                    if (client != null) {
                        val h = mapOf("Referer" to CommonConfig.dfgsBaseUrl)
                        // Both hook calls get the same URL and headers before the real load.
                        WebViewHookAop.loadUrl(client, url, h)
                        JSHookAop.loadUrl(client, url, h)
                        client.loadUrl(url, h)
                    }
                    true
                } else if (url.contains(Balance.DFGS_SUB_PATH) || url.contains("partner-trade.example")) {
                    // DFGS 页面由本页处理
                    var ret = false
                    // Only URLs under the sub path or the partner host reach this branch. Of
                    // those, paper and tool-detail paths open a router page built from the whole
                    // URI, and this screen closes.
                    if (url.contains("ai/paper") || url.contains("/mall/goods/detail/tools")) {
                        // 跳转到APP内对应页面，查询参数放入 extParams
                        val uri = Uri.parse(url)
                        var params: Bundle? = null
                        try {
                            // Each query key is copied as a string into the extParams bundle, so
                            // ?id=7&from=h5 gives id "7" and from "h5". If reading the query
                            // throws, navigation still goes ahead.
                            if (uri.queryParameterNames != null) {
                                val bundle = Bundle()
                                params = bundle
                                uri.queryParameterNames.forEach { key ->
                                    bundle.putString(key, uri.getQueryParameter(key))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val postcard: Postcard = ARouter.getInstance().build(uri)
                        if (params != null) {
                            postcard.withBundle("extParams", params)
                        }
                        postcard.navigation()
                        // Finishing after navigation keeps this screen from staying under the new
                        // page.
                        finish()
                        ret = true
                    } else {
                        try {
                            val uri = Uri.parse(url)
                            // A link back to the loading page opens the router's loading route and
                            // passes only its targetUrl query value.
                            if (uri.path == CENTER_LOADING_PAGE) {
                                ARouter.getInstance().build("/balance/dfgs/loading/page")
                                        .withString("targetUrl", uri.getQueryParameter("targetUrl")).navigation()
                                ret = true
                            } else {
                                // Other matching pages load in mWebView without a Referer.
                                // Returning true skips the web view's own load of the same URL.
                                ret = true
                                val client = mWebView
                                WebViewHookAop.loadUrl(client, url)
                                JSHookAop.loadUrl(client, url)
                                client.loadUrl(url)
                            }
                        } catch (e: Exception) {
                            // If parsing fails, the same in-place load is used.
                            ret = true
                            val client = mWebView
                            WebViewHookAop.loadUrl(client, url)
                            JSHookAop.loadUrl(client, url)
                            client.loadUrl(url)
                        }
                    }
                    ret
                } else {
                    // Any other URL gets the default client's handling.
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Uses the web view's current URL rather than the callback argument.
                updateStatusBarByUrl(view?.url)
            }
        }
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        return object : X5MRoboJsCallBack(statusWebView!!) {
            /**
             * Reapplies the launch-extra flags and the share button once the page reports it has
             * finished, so share data set by the page is picked up, and then sets the safe
             * padding.
             */
            override fun onPageFinished(param: String?) {
                super.onPageFinished(param)
                refreshNavBar()
                setWebSafePadding()
            }

            /**
             * The page's back request follows the same close rules as the hardware key.
             */
            override fun onBack(param: String?) {
                goBack()
            }
        }
    }

    override fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Only one custom view is held at a time. A second request is declined at once through
             * its own hidden callback.
             */
            private var customView: View? = null
            private var callback: IX5WebChromeClient.CustomViewCallback? = null

            override fun onShowCustomView(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
                if (customView != null) {
                    customViewCallback?.onCustomViewHidden()
                    return
                }
                customView = view
                // A null view is ignored, leaving the web view visible and the orientation
                // unchanged.
                if (customView != null) {
                    flContainer?.addView(customView)
                    callback = customViewCallback
                    commonWebView?.visibility = View.GONE
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            override fun onHideCustomView() {
                // The web view is shown again before the null check, so it reappears even when no
                // custom view was held.
                commonWebView?.visibility = View.VISIBLE
                if (customView == null) {
                    return
                }
                customView?.visibility = View.GONE
                flContainer?.removeView(customView)
                callback?.onCustomViewHidden()
                // Clearing the field lets a later onShowCustomView be accepted again.
                customView = null
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Page titles replace the title bar text as they arrive.
                mTitleBar?.setTitleText(title)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape, entered while the custom view is shown, turns on full screen, and portrait
        // turns it off. Other orientations leave the flags as they are.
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

    /**
     * Hardware back uses the same close rules as the page's back request.
     */
    override fun onBackPressed() {
        goBack()
    }

    override fun onResume() {
        super.onResume()
        commonWebView?.onResume()
        // A saved payment return address takes priority over a content refresh and is loaded only
        // once.
        if (!TextUtils.isEmpty(mWeChartPayBackUrl)) {
            statusWebView?.loadUrl(mWeChartPayBackUrl!!)
            mWeChartPayBackUrl = null
        } else {
            nativeToH5Helper?.refreshContent()
        }
    }

    override fun onPause() {
        super.onPause()
        commonWebView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        commonWebView?.onPause()
    }

    companion object {
        /**
         * Path of the loading page. It is used both to build the start address and to spot links
         * back to it.
         */
        private const val CENTER_LOADING_PAGE = "/platform/dfgs/loading"
    }
}
