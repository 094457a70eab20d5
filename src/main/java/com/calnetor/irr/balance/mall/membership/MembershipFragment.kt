/*
 * Shows the membership equity web page under a custom title bar that extends behind the status
 * bar. After the view is created, it finds the title bar and its surrounding area and gives the
 * bar a dark background. It then makes the area taller by the status bar height and pads its top
 * by the same amount, so the bar's content sits below the status bar.
 */
package com.calnetor.irr.balance.mall.membership

import android.view.View

import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.tencent.smtt.sdk.WebChromeClient

/**
 * Description:会员专享
 */
class MembershipFragment : DefaultX5WebViewFragment() {
    private var mTitleBar: DYTitleBar? = null
    private var mTitleBarArea: View? = null

    companion object {
        fun newInstance(): MembershipFragment {
            return MembershipFragment()
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_hide_bar_webview_layout
    }

    override fun createWebChromeClient(): WebChromeClient {
        return BaseX5WebChromeClient()
    }

    override fun initUrl(): String {
        return CommonConfig.getMRobotWebBaseUrl() + "/membership/equity"
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        mTitleBar = rootView?.findViewById(R.id.common_title_bar)
        mTitleBarArea = rootView?.findViewById(R.id.title_bar_area)
        mTitleBar?.setBackgroundResource(R.color.web_title_dark_color)
        refreshNavBar()
    }

    /**
     * Example: with a 120 px area and a 72 px status bar, the height becomes 192 and the top
     * padding becomes 72. Nothing changes if the area or its layout params are missing.
     */
    private fun refreshNavBar() {
        mTitleBarArea?.apply {
            val param = layoutParams
            if (null != param) {
                val statusBarHeight: Int = StatusBarStyleUtils.getStatusBarHeight(context)
                param.height += statusBarHeight
                setPadding(0, statusBarHeight, 0, 0)
            }
        }
    }
}
