package com.calnetor.iia.news.trace.detail

import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient

/**
 * Web client of the trace detail: the default client, opening unknown schemes outside.
 */
class CreateClientWebViewClient(statusWebView: X5StatusWebView) : DefaultX5WebViewClient(statusWebView, true)
