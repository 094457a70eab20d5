/*
 * Loads the STAR market company list web page, optionally filtered by a status that ARouter
 * injects. The JS callback, created through createJsCallBack, holds the share URL, title and
 * description the page provides. The title bar's share button reads them from there. refreshNavBar
 * adds the share button again after the base class redraws the bar.
 */
package com.calnetor.iia.announce.financialreport.kechuang

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.iia.announce.R
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.irr.rrp_api.share.IShareService

/**
 * 科创上市公司列表
 */
class KeChuangFinancialCompanyListActivity : DefaultX5WebViewActivity() {
    /**
     * Integer.MIN_VALUE means no status was passed, and in that case initUrl adds no query
     * parameter.
     */
    @JvmField
    @Autowired
    var status: Int = Integer.MIN_VALUE

    /**
     * Assigned only in createJsCallBack. The share listener reads it, so it must be set before the
     * button is tapped.
     */
    lateinit var jsCallBack: X5MRoboJsCallBack

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so status is already filled in before any code in
        // the base class's onCreate runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        mTitleBar.setTitleText("科创板公司")
    }

    override fun refreshNavBar() {
        super.refreshNavBar()
        mTitleBar.setRightButtonVisible(true)
        mTitleBar.setRightButtonResource(R.drawable.common_ic_share_balck)
        mTitleBar.setRightButtonClickListener {
            // Sharing needs both a URL and a title from the page. The description is passed
            // through as it is.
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

    /**
     * For example, status 2 gives the list URL with "?status=2" added. With no status passed, the
     * bare list URL is used.
     */
    override fun initUrl(): String {
        val url = CommonConfig.mRobotWebBaseUrl + "/starmarket/company/list"
        val uriBuilder = Uri.parse(url).buildUpon()
        uriBuilder.apply {
            if (status != Integer.MIN_VALUE) {
                appendQueryParameter("status", status.toString())
            }
        }
        return uriBuilder.build().toString()
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        jsCallBack = X5MRoboJsCallBack(statusWebView!!)
        return jsCallBack
    }
}
