/*
 * Hosts an X5 status web view in a fragment and loads a page into it. When the view is created,
 * initWebView wraps the root view in an X5StatusWebView and attaches a native-to-H5 helper, a JS
 * callback, a chrome client and a web view client to its inner webView. initLoadUrl then loads the
 * URL from the "url" argument. Subclasses change the URL, callback or clients by overriding the
 * protected open factory methods. These run inside initWebView after statusWebView is assigned, so
 * they can read it. On later visits the helper asks the page to refresh its content.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.os.Bundle
import android.view.View
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient

/**
 * 默认X5WebView界面
 *
 */
open class DefaultX5WebViewFragment : BaseFragment() {
    /**
     * The JvmName renames keep the generated property accessors from clashing on the JVM with the
     * explicit getX/setX functions declared below.
     */
    @get:JvmName("statusWebViewValue") @set:JvmName("statusWebViewValue") var statusWebView: X5StatusWebView? = null
    @get:JvmName("nativeToH5HelperValue") @set:JvmName("nativeToH5HelperValue") var nativeToH5Helper: X5NativeToH5Helper? = null
    @get:JvmName("jsNativeCallBackValue") @set:JvmName("jsNativeCallBackValue") var jsNativeCallBack : BaseX5WebView.IJsCallBack? = null

    /** Java-style accessors, as the callers write them. */
    fun getStatusWebView(): X5StatusWebView? = statusWebView

    fun setStatusWebView(value: X5StatusWebView?) {
        statusWebView = value
    }

    fun getNativeToH5Helper(): X5NativeToH5Helper? = nativeToH5Helper

    fun setNativeToH5Helper(value: X5NativeToH5Helper?) {
        nativeToH5Helper = value
    }

    fun getJsNativeCallBack(): BaseX5WebView.IJsCallBack? = jsNativeCallBack

    fun setJsNativeCallBack(value: BaseX5WebView.IJsCallBack?) {
        jsNativeCallBack = value
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_fragment_x5webview
    }

    override fun onViewCreated(rootView: View?) {
        // initWebView must run first, because initLoadUrl loads through statusWebView, which stays
        // null until initWebView assigns it; if rootView is null, nothing is loaded.
        initWebView(rootView)
        initLoadUrl()
    }

    protected open fun initWebView(rootView: View?) {
        statusWebView = rootView?.run { X5StatusWebView(this) }
        // Everything below needs a non-null inner webView; if it is null, the helper, callback and
        // clients are never set and no loading indicator is shown.
        statusWebView?.webView?.let {
            nativeToH5Helper = X5NativeToH5Helper(it)
            jsNativeCallBack = createJsCallBack()
            jsNativeCallBack?.let { iJsCallBack ->
                it.setJsCallBack(iJsCallBack)
            }
            it.webChromeClient = createWebChromeClient()
            it.webViewClient =  createClient()
            // statusWebView cannot be null here, because its webView was just read inside this
            // block.
            statusWebView!!.showLoading()
        }
    }

    protected open fun initLoadUrl() {
        // A null URL from initUrl is loaded as an empty string.
        statusWebView?.loadUrl(initUrl() ?: "")
    }

    protected open fun initUrl(): String? {
        val arguments = arguments
        // With no arguments this returns an empty string; with arguments that lack a "url" key,
        // getString returns null, which initLoadUrl then turns into an empty string.
        return if (arguments != null) arguments.getString("url") else ""
    }

    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // 非首次可见时通知H5刷新内容
            if (!isFirstVisible()) {
                nativeToH5Helper?.refreshContent()
            }
        }
    }

    protected open fun createJsCallBack() : BaseX5WebView.IJsCallBack? {
        return statusWebView?.let { X5MRoboJsCallBack(it) }
    }

    protected open fun createClient() : WebViewClient? {
        return statusWebView?.let { DefaultX5WebViewClient(it) }
    }

    protected open fun createWebChromeClient() : WebChromeClient? {
        // The default chrome client is an anonymous subclass that overrides nothing.
        return object : WebChromeClient() {}
    }

    companion object {
        /**
         * Stores the URL under the same "url" key that initUrl reads; it always builds this base
         * class, never a subclass.
         */
        fun newInstance(url: String) : DefaultX5WebViewFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            return DefaultX5WebViewFragment().apply {
                arguments = bundle
            }
        }
    }
}
