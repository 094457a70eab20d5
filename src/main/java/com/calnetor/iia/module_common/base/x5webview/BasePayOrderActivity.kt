package com.calnetor.iia.module_common.base.x5webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.hina.analytics.h5.aop.WebViewHookAop
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

open class BasePayOrderActivity : DefaultX5WebViewActivity() {

    @JvmField
    @Autowired()
    var rawUrl: String = ""
    var domain: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because the base onCreate loads initUrl(),
        // which here returns rawUrl.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        try {
            val uri: Uri = Uri.parse(rawUrl)
            val sb: Uri.Builder = Uri.Builder()
            // Keeps only the scheme and host, dropping port, path and query. On a parse failure
            // domain stays null, and obtainReferer then returns an empty string.
            domain = sb.scheme(uri.scheme).authority(uri.host).build().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun goBack() {
        var url: String = ""
        if (getStatusWebView()?.webView?.url != null) {
            url = getStatusWebView()?.webView?.url!!
        }
        // Web history is used only when rawUrl is set, the current page is neither rawUrl (matched
        // as a substring) nor the success page, and the view can go back. In every other case the
        // screen closes, so going back from the start page or the success page ends the flow.
        if (rawUrl.isNotBlank() && !url.contains(rawUrl) && !url.contains("/subassembly/graphic/payment_success.html")) {
            if (getStatusWebView()?.webView?.canGoBack() == true) {
                getStatusWebView()?.webView?.goBack()
                return
            }
        }
        finish()
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun initUrl(): String? {
        return rawUrl
    }

    override fun createClient(): WebViewClient? {
        return if (getStatusWebView() != null) object : DefaultX5WebViewClient(getStatusWebView()!!) {
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                // Payment-app links are opened by the system. True is returned even when no app
                // handles them, so the web view never tries to load the scheme itself.
                if (url.startsWith("alipays://platformapi/startApp") || url.startsWith("weixin://wap/pay")) {
                    try {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        intent.addCategory("android.intent.category.DEFAULT")
                        intent.addCategory("android.intent.category.BROWSABLE")
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                } else if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin")) {
                    // 带上 Referer 重新加载微信支付页
                    val uri: Uri = Uri.parse(url)
                    mWeChartPayBackUrl = uri.getQueryParameter("redirect_url")
                    val map: MutableMap<String, String> = HashMap()
                    // The hosted payment page is reloaded with a Referer built from rawUrl's
                    // domain; the two hook classes get the same URL and headers before the real
                    // load.
                    map["Referer"] = obtainReferer()

                    getStatusWebView()?.webView?.let {
                        WebViewHookAop.loadUrl(it, url, map)
                        JSHookAop.loadUrl(it, url, map)
                        it.loadUrl(url, map)
                    }
                    return true
                } else if (url.startsWith("exampleapp://")) {
                    val uri: Uri = Uri.parse(url)
                    if (uri.path != null && uri.path!!.length == 0) {
                        finish()
                        return true
                    }
                }
                return super.interceptOverrideUrl(view, url)

            }
        }else {
            super.createClient()
        }
    }

    private var mWeChartPayBackUrl: String? = ""
    open fun obtainReferer(): String {
        return domain?:""
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        return object : X5MRoboJsCallBack(getStatusWebView()!!) {
            override fun onBack(param: String?) {
                goBack()
            }
        }
    }
}
