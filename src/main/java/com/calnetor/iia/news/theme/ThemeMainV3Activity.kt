/*
 * Shows the theme excavator H5 page in the shared X5 web view layout, without a native title bar.
 */
package com.calnetor.iia.news.theme

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager

/**
 * H5 主题挖掘
 */
class ThemeMainV3Activity : DefaultX5WebViewActivity() {

    override fun getContentLayoutRes(): Int {
        return X5WebViewManager.getDefaultWebViewNoTitleLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.translucentStatusBar(this, true)
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // setup runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        loadUrl()
    }

    fun loadUrl(){
        // Requires super.onCreate to have created statusWebView and its webView; if either is
        // null, this line throws.
        val url = statusWebView!!.webView!!.url
        // Loads the default URL only when the web view has nothing loaded yet, so any URL the base
        // class already loaded is kept.
        if(url.isNullOrEmpty()){
            val url = "${CommonConfig.INSTANCE.mRobotWebBaseUrl}/theme/excavator?hideNavBar=1"
            statusWebView?.loadUrl(url)
        }
    }

}
