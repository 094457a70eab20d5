/*
 * Draws a foreign-investment chart in a status card. It uses a MarketHealthyChartController built
 * on the bound CombinedChart. The card takes the shared MagicLampViewModel from the host context
 * and forwards each foreignInvestResource value to the controller, then redraws. Unlike the other
 * cards, setup continues when the container view is missing. In that case the controller is never
 * created and updates do nothing.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketForeignInvestChartCardBinding
import com.calnetor.iia.stockmarket.foresight.common.utils.IndexForesightHelper
import com.calnetor.iia.stockmarket.foresight.common.widget.MarketHealthyChartController
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel
import com.github.mikephil.charting.charts.CombinedChart

class ForeignInvestChartCard(context: Context, attrs: AttributeSet) :
    BaseStatusCardView(context, attrs) {
    private var binding: StockmarketForeignInvestChartCardBinding? = null
    private var viewModel: MagicLampViewModel? = null
    private var chartController: MarketHealthyChartController? = null

    @LayoutRes
    override fun getLayout(): Int {
        return R.layout.stockmarket_foreign_invest_chart_card
    }

    override fun onViewCreated(view: View?) {
        if (view != null) {
            val containerView = view.findViewById<View>(R.id.ll_container)
            if (containerView != null) {
                binding = StockmarketForeignInvestChartCardBinding.bind(containerView)
            }
        }
        // These run even when binding failed. The observer is still registered, but with no
        // controller its calls become no-ops.
        initView()
        initData()
    }

    private fun initView() {
        val drawable = IndexForesightHelper.createIndicDraw(R.color.color_B13)
        binding?.apply {
            tvChartLabel?.setCompoundDrawables(drawable, null, null, null)
            val lineChart: CombinedChart? = chartView
            // The controller is created only once, so a second initView keeps the existing
            // controller and its chart state.
            if (lineChart != null && chartController == null) {
                chartController = MarketHealthyChartController(lineChart)
            }
        }
    }

    private fun initData() {
        val owner = context
        if (owner is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(owner as ViewModelStoreOwner).get(
                MagicLampViewModel::class.java
            )
        }

        // Observation is skipped unless the context provided a view model, so a context that is a
        // LifecycleOwner but not a ViewModelStoreOwner shows no data.
        if (owner is LifecycleOwner && viewModel != null) {
            (owner as LifecycleOwner).apply {
                viewModel?.foreignInvestResource?.observe(this, {
                    // Each emitted value, including null, is passed straight to the controller
                    // before the redraw.
                    chartController?.setData(it)
                    chartController?.refresh()
                })
            }
        }
    }

    /**
     * Nothing is released here. The observer is tied to the host lifecycle.
     */
    override fun destroy() {}

}
