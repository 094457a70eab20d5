/*
 * An embedded web page for the ETF fund view that loads its address on becoming visible instead of
 * through the base fragment's initial load.
 */
package com.calnetor.iia.stockmarket.marketv2.etf

import android.view.View
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment

class ETFH5Fragment: DefaultX5WebViewFragment() {
    
    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        val webView = statusWebView?.webView
        // Loads only while the web view has no URL, so coming back to the tab keeps the page
        // already open.
        if (webView != null && webView.url.isNullOrEmpty())
        {
            val url = "${CommonConfig.mRobotWebBaseUrl}/fund/etf?isEmbedded=1"
            statusWebView?.loadUrl(url)
        }
    }

    /**
     * 此Fragment禁用系统级loadData
     */
    override fun initLoadUrl() {

    }
}
