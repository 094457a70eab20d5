/*
 * Shows fund search results in a list with a status view above it. A search call puts the status
 * view into loading and hands the input to FundsSearchViewModel. The view model's result LiveData
 * then decides the screen state: an empty or null list hides the list and shows the no-data state,
 * and a non-empty one shows the list and replaces the adapter data. Tapping a fund row opens
 * either an ETF detail page or a general fund info page through ARouter, using a URL built from
 * CommonConfig.mRobotWebBaseUrl.
 */
package com.calnetor.iia.search.v2.fund

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.common.SearchItemEnum
import com.calnetor.iia.search.v2.common.info.funds.FundsItemInfo
import com.calnetor.iia.search.v2.common.info.funds.FundsSimpleInfo
import com.calnetor.iia.search.v2.main.BaseSearchFragment
import com.calnetor.irr.rrp_api.fund.bean.FundListBean

class FundsSearchFragment : BaseSearchFragment() {

    private var fundsViewModel: FundsSearchViewModel? = null
    private var rvResult: RecyclerView? = null
    private var rvAdapter: FundsSearchRvAdapter? = null
    private var statusView: StatusView? = null

    companion object {
        fun newInstance() = FundsSearchFragment()
    }

    override fun getContentLayoutRes(): Int = R.layout.search_fund_fragment

    override fun doSearch(input: String) {
        statusView?.showLoading()
        fundsViewModel?.doSearch(input)
    }

    override fun onViewCreated(rootView: View) {
        statusView = rootView.findViewById(R.id.status_view)
        rvResult = rootView.findViewById(R.id.rv_result)
        rvResult?.run {
            //设置RecycledViewPool缓存
            recycledViewPool.setMaxRecycledViews(SearchItemEnum.SEARCH_SECTION.ordinal, 2)
            recycledViewPool.setMaxRecycledViews(SearchItemEnum.FUNDS_ITEM.ordinal, 1)
            recycledViewPool.setMaxRecycledViews(SearchItemEnum.FUNDS_SIMPLE_ITEM.ordinal, 20)
            // The adapter and its click listener are created once per fragment instance and reused
            // when the view is recreated.
            if (rvAdapter == null) {
                rvAdapter = FundsSearchRvAdapter().apply {
                    setOnItemClickListener { _, _, pos ->
                        val item = getItem(pos)
                        // Rows that are neither fund type, such as section headers and dividers,
                        // leave ticker empty, so the click returns early below.
                        var ticker = ""
                        val isETF: Boolean
                        when(item) {
                            is FundsItemInfo -> {
                                ticker = item.ticker
                                isETF = item.etfLof == FundListBean.ETFLOF.ETF.value
                            }
                            is FundsSimpleInfo -> {
                                ticker = item.ticker
                                isETF = item.etfLof == FundListBean.ETFLOF.ETF.value
                            }
                            else -> isETF = false
                        }
                        if (ticker.isEmpty()) return@setOnItemClickListener
                        // For example, ETF ticker 510300 gives
                        // "/fund/etf/detail?ticker=510300&hideNavBar=1", while a LOF or a fund
                        // with no etfLof value gives "/fund/info?fundCode=510300".
                        val mediaUrl = if (isETF) "/fund/etf/detail?ticker=${ticker}&hideNavBar=1" else "/fund/info?fundCode=${ticker}"
                        ARouter.getInstance().build(Uri.parse(CommonConfig.mRobotWebBaseUrl + mediaUrl)).navigation()
                    }
                }
            }
            adapter = rvAdapter
        }

        // The view model is set up only once per fragment instance, its observer on each view
        // creation.
        if (fundsViewModel == null) {
            fundsViewModel = ViewModelProvider(this).get(FundsSearchViewModel::class.java)
        }
        // The observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and is attached again on the next creation. This is the only place that clears the
        // loading state set in doSearch.
        fundsViewModel?.resultListResource?.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                rvResult?.visibility = View.GONE
                statusView?.onNoDataFail()
            } else {
                rvResult?.visibility = View.VISIBLE
                statusView?.onNormal()
                rvAdapter?.setNewData(it)
            }
        }
        super.onViewCreated(rootView)
    }
}
