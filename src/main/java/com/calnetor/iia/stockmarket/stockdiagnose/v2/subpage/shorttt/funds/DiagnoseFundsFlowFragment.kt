/*
 * Shows live and historical funds flow for one ticker inside a tab. The ticker arrives as a
 * fragment argument, is injected in onCreate, and is then pushed into two view models once the
 * view exists. Each card is handed its view model directly. Polling runs only for a non-blank
 * ticker: it starts after setup, is stopped in onPause and is restarted in onResume. Updates to
 * fundsMoneyFlowData refresh the top stock bar.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.databinding.StockDiagnoseFundsFlowFragmentBinding
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.StockFundsFlowViewModel
import com.calnetor.iia.stockmarket.utils.MarketViewUtils

class DiagnoseFundsFlowFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated finds stock_ll_container; every UI access uses binding?. so
     * it does nothing without that container.
     */
    private var binding: StockDiagnoseFundsFlowFragmentBinding? = null

    //实时资金
    private val realTimeFundsViewModel by viewModels<StockFundsViewModel>()

    //历史资金流向
    private val viewModel by viewModels<StockFundsFlowViewModel>()

    @JvmField
    @Autowired(name = "ticker")
    var mTicker = ""

    override fun getContentLayoutRes(): Int {
        return R.layout.stock_diagnose_funds_flow_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated, because initLiveData copies mTicker into
        // the view models.
        ARouter.getInstance().inject(this)
    }

    override fun onViewCreated(rootView: View?) {
        rootView?.findViewById<View?>(R.id.stock_ll_container)?.also {
            binding = StockDiagnoseFundsFlowFragmentBinding.bind(it)
        }
        // Cards receive their view models in initView before initLiveData starts any request.
        initView()
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the polling that onPause stopped.
        startRequest()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopIntervalRequest()
        realTimeFundsViewModel.stopIntervalRequest()
    }

    private fun initView() {
        binding?.apply {
            //实时资金
            realTimeFundsCard.disableTitleClick()
            realTimeFundsCard.viewModel = realTimeFundsViewModel
            // A flow type picked on the real-time card is copied into the history view model, so
            // both cards share it.
            realTimeFundsCard.onFundsFlowTypeChangeListener = {
                viewModel.fundsFlowType = it
            }
            //主力资金流向
            mainFlowCard.viewModel = viewModel
            //近期资金流向
            historyFundsCard.viewModel = viewModel
        }
    }

    private fun initLiveData() {
        // 最新公司统计
        viewModel.fundsMoneyFlowData.observe(context as LifecycleOwner) {
            // Null emissions are skipped, leaving the top bar as it was.
            it?.apply {
                refreshTopView(this)
            }
        }

        setTicker(mTicker)
        startRequest()
    }

    private fun setTicker(ticker: String) {
        mTicker = ticker
        realTimeFundsViewModel.ticker = mTicker
        // Both view models are always given the "light" theme here.
        realTimeFundsViewModel.theme = "light"
        viewModel.ticker = mTicker
        viewModel.theme = "light"
    }

    private fun startRequest() {
        // An empty or blank ticker means neither view model polls.
        if (mTicker.isNotBlank()) {
            viewModel.startIntervalRequest()
            realTimeFundsViewModel.startIntervalRequest()
        }
    }

    private fun refreshTopView(bean: FundsMoneyFlowHkBean) {
        binding?.run {
            // The text color follows the sign of chgPct under the light market theme.
            val textColor = MarketViewUtils.getMarketThemeLightColor(bean.chgPct)
            sftTopBar?.setStockMarketInfo(bean.secShortName, bean.ticker, bean.lastPriceStr, bean.chgPctStr, textColor)
        }
    }

}
