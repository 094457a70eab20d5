/*
 * Shows the VIP mall page in an embedded web view activity and changes the base title bar. The
 * right-hand "已购" text gets an arrow icon and sends the user to the goods list when logged in, or
 * to another route otherwise. Course-list links are opened in a new plain web view activity
 * instead of loading in this one.
 */
package com.calnetor.irr.balance.mall.main

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.irr.balance.R
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class VipMallMainActivity : DefaultX5WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so it overwrites any title the base activity set.
        mTitleBar.setTitleText("高端商城")
    }

    override fun refreshNavBar() {
        // Calls the base version first so these changes override its title-bar setup.
        super.refreshNavBar()
        mTitleBar.setLeftTextResource(R.drawable.common_ic_close_white_10)
        mTitleBar.setRightButtonVisible(false)
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        mTitleBar.setRightTextVisible(true)
        mTitleBar.setRightText("已购")
        val textView = mTitleBar.rightTextView
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_F3BC6C))
        val drawable = ContextCompat.getDrawable(this, R.drawable.balance_ic_paid_arrow_yellow)
        drawable?.apply {
            // Bounds are required because setCompoundDrawables below draws the icon at its bounds;
            // here they are the icon's own size.
            setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        mTitleBar.rightTextView.compoundDrawablePadding = ScreenUtils.dp2px(3f)
        val paddingH = ScreenUtils.dp2px(15f)
        mTitleBar.rightTextView.setPadding(paddingH, 0, paddingH, 0)
        mTitleBar.rightTextView.setCompoundDrawables(null, null, drawable, null)
        mTitleBar.rightTextView.setOnClickListener {
            // The login state is checked on each click, not once when the bar is built.
            if (User.isLogin()) {
                ARouter.getInstance()
                    .build("/strategy/goods/list")
                    .withBoolean("isIrr", false)
                    .navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
        }
    }

    override fun initUrl(): String? {
        return CommonConfig.mRobotWebBaseUrl + "/mall/vip"
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return BaseX5WebChromeClient()
    }

    override fun createClient(): WebViewClient? {
        // Throws if the status web view is still null when the client is created.
        return object : DefaultX5WebViewClient(statusWebView!!, true) {
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                if (url.contains("/mall/course/list")) {
                    val intent = Intent(baseContext, DefaultX5WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    this@VipMallMainActivity.startActivity(intent)
                    // Returning true keeps this web view from loading the course list itself,
                    // because the URL is passed to the new activity in its "url" extra.
                    return true
                }
                return super.interceptOverrideUrl(view, url)
            }
        }
    }
}
