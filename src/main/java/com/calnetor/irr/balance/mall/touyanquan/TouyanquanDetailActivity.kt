/*
 * Shows one community detail page by numeric id in a web view layout without a title bar. onCreate
 * makes the status bar translucent, lets ARouter set id from the intent, runs the base setup and
 * then loads the page.
 */
package com.calnetor.irr.balance.mall.touyanquan

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager

class TouyanquanDetailActivity : DefaultX5WebViewActivity() {
    override fun getContentLayoutRes(): Int {
        return X5WebViewManager.getDefaultWebViewNoTitleLayout()
    }

    @JvmField
    @Autowired
    var id: Long = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.translucentStatusBar(this, true)
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that the web view has been set up by the base class.
        loadUrl()
    }

    // Loads the detail page only when the web view has no page yet
    fun loadUrl() {
        if (statusWebView!!.webView!!.url.isNullOrEmpty()) {
            // With no id extra, id stays 0 and the URL ends in detail?id=0&hideNavBar=1.
            statusWebView?.loadUrl(CommonConfig.MRobotWebBaseUrl + "/community/detail?id=${id}&hideNavBar=1")
        }
    }
}
