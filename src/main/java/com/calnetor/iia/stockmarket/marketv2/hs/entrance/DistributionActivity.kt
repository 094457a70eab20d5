/*
 * Shows a chip-distribution web page in the X5 web view, choosing the page from the routed ticker.
 * Back presses, including the toolbar back, go through one rule: on some inner pages the web view
 * steps back in its own history, and otherwise the activity closes.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.entrance

import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient

class DistributionActivity : DefaultX5WebViewActivity(){
    @JvmField
    @Autowired
    var ticker: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so ticker already holds the routed value before any
        // base-class setup runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        onSetTitle("筹码分布")
    }

    override fun initUrl(): String {
        // A null or blank ticker opens the overview page. Otherwise the ticker goes in as the
        // tickerId query value, so "600000" gives "...stockdetails?tickerId=600000".
        if (ticker.isNullOrBlank()){
            return "https://gw.wmcloud.com/webchiphuaxi/costPerspective"
        }
        return "https://gw.wmcloud.com/webchiphuaxi/stockdetails?tickerId=${ticker}"
    }

    override fun createClient(): WebViewClient {
        // statusWebView must already exist when this is called, or the !! throws.
        return DefaultX5WebViewClient(statusWebView!!)
    }

    override fun createWebChromeClient(): WebChromeClient {
        return BaseX5WebChromeClient()
    }

    override fun goBack() {
        // Toolbar back goes through the same history rule as the system back key.
        onBackPressed()
    }

    override fun onBackPressed() {
        val webView = statusWebView?.webView
        if (webView != null) {
            // A null URL becomes empty, matches none of the checks, and closes the activity.
            val url = webView.url ?: ""
            // Inner H5 pages go back inside the web view instead of closing the activity
            if (url.contains("/webchiphuaxi/tips")
                || ((ticker.isNullOrEmpty() && url.contains("webchiphuaxi/stockdetails")))
                || url.contains("/webchiphuaxi/search")
            ) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
            Log.d("jordan.lee", url)
        } else {
            super.onBackPressed()
        }
    }
}
