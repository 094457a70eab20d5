/*
 * Defers loading the stock-select web page to onVisible: each call loads the base URL plus
 * "/stock-select" only if the web view exists and has no URL yet, so later calls leave an open
 * page alone.
 */
package com.calnetor.irr.home.main.stockselect

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.home.main.BaseHomeWebViewFragment

class StockSelectH5Fragment : BaseHomeWebViewFragment() {

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        statusWebView?.let {
            it.webView?.let {
                if (it.url == null || it.url!!.isEmpty()) {
                    statusWebView?.loadUrl(CommonConfig.mRobotWebBaseUrl + "/stock-select")
                }
            }
        }
    }

    override fun initLoadUrl() {

    }

    companion object {
        fun newsInstance(): StockSelectH5Fragment {
            return StockSelectH5Fragment()
        }
    }
}
