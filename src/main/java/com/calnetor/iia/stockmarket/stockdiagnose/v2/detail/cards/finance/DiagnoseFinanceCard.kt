/*
 * Shows a stock's finance chart with switchable tabs, a text description and a link to a detail
 * page. init inflates the layout and, when the context is a ViewModelStoreOwner, gets the view
 * model from it and observes chart data, the selected tab and industry data. onViewCreated then
 * builds the chart controller and passes the binding, view model and chart to several wrapper
 * objects. The first non-null industry data picks one industry wrapper, sets the view model's
 * special type and reloads the tab titles.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.DiagnoseFinanceIndustryBean
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DiagnoseFinanceCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    private var binding: StockmarketDiagnoseFinanceCardBinding? = null
    private var viewModel: DiagnoseFinanceCardViewModel? = null

    /**
     * Created in initView and shared with every wrapper; it is null until then, so every use goes
     * through safe calls.
     */
    private var chart: DiagnoseChartController? = null

    /**
     * Assigned on the first non-null industry data and never cleared, so later industry emissions
     * are ignored.
     */
    private var industryController: BaseFinanceChartWrapper? = null

    override fun init() {
        super.init()
        binding = StockmarketDiagnoseFinanceCardBinding.inflate(LayoutInflater.from(context), this, true)
        // The view model is scoped to the host context, so cards in the same host share one
        // instance; otherwise viewModel stays null and no observer is registered.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(DiagnoseFinanceCardViewModel::class.java)
            // data is a triple: first is the tab it belongs to, second the chart data and third a
            // flag choosing the zoom count. For example, third true sets showZoomCount to 5, false
            // sets it to -1.
            viewModel?.chartData?.observe(context as LifecycleOwner) { data ->
                if (data?.second != null) {
                    // only apply data belonging to the currently selected tab
                    if (viewModel?.curTabData?.value == data.first) {
                        chart?.openDefaultMarker()
                        if (data.third) {
                            chart?.showZoomCount = 5
                        } else {
                            chart?.showZoomCount = -1
                        }
                        chart?.setDataWithAnimateY(data.second)
                        chart?.setData(data.second)
                        chart?.chart?.visibility = View.VISIBLE
                        binding?.chartStatusView?.visibility = View.GONE
                    }
                } else {
                    // Null chart data hides the chart and shows the status view whatever tab is
                    // selected.
                    chart?.chart?.visibility = View.INVISIBLE
                    binding?.chartStatusView?.visibility = View.VISIBLE
                }
                // The description is refreshed on every emission, even when the data belongs to
                // another tab.
                if (viewModel?.chartDesc?.value.isNullOrEmpty()) {
                    binding?.tvFinanceDesc?.text = "暂无相关数据"
                    binding?.tvFinanceDesc?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                } else {
                    binding?.tvFinanceDesc?.text = Html.fromHtml(viewModel?.chartDesc?.value)
                    binding?.tvFinanceDesc?.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
                }
            }
        }
        if (context is ViewModelStoreOwner) {
            // A tab change clears the chart and shows "Loading..." until chartData emits for the
            // new tab.
            viewModel?.curTabData?.observe(context as LifecycleOwner) {
                chart?.setData(null)
                chart?.chart?.setNoDataText("Loading...")
                chart?.chart?.visibility = View.VISIBLE
                binding?.chartStatusView?.visibility = View.GONE
            }
            viewModel?.industryData?.observe(context as LifecycleOwner) {
                if (it != null) {
                    initIndustry(it)
                }
            }
        }
        onViewCreated(binding?.root)
    }

    override fun onViewCreated(view: View?) {
        initView()
        // The wrappers are built only for their side effects; no reference to them is kept.
        NetProfitWrapper(binding, viewModel, chart)
        InComeWrapper(binding, viewModel, chart)
        CashFlowWrapper(binding, viewModel, chart)
        QualityWrapper(binding, viewModel, chart)
    }

    private fun initView() {
        binding?.tvFinanceMore?.setOnClickListener { view ->
            viewModel?.getTicker()?.let {
                ARouter.getInstance().build("/stockmarket/stock/stockDiagnose/v2/baseplane/detail").withString("ticker", it).withInt("tab", 1).navigation()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding?.stlTabLayout?.let {
            // These titles are set again in initIndustry once the special type is known.
            it.setTabData(viewModel?.getSpecialTypeName())
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewModel?.changeTab(position)
                }

                // Reselecting the current tab does nothing.
                override fun onTabReselect(position: Int) {
                }

            })
        }
        chart = DiagnoseChartController(binding?.chartFinance)
    }

    private fun initIndustry(finance: DiagnoseFinanceIndustryBean) {
        if (industryController == null) {
            // "BI" maps to "Bank", "SI" to "Secu", "II" to "Insu"; any other value, null included,
            // falls to the liabilities wrapper with "Debt".
            industryController = when (finance.getNameEn()) {
                "BI" -> {
                    viewModel?.setSpecialType("Bank")
                    BankWrapper(binding, viewModel, chart)
                }
                "SI" -> {
                    viewModel?.setSpecialType("Secu")
                    BrokerWrapper(binding, viewModel, chart)
                }
                "II" -> {
                    viewModel?.setSpecialType("Insu")
                    InsuranceWrapper(binding, viewModel, chart)
                }
                else -> {
                    viewModel?.setSpecialType("Debt")
                    LiabilitiesWrapper(binding, viewModel, chart)
                }
            }
            binding?.stlTabLayout?.let {
                it.setTabData(viewModel?.getSpecialTypeName())
            }
        }
    }

    override fun destroy() {

    }
}
