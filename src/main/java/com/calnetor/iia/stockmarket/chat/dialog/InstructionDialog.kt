/*
 * Shows a full-screen dialog holding a web page and records whether the user has accepted it. The
 * close and confirm buttons store false under KEY_NEED_SHOW and dismiss, so needShow() returns
 * false afterwards. Cancel only dismisses and finishes the host activity, leaving the flag
 * untouched so the dialog can appear again. Links tapped inside the page open on a separate routed
 * web view screen instead of loading in place.
 */
package com.calnetor.iia.stockmarket.chat.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.tencent.smtt.sdk.WebView

class InstructionDialog : BaseFullScreenDialogFragment() {

    private lateinit var statusWebView: X5StatusWebView

    override fun getLayoutResId() = R.layout.stock_dialog_aichart_instruction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = View.OnClickListener {
            SPUtils.getInstance().put(Utils.getContext(), KEY_NEED_SHOW, false, StockMarket)
            dismissAllowingStateLoss()
        }

        // Must run before initWebView(), which reads this lateinit property; reversing the order
        // throws UninitializedPropertyAccessException.
        statusWebView = X5StatusWebView(view)
        initWebView()

        view.findViewById<View>(R.id.stock_iv_close)?.setOnClickListener(listener)
        view.findViewById<View>(R.id.stock_tv_confirm)?.setOnClickListener(listener)
        view.findViewById<View>(R.id.stock_tv_cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
            activity?.finish()
        }

        statusWebView.loadUrl("https://robo-storage.example/apps/gptRobot/protocol/gptAbout.html")
    }

    private fun initWebView() {
        statusWebView.getWebView()?.let { webView ->
            webView.webViewClient = object : DefaultX5WebViewClient(statusWebView, true) {
                override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                    // Any URL beginning with http, https included, is handed to the router and
                    // returns true so this web view does not load it; other schemes fall through
                    // to the base client.
                    return if (url.startsWith("http") || url.startsWith("https")) {
                        ARouter.getInstance().build("/datayesiia/webview")
                            .withString("url", url)
                            .navigation()
                        true
                    } else {
                        super.interceptOverrideUrl(view, url)
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_NEED_SHOW = "key_need_show"

        /**
         * Defaults to true when nothing is stored, so the dialog keeps appearing until close or
         * confirm is tapped; the cast expects a Boolean value.
         */
        fun needShow() = SPUtils.getInstance().get(Utils.getContext(), KEY_NEED_SHOW, true, StockMarket) as Boolean
    }
}
