package com.calnetor.irr.balance.thirdpaird.tzkb

import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity

/**
 * The platform's settlement loading page (/balance/tzkb/loading): the link that
 * TzkbReportPlatform hands on as "rawUrl", shown in the app's web view, where the platform's
 * cookie intercept signs it in.
 */
class TzkbLoadingActivity : DefaultX5WebViewActivity() {

    override fun initUrl(): String = intent?.getStringExtra("rawUrl").orEmpty()
}
