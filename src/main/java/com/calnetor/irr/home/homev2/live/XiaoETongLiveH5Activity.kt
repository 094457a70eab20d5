/*
 * Hosts a live-stream H5 page in an X5 web view and carries its session cookie over between
 * launches. onCreate calls loadUrl, and loadUrl loads the fixed live page only when the web view
 * has no URL yet. Before that load, syncCookie copies the cookie string saved under "live_cookie"
 * into the X5 CookieManager. After each page finishes, onPageLoadFinish reads the cookie for the
 * current URL back out and saves it under the same key, ready for the next syncCookie. initLoadUrl
 * is overridden with an empty body, and loading happens through loadUrl instead.
 */
package com.calnetor.irr.home.homev2.live

import android.os.Bundle
import android.text.TextUtils
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView

/**
 * @Description 小鹅直播
 */
class XiaoETongLiveH5Activity  : DefaultX5WebViewActivity(){

    override fun getContentLayoutRes(): Int {
        return X5WebViewManager.defaultWebViewNoTitleLayout
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        loadUrl()
    }

    override fun initLoadUrl() {
    }

    fun syncCookie(url:String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val webview = statusWebView?.webView
        val cookieString = SPUtils.getInstance().get(Utils.getContext(), "live_cookie", "", ModuleCommon)
        cookieManager.setAcceptThirdPartyCookies(webview, true)
        // The saved value is a header-style string, so "a=1; b=2" splits into "a=1" and " b=2".
        // Each non-empty piece is trimmed and set for both the live host and the parent domain.
        cookieString?.toString()?.let {
            val cookies = it.split(';')
            for (cookie in cookies) {
                if(!TextUtils.isEmpty(cookie)) {
                    cookieManager.setCookie("your-app-id.h5.xiaoeknow.com", cookie.trim())
                    cookieManager.setCookie(".xiaoeknow.com", cookie.trim())
                }
            }
        }

        // Flushing before the load in loadUrl lets the first request send the restored cookies.
        cookieManager.flush()
        X5WebViewManager.refreshWebviewCookie()
    }

    override fun onPageLoadFinish(view: WebView?, url: String?) {
        super.onPageLoadFinish(view, url)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(view, true)
        val cookieStr = cookieManager.getCookie(statusWebView?.webView!!.url)
        // An empty cookie string is not saved, so the previously stored cookie stays.
        if (!TextUtils.isEmpty(cookieStr)) {
            SPUtils.getInstance().put(Utils.getContext(), "live_cookie", cookieStr, ModuleCommon)
        }
    }



    /**
     * 判断当前页面链接是否为空,为空则加载直播链接
     */
    fun loadUrl() {
        val baseWebView = statusWebView!!.webView
        val currentUrl = baseWebView!!.url
        if (currentUrl.isNullOrEmpty()) {
            syncCookie("https://your-app-id.h5.xiaoeknow.com/v3/course/alive/l_67627ceee4b0694c951679ea?type=2&app_id=your-app-id&channel_id=&res_type=4&pro_id=&res_id=l_67627ceee4b0694c951679ea")
            statusWebView?.loadUrl("https://your-app-id.h5.xiaoeknow.com/v3/course/alive/l_67627ceee4b0694c951679ea?type=2&app_id=your-app-id&channel_id=&res_type=4&pro_id=&res_id=l_67627ceee4b0694c951679ea")
        }
    }


}
