/*
 * Shows one stock's funds flow: a top bar with price and search, a real-time funds card, a
 * main-flow card and a history card. Two view models hold the data. The real-time card uses one,
 * and the main-flow card, the history card and the top bar share the other. Both get the same
 * ticker, start polling when the view is set up and on every resume, and stop on pause. The
 * real-time card's type choice is forwarded to the shared model.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.databinding.StockmarketStockFundsFlowFragmentBinding
import com.calnetor.iia.stockmarket.marketv2.moneyflow.MarketMoneyFlowActivity
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 个股资金流向（实时资金、主力流向、历史资金）
 */
class StockFundsFlowFragment : BaseFragment() {

    /**
     * Stays null unless onViewCreated finds stock_ll_container, so every later use goes through a
     * safe call and does nothing without it.
     */
    private var binding: StockmarketStockFundsFlowFragmentBinding? = null

    private val realTimeFundsViewModel by viewModels<StockFundsViewModel>()
    private val viewModel by viewModels<StockFundsFlowViewModel>()

    /**
     * Filled from the route by the ARouter injection; while it is blank, startRequest starts no
     * polling.
     */
    @JvmField
    @Autowired
    var mTicker = ""

    @JvmField
    @Autowired
    var mNeedSearch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        //依赖注入
        ARouter.getInstance().inject(this)
        // Injection runs before super.onCreate, so the routed values are already in the fields
        // when the base class's creation work runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters here: bind first, then wire the cards to the view models, then set the ticker
     * and start requests.
     */
    override fun onViewCreated(rootView: View?) {
        rootView?.findViewById<View>(R.id.stock_ll_container)?.let {
            binding = StockmarketStockFundsFlowFragmentBinding.bind(it)
        }

        initView()
        initLiveData()
    }

    override fun onResume() {
        super.onResume()

        startRequest()
    }

    override fun onPause() {
        super.onPause()

        // Both models stop polling here and restart in onResume through startRequest.
        viewModel.stopIntervalRequest()
        realTimeFundsViewModel.stopIntervalRequest()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_stock_funds_flow_fragment
    }

    private fun initView() {
        binding?.run {
            sftTopBar.run {
                setNeedSearch(mNeedSearch)
                // The search route gets this screen's route as nextRouter, with the light theme
                // and AI scan turned off.
                setSearchBar("搜索查看个股资金流向数据") { view ->
                    ARouter.getInstance().build("/selfstock/search")
                        .withString("themeColor", EThemeColor.LIGHT.name)
                        .withBoolean("hasAiScan", false)
                        .withString("nextRouter", "/stock/funds/flow")
                        .navigation(context)
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                setAllMarketBtn { view ->
                    startActivity(Intent(context, MarketMoneyFlowActivity::class.java))
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }

            realTimeFundsCard.run {
                disableTitleClick()
                viewModel = realTimeFundsViewModel
                // The this@ label is needed because inside the card's run block, viewModel means
                // the card's own property, not the fragment's shared model.
                onFundsFlowTypeChangeListener = { type ->
                    this@StockFundsFlowFragment.viewModel.fundsFlowType = type
                }
            }
            mainFlowCard.viewModel = viewModel
            historyFundsCard.viewModel = viewModel
        }
    }

    private fun initLiveData() {
        // Null beans are skipped, so the top bar keeps its last shown values.
        viewModel.fundsMoneyFlowData.observe(viewLifecycleOwner) { bean ->
            bean?.let { refreshTopView(it) }
        }

        // The ticker is set before startRequest, so its blank check and both models see the routed
        // code.
        setTicker(mTicker)
        startRequest()
    }

    /**
     * 设置股票代码
     */
    private fun setTicker(ticker: String) {
        mTicker = ticker
        realTimeFundsViewModel.ticker = mTicker
        viewModel.ticker = mTicker
    }

    private fun startRequest() {
        if (mTicker.isNotBlank()) {
            viewModel.startIntervalRequest()
            realTimeFundsViewModel.startIntervalRequest()
        }
    }

    private fun refreshTopView(bean: FundsMoneyFlowHkBean) {
        binding?.sftTopBar?.let {
            // The colour follows the sign of chgPct. For example, 1.2 gives chart_market_red, -0.5
            // gives chart_market_green, and 0 gives chart_market_default.
            val color = when {
                bean.chgPct > 0 -> SkinColorUtils.getSkinColor(it.context, "chart_market_red")
                bean.chgPct < 0 -> SkinColorUtils.getSkinColor(it.context, "chart_market_green")
                else -> SkinColorUtils.getSkinColor(it.context, "chart_market_default")
            }
            it.setStockMarketInfo(bean.secShortName, bean.ticker, bean.lastPriceStr, bean.chgPctStr, color)
        }
    }
}
