package com.calnetor.iia.report.dehydration.essence

import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient

/**
 * The essence report page's web client: the page's links open in the app as on any web page.
 */
class ReportEssenceFragmentClient(statusWebView: X5StatusWebView) : DefaultX5WebViewClient(statusWebView)
