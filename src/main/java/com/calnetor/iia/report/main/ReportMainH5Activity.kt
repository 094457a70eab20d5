/*
 * Opens the report home page in a full-screen X5 web view with no native title bar, loading it
 * under the configured robot web base URL with hideNavBar=1. On create it registers itself with
 * the app's event bus and makes the status bar translucent.
 */
package com.calnetor.iia.report.main

import android.os.Bundle
import com.calnetor.common_bus.BusManager
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager

class ReportMainH5Activity : DefaultX5WebViewActivity() {
    override fun getContentLayoutRes(): Int = X5WebViewManager.getDefaultWebViewNoTitleLayout()

    override fun initUrl(): String {
        return CommonConfig.INSTANCE.mRobotWebBaseUrl + "/report/home?hideNavBar=1"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusManager.getBus().register(this)
        StatusBarUtils.translucentStatusBar(this, true)
    }
}
