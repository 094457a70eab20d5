package com.calnetor.iia.report.main.v5.page.main

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.widget.ReportV2ContentView

/**
 * Hosts the report content view as a screen and forwards child-scroll toggles to it.
 */
class ReportHomeActivity : BaseActivity(), ChildScrollController {
    private var contentView: ReportV2ContentView? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.report_home_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_B13))
        initView(rootView)
        // The screen is shown once it is created: load the auth, the product card and the reviews.
        contentView?.refresh(true)
    }

    private fun initView(rootView: View?) {
        // contentView stays null unless the view is a ReportV2ContentView, and then
        // enableChildScroll does nothing.
        rootView?.findViewById<View>(R.id.report_content_view)?.also {
            if (it is ReportV2ContentView) {
                contentView = it
            }
        }

        // The title bar's left button closes the screen (the layout, shared with the home's tab, shows none).
        rootView?.findViewById<DYTitleBar>(R.id.titleBar)
                ?.apply { setLeftButtonVisible(true) }
                ?.setLeftButtonClickListener { finish() }
    }

    /**
     * Safe to call before initView because contentView is nullable.
     */
    override fun enableChildScroll(enable: Boolean) {
        contentView?.enableChildScroll(enable)
    }
}
