/*
 * Shows a report's summary as a web page and lets that page switch the host's tabs. initUrl builds
 * the page address from the report id in the arguments. onViewCreated attaches the hosting
 * activity as tab host and gets the shared ReportDetailViewModel. The callback from
 * createJsCallBack turns tabChange messages into switchTab calls. Each emission of the shared
 * report info records a summary exposure, and onDestroyView drops both the host and that observer.
 */
package com.calnetor.iia.report.detailv2.summary

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.ReportInfoBean
import com.calnetor.iia.report.detailv2.ReportDetailActivity
import com.calnetor.iia.report.detailv2.ReportDetailViewModel
import com.calnetor.iia.report.detailv2.ReportTabHost
import com.calnetor.iia.report.utils.ReportTrackUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * desc: 研报摘要
 */
class ReportSummaryFragment : DefaultX5WebViewFragment() {

    companion object {
        /**
         * The id is stored under the key "id", which initUrl reads back.
         */
        fun newInstance(id: Long): ReportSummaryFragment {
            val fragment = ReportSummaryFragment()

            val bundle = Bundle()
            bundle.putLong("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var host: ReportTabHost? = null
    private var viewModel: ReportDetailViewModel? = null
    var jsCallBack: X5MRoboJsCallBack? = null
        private set
    /**
     * Holds the id as text once initUrl has run, and stays empty if the fragment had no arguments.
     */
    var reportId = ""
        private set
    var url = ""
        private set
    private val summaryObserver = Observer<ReportInfoBean?> {
        ReportTrackUtils.exposureReportSummary(reportId, it)
    }

    override fun getContentLayoutRes(): Int = R.layout.rrp_report_fragment_report_summary

    override fun initUrl(): String {
        val bundle = arguments ?: return ""
        // A missing key yields -1, so the URL then carries id=-1. Example: id 123 with font size 2
        // gives the base URL followed by /report/summary?id=123&fontSize=2.
        reportId = bundle.getLong("id", -1).toString()

        url = CommonConfig.INSTANCE.mRobotWebBaseUrl + "/report/summary?id=" + reportId + "&fontSize=" + X5WebViewManager.getFontSize()
        return url
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        // The host is taken only from ReportDetailActivity, cast to ReportTabHost; under any other
        // context, tab changes sent by the page are ignored.
        if (context is ReportDetailActivity)
            host = context as ReportTabHost

        if (context is ViewModelStoreOwner) {
            // Scoped to the activity, so this is the same ViewModel instance that the activity's
            // other detail fragments get.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(ReportDetailViewModel::class.java)
        }

        if (context is LifecycleOwner)
            // Bound to the activity's lifecycle and removed when the view is destroyed. An exposure
            // is tracked on each emission of the report info.
            viewModel?.pdfInfoResource?.observe(context as LifecycleOwner, summaryObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        host = null
        // The activity outlives this view, so the observer is removed here; otherwise exposures
        // would keep being tracked while no summary is shown.
        viewModel?.pdfInfoResource?.removeObserver(summaryObserver)
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack? {
        // When there is no web view yet, no new callback is made and the previous one, or null, is
        // returned.
        if (statusWebView?.webView != null) {
            jsCallBack = object : X5MRoboJsCallBack(statusWebView!!) {
                override fun onJsCall(callType: String, param: String?, exParam: String?) {
                    // The page sends param as JSON such as {"tab":"charts"}, which selects tab 1,
                    // while "originPdf" selects tab 2; empty, "undefined" or other values do
                    // nothing.
                    if (callType == "tabChange") {
                        if (param != null) {
                            try {
                                val tabObj = JSONObject(param)
                                if (tabObj.has("tab")) {
                                    val tab = tabObj.getString("tab")
                                    if (!TextUtils.isEmpty(tab) && "undefined" != tab) {
                                        if ("charts" == tab) {
                                            host?.switchTab(1)
                                        } else if ("originPdf" == tab) {
                                            host?.switchTab(2)
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                // Malformed JSON is only logged, and the current tab stays as it
                                // is.
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // All other call types go to the base callback's handling.
                        super.onJsCall(callType, param, exParam)
                    }
                }
            }

        }
        return jsCallBack
    }

}
