/*
 * Fragment that owns its own X5 web view to show the meeting list for one ticker. onViewCreated
 * wraps the root view in an X5StatusWebView, installs a DefaultX5WebViewClient, and turns off zoom
 * and movement on the TouchWebView. onVisible loads the ticker's list-in-stock URL the first time
 * the fragment becomes visible. A JavaScript "onReactPageCompleted" call then hides the loading
 * indicator.
 */
package com.calnetor.irr.home.homev2.meeting

import android.os.Bundle
import android.view.View

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.webview.BaseWebView
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.view.TouchWebView

class MeetingSummaryInStockFragmentNew: BaseFragment(), BaseWebView.IJsCallBack {
    companion object {
        fun newInstance(ticker: String?): MeetingSummaryInStockFragmentNew {
            return MeetingSummaryInStockFragmentNew().apply {
                val args = Bundle()
                args.putString("ticker", ticker)
                arguments = args
            }
        }
    }

    private var mWebView: X5StatusWebView? = null
    private var ticker: String? = ""


    override fun onViewCreated(rootView: View) {
        mWebView = X5StatusWebView(rootView)
        if (mWebView!!.webView != null) {
            mWebView!!.webView!!.webViewClient = DefaultX5WebViewClient(mWebView!!)
        }
        // This cast throws if the web view is a non-null instance of another type; a null web view
        // skips the settings block.
        val webView: TouchWebView? = mWebView!!.webView as TouchWebView?
        webView?.run {
            setMoveEnable(false)
            settings.builtInZoomControls = false //内置缩放控件
            settings.setSupportZoom(false) //支持页面缩放
            settings.displayZoomControls = false //展示缩放控件
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // isFirstVisible limits the load to the first time the fragment is shown, and missing
        // arguments skip loading.
        if (userVisibleHint && isFirstVisible() && arguments != null) {
            val url =
                CommonConfig.mRobotWebBaseUrl + "/meeting/list-in-stock?ticker=${arguments?.getString("ticker")}"
            // This relies on onViewCreated having already created mWebView.
            mWebView!!.loadUrl(url)
        }
    }

    override fun onJsCall(callType: String, param: String?, exParam: String?) {
        // Every other call type is ignored.
        if ("onReactPageCompleted" == callType) {
            mWebView!!.hideLoading()
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_activity_stockdetail_meeting_summary
    }
}
