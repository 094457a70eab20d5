/*
 * Shows an X5 web page of essence reports whose base URL and symbol come from the fragment
 * arguments, and bridges the page to native UI. The JS callback sets the title bar texts from the
 * page and answers a needPageContext call once per stored flag. The title bar adds a history link
 * only for domains containing /platform/dfgs. The fragment registers on the bus in onCreate and
 * unregisters in onDestroy.
 */
package com.calnetor.iia.report.dehydration.essence

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.Report
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONObject

/**
 * 精华报告页面
 */
class ReportEssenceFragment : DefaultX5WebViewFragment() {

    private var domain: String? = null
    private var symbol: String? = null
    private var titleBar: DYTitleBar? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.rrp_report_essence_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusManager.getBus().register(this)

        arguments?.run {
            domain = getString(DOMAIN)

            symbol = getString(SYMBOL)
        }
    }

    override fun onDestroy() {
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }

    override fun initUrl(): String {
        LogUtils.i("DFGS >> domain=$domain")
        // A null or empty domain falls back to CommonConfig.mRobotWebBaseUrl. Domain D with symbol
        // S gives D/ai/trump/list?symbol=S, and an empty symbol drops the query.
        return (if (domain.isNullOrEmpty()) CommonConfig.mRobotWebBaseUrl else domain) + "/ai/trump/list" + (if (symbol.isNullOrEmpty()) "" else "?symbol=$symbol");
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        initTitleBar(rootView)
    }

    override fun createClient(): WebViewClient {
        // The status web view must exist when the client is created, otherwise !! throws.
        return ReportEssenceFragmentClient(getStatusWebView()!!)
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        return object : X5MRoboJsCallBack(getStatusWebView()!!) {
            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                super.onJsCall(callType, param, exParam)
                try {
                    // Only needPageContext is handled here, and only while the fragment is
                    // attached to an activity, because the stored flag is read through activity.
                    if ("needPageContext" == callType && isAdded && !isDetached && activity != null) {
                        val isFirstSetContext = SPUtils.getInstance().get(activity, "ReportEssenceFragment_setPageContext", true, Report) as Boolean
                        // The flag defaults to true, so the first call ever replies firstEnter
                        // true to the page's _requestId and then stores false; later calls send no
                        // reply.
                        if (isFirstSetContext) {
                            nativeToH5Helper?.callH5("window._roboApp.nativeCallback"
                                    , JSONObject(param).getString("_requestId"), "{'firstEnter':true}")
                            SPUtils.getInstance().put(activity, "ReportEssenceFragment_setPageContext", false, Report)
                        }
                    }
                } catch (e: Exception) {
                    // A param that is not JSON or lacks _requestId throws; the exception is
                    // printed and ignored.
                    e.printStackTrace()
                }
            }

            override fun onSetTitle(title: String) {
                // Before initTitleBar runs, titleBar is null and the title is dropped.
                titleBar?.setTitleText(title)
            }

            override fun onSetSubTitle(subTitle: String) {
                titleBar?.setSubtitleText(subTitle)
            }
        }
    }

    private fun initTitleBar(rootView: View?) {
        titleBar = rootView?.findViewById<DYTitleBar>(R.id.titleBar)
        titleBar?.setLeftButtonClickListener {
            activity?.finish()
        }

        // With a null domain, the right text keeps its layout visibility.
        domain?.let {
            if (it.contains("/platform/dfgs")) {
                titleBar?.run {
                    rightTextView.text = "查看历史"
                    rightTextView.setOnClickListener { jumpHistoryPage() }
                    rightTextView.visibility = View.VISIBLE
                }
            } else {
                titleBar?.rightTextView?.visibility = View.GONE
            }
        }
    }

    private fun jumpHistoryPage() {
        // Uses the same base fallback as initUrl but a fixed symbol instead of the fragment's own.
        val history = (if (domain.isNullOrEmpty()) CommonConfig.mRobotWebBaseUrl else domain) + "/trump/history?symbol=TRUMP_AI_PAPER_D"
        val historyUri = Uri.parse(history)
        LogUtils.i("DFGS >> history=$historyUri")

        ARouter.getInstance().build(historyUri).navigation()
    }

    companion object {
        private const val DOMAIN = "domain"
        private const val SYMBOL = "symbol"

        fun newInstance(domain: String, symbol: String) = ReportEssenceFragment().apply {
            arguments = Bundle().apply {
                putString(DOMAIN, domain)
                putString(SYMBOL, symbol)
            }

        }
    }

}
