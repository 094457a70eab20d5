/*
 * Opens the strategy trade history web page for one id inside the shared X5 web view screen.
 * ARouter copies id from the launching intent before super.onCreate runs, so id is already set
 * during the base class setup.
 */
package com.calnetor.irr.balance.mall.strategy.tradehistroy

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebViewClient
import com.calnetor.irr.balance.Balance
import com.tencent.smtt.sdk.WebViewClient

class MallStrategyTradeHistoryActivity : DefaultX5WebViewActivity() {
    @JvmField
    @Autowired
    var id: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the URL from the goods H5 base that Balance picks for this intent, then the sub path,
     * the page path and the id. For example, id 42 makes the URL end in
     * /strategy/trade/history?id=42.
     */
    override fun initUrl(): String {
        return Balance.INSTANCE.analysisGoodsH5BaseUrl(intent, Balance.INSTANCE.getSGGoodsH5BaseUrl()) + Balance.SHGSEC_SUB_PATH +
                "/strategy/trade/history" + "?id=$id"
    }

    override fun createClient(): WebViewClient {
        // Requires statusWebView and its webView to exist when called, otherwise the non-null
        // assertions throw.
        return object : BaseX5WebViewClient(statusWebView!!.webView!!) {}
    }
}
