/*
 * Hosts the report list H5 page in a home web view fragment, loading it from onVisible because
 * initLoadUrl does nothing.
 */
package com.calnetor.irr.home.main.aireport

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.home.main.BaseHomeWebViewFragment

class AiReportH5Fragment: BaseHomeWebViewFragment() {
    companion object {
        fun newsInstance(): AiReportH5Fragment {
            return AiReportH5Fragment()
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Loads only while the web view exists and has no URL, so repeated visibility does not
        // reload the page.
        if (statusWebView != null && statusWebView!!.webView != null
            && statusWebView!!.webView?.url.isNullOrEmpty()
        ) {
            statusWebView?.loadUrl(CommonConfig.mRobotWebBaseUrl + "/report/ai-report/list?inFragment=1")
        }
    }

    override fun initLoadUrl() { // 什么都不需要做
    }
}
