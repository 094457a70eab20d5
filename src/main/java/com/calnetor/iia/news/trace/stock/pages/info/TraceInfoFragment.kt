/*
 * Shows the trace event list for a stock, with an optional filter bar, a capacity and monitoring
 * label, a filter popup and routes to related pages. ARouter injects the argument fields in
 * onCreate. onViewCreated binds the layout, then initView wires the clicks and builds the list
 * wrapper, and initLiveData observes the activity-scoped view model and starts the first load.
 * onResume reloads only on later resumes, and only when the trace service reports a subscription
 * change.
 */
package com.calnetor.iia.news.trace.stock.pages.info

import android.os.Bundle
import android.view.View
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsFragmentTraceStockInfoBinding
import com.calnetor.iia.news.trace.main.SmartTraceMainActivity
import com.calnetor.iia.news.trace.main.event.TraceEventListRvWrapper
import com.calnetor.iia.news.trace.main.event.TraceEventListViewModel
import com.calnetor.iia.news.trace.main.filter.TraceFilterPopup
import com.calnetor.irr.rrp_api.trace.ISmartTraceService

class TraceInfoFragment : BaseFragment() {

    private var binding: NewsFragmentTraceStockInfoBinding? = null
    private var filterPopup: TraceFilterPopup? = null
    private var rvWrapper: TraceEventListRvWrapper? = null


    /**
     * Filled by injection from the "needFilterTools" argument that newInstance puts; stays true
     * when the argument is absent.
     */
    @Autowired
    @JvmField
    var needFilterTools = true

    @Autowired
    @JvmField
    var goodsId = ""

    @Autowired
    @JvmField
    var ticker = ""

    /**
     * Scoped to the hosting activity, so this fragment and any other fragment of that activity
     * share the auth and filter state.
     */
    private val eventListViewModel by activityViewModels<TraceEventListViewModel>()

    /**
     * Lazy, so the service lookup waits until the first resume after the initial one, or a label
     * click.
     */
    private val traceService by lazy {
        ARouter.getInstance().navigation(ISmartTraceService::class.java)
    }

    /**
     * Skips the first onResume, because initLiveData has already called start for that load.
     */
    private var firstVisible = true


    override fun getContentLayoutRes(): Int {
        return R.layout.news_fragment_trace_stock_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Copies the argument values into the @Autowired fields before anything later in the
        // lifecycle reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(rootView: View?) {
        binding = rootView?.let { NewsFragmentTraceStockInfoBinding.bind(it) }
        initView()
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
        if (firstVisible) {
            firstVisible = false
        } else {
            // The flag is cleared as soon as it is read, so one change causes one reload.
            if (traceService.isSubscribedChange()) {
                traceService.setSubscribedChange(false)
                eventListViewModel.start(ticker)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the popup when the fragment stops, so it does not outlive the visible screen.
        filterPopup?.dismiss()
    }

    private fun initView() {
        binding?.apply {
            newsClFilterBar.visibility = if (needFilterTools) View.VISIBLE else View.GONE
            // Status view type is 1 when the filter bar is shown and 0 otherwise.
            commonStatusView.type = if (needFilterTools) 1 else 0

            commonStatusView.bindContainerView(commonRecyclerview)
            commonStatusView.onAddedAction = { onSearch() }
            newsBgTraceFilter.setOnClickListener {
                val authInfo = eventListViewModel.traceAuthRes.value
                //有追踪权限且追踪股票列表不为空
                if (authInfo != null && authInfo.hasAuth == true && !authInfo.stockInfoList.isNullOrEmpty()) {
                    //弹出框出现前先将列表收起
                    if (context is SmartTraceMainActivity) {
                        (context as SmartTraceMainActivity).setExpanded(false)
                    }
                    //延时，等列表折叠完毕再弹出框
                    newsBgTraceFilter.postDelayed(240) { showFilterPop() }
                }
            }
            newsTvTraceLabel.setOnClickListener {
                //跳智能追踪我的页面
                jumpTraceSelfPage()
            }

            // The wrapper gets the binding root and the shared view model that holds the event
            // data.
            rvWrapper = TraceEventListRvWrapper(requireContext(), root, eventListViewModel)
        }
    }

    private fun initLiveData() {
        eventListViewModel.traceAuthRes.observe(viewLifecycleOwner) { authBean ->
            if (authBean != null) {
                binding?.apply {
                    // A null limitNum or monitorNum shows as 0.
                    newsTvTraceLabel1.text = "追踪包容量 ${authBean.limitNum ?: 0}"
                    newsTvTraceLabel.text = "当前监控 ${authBean.monitorNum ?: 0} 家公司"
                }
            }
        }

        eventListViewModel.currFilterOption.observe(viewLifecycleOwner) { vo ->
            binding?.newsTvFilter?.text = vo?.shortName ?: "全部股票"
        }

        eventListViewModel.start(ticker)
    }

    fun enableNestedScroll(enable: Boolean) {
        // Does nothing until initView has created rvWrapper.
        rvWrapper?.setCanRefresh(enable)
    }

    private fun showFilterPop() {
        // The delayed call may run after the fragment is hidden, hence the isVisible check; a
        // popup already showing blocks a second one.
        if (isVisible && (filterPopup == null || !filterPopup!!.isShowing)) {
            filterPopup = TraceFilterPopup(requireContext())
            filterPopup!!.showAsDropDown(binding?.newsBgTraceFilter)
        }
    }

    private fun jumpTraceSelfPage() {
        // Auth is read inside the login callback, so the value current at callback time picks the
        // route.
        RfLoginCallBack.setLoginListener {
            val authInfo = eventListViewModel.traceAuthRes.value
            //有追踪权限
            if (authInfo != null && authInfo.hasAuth == true) {
                ARouter.getInstance().build("/news/trace/self").navigation()
            } else {
                traceService.jumpTraceGoodsPage()
            }
        }
    }

    private fun onSearch() {
        ARouter.getInstance()
            .build("/selfstock/search")
            .withString("nextRouterWithParams", "/news/track/stock?goodsId=$goodsId&tab=1")
            .withString("themeColor", EThemeColor.LIGHT.name)
            .withBoolean("needAddStock", false)
            .navigation()
    }


    companion object{

        fun newInstance(needFilterTools: Boolean, goodsId: String? = null, ticker: String? = null): TraceInfoFragment {
            val fragment = TraceInfoFragment()
            val bundle = Bundle()
            bundle.putBoolean("needFilterTools", needFilterTools)
            // Null values are not put, so the injected fields keep their "" defaults.
            goodsId?.let { bundle.putString("goodsId", it) }
            ticker?.let { bundle.putString("ticker", it) }

            fragment.arguments = bundle
            return fragment
        }

    }
}
