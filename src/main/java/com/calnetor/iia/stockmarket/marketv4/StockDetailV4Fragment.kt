/*
 * Shows one stock's detail page in a pager, with the page identified by its "pos" argument. An
 * activity-scoped StockDetailV4ViewModel maps that position to a StockBean and holds the selected
 * stock, and a page loads only when its stock is the selected one. When the page becomes visible,
 * refreshStock builds the views once through initView, then starts the fragment-scoped view models
 * and the wrappers that own each screen region. When it becomes invisible, stopPage halts the
 * running parts. Wrappers tied to the stock's identity reload only when the code differs from
 * lastStockBean, and cleanView clears that field so the next refresh reloads them.
 */
package com.calnetor.iia.stockmarket.marketv4

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.toast.BottomBlueToast
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingWrapper
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.view.TransactionTrendView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionAreaStatisticsView
import com.calnetor.iia.stockmarket.marketv3.stock.StockDetailViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.DGLiveWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.StockDetailBottomWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.StockDetailChartPagerWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.StockDetailTabWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.qa.QaEnterWrapper
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.TimeSharingTypeEnum

class StockDetailV4Fragment : BaseFragment() {

    companion object {
        /**
         * Stores the position in the arguments Bundle, so it survives fragment recreation;
         * curPosition reads it back from there.
         */
        fun newInstance(pos: Int): StockDetailV4Fragment {
            val bundle = Bundle()
            bundle.putInt("pos", pos)
            val fragment = StockDetailV4Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shared with the activity and set in onViewCreated; until then refreshStock gets a null bean
     * and loads nothing.
     */
    private var v4ViewModel: StockDetailV4ViewModel? = null
    /**
     * ViewModelProvider(this) scopes these to this fragment, so each page keeps its own instances,
     * created on first access.
     */
    private val detailViewModel by lazy { ViewModelProvider(this)[StockDetailViewModel::class.java] }
    private val transactionViewMode by lazy { ViewModelProvider(this)[TransactionTrendViewModel::class.java] }
    private val chartViewModel by lazy { ViewModelProvider(this)[ChartViewModel::class.java] }
    private val level2ViewModel by lazy { ViewModelProvider(this)[Level2ViewModel::class.java] }
    private val historyViewModel by lazy { ViewModelProvider(this)[HistoryTimeSharingViewModel::class.java] }
    private var tabWrapper: StockDetailTabWrapper? = null
    /**
     * Makes initView find views and build wrappers only once per fragment instance.
     */
    private var isViewInit = false
    /**
     * The stock whose identity-bound wrappers were last refreshed, compared by code in
     * refreshStock.
     */
    private var lastStockBean: StockBean? = null
    private var qaEnterWrapper: QaEnterWrapper? = null
    private var bottomBarWrapper: StockDetailBottomWrapper? = null
    private var liveWrapper: DGLiveWrapper? = null
    private var historyWrapper: HistoryTimeSharingWrapper? = null
    private var chartPagerWrapper: StockDetailChartPagerWrapper? = null
    private var marketInfoView: TransactionTrendView? = null
    private var marketAreaStatisticsView: TransactionAreaStatisticsView? = null

    override fun getContentLayoutRes() = R.layout.stockmarket_stock_detail_v4_fragment

    override fun onViewCreated(rootView: View) {
        rootView.findViewById<View>(R.id.appBarLayout)?.background = null
        v4ViewModel = ViewModelProvider(requireActivity())[StockDetailV4ViewModel::class.java]
        // Publishes this page's transaction view model through the shared activity-scoped model.
        v4ViewModel?.trendViewModelData?.value = transactionViewMode
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Data loads only when the page turns visible, not when its view is created.
        if (userVisibleHint) {
            refreshStock()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        stopPage()
    }


    private fun initView() {
        if (!isViewInit) {
            // Both observers use null-safe access to marketInfoView and marketAreaStatisticsView,
            // which are assigned just below.
            initFeedRemind()
            initAreaStatistics()
            marketInfoView = mRootView.findViewById(R.id.marketInfoView)
            marketInfoView?.openTrendExpandDetail()
            marketInfoView?.setViewModel(transactionViewMode)
            marketAreaStatisticsView = mRootView.findViewById(R.id.marketAreaStatisticsView)
            marketAreaStatisticsView?.viewModel = chartViewModel
            chartPagerWrapper = StockDetailChartPagerWrapper(mRootView)
            // Each view model is handed to the wrapper before attach() is called.
            chartPagerWrapper?.v4ViewModel = v4ViewModel
            chartPagerWrapper?.chartViewModel = chartViewModel
            chartPagerWrapper?.level2ViewModel = level2ViewModel
            chartPagerWrapper?.viewModel = transactionViewMode
            chartPagerWrapper?.historyTimeSharingViewModel = historyViewModel
            chartPagerWrapper?.attach()
            tabWrapper = StockDetailTabWrapper(requireActivity(), childFragmentManager, mRootView)
            tabWrapper?.viewModel = detailViewModel
            qaEnterWrapper =
                QaEnterWrapper(mRootView.findViewById<AppCompatImageView>(R.id.iv_qa_enter))
            bottomBarWrapper = StockDetailBottomWrapper(mRootView, detailViewModel).apply {
                attach()
            }
            liveWrapper = DGLiveWrapper(mRootView, detailViewModel)
            historyWrapper =
                HistoryTimeSharingWrapper(mRootView, TimeSharingTypeEnum.STOCK, historyViewModel)
                    .attach()
            isViewInit = true
        }
    }

    private fun refreshStock() {
        // For example, if this page's bean has code A but the selected stock's code is B, the
        // check below fails and nothing starts.
        val stockBean = v4ViewModel?.getStockBeanByPage(curPosition)
        val code = stockBean?.code ?: ""
        // Only load data when this page holds the currently selected stock
        if (stockBean != null && code == v4ViewModel?.curStockData?.code) {
            initView()
            // These starts run on every visible refresh, even when the stock is unchanged.
            detailViewModel.start(stockBean)
            v4ViewModel?.detailViewModelData?.value = detailViewModel
            transactionViewMode.start(code, "stock", stockBean.name ?: "")
            transactionViewMode.startAnnouncementNotice()
            transactionViewMode.startImportantInfo(code)
            chartPagerWrapper?.start(stockBean, "stock", 0, -1)
            // Parts bound to the stock's identity reload only on a stock change. After cleanView
            // sets lastStockBean to null, the next refresh with a non-null code reloads them.
            if (stockBean.code != lastStockBean?.code) {
                qaEnterWrapper?.initData(code)
                liveWrapper?.start(code)
                historyWrapper?.stockBean = stockBean
                bottomBarWrapper?.refreshView(stockBean)
                tabWrapper?.changeStock(stockBean)
                lastStockBean = stockBean
            }
        }
    }

    /**
     * Leaves lastStockBean unchanged, so returning to the same stock restarts the streams but
     * skips reloading the identity-bound wrappers.
     */
    private fun stopPage() {
        liveWrapper?.dispose()
        transactionViewMode.stop()
        marketInfoView?.stop()
        chartPagerWrapper?.stop()
    }

    /**
     * Resets the wrappers, forgets the last stock, and clears the selected history day, so the
     * page reloads fully when it is next shown.
     */
    fun cleanView() {
        qaEnterWrapper?.clean()
        liveWrapper?.clean()
        bottomBarWrapper?.cleanView()
        marketInfoView?.cleanView()
        chartPagerWrapper?.cleanView()
        tabWrapper?.cleanView()
        lastStockBean = null
        historyViewModel.curHistoryDay.value = null
    }

    /**
     * Getter falls back to 0 when there are no arguments. Setter writes into the existing Bundle
     * and does nothing when arguments is null.
     */
    var curPosition: Int
        get() {
            return arguments?.getInt("pos") ?: 0
        }
        set(pos) {
            arguments?.putInt("pos", pos)
        }


    private fun initFeedRemind() {
        // viewLifecycleOwner throws when no view exists; that error is caught here and only
        // printed.
        try {
            detailViewModel.feedRemindData.observe(viewLifecycleOwner) { feedBean ->
                val value = feedBean.title ?: ""
                // Each emission shows a bottom toast with the title and URL, tracks a click when
                // the toast is tapped, and tracks an exposure right after showing it.
                BottomBlueToast.show(value, feedBean.url ?: "") {
                    StockMarketTrackUtils.clickStockDetailBubble(feedBean.url)
                }
                StockMarketTrackUtils.exposureStockDetailBubble(feedBean.url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initAreaStatistics() {
        // Observed with the fragment itself as owner. Each value shows exactly one of the two
        // views: true shows the area statistics and false shows the market info.
        chartViewModel.areaStatisticsSwitch.observe(this) {
            if (it) {
                marketInfoView?.visibility = View.GONE
                marketAreaStatisticsView?.visibility = View.VISIBLE
            } else {
                marketInfoView?.visibility = View.VISIBLE
                marketAreaStatisticsView?.visibility = View.GONE
            }
        }
    }

}
