/*
 * Shows a company's relation map in a web view inside a tab, and opens the full map page when it
 * is tapped. The company id comes from the arguments set by newInstance. A missing id reads as -1,
 * which blocks both loading and navigation.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.relationmap

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.stockmarket.R

/**
 * 图谱 tab: the company's relation map in a web view; a tap on it opens the full map.
 */
class RelationMapFragment : BaseFragment() {

    private var x5WebView: X5StatusWebView? = null

    private val companyId: Long
        get() = arguments?.getLong(KEY_ID, -1L) ?: -1L

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_stock_relation_map_fragment

    override fun onViewCreated(rootView: View) {
        ButterKnife.bind(this, rootView)
        x5WebView = X5StatusWebView(rootView).apply {
            webView?.webViewClient = DefaultX5WebViewClient(this)
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        val url = "${CommonConfig.getReactWebBaseUrl()}/relation/simple/$companyId"
        // The page loads only when the tab is visible, the id is positive and the web view is not
        // already showing this URL. Showing the tab again therefore does not reload the same page.
        x5WebView?.takeIf { userVisibleHint && companyId > 0 && it.webView?.url != url }?.run {
            showLoading()
            loadUrl(url)
        }
    }

    /** Bound to the cover view over the map. */
    fun onMoreClicked(view: View) {
        if (companyId > 0) {
            ARouter.getInstance().build("/relationmap/detail")
                .withString("id", companyId.toString())
                .navigation()
        }
    }

    companion object {
        private const val KEY_ID = "companyId"

        /**
         * The id is stored under KEY_ID, where the companyId getter reads it back.
         */
        fun newInstance(companyId: Long): RelationMapFragment = RelationMapFragment().apply {
            arguments = Bundle().apply { putLong(KEY_ID, companyId) }
        }
    }
}
