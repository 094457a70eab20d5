/*
 * Hosts the organisation history list. onCreate inflates the binding and wires the back button. It
 * then builds the view model and a preloading list wrapper over the pull-to-refresh layout, and
 * requests page 1. onStart and onStop flip the wrapper's visibility flag, which the wrapper checks
 * before applying any list.
 */
package com.calnetor.iia.fund.topflow.pages.history

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.databinding.ActivityOrgHistoryBinding
import com.calnetor.iia.module_common.base.BaseActivity
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 机构历史列表
 */
class OrgHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityOrgHistoryBinding
    private var rvWrapper: OrgHistoryRvWrapper? = null
    private lateinit var viewModel: OrgHistoryViewModel

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_org_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrgHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initLiveData()
    }

    private fun initView() {
        // Closes the screen first, then reports the click to both auto-track helpers.
        binding.commonTitleBar.setLeftButtonClickListener { view ->
            finish()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun initLiveData() {
        viewModel = ViewModelProvider(this).get(OrgHistoryViewModel::class.java)

        // The refresh layout is nullable; without it no wrapper is built and the onStart and
        // onStop calls do nothing.
        binding.commonPullToRefresh?.let { refreshLayout ->
            rvWrapper = OrgHistoryRvWrapper(this, refreshLayout, viewModel, true).also {
                it.recyclerView?.tag = "dy_fund_org_history"
            }
        }

        // Requesting page 1 also clears the view model's record of dates that already have
        // headers.
        viewModel.startRequest(1)
    }

    override fun onStart() {
        super.onStart()
        rvWrapper?.onVisible()
    }

    override fun onStop() {
        super.onStop()
        rvWrapper?.onInvisible()
    }
}
