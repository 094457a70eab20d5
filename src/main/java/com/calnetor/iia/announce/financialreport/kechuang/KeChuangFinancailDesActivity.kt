/*
 * Opens a web page on the STAR market at a fixed path under the shared web base URL. The status
 * bar is tinted blue, and the title bar's right button opens a share dialog for that same URL.
 */
package com.calnetor.iia.announce.financialreport.kechuang

import android.graphics.Color
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.announce.R
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.rrp_api.share.IShareService

class KeChuangFinancailDesActivity : DefaultX5WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#4675EF"))

        setTitleStr("一图读懂科创板")

        // Sharing only happens if ARouter returns an IShareService. Otherwise the tap does
        // nothing.
        mTitleBar.setRightButtonClickListener {
            val shareService = ARouter.getInstance().navigation(IShareService::class.java)
            shareService?.let {
                val defaultIconBitmap = ImageUtils.getBitmap(baseContext, R.drawable.announce_financail_share_ic)
                it.onShareDialog(this, defaultIconBitmap, "一图读懂科创板", "萝卜投研图解科创", initUrl() ?: "", true)
            }

        }
    }

    override fun getContentLayoutRes() = R.layout.announce_kechuang_financail_detail_activity

    /**
     * The URL is the same every time, so the page and the shared link always match.
     */
    override fun initUrl(): String {
        return CommonConfig.mRobotWebBaseUrl + "/rrpactivity/starmarket";
    }

}
