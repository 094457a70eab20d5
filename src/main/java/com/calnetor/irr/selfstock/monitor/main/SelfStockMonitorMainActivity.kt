/*
 * Hosts the self-stock monitor page and connects a title wrapper, a card list wrapper and a
 * SelfStockMonitorViewModel. onCreate injects the routed date, registers on the bus, sizes the
 * title texts, passes the date to the view model and observes its status and list data. Loading
 * waits for onResume: needRefresh starts true, so the first resume loads. Login and self-stock
 * change events set the flag again, so the next resume reloads once. The bus registration made in
 * onCreate is undone in onDestroy.
 */
package com.calnetor.irr.selfstock.monitor.main

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockChangedEvent
import com.calnetor.irr.selfstock.R

/**
 * 自选股盯盘
 */
class SelfStockMonitorMainActivity : BaseTitleActivity() {
    /**
     * 日期 不传则显示最新的一天
     */
    @Autowired(name = "date")
    @JvmField
    var date: String? = null

    private var titleWrapper: SelfStockMonitorMainTitleWrapper? = null
    private var rvWrapper: RvWrapper? = null
    private val viewModel: SelfStockMonitorViewModel by viewModels()
    private var needRefresh = true
    override fun getContentLayoutRes(): Int = R.layout.selfstock_monitor_main_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before date is read below, since injection is what fills the date field.
        ARouter.getInstance().inject(this)
        BusManager.getBus().register(this)
        StatusBarUtils.translucentStatusBar(this, true)
        mTitleBar?.titleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        mTitleBar?.subtitleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        mTitleBar?.subtitleTextView?.visibility = View.VISIBLE
        titleWrapper = SelfStockMonitorMainTitleWrapper(this)
        rvWrapper = RvWrapper(this, rootView, viewModel)

        viewModel.day = date
        // 指定了日期则不使用最近交易日
        if (!date.isNullOrEmpty()) {
            viewModel.isLastTradeDay = false
        }
        // Every status change makes the title opaque. On NO_DATA the empty panel shows the head
        // info's date and status separated by two spaces, which requires the wrapper's statusView
        // to be a MonitorStatusView for the cast to succeed.
        viewModel.status.observe(this) {
            titleWrapper?.setTitleNoTransparent()
            if (it == BasePageViewModel.EStatus.NO_DATA) {
                viewModel.headInfoData?.let { headData ->
                    (rvWrapper?.statusView as MonitorStatusView).setNoDataTxt("${headData.date}  ${headData.status}")
                }
            }
        }
        viewModel.listData.observe(this) {
            // Re-evaluates title transparency when the list content changes, so the title matches
            // the list's position without waiting for a scroll.
            titleWrapper?.onRvScrollChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        checkRefreshView()
    }

    override fun onDestroy() {
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Only marks the page; the reload happens in checkRefreshView on the next onResume.
        needRefresh = true
    }

    @Subscribe
    fun onSelfStockChanged(event: SelfStockChangedEvent) {
        needRefresh = true
    }

    private fun checkRefreshView() {
        if (needRefresh) {
            viewModel.onRefresh()
            // Cleared after the refresh, so later resumes without a new event do not reload.
            needRefresh = false
        }
    }
}
