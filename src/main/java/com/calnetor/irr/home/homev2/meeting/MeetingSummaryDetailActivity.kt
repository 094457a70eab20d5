/*
 * Full-screen web page showing one meeting summary, selected by id. onCreate first makes the
 * status bar translucent, then injects id, runs the base setup, and loads the page built from the
 * robot base URL, id and hideNavBar=1. Last, it adds the activity's name to the floating view
 * manager's banList.
 */
package com.calnetor.irr.home.homev2.meeting

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.floating.GlobalFloatingViewManager

class MeetingSummaryDetailActivity: DefaultX5WebViewActivity() {
    @JvmField
    var id: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.translucentStatusBar(this, true)
        // Injection must come before loadUrl so the URL carries the real id; without an extra, id
        // stays 0.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        loadUrl()
        GlobalFloatingViewManager.instance.banList.add("MeetingSummaryDetailActivity")
    }

    override fun getContentLayoutRes(): Int {
        return X5WebViewManager.getDefaultWebViewNoTitleLayout()
    }

    fun loadUrl() {
        // Both statusWebView and its webView are asserted non-null with !!, and loading happens
        // only while the page has no URL yet.
        if (statusWebView!!.webView!!.url.isNullOrEmpty()) {
            val url =
                CommonConfig.mRobotWebBaseUrl + "/meeting/detail?id=${id}&hideNavBar=1"
            statusWebView?.loadUrl(url)
        }
    }
}
