/*
 * Shows a diagram web page for one STAR market company, chosen by ticker and stock name. initUrl
 * injects both values, builds the title from the stock name and puts both into the query string.
 * The blue status bar is set before the base onCreate. The right button shares the URL and title
 * the page reports through the JS callback.
 */
package com.calnetor.iia.announce.financialreport.kechuang

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.announce.R
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.irr.rrp_api.share.IShareService

/**
 * 图解科创板-详情
 */
class KeChuangFinancialDetailActivity : DefaultX5WebViewActivity() {

    @JvmField
    var ticker: String? = null

    @JvmField
    var stockName: String? = null

    lateinit var jsCallBack: X5MRoboJsCallBack

    /**
     * Tinting happens before super.onCreate, so it is in place before the base class sets up its
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#4675EF"))

        super.onCreate(savedInstanceState)
        mTitleBar.rightButton.setOnClickListener {
            // The share only fires when the page has given both a URL and a title. If either is
            // missing, the tap is ignored.
            if (!TextUtils.isEmpty(jsCallBack.shareUrl) &&
                    !TextUtils.isEmpty(jsCallBack.shareTitle)){
                val shareService = ARouter.getInstance().navigation(IShareService::class.java)
                shareService?.let {
                    val defaultIconBitmap =
                            ImageUtils.getBitmap(baseContext, R.drawable.announce_financail_share_ic)
                    it.onShareDialog(this,
                            defaultIconBitmap, jsCallBack.shareTitle, jsCallBack.shareDesc,
                            jsCallBack.shareUrl, true)
                }
            }
        }
    }

    override fun initUrl(): String {
        ARouter.getInstance().inject(this)

        // A null or empty value becomes "". This keeps the literal text "null" out of the query
        // string.
        if (TextUtils.isEmpty(ticker)) {
            ticker = ""
        }

        // With no stock name, the title falls back to "图解科创板". For example, ticker "688001" with
        // no name gives "...diagram?ticker=688001&stockName=" under that title.
        if (TextUtils.isEmpty(stockName)) {
            stockName = ""
            mTitleBar.setTitleText("图解科创板")
        } else {
            mTitleBar.setTitleText("图解$stockName")
        }

        // Values are inserted as plain text, without any URI builder.
        val url = CommonConfig.mRobotWebBaseUrl + "/starmarket/company/report/diagram" +
                "?ticker=$ticker&stockName=$stockName"

        return url
    }

    override fun getContentLayoutRes() = R.layout.announce_kechuang_financail_detail_activity

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        jsCallBack = X5MRoboJsCallBack(statusWebView!!)
        return jsCallBack
    }

}
