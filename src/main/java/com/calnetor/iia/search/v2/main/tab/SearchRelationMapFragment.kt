/*
 * Shows a relation map web page for the company held in the shared view model's relationMapExit
 * value. The page loads when that value changes while the tab is visible, or when doSearch runs. A
 * tap on the cover view opens the detail route for the same company, and negative company ids load
 * nothing.
 */
package com.calnetor.iia.search.v2.main.tab

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.main.BaseSearchFragment

class SearchRelationMapFragment : BaseSearchFragment() {
    private var x5WebView: X5StatusWebView? = null
    private var coverView: View? = null
    override fun getContentLayoutRes(): Int {
        return R.layout.search_main_relationmap_fragment
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        x5WebView = X5StatusWebView(rootView)

        x5WebView!!.webView!!.webViewClient = DefaultX5WebViewClient(x5WebView!!)

        coverView = rootView.findViewById(R.id.coverView)
        coverView?.setOnClickListener {
            viewModel?.let {
                val result = it.relationMapExit.value
                if (result != null && result.companyId >= 0) {
                    ARouter.getInstance().build("/relationmap/detail")
                        .withString("id", result.companyId.toString())
                        .navigation()
                }
            }
        }
        // Observed with the view lifecycle so the observer ends with the view; a hidden tab skips
        // the load until doSearch runs for it.
        viewModel?.relationMapExit?.observe(viewLifecycleOwner as LifecycleOwner, Observer { bean ->
            if (bean.companyId >= 0 && userVisibleHint) {
                loadWebView(bean.companyId)
            }
        })
    }

    override fun doSearch(input: String) {
        viewModel?.let {
            // doSearch ignores its input text and loads from the current relationMapExit value, so
            // nothing happens until that value is set.
            if (it.relationMapExit.value == null) {
                return@let
            }
            val result = it.relationMapExit.value
            if (result!!.companyId >= 0) {
                loadWebView(result.companyId)
            }
        }
    }

    private fun loadWebView(companyId: Long) {
        val relationMapCompanyMapUrl =
            "${CommonConfig.getReactWebBaseUrl()}/relation/simple/$companyId"

        x5WebView?.let {
            if (it.webView == null) {
                return@let
            }
            // A reload is skipped when the web view already shows this page, so repeated searches
            // for one company do not show loading again; e.g. id 42 builds the base URL plus
            // "/relation/simple/42".
            if (it.webView!!.url != relationMapCompanyMapUrl) {
                x5WebView?.showLoading()
                x5WebView?.loadUrl(relationMapCompanyMapUrl)
            }
        }
    }
}
