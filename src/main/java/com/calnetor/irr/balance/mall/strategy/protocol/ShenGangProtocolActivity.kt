/*
 * Opens an H5 protocol page for the /shgsec/protocol route inside an X5 web view. ARouter first
 * fills the autowired fields from the route extras. initUrl then builds the page URL from those
 * fields. onNewIntent reads only tab again before it reloads. A custom client logs each
 * intercepted URL and sets the page's safe padding once a page finishes loading.
 */
package com.calnetor.irr.balance.mall.strategy.protocol

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.balance.R
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The same route path is appended as the H5 path after the sub path in initUrl.
 */
@Route(path = "/shgsec/protocol")
class ShenGangProtocolActivity : DefaultX5WebViewActivity() {

    /**
     * Only the value 1 adds reorder=1 to the URL; any other value leaves the parameter out.
     */
    @JvmField
    @Autowired
    var reorder: Int = 0

    @JvmField
    @Autowired
    var tab: Int = 0

    @JvmField
    @Autowired
    var id: String = ""

    @JvmField
    @Autowired
    var payUrl: String = ""

    @JvmField
    @Autowired
    var goodsType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the autowired fields already hold the routed extras when
        // the base class setup starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getContentLayoutRes() = R.layout.common_activity_x5webview

    override fun initUrl(): String? {
        val sb = StringBuilder()
        val baseUrl: String = Balance.INSTANCE.analysisGoodsH5BaseUrl(intent, Balance.INSTANCE.getSGGoodsH5BaseUrl())
        sb.append(baseUrl).append(Balance.SHGSEC_SUB_PATH)
        sb.append("/shgsec/protocol")
        sb.append("?tab=" + tab)
        sb.append("&id=" + id)
        // Only payUrl is encoded, so a payUrl of "a b" becomes payUrl=a%20b, while tab, id and
        // goodsType are appended unchanged.
        sb.append("&payUrl=" + Uri.encode(payUrl))
        sb.append("&goodsType=" + goodsType)
        reorder.apply {
            if (this == 1) {
                sb.append("&reorder=1")
            }
        }
        return sb.toString()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing tab extra keeps the current tab; the other fields keep the
        // values from the first injection.
        tab = intent?.getIntExtra("tab", tab) ?: tab
        initLoadUrl()
    }

    override fun createClient(): WebViewClient? {
        return object : DefaultX5WebViewClient(getStatusWebView()!!) {

            /**
             * 特定处理 shouldoverrideloading
             */
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                Log.d("Ming.Zhou", url)
                return super.interceptOverrideUrl(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                nativeToH5Helper?.setSafePadding(23, 0)
            }
        }
    }
}
