/*
 * Wraps a page layout: it finds the X5 web view and an optional status view by id, then switches
 * their visibility between loading, content and error states. The status view's refresh action
 * shows loading and reloads the page. Both views must be present for showLoading and hideLoading
 * to change anything.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.view.View

import com.calnetor.common_view.inter.contract.IStatusContract
import com.calnetor.common_view.inter.view.ILoadingView
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.hina.analytics.h5.aop.WebViewHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

open class X5StatusWebView(rootView: View) : ILoadingView {

    companion object {
        /** The route extra that carries a web page's address. */
        const val ARG_RAW_URL = "rawUrl"
    }

    /**
     * JvmName renames the generated accessors so they don't clash on the JVM with the explicit
     * getWebView and setWebView below.
     */
    @get:JvmName("webViewValue") @set:JvmName("webViewValue") var webView: BaseX5WebView? = null

    /** Java-style accessors, as the callers write them. */
    fun getWebView(): BaseX5WebView? = webView

    fun setWebView(value: BaseX5WebView?) {
        webView = value
    }
    open var statusView: IStatusContract.IStatusView? = null

    init {
        webView = rootView.findViewById<View>(R.id.common_webview) as BaseX5WebView?
        with(rootView.findViewById<View>(R.id.common_status_view)) {
            // The view is kept only if it implements IStatusView. Otherwise statusView stays null
            // and no refresh listener is set.
            if (this is IStatusContract.IStatusView) {
                statusView = this
            }
        }
        statusView?.let { statusView ->
            statusView.setRefreshStatusListener { view ->
                showLoading()
                webView?.reload()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    fun loadUrl(url: String){
        webView?.apply {
            WebViewHookAop.loadUrl(this, url)
            JSHookAop.loadUrl(this, url)
            loadUrl(url)
        }
    }

    override fun showLoading(vararg args: String) {
        try {
            // If either view is missing, nothing changes. The web view is made INVISIBLE rather
            // than GONE, so it keeps its layout space while loading.
            if (statusView == null || webView == null) return

            statusView?.showLoading()
            (statusView as View).visibility = View.VISIBLE
            webView?.visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideLoading() {
        try {
            if (statusView == null || webView == null) return

            // Unlike showLoading, this removes the status view from layout with GONE.
            statusView!!.hideLoading()
            (statusView as View).visibility = View.GONE
            webView?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onReceivedError() {
        try {
            if (X5WebViewManager.needShowErrorPage) {
                // The swap runs 100 ms later, and webView is read again inside the Runnable. The
                // try covers only the scheduling, not the delayed body.
                webView?.postDelayed({
                    webView?.visibility = View.INVISIBLE
                    statusView?.onNetFail(Throwable("onReceivedError"))
                    (statusView as? View)?.visibility = View.VISIBLE
                }, 100)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
