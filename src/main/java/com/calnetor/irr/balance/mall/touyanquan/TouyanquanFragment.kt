/*
 * Hosts the community tab as an X5 web view fragment that opens the community page under the
 * common web base URL. After the base view setup, onViewCreated finds the title bar and its
 * surrounding area, gives the bar a dark background and makes the area taller by the status bar
 * height. This keeps the bar below the status bar.
 */
package com.calnetor.irr.balance.mall.touyanquan

import android.view.View
import android.view.ViewGroup
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.tencent.smtt.sdk.WebChromeClient

/**
 * 投研圈tab
 */
class TouyanquanFragment : DefaultX5WebViewFragment() {
    override fun createWebChromeClient(): WebChromeClient? {
        return BaseX5WebChromeClient()
    }

    private var mTitleBar: DYTitleBar? = null
    private var mTitleBarArea: View? = null

    /**
     * Adds the status bar height to the area's layout height and uses the same value as top
     * padding, so the content keeps its original height. For example, a 48-unit area with a
     * 24-unit status bar becomes 72 units with 24 units of padding. Each call adds the height
     * again.
     */
    private fun refreshNavBar() {
        mTitleBarArea?.let { area ->
            area.layoutParams?.let {
                val statusBarHeight = StatusBarStyleUtils.getStatusBarHeight(area.context)
                it.height += statusBarHeight
                area.setPadding(0, statusBarHeight, 0, 0)
            }
        }
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        mTitleBar = rootView?.findViewById(R.id.common_title_bar)
        mTitleBarArea = rootView?.findViewById(R.id.title_bar_area)
        // The background is set before the area is resized, so the colour covers the bar however
        // tall it becomes.
        mTitleBar?.setBackgroundResource(R.color.web_title_dark_color)
        refreshNavBar()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_hide_bar_webview_layout
    }

    override fun initUrl(): String {
        return CommonConfig.MRobotWebBaseUrl + "/community"
    }

    companion object {
        fun newInstance(): TouyanquanFragment {
            return TouyanquanFragment()
        }
    }
}
