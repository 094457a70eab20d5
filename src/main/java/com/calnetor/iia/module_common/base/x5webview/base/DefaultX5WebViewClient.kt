/*
 * Adds load and error state for an X5StatusWebView to the base client. When a page finishes, it is
 * marked done, the loading view is hidden and an optional listener is notified. Load errors reach
 * the status view unless they are one of four ignored network errors. A URL equal to the current
 * page is reloaded in place rather than routed.
 */
package com.calnetor.iia.module_common.base.x5webview.base

import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.inter.IPageFinishListener
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView

open class DefaultX5WebViewClient : BaseX5WebViewClient {
    var statusWebView: X5StatusWebView
    var pageFinishListener: IPageFinishListener? = null
    var isPageFinished = false

    /**
     * statusWebView.webView must already exist; the !! throws otherwise.
     */
    constructor(statusWebView: X5StatusWebView) : super(statusWebView.webView!!) {
        this.statusWebView = statusWebView
    }

    constructor(webView: X5StatusWebView, unKnownJump: Boolean) : this(webView) {
        unKnownUrlJump = unKnownJump
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isPageFinished = true

        statusWebView.hideLoading()
        pageFinishListener?.onPageLoadFinish(view, url)
    }

    override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
        // A click on the current URL reloads it and skips every base intercept rule.
        if (statusWebView.webView?.url == url) {
            statusWebView.webView?.loadUrl(url)
            return true
        }
        return super.interceptOverrideUrl(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // A null description becomes empty, which matches none of the ignored errors and so
        // reaches the status view.
        doReceivedError(description ?: "")
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The request-based overload reduces to the same description check as the older overload.
        doReceivedError(error?.description ?: "")
    }

    /**
     * 忽略部分网络错误（未知错误、连接被重置、域名无法解析、连接被拒绝），
     * 其余错误交给 statusWebView 处理
     * */
    private fun doReceivedError(errorDes: CharSequence) {
        if (errorDes == "net::net::<unknown>"
            || errorDes == "net::ERR_CONNECTION_RESET"
            || errorDes == "net::ERR_NAME_NOT_RESOLVED"
            || errorDes == "net::ERR_CONNECTION_REFUSED") {
            return
        }
        statusWebView.onReceivedError()
    }
}
