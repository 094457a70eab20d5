/*
 * A card that shows a stock's valuation under four tabs, with its state held in ViewModels scoped
 * to the hosting context. init inflates the layout, fetches the ViewModels, and observes both
 * industry data and the current tab. It then runs onViewCreated, which builds the chart controller
 * and passes binding, ViewModel and chart to one AI wrapper and three base wrappers numbered 1 to
 * 3. Tab clicks go to the ViewModel's changeTab, and the observed tab index is written back to the
 * tab strip.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.valuation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.common.bean.DiagnoseFinanceIndustryBean
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseValuationCardBinding
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance.DiagnoseFinanceCardViewModel
import com.flyco.tablayout.listener.OnTabSelectListener

class DiagnoseValuationCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {
    private var binding: StockmarketDiagnoseValuationCardBinding? = null
    private var viewModel: DiagnoseValuationCardViewModel? = null
    private var chart: LightLineChartController? = null
    /**
     * Read only for its industryData, which decides the label of the third tab.
     */
    private var industryModel: DiagnoseFinanceCardViewModel? = null


    override fun init() {
        super.init()
        binding = StockmarketDiagnoseValuationCardBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        context.let {
            // The ViewModels are set only when the context is a ViewModelStoreOwner; otherwise
            // every viewModel call below does nothing. The observers also need that context to be
            // a LifecycleOwner.
            if (it is ViewModelStoreOwner) {
                // Asking the same owner returns the same instance, so this card shares state with
                // anything else using that owner.
                viewModel = ViewModelProvider(it).get(
                    DiagnoseValuationCardViewModel::class.java
                )

                industryModel = ViewModelProvider(it).get(DiagnoseFinanceCardViewModel::class.java)
                industryModel?.industryData?.observe(
                    this.context as LifecycleOwner,
                    Observer {
                        initIndustry(it)
                    }
                )

                viewModel?.curTabData?.observe(
                    this.context as LifecycleOwner,
                    Observer {
                        binding?.noAuthContainer?.hideNoAuth()
                        binding?.stlTabLayout?.currentTab = it
                    }
                )
            }
        }
        // This must come after the ViewModels are fetched, because the wrappers take viewModel as
        // it stands when they are built.
        onViewCreated(binding?.root)
    }

    override fun onViewCreated(view: View?) {
        // This runs before the wrappers so that chart is already assigned when they receive it.
        initView()
        AiWrapper(
            context, binding, viewModel, chart
        )
        BaseValWrapper(
            binding, viewModel, chart, 1
        )
        BaseValWrapper(
            binding, viewModel, chart, 2
        )
        BaseValWrapper(
            binding, viewModel, chart, 3
        )
    }

    private fun initView() {
        binding?.tvValuationMore?.setOnClickListener {
            val ticker = viewModel?.ticker
            // A tap does nothing while no ticker is set.
            if (ticker != null) {
                ARouter.getInstance()
                    .build("/stockmarket/stock/stockDiagnose/v2/baseplane/detail")
                    .withString("ticker", ticker)
                    .withInt("tab", 2)
                    .navigation()
            }
        }

        binding?.stlTabLayout?.apply {
            // changeTab receives the positions 0 to 3 in this order.
            setTabData(arrayOf("AI估值", "市盈率", "市净率", "市销率"))
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding?.noAuthContainer?.hideNoAuth()
                    viewModel?.changeTab(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }

        chart = object : LightLineChartController(binding?.chartValuation) {}

    }

    private fun initIndustry(it: DiagnoseFinanceIndustryBean?) {
        // A null bean or null nameEn becomes an empty string. For example, "II" renames position 2
        // to PEV, while any other name leaves the labels as they are.
        val industryName = it?.nameEn ?: ""
        viewModel?.curIndustry = industryName

        // Industry "II" shows PEV valuation in place of the P/B tab
        if (industryName == "II") {
            binding?.stlTabLayout?.apply {
                setTabData(arrayOf("AI估值", "市盈率", "PEV估值", "市销率"))
            }
        }
    }
    /**
     * There is nothing to release here; LiveData drops the observers when the owner's lifecycle is
     * destroyed.
     */
    override fun destroy() {
    }

}
