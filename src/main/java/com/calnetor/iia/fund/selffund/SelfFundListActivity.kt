/*
 * Shows the user's own fund list as a sortable table, with all data coming from
 * SelfFundListViewModel through three LiveData streams. The raw list decides whether to offer the
 * recommendation dialog. The cached list fills the RecyclerView wrapper and toggles between the
 * header and the empty state. The trade-day string labels a column. Each header tap calls doSort
 * with a column index from 0 to 8, then redraws every arrow from getSortDrawable with those same
 * indices. onStart starts the view model, and onRestart also refreshes it.
 */
package com.calnetor.iia.fund.selffund

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.fund.DyFundTrackHelper
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.fundsearch.FundSearchActivity
import com.calnetor.iia.fund.selffund.recommend.SmartGoldenFundDialog
import com.calnetor.iia.module_common.base.BaseTitleActivity

class SelfFundListActivity : BaseTitleActivity() {
    private var viewModel: SelfFundListViewModel? = null
    private var rvWrapper: SelfFundListRvWrapper? = null
    /**
     * Created on the first empty list and kept afterwards, so later calls reuse the same dialog
     * instance.
     */
    private var recommendFundDialog: SmartGoldenFundDialog? = null

    @LayoutRes
    override fun getContentLayoutRes(): Int {
        return R.layout.dy_fund_self_list_activity
    }

