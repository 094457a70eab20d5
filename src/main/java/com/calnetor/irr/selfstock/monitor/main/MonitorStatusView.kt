/*
 * Swaps the generic empty state of the shared StatusView for a custom no-data panel on the monitor
 * page. onViewCreated finds the panel and its description text, then wires two click targets: one
 * opens stock search and one navigates by route path, each followed by both click-tracking calls.
 * Loading and network failure hide the panel, while the no-data path hides the base icon, refresh
 * button, text and progress bar and shows the panel instead. setNoDataTxt has an effect only after
 * onViewCreated has stored the text view.
 */
package com.calnetor.irr.selfstock.monitor.main

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.search.StockSearchActivity
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MonitorStatusView : StatusView {
    private var monitorNoDataView: View? = null
    private var noDataDesc: TextView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onViewCreated(cardView: View?) {
        super.onViewCreated(cardView)
        monitorNoDataView = cardView?.findViewById(R.id.ll_monitor_no_data)
        noDataDesc = cardView?.findViewById(R.id.tv_no_data_info)
        cardView?.findViewById<View>(R.id.ll_monitor_no_data_add_stock)?.setOnClickListener { view ->
            context?.startActivity(Intent(context, StockSearchActivity::class.java))
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        cardView?.findViewById<View>(R.id.iv_no_data_cow)?.setOnClickListener { view ->
            ARouter.getInstance().build("/cattle/battle/home").navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.selfstock_monitor_main_status_view
    }

    override fun showLoading(vararg loadingTxt: String?) {
        super.showLoading(*loadingTxt)
        // Hidden so a panel left from an earlier no-data state does not stay on screen over the
        // loading state.
        monitorNoDataView?.visibility = GONE
    }

    override fun onNetFail(error: Throwable?) {
        super.onNetFail(error)
        monitorNoDataView?.visibility = GONE
    }

    override fun onNoDataFail() {
        // Runs after the base handler, so these visibility settings take the place of whatever it
        // set for the empty state.
        super.onNoDataFail()
        mRootView.visibility = VISIBLE
        mIvIcon?.visibility = GONE
        mTvBtnRefresh?.visibility = GONE
        mTvContent?.visibility = GONE
        mPbProgressBar?.visibility = GONE
        monitorNoDataView?.visibility = VISIBLE
    }

    fun setNoDataTxt(content: String?) {
        noDataDesc?.text = content
    }
}
