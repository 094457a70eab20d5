/*
 * Home tab fragment showing the meeting list web page. initLoadUrl is left empty, so loading
 * happens in onVisible instead.
 */
package com.calnetor.irr.home.homev2.meeting

import android.view.View

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.home.main.BaseHomeWebViewFragment

class MeetingSummaryFragment: BaseHomeWebViewFragment() {
    companion object {
        fun newsInstance(): MeetingSummaryFragment {
            return MeetingSummaryFragment()
        }
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // This runs on every visibility callback, whatever the userVisibleHint value, but loads
        // only while the web view has no URL, so later calls keep the current page.
        if (statusWebView != null && statusWebView!!.webView != null && statusWebView?.webView?.url.isNullOrEmpty()) {
            val url = CommonConfig.mRobotWebBaseUrl + "/meeting/list"
            statusWebView?.loadUrl(url)
        }
    }

    override fun initLoadUrl() {

    }
}
