/*
 * Hosts the report content view inside a fragment. The view is inflated from the layout, and once
 * it exists the content view is found by id. The content view is refreshed each time the fragment
 * becomes visible, with the base class's isFirstVisible flag passed along. Scroll toggles are
 * forwarded to it.
 */
package com.calnetor.iia.report.main.v5.page.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.widget.ReportV2ContentView

class ReportHomeFragment : BaseFragment(), ChildScrollController {
    private var contentView: ReportV2ContentView? = null

    /**
     * Left empty, because setup runs in the two-argument onViewCreated below, which receives the
     * inflated view.
     */
    override fun onViewCreated(rootView: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(contentLayoutRes, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.report_home_fragment
    }

    private fun initView(rootView: View?) {
        // If the view with this id is not a ReportV2ContentView, contentView stays null and later
        // refresh and scroll calls do nothing.
        rootView?.findViewById<View>(R.id.report_content_view)?.also {
            if (it is ReportV2ContentView) {
                contentView = it
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Only a switch to visible triggers a refresh, and hiding the fragment leaves the content
        // as it is.
        if (userVisibleHint) {
            contentView?.refresh(isFirstVisible)
        }
    }

    override fun enableChildScroll(enable: Boolean) {
        contentView?.enableChildScroll(enable)
    }
}
