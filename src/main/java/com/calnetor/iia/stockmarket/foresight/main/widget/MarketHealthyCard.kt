/*
 * Draws a market health chart with three coloured legend labels, fed from the shared
 * MagicLampViewModel's healthyChartResource. onViewCreated binds cl_container, then styles the
 * labels and wraps chartView in a MarketHealthyChartController, and only after that starts
 * observing. Each emitted value goes to the controller through setData followed by refresh.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketMarketHealthyCardBinding
import com.calnetor.iia.stockmarket.foresight.common.utils.IndexForesightHelper
import com.calnetor.iia.stockmarket.foresight.common.widget.MarketHealthyChartController
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel

class MarketHealthyCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {
    private var binding: StockmarketMarketHealthyCardBinding? = null
    private var viewModel: MagicLampViewModel? = null
    private var chartController: MarketHealthyChartController? = null

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.cl_container)?.let {
            binding = StockmarketMarketHealthyCardBinding.bind(it)
        }
        // Unlike the other cards, these run even when cl_container is missing; the binding then
        // stays null, no controller is created, and the observer's safe calls do nothing.
        initView()
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.stockmarket_market_healthy_card
    }

    override fun destroy() {
    }

    private fun initView() {
        binding?.run {
            // setCompoundDrawables uses the drawable's own bounds, so this relies on
            // createIndicDraw returning a drawable whose bounds are already set.
            tvChartLabel1?.setCompoundDrawables(IndexForesightHelper.createIndicDraw(R.color.color_B13), null, null, null)
            tvChartLabel2?.setCompoundDrawables(IndexForesightHelper.createIndicDraw(R.color.color_R7), null, null, null)
            tvChartLabel3?.setCompoundDrawables(IndexForesightHelper.createIndicDraw(R.color.color_FF8900), null, null, null)
            chartView?.let {
                // Created only once, so a repeated onViewCreated keeps the controller attached to
                // the first chartView.
                if (null == chartController) {
                    chartController = MarketHealthyChartController(it)
                }
            }
        }
    }

    private fun initData() {
        if (context is ViewModelStoreOwner) {
            viewModel = (context as ViewModelStoreOwner).let { ViewModelProvider(it).get(MagicLampViewModel::class.java) }
        }

        if (context is LifecycleOwner){
            viewModel?.healthyChartResource?.observe((context as LifecycleOwner), Observer {
                // The value is passed on unchecked, including null; refresh comes after setData so
                // the chart redraws with the new data.
                chartController?.setData(it)
                chartController?.refresh()
            })
        }
    }
}
