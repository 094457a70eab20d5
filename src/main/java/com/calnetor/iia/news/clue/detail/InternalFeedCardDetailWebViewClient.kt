package com.calnetor.iia.news.clue.detail

import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebViewClient
import com.tencent.smtt.sdk.WebView

/**
 * Web client of the feed detail: links go through the activity's url handling, and unknown
 * schemes are opened outside.
 */
internal class InternalFeedCardDetailWebViewClient(
    private val activity: FeedCardDetailActivity,
    webView: BaseX5WebView
) : BaseX5WebViewClient(webView, true) {

    override fun onPostInterceptUrlHandle(view: WebView, postUrl: String): String {
        return activity.urlHandle(postUrl)
    }
}
