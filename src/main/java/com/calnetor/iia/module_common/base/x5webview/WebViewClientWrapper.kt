/*
 * Forwards each WebView callback it overrides to the wrapped client and returns the client's
 * answer unchanged, so without a subclass the page behaves as it would under client alone. A
 * subclass that overrides a callback keeps this forwarding only by calling super, and webView is
 * held for such subclasses to use. Both overloads of shouldOverrideUrlLoading,
 * shouldInterceptRequest and onReceivedError are forwarded, so the client sees whichever form the
 * kernel calls.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.graphics.Bitmap
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 把回调转给 client 的 WebViewClient，子类在此之上加自己的处理。
 */
open class WebViewClientWrapper(val webView: BaseX5WebView, val client: WebViewClient) : WebViewClient() {

    /**
     * The base WebViewClient's own handling is not called here; client alone decides, and a true
     * result keeps the WebView from loading the url itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        client.shouldOverrideUrlLoading(view, url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        client.shouldOverrideUrlLoading(view, request)

    override fun onPageStarted(webview: WebView?, url: String?, bitmap: Bitmap?) {
        client.onPageStarted(webview, url, bitmap)
    }

    override fun onPageFinished(webview: WebView?, url: String?) {
        client.onPageFinished(webview, url)
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? =
        client.shouldInterceptRequest(view, url)

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        client.shouldInterceptRequest(view, request)

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        client.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        client.onReceivedError(view, request, error)
    }

    /**
     * The client alone chooses whether to proceed or cancel through handler; the wrapper adds no
     * decision of its own.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        client.onReceivedSslError(view, handler, error)
    }
}
