/*
 * Hosts fund web pages in an X5 web view, opening either a URL passed in the intent or a loading
 * page on a base domain that carries the encoded targetUrl. ARouter fills targetUrl and domain in
 * onCreate before the base class sets up, so initUrl can read them. URL loading is intercepted:
 * pages on the partner host load in place, and the account path is routed natively and closes this
 * screen. The system back key and the page's JS back call both go through goBack, which closes at
 * the target page or certain paths and otherwise walks web history.
 */
package com.calnetor.iia.fund.web

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.fund.R
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.hina.analytics.h5.aop.WebViewHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.net.URLEncoder

class FundCommonWebActivity : DefaultX5WebViewActivity() {

    companion object {
        private const val FUND_LOADING_PATH = "/fund/loading"

        private const val FUND_BIND_USER = "/funduser/bind_user"
        private const val FUND_BUY = "/fund/fund_buy"
        private const val FUND_ACCOUNT = "/fund/account"
    }

    @JvmField
    var targetUrl = ""

    @JvmField
    var domain = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so targetUrl and domain are already set during any
        // setup the base class does in its own onCreate.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // Without a title bar the close button setup below is skipped.
        val titleBar = mTitleBar ?: return
        titleBar.setLeftTextVisible(true)
        titleBar.setLeftTextResource(R.drawable.common_ic_page_close_btn_light)
        // The close button finishes the whole screen regardless of web history; the two track
        // calls report the click to the analytics SDKs.
        titleBar.setLeftTextClickListener { view ->
            finish()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val leftTextView = titleBar.leftTextView
        if (leftTextView != null) {
            val layoutParams = leftTextView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Only adjusts the margin when the params support margins; 8dp is converted to
                // pixels for this device.
                layoutParams.leftMargin = ScreenUtils.dp2px(8f)
            }
        }
    }

    override fun getContentLayoutRes(): Int {
        return X5WebViewManager.getDefaultWebViewLayout()
    }

    override fun initWebView() {
        super.initWebView()
        val settings = statusWebView?.webView?.settings
        settings?.apply {
            // Single-column layout with a wide viewport and overview mode makes pages fit the
            // screen width.
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    override fun initUrl(): String {
        val initUrl = intent.getStringExtra("NTeRQWvye18AkPd6G")
        return if (initUrl.isNullOrBlank()) {
            if (domain.isBlank()) {
                // A blank domain falls back to the configured base URL and is stored back into the
                // field.
                domain = CommonConfig.INSTANCE.mRobotWebBaseUrl
            }
            val targetUrl = URLEncoder.encode(targetUrl)
            domain + FUND_LOADING_PATH + "?targetUrl=" + targetUrl
        } else {
            initUrl
        }
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        return object : X5MRoboJsCallBack(statusWebView!!) {

            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                // setStateBarColor calls are dropped here; every other call type goes to the
                // parent callback.
                if ("setStateBarColor" == callType) {
                    return
                }
                super.onJsCall(callType, param, exParam)
            }

            override fun onBack(param: String?) {
                // A back request from the page follows the same rules as the back key.
                this@FundCommonWebActivity.goBack()
            }
        }
    }

    override fun createClient(): WebViewClient {
        return object : DefaultX5WebViewClient(statusWebView!!, true) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    val uri = Uri.parse(url)
                    // A missing host becomes empty so the host check fails; any exception in this
                    // block is printed and falls through to the default handling.
                    val host: String = uri.host ?: ""
                    val path: String? = uri.path
                    // Matches the exact host or any subdomain. The page loads in this same web
                    // view, and returning true keeps the default client from also handling it. The
                    // two hook calls report the load to the analytics SDKs.
                    if (host == "fundpartner.example" || host.endsWith(".fundpartner.example")) {
                        WebViewHookAop.loadUrl(mWebView, url)
                        JSHookAop.loadUrl(mWebView, url)
                        mWebView.loadUrl(url)
                        return true
                    }

                    // The account path on any host is opened through ARouter as a native route,
                    // and this screen closes.
                    if (FUND_ACCOUNT == path) {
                        ARouter.getInstance().build(uri).navigation();
                        finish()
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

        }
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun goBack() {
        val url = statusWebView?.webView?.url
        // With no current URL or no targetUrl there is nothing to compare against, so the screen
        // closes.
        if (url.isNullOrBlank() || targetUrl.isBlank()) {
            finish()
            return
        }

        val path = Uri.parse(url).path ?: ""
        val decode = Uri.decode(url)
        if (decode.contains(targetUrl) || FUND_BIND_USER == path || FUND_BUY == path) {
            finish()
            return
        }

        // Otherwise back steps through web history, and the screen closes once none is left.
        val canGoBack = statusWebView?.webView?.canGoBack() == true
        if (canGoBack) {
            statusWebView?.webView?.goBack()
        } else {
            finish()
        }
    }
}
