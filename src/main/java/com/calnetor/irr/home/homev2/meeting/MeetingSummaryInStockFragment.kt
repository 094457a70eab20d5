/*
 * Shows the meeting list for one ticker. newsInstance stores the ticker in the arguments, and
 * onViewCreated calls preLoadUrl, which builds the list-in-stock URL from it.
 */
package com.calnetor.irr.home.homev2.meeting

import android.os.Bundle
import android.view.View

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment

class MeetingSummaryInStockFragment : DefaultX5WebViewFragment() {
    companion object {
        fun newsInstance(ticker: String?): MeetingSummaryInStockFragment {
            return MeetingSummaryInStockFragment().apply {
                arguments = Bundle().apply {
                    putString("ticker", ticker)
                }
            }
        }
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        preLoadUrl()
    }

    private fun preLoadUrl() {
        if (statusWebView != null && statusWebView!!.webView != null && statusWebView?.webView?.url.isNullOrEmpty()) {
            // The ticker is placed in the query as is; a null ticker or missing arguments become
            // the text "null".
            val url =
                CommonConfig.mRobotWebBaseUrl + "/meeting/list-in-stock?ticker=${arguments?.getString("ticker")}"
            statusWebView?.loadUrl(url)
        }
    }

    /**
     * Left empty, so the page is loaded only through preLoadUrl.
     */
    override fun initLoadUrl() {

    }
}
