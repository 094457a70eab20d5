/*
 * Shows a weekly review list screen: onCreate binds the layout, wires the back button, then builds
 * the list view model and a WeeklyReviewRvWrapper around the pull-to-refresh view before asking
 * for page 1. The wrapper only applies lists while it is marked visible, and onStart/onStop switch
 * that flag, so lists that arrive while the screen is stopped are dropped.
 */
package com.calnetor.iia.report.main.v5.page.review

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.report.R
import com.calnetor.iia.report.databinding.ActivityWeeklyReviewListBinding
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WeeklyReviewListActivity: BaseActivity() {

    private lateinit var binding: ActivityWeeklyReviewListBinding
    private lateinit var viewModel: WeeklyReviewListViewModel
    private var rvWrapper: WeeklyReviewRvWrapper? = null

    override fun getContentLayoutRes(): Int = R.layout.activity_weekly_review_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeeklyReviewListBinding.bind(rootView)
        initView()
        initLiveData()
    }

    private fun initView() {
        // Closes the screen first, then reports the same clicked view to both click-tracking
        // helpers.
        binding.commonTitleBar.setLeftButtonClickListener { view: View ->
            finish()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun initLiveData() {
        viewModel = ViewModelProvider(this)[WeeklyReviewListViewModel::class.java]
        binding.commonPullToRefresh?.let {
            // The final true makes the wrapper preload one content and one title card holder;
            // nothing is built when the layout has no pull-to-refresh view.
            rvWrapper = WeeklyReviewRvWrapper(this, it, viewModel, true).also { rvWrapper ->
                rvWrapper.recyclerView?.tag = "report_weekly_review_list"
            }
        }
        // Requested after the wrapper exists; page 1 also clears the view model's record of year
        // headings.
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