    private fun showRecommendFundDialog() {
        if (null == recommendFundDialog) {
            LogUtils.i("fundsDialog createRecommendFundDialog")
            recommendFundDialog = SmartGoldenFundDialog.getInstance()
            // Refreshes the list only when at least one fund was added; the dialog is closed in
            // either case.
            recommendFundDialog!!.setAddedFundsCallback { addedCount ->
                if (addedCount > 0) {
                    viewModel?.refresh()
                }
                closeRecommendFundDialog()
            }
        }

        // Stops the same fragment from being shown a second time when another empty list arrives
        // while it is still attached.
        if (!recommendFundDialog!!.isAdded && !recommendFundDialog!!.isVisible) {
            LogUtils.i("fundsDialog showRecommendFundDialog")
            try {
                // Queued fragment transactions are flushed before show. Any exception is printed
                // and swallowed, so the dialog just stays hidden.
                supportFragmentManager.executePendingTransactions()
                recommendFundDialog!!.show(supportFragmentManager, SmartGoldenFundDialog::class.simpleName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun closeRecommendFundDialog() {
        if (null != recommendFundDialog && recommendFundDialog!!.isAdded) {
            LogUtils.i("fundsDialog closeRecommendFundDialog")
            // Uses commitAllowingStateLoss so the removal still runs if the callback fires after
            // the activity state was saved.
            supportFragmentManager
                .beginTransaction()
                .remove(recommendFundDialog!!)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, DyFund.getFundBaseColor())

        // The view model is scoped to this activity. initView must run after this line, because
        // the wrapper is built only when viewModel is non-null.
        viewModel = ViewModelProvider(this).get(SelfFundListViewModel::class.java)
        initView()

        viewModel?.rawListData?.observe(this@SelfFundListActivity, Observer { funds ->
            LogUtils.i("fundsDialog size=" + funds?.size)
            // Only a non-null empty list opens the dialog; a null value does nothing.
            if (funds != null && funds.isEmpty()) {
                showRecommendFundDialog()
            }
        })

        viewModel?.cacheListData?.observe(this@SelfFundListActivity, Observer { funds ->
            rvWrapper?.setList(funds)

            LogUtils.i("funds size=" + funds.size)
            // An empty list hides the totals header, shows the no-data button and puts the wrapper
            // into its no-data state. A non-empty list reverses all three.
            if (funds.isNullOrEmpty()) {
                findViewById<View>(R.id.ll_title_total_container)?.visibility = View.GONE
                findViewById<View>(R.id.tv_no_data_btn).visibility = View.VISIBLE
                rvWrapper?.onNoDataFail()
            } else {
                findViewById<View>(R.id.ll_title_total_container)?.visibility = View.VISIBLE
                findViewById<View>(R.id.tv_no_data_btn).visibility = View.GONE
                rvWrapper?.onNormal()
            }
        })

        // The trade-day text replaces the title of the clean-value column.
        viewModel?.tradeDayData?.observe(this@SelfFundListActivity, Observer { tradeDayStr ->
            findViewById<TextView>(R.id.tv_title_clean_value)?.text = tradeDayStr
        })
    }

    override fun onResume() {
        super.onResume()
        DyFundTrackHelper.fundSelfListExposure()
    }

    private fun initView() {
        viewModel?.let {
            // If viewModel is null, rvWrapper stays null and every later use of it is skipped
            // through a safe call.
            rvWrapper = SelfFundListRvWrapper(baseContext, rootView, it)
        }

        mTitleBar.setRightButtonClickListener {
            // Robot-fund mode opens search through an ARouter path. Otherwise FundSearchActivity
            // is started with FLAG_ACTIVITY_NEW_TASK.
            if (DyFund.isRobotFund()) {
                ARouter.getInstance().build("/rf_search/app_search_app_activity").navigation()
            } else {
                val intent = Intent(baseContext, FundSearchActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        if (DyFund.isRobotFund()) {
            mTitleBar.barContainer.setBackgroundColor(DyFund.getFundBaseColor())
        }

        findViewById<View>(R.id.tv_title_fund_name_first)?.run {
            // Width is the screen width minus 210dp. For example, on a 1080px screen at density 3
            // this gives 1080 − 630 = 450px. Assigning layoutParams back to itself makes the new
            // width take effect.
            layoutParams.width = ScreenUtils.getScreenWidth(Utils.getContext()).toInt() - ScreenUtils.dp2px(210f)
            layoutParams = layoutParams
        }

        // Index 0 here, and 1 to 8 below, must match the indices used in refreshSortArrowView, or
        // the arrows will point at the wrong columns.
        findViewById<View>(R.id.ll_title_clean_value_container)?.setOnClickListener {
            viewModel?.doSort(0)
            refreshSortArrowView()
        }

        findViewById<View>(R.id.ll_title_add_value_container)?.setOnClickListener {
            viewModel?.doSort(1)
            refreshSortArrowView()
        }

        findViewById<View>(R.id.tv_title_last_week)?.setOnClickListener {
            viewModel?.doSort(2)
            refreshSortArrowView()
        }

        findViewById<View>(R.id.tv_title_last_month)?.setOnClickListener {
            viewModel?.doSort(3)
            refreshSortArrowView()
        }

        findViewById<View>(R.id.tv_title_last_3_month)?.setOnClickListener {
            viewModel?.doSort(4)
            refreshSortArrowView()
        }

        findViewById<View>(R.id.tv_title_last_6_month)?.setOnClickListener {
            viewModel?.doSort(5)
            refreshSortArrowView()
        }

        findViewById<View>(R.id.tv_title_last_cur_year)?.setOnClickListener {
            viewModel?.doSort(6)
            refreshSortArrowView()
        }

        findViewById<View>(R.id.tv_title_last_one_year)?.setOnClickListener {
            viewModel?.doSort(7)
            refreshSortArrowView()
        }

        findViewById<View>(R.id.tv_title_last_build)?.setOnClickListener {
            viewModel?.doSort(8)
            refreshSortArrowView()
        }
    }

    override fun onStart() {
        super.onStart()
        // When the user comes back to this screen, onRestart runs before onStart, so refresh is
        // called first and start follows.
        viewModel?.start()
    }

    override fun onRestart() {
        super.onRestart()
        viewModel?.refresh()
    }

    // 刷新排序UI
    private fun refreshSortArrowView() {
        // The first two columns show their arrow in a separate ImageView. The others draw it as
        // the right compound drawable of the title text.
        findViewById<ImageView>(R.id.iv_title_clean_sort)?.setImageDrawable(viewModel?.getSortDrawable(0))
        findViewById<ImageView>(R.id.iv_title_add_sort)?.setImageDrawable(viewModel?.getSortDrawable(1))

        findViewById<TextView>(R.id.tv_title_last_week)?.setCompoundDrawables(null, null, viewModel?.getSortDrawable(2), null)
        findViewById<TextView>(R.id.tv_title_last_month)?.setCompoundDrawables(null, null, viewModel?.getSortDrawable(3), null)
        findViewById<TextView>(R.id.tv_title_last_3_month)?.setCompoundDrawables(null, null, viewModel?.getSortDrawable(4), null)
        findViewById<TextView>(R.id.tv_title_last_6_month)?.setCompoundDrawables(null, null, viewModel?.getSortDrawable(5), null)
        findViewById<TextView>(R.id.tv_title_last_cur_year)?.setCompoundDrawables(null, null, viewModel?.getSortDrawable(6), null)
        findViewById<TextView>(R.id.tv_title_last_one_year)?.setCompoundDrawables(null, null, viewModel?.getSortDrawable(7), null)
        findViewById<TextView>(R.id.tv_title_last_build)?.setCompoundDrawables(null, null, viewModel?.getSortDrawable(8), null)
    }
}
