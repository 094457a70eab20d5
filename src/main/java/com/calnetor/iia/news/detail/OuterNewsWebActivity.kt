/*
 * Shows an outside news link in a web view. The URL injected into dyUrl is loaded at start only if
 * the view model's filterUrl accepts it. Later link taps go to the view model, and each URL its
 * dstUrl flow emits is loaded into the same web view. After the first page finishes, the page's
 * host is used to fetch a domain script from OuterNewsService, which is defined as hideOther() and
 * then called. onCreate order matters: injection fills dyUrl before initWebView reads it.
 */
package com.calnetor.iia.news.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.kotlin.dsl.callSuspendMethod
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.news.R
import com.calnetor.irr.rrp_api.news.OuterNewsService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.hina.analytics.h5.aop.WebViewHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OuterNewsWebActivity : BaseActivity() {

    /**
     * Assigned only in initWebView and stays null if the layout has no common_webview. Every load
     * goes through a null check, so loads made while it is null are skipped.
     */
    var x5WebView: BaseX5WebView? = null

    /**
     * A plain JVM field so ARouter injection can assign it. When it is blank, the copy button does
     * nothing.
     */
    @JvmField
    var dyUrl: String = ""

    /**
     * Ensures the domain script is injected once per activity, on the first onPageFinished only.
     * Later pages, including ones loaded from dstUrl, get no script.
     */
    private var hasExecute = false

    private val viewModel: OuterNewsWebViewModel by viewModels()

    /**
     * Resolved on first use, which happens on the IO dispatcher inside handleJsMethod. A null
     * service makes that method return without running anything.
     */
    private val newsService: OuterNewsService? by lazy {
        ARouter.getInstance().navigation(OuterNewsService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        initViewModel()
        initWebView()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.news_activity_outer_news_web_layout
    }

    private fun initView() {
        findViewById<View>(R.id.btn_back)?.setOnClickListener {
            this@OuterNewsWebActivity.finish()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.btn_link)?.setOnClickListener {
            // A blank URL gives no copy and no toast, but the click is still tracked.
            if (dyUrl.isNotBlank()) {
                ClipboardUtils.copyToClipboard(this@OuterNewsWebActivity, dyUrl)
                ToastUtils.showShortToastSafe(this@OuterNewsWebActivity, "复制到剪切板")
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initViewModel() {
        // This runs before initWebView assigns x5WebView, so a URL collected before then is
        // dropped by the null check below.
        callSuspendMethod(viewModel) {
            viewModel.dstUrl.collect { dstUrl ->
                LogUtils.i("loadUrl dstUrl=$dstUrl")
                x5WebView?.let {
                    WebViewHookAop.loadUrl(it, dstUrl)
                    JSHookAop.loadUrl(it, dstUrl)
                    it.loadUrl(dstUrl)
                }
            }
        }
        viewModel.loadUrlLimit()
    }

    private fun initWebView() {
        this.x5WebView = findViewById<BaseX5WebView>(R.id.common_webview)?.apply {
            try {
                webViewClient = object : WebViewClient() {
                    // Returning true stops the web view from following the link itself. The page
                    // changes only if processUrl leads the view model to emit a URL on dstUrl.
                    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                        viewModel.processUrl(url)
                        return true
                    }

                    override fun onPageFinished(webView: WebView?, url: String?) {
                        super.onPageFinished(webView, url)
                        if (!hasExecute) {
                            hasExecute = true

                            // Reads the web view's current URL rather than the url parameter of
                            // the callback.
                            handleJsMethod(x5WebView?.url)
                        }
                    }
                }
                webChromeClient = object : WebChromeClient() {}

                // The first page loads only when the view model accepts dyUrl. Otherwise the web
                // view stays empty until dstUrl emits.
                if (viewModel.filterUrl(dyUrl)) {
                    LogUtils.i("initUrl dstUrl=$dyUrl")
                    WebViewHookAop.loadUrl(this, dyUrl)
                    JSHookAop.loadUrl(this, dyUrl)
                    loadUrl(dyUrl)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Fetches the script configured for the page's domain and runs it as hideOther() in the page
    private fun handleJsMethod(url: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (url.isNullOrBlank()) return@launch
                // This prefix check also lets "https" URLs through.
                if (!url.startsWith("http")) return@launch
                val domain = Uri.parse(url)?.host ?: return@launch

                if (domain.isBlank()) return@launch
                val jsMethod = newsService?.getJsMethodByDomain(domain)
                if (jsMethod.isNullOrBlank()) return@launch

                // The script is built off the main thread, but the web view is only touched on
                // Main.
                withContext(Dispatchers.Main) {
                    // For example, jsMethod "a();" becomes "javascript:function hideOther()
                    // {a();}". This load only defines the function, and the next load calls it.
                    val jsMethodScript = "javascript:function hideOther() {$jsMethod}"
                    x5WebView?.let {
                        WebViewHookAop.loadUrl(it, jsMethodScript)
                        JSHookAop.loadUrl(it, jsMethodScript)
                        it.loadUrl(jsMethodScript)
                    }
                    val hideMethodScript = "javascript:hideOther();"
                    x5WebView?.let {
                        WebViewHookAop.loadUrl(it, hideMethodScript)
                        JSHookAop.loadUrl(it, hideMethodScript)
                        it.loadUrl(hideMethodScript)
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a parse error or a service error, is only printed, and the
                // page is left unchanged.
                e.printStackTrace()
            }
        }
    }

    private fun filterUrl(url: String?): Boolean {
        try {
            return url != null && Uri.parse(url)?.let {
                it.scheme == "http" || it.scheme == "https" || it.path?.endsWith(".apk") != true
            } ?: false
        } catch (e: Exception) {
            return false
        }
    }
}
