/*
 * Shows one stock's trace report. In onCreate, ARouter copies ticker and goodsId from the
 * arguments, and the stock service turns the ticker into a display name, with "--" as the
 * fallback. Once the view exists, the layout is bound and a TraceReportViewModel is built from the
 * ticker and name. Each LiveData result is then sent to its matching widget, and contentStatus
 * switches the status view between content and the no-data state. Loading starts the first time
 * the fragment becomes visible and again on each retry from the status view.
 */
package com.calnetor.iia.news.trace.stock.pages.report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsFragmentTraceStockReportBinding
import com.calnetor.iia.news.trace.stock.pages.TraceReportViewModel
import com.calnetor.irr.rrp_api.servicestock.IStockTableService

class TraceReportFragment : BaseFragment() {

    private var binding: NewsFragmentTraceStockReportBinding?=null
    private lateinit var viewModel: TraceReportViewModel

    @JvmField
    @Autowired
    var ticker = ""

    @JvmField
    @Autowired
    var goodsId = ""

    var stockName = ""


    companion object {
        fun newInstance(goodsId: String, ticker: String): TraceReportFragment {
            val args = Bundle().apply {
                // These keys are the same ones the injector reads, so the inject call in onCreate
                // finds both values.
                putString("goodsId", goodsId)
                putString("ticker", ticker)
            }
            val fragment = TraceReportFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run first, because queryStock below reads ticker, which stays empty
        // until the arguments are copied in.
        ARouter.getInstance().inject(this)
        // A missing stock service or an unknown ticker gives null somewhere in this chain, and the
        // name then falls back to "--".
        val name = ARouter.getInstance().navigation(IStockTableService::class.java)
            ?.queryStock(ticker, null)?.name
        stockName = name ?: "--"
        super.onCreate(savedInstanceState)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.news_fragment_trace_stock_report
    }

    override fun onViewCreated(rootView: View?) {
        initView(rootView)
        initLiveData()
    }

    private fun initView(rootView: View?) {
        binding = rootView?.let { NewsFragmentTraceStockReportBinding.bind(it) }
        binding?.newsSvEmpty?.setRefreshStatusListener {
            viewModel.start()
        }
        binding?.newsSvEmpty?.bindContainerView(binding?.newsFlowTraceStockContainer)
        binding?.newsSvEmpty?.showLoading()
    }

    private fun initLiveData() {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a TraceReportViewModel from the
            // ticker and name set in onCreate.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TraceReportViewModel(ticker,stockName) as T
            }
        })[TraceReportViewModel::class.java]

        viewModel.contentStatus.observe(viewLifecycleOwner) {
            // True hides the loading overlay and shows the container. False shows the no-data
            // state, where the refresh listener can call start again.
            if (it)
                binding?.newsSvEmpty?.hideLoading()
            else
                binding?.newsSvEmpty?.onNoDataFail()
        }
        viewModel.traceAttentionTrendRes.observe(viewLifecycleOwner){
            binding?.newsTraceAttentionTrend?.bindData(it,viewModel.stockName)
        }
        viewModel.traceEventReportMonthRes.observe(viewLifecycleOwner){
            binding?.newsTraceEventReport?.bindData(it)
        }
        viewModel.traceTickerAuthRes.observe(viewLifecycleOwner){
            // Authorization results update the same event report widget that shows the monthly
            // data.
            binding?.newsTraceEventReport?.syncAuth(it)
        }
        viewModel.traceEventPerformanceRes.observe(viewLifecycleOwner){
            binding?.newsTraceEventPerformance?.bindData(it,viewModel.stockName)
        }
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        // isFirstVisible limits this call to the first visible transition, so becoming visible
        // again does not reload the data.
        if (visible && isFirstVisible) {
            viewModel.start()
        }
    }

}
