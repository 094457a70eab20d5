/*
 * Opens a routed web page with the top-rank details of one stock inside an X5 web view. The
 * injected ticker and name are URL-encoded into the query of a page under the shared web base URL.
 * If the page tries to open a URL containing the search path, the native search screen opens
 * instead, given this screen's route as the next route. Any other URL is left to the default
 * client.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.view.EThemeColor
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

@Route(path = "/stock/funds/toprank/detail")
class StockFundsTopRankDetailActivity : DefaultX5WebViewActivity() {

    @Autowired
    @JvmField
    var ticker: String? = null
    @Autowired
    @JvmField
    var name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // ticker and name must be injected before super.onCreate in case the base class builds the
        // URL while it is being created.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        setTitleStr("龙虎榜")
    }

    /**
     * Missing values are sent empty rather than as "null"; encoding keeps a name like "X Y" intact
     * as "X%20Y" inside the query.
     */
    override fun initUrl(): String = "${CommonConfig.mRobotWebBaseUrl}/stock/funds/toprank/detail?ticker=${Uri.encode(ticker ?: "")}&name=${Uri.encode(name ?: "")}"

    override fun createClient(): WebViewClient {
        // The forced unwrap of statusWebView throws if the client is created before the web view.
        return object : DefaultX5WebViewClient(statusWebView!!) {
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                if (url.contains("/selfstock/search")) {
                    ARouter.getInstance()
                            .build("/selfstock/search")
                            .withString("themeColor", EThemeColor.LIGHT.name)
                            .withBoolean("hasAiScan", false)
                            .withString("nextRouter", "/stock/funds/toprank/detail")
                            .navigation(this@StockFundsTopRankDetailActivity)
                    // true tells the web view this URL is consumed, so the page stays where it is
                    // while the native search opens.
                    return true
                }
                return super.interceptOverrideUrl(view, url)
            }
        }
    }
}
