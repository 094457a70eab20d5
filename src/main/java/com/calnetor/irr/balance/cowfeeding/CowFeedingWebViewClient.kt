package com.calnetor.irr.balance.cowfeeding

import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient

/**
 * The cattle page's client: links the page cannot open go to the app's routes.
 */
class CowFeedingWebViewClient(statusWebView: X5StatusWebView) : DefaultX5WebViewClient(statusWebView, true)
