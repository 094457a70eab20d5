/*
 * Handles page-load, link-click, resource-request and SSL callbacks for an X5 WebView. Network
 * images are blocked when a page starts and unblocked when it finishes. A clicked URL takes a
 * fixed path: its custom scheme is rewritten to https, an optional WebInterceptService pre-hook
 * may rewrite it, and interceptOverrideUrl may handle it outside the WebView. Only then is it
 * given to ARouter. When ARouter finds no route, a web URL is opened either in a new
 * DefaultX5WebViewActivity or in this view, decided by the manager's rules and then the openWindow
 * query parameter. Subclasses can replace the two hooks and the intercept step.
 */
package com.calnetor.iia.module_common.base.x5webview.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5NativeToH5Helper
import com.calnetor.iia.module_common.base.x5webview.X5WebViewCacheManager
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.irr.rrp_api.share.IShareService
import com.calnetor.irr.rrp_api.web.WebInterceptService
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

open class BaseX5WebViewClient : WebViewClient {
    /**
     * In shouldOverrideUrlLoading, the context for navigation and for in-place loads comes from
     * this view, not from the callback's view argument.
     */
    val mWebView: WebView
    var unKnownUrlJump = false

    constructor(mWebView: WebView) {
        this.mWebView = mWebView
    }

    /**
     * The cast only selects the primary constructor; logging later works because x5WebView casts
     * mWebView back to BaseX5WebView.
     */
    constructor(webView: BaseX5WebView, unKnownJump: Boolean) : this(webView as WebView) {
        unKnownUrlJump = unKnownJump
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Network images are not fetched until onPageFinished clears this flag.
        view?.settings?.blockNetworkImage = true
        x5WebView?.logTime("onPageStarted")
        view?.let { X5NativeToH5Helper(it).pageStartConfig() }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null) {
            // This undoes the block set in onPageStarted; each check writes a setting only when it
            // does not already hold the wanted value.
            if (view.settings.blockNetworkImage) {
                view.settings.blockNetworkImage = false
            }
            if (!view.settings.loadsImagesAutomatically) {
                view.settings.loadsImagesAutomatically = true
            }
        }
        x5WebView?.logTime("onPageFinished")
    }

    override fun shouldOverrideUrlLoading(view: WebView, rawUrl: String): Boolean {
        x5WebView?.log("shouldOverrideUrlLoading url:$rawUrl", "Info")
        val url = if (rawUrl.startsWith("datayesrrpapp://")) {
            rawUrl.replace("datayesrrpapp://", "https://").apply {
                if (this == view.url) return true
            }
        } else rawUrl

        // The pre-hook may rewrite the URL, and from here on only preUrl is used;
        // interceptOverrideUrl gets the first claim on it.
        onPreInterceptUrlHandle(view, url).let { preUrl ->
            if (interceptOverrideUrl(view, preUrl)) return true

            try {
                val context = mWebView.context
                // ARouter tries to resolve the URI to a native page, and onArrival needs no extra
                // work; every path out of this method returns true, so the WebView never loads the
                // clicked URL itself.
                ARouter.getInstance().build(Uri.parse(preUrl))
                    .navigation(context, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {}

                        // This runs when no route matches: a missing URI, or any scheme other than
                        // http or https, goes to DegradeService, and web URLs follow the rules
                        // below.
                        override fun onLost(postcard: Postcard?) {
                            val dstUri = postcard?.uri
                            val scheme = dstUri?.scheme
                            if (dstUri == null || (scheme != "http" && scheme != "https")) {
                                ARouter.getInstance()
                                    .navigation(DegradeService::class.java)
                                    ?.onLost(context, postcard)
                                return
                            }
                            when {
                                // The manager's checks come first: the first sends the URL to a
                                // new page, the second loads it in this view.
                                X5WebViewManager.checkDefaultUriCanJumpNew(preUrl) -> dumpNewWebView(
                                    context,
                                    preUrl
                                )
                                X5WebViewManager.checkUriWithInnerOpen(preUrl) ->
                                    mWebView.loadUrl(preUrl)
                                else -> {
                                    // In the fallback, openWindow decides. When the parameter is
                                    // absent, it defaults to 1 (new page) if the original page's
                                    // host contains either listed substring, otherwise to 0 (load
                                    // here). A null originalUrl gives an empty host and so the
                                    // default 0.
                                    val orgHost =
                                        (view.originalUrl ?: "").run { Uri.parse(this) }
                                            .host
                                            .orEmpty()
                                    val openWindow =
                                        if (orgHost.contains("calnetor") || orgHost.contains(
                                                "wmcloud"
                                            )
                                        )
                                            dstUri.getQueryParameter("openWindow")
                                                ?: "1"
                                        else
                                            dstUri.getQueryParameter("openWindow")
                                                ?: "0"
                                    if (openWindow == "1")
                                        dumpNewWebView(context, dstUri.toString())
                                    else
                                        mWebView.loadUrl(
                                            onPostInterceptUrlHandle(mWebView, dstUri.toString())
                                        )
                                }
                            }
                        }
                    } as NavigationCallback)
            } catch (e: Exception) {
                // An exception from building or navigating is only logged; the click is still
                // consumed by the return below.
                e.printStackTrace()
            }
            return true
        }
    }

    /**
     * 在新的通用 WebView 页面中打开 url
     */
    private fun dumpNewWebView(context: Context, url: String) {
        x5WebView?.log("跳转通用webView url:$url", "Info")
        val intent = Intent(context, DefaultX5WebViewActivity::class.java)
        intent.putExtra("url", url)
        // NEW_TASK lets startActivity work from a context that is not an Activity; the new page
        // reads its address from the "url" extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * If ARouter provides a WebInterceptService, it may rewrite the clicked URL, given the current
     * page URL; a null answer or no service keeps the URL unchanged.
     */
    protected open fun onPreInterceptUrlHandle(view: WebView, preUrl: String): String {
        var url = preUrl
        ARouter.getInstance().navigation(WebInterceptService::class.java)?.let {
            url = it.onOverideUrlPre(view.url, preUrl) ?: preUrl
        }
        return url
    }

    /**
     * This follows the same pattern as the pre-hook, but runs on the final in-place URL and
     * without the current page URL.
     */
    protected open fun onPostInterceptUrlHandle(view: WebView, postUrl: String): String {
        var url = postUrl
        ARouter.getInstance().navigation(WebInterceptService::class.java)?.let {
            url = it.onOverrideUrlPost(postUrl) ?: postUrl
        }
        return url
    }

    /**
     * It returns true when the URL was handled outside the WebView. The first matching branch
     * wins, e.g. a URL containing .png and ending in .pdf opens in an external app, not the PDF
     * page. The document suffixes must end the URL, while .jpg and .png match anywhere.
     */
    protected open fun interceptOverrideUrl(view: WebView, url: String): Boolean {
        // 文档、图片等情况，调用第三方应用打开
        if (url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".pptx") || url.endsWith(".exe") || url.endsWith(
                ".xlsx"
            ) || url.endsWith(".xls") || url.endsWith(
                ".txt"
            ) || url.contains(".jpg") || url.contains(".png")
        ) {
            // If no app can open the file, the exception is logged and the URL is still consumed.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        } else if (url.endsWith(".pdf")) {
            // PDFs open in the ARouter page /pdf/detail, with the URL as its argument.
            ARouter.getInstance()
                .build("/pdf/detail")
                .withString("url", url)
                .navigation()
            return true
        } else if (url.startsWith("tel:")) {
            // 打电话
            if (ContextCompat.checkSelfPermission(
                    mWebView.context,
                    android.Manifest.permission.CALL_PHONE
                )
                    == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                mWebView.context.startActivity(intent)
                return true
            } else {
                ActivityCompat.requestPermissions(
                    mWebView.context as Activity,
                    arrayOf(android.Manifest.permission.CALL_PHONE),
                    1111
                )
                return true
            }
        } else if (url.contains("/dyrrp/open/miniProgram")) {
            // The mini program launches only on an exact path match with a non-blank path
            // parameter; any other case falls through to return false and the URL goes on to
            // ARouter.
            try {
                val uri = Uri.parse(url)
                if ("/dyrrp/open/miniProgram" == uri.path) {
                    val path = uri.getQueryParameter("path")
                    if (!path.isNullOrBlank()) {
                        ARouter.getInstance().navigation(IShareService::class.java)
                            ?.launchMiniProgram(path)
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (url.contains("/rrpapp/main")) {
            // Any URL containing /rrpapp/main is sent straight to ARouter and is consumed even if
            // navigation throws.
            try {
                ARouter.getInstance().build(Uri.parse(url)).navigation()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return true
            }
        }
        return false
    }

    override fun shouldInterceptRequest(
        view: WebView,
        url: String
    ): WebResourceResponse? {
        // The cache manager may supply the response itself; null means the WebView fetches from
        // the network, and that request is logged.
        val res =
            X5WebViewCacheManager.interceptJsCssImgRequest(mWebView, Utils.getContext(), url)
        if (res == null) {
            x5WebView?.log("请求【网络请求】url:$url", "request")
        }
        return res
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // The request-based callback forwards to the string overload, so both callback forms share
        // one routing path.
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun onReceivedSslError(
        webview: WebView?,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        // Every SSL error is cancelled, so a page whose certificate fails does not load.
        handler.cancel()
    }

    private fun checkReadPermission(permission: String, requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(
                mWebView.context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            ActivityCompat.requestPermissions(
                mWebView.context as Activity,
                arrayOf(permission),
                requestCode
            )
            return false
        }
    }

    /**
     * This is null when the view is a plain WebView, and the logging calls are then skipped.
     */
    private val x5WebView get() = (mWebView as? BaseX5WebView)
}
