/*
 * Loads the web page whose address arrives in rawUrl through router injection and adds a share
 * button to the title bar. The share data comes from the JS callback's share fields, read each
 * time the nav bar refreshes.
 */
package com.calnetor.irr.balance.coupon.receive.detail

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.balance.R

import org.json.JSONObject

class CouponReceiveDetailActivity : DefaultX5WebViewActivity() {
    @JvmField
    var rawUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so rawUrl is already filled in when the base class
        // sets itself up.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initUrl() = rawUrl

    override fun refreshNavBar() {
        super.refreshNavBar()
        // Values are captured when the nav bar refreshes, so a click shares that snapshot and not
        // any fields set later.
        val jsonObj = JSONObject()
        try {
            jsonObj.put("title", jsNativeCallBack?.shareTitle ?: "")
            jsonObj.put("desc", jsNativeCallBack?.shareDesc ?: "")
            // Without a JS-supplied share URL, the page's own rawUrl is shared.
            jsonObj.put("url", jsNativeCallBack?.shareUrl ?: initUrl())
            jsonObj.put("imgUrl", jsNativeCallBack?.shareImg ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mTitleBar?.setRightButtonVisible(true)
        mTitleBar?.setRightButtonResource(R.drawable.common_ic_share)
        mTitleBar?.setRightButtonClickListener {
            jsNativeCallBack?.doShare(jsonObj.toString(), "share")
        }
    }
}
