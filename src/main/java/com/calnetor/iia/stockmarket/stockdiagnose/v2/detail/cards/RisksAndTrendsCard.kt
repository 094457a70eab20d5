/*
 * Shows a stock's risk summary and short-term trend comment in one status card, fed by the
 * StockDiagnoseDetailViewModel held by the hosting context. onViewCreated binds the layout, sets
 * click listeners, then fetches the view model and observes risksAndTrendsRes. Each emission
 * either hides the whole container for null or renders the bean and shows it. The click listeners
 * are set before the view model exists, but they read viewModel only when tapped, so they see
 * whatever instance initLiveData stored.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockDiagnoseRisksAndTrendsCardLayoutBinding
import com.calnetor.iia.stockmarket.stockdiagnose.model.RisksAndTrendsBean
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.StockDiagnoseDetailViewModel

class RisksAndTrendsCard @JvmOverloads constructor(ctx: Context, attr: AttributeSet?):
    BaseStatusCardView(ctx, attr) {

    private var binding: StockDiagnoseRisksAndTrendsCardLayoutBinding? = null
    private var viewModel: StockDiagnoseDetailViewModel? = null

    override fun getLayout() = R.layout.stock_diagnose_risks_and_trends_card_layout

    override fun onViewCreated(view: View?) {
        // Binding is made from the stock_cl_container view; if that view is missing, binding stays
        // null and every later binding?.run block does nothing.
        binding = view?.findViewById<View>(R.id.stock_cl_container)?.let { StockDiagnoseRisksAndTrendsCardLayoutBinding.bind(it) }
        initView()
        initLiveData()
    }

    private fun initView() {
        binding?.run {
            // 点击风险
            stockClDiagnoseRisks.setOnClickListener {
                // The risk page URL is the configured web base URL plus a path with the current
                // ticker as a query parameter, and ARouter routes it by URI.
                val url = CommonConfig.mRobotWebBaseUrl + "/stock/diagnosis/risk?ticker=" + viewModel?.curTicker
                ARouter.getInstance().build(url.toUri()).navigation()
            }
            // 点击短期趋势
            stockTvTrendsBtn.setOnClickListener {
                // Navigation happens only once a ticker is known, opening the short-term trend
                // detail on tab 1.
                viewModel?.curTicker?.let { ticker ->
                    ARouter.getInstance()
                        .build("/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail")
                        .withString("ticker", ticker)
                        .withInt("tab", 1)
                        .navigation()
                }
            }
        }
    }

    private fun initLiveData() {
        // Scoping to the context's ViewModelStoreOwner means any caller using the same owner gets
        // this same view model instance.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[StockDiagnoseDetailViewModel::class.java]
        }
        // Without a LifecycleOwner nothing is observed and the card keeps its inflated state.
        if (context !is LifecycleOwner)
            return
        viewModel?.risksAndTrendsRes?.observe(context as LifecycleOwner) {
            binding?.run {
                // Content is rendered before the container becomes visible.
                stockClContainer.visibility = if (it == null) View.GONE
                else {
                    render(it)
                    View.VISIBLE
                }
            }
        }
    }

    private fun render(bean: RisksAndTrendsBean) {
        binding?.run {
            // A missing risks object counts as 0, which hides the risk row.
            val count = bean.risks?.count ?: 0

            // 风险
            stockClDiagnoseRisks.visibility = if(count > 0) {
                stockTvCount.text = count.toString()
                stockTvRisksContent.text = bean.risks?.performance
                View.VISIBLE
            } else {
                View.GONE
            }
            // 短期趋势
            stockClTrendsContainer.visibility = if (bean.trends?.commentStr.isNullOrBlank()) {
                View.GONE
            } else {
                stockTvTrendsContent.text = bean.trends?.commentStr

                // 加粗部分的宽度
                (obtainBoldFontsWidth(stockTvTrendsContent, bean.trends?.boldFonts)).apply {
                    stockVLine2.layoutParams.width = this
                }

                View.VISIBLE
            }

        }
    }

    /**
     * Uses the TextView's own paint, so the result follows its current text size and typeface; the
     * float width is truncated, for example 57.8 becomes 57.
     */
    private fun obtainBoldFontsWidth(tv: TextView, boldFonts: String?): Int {
        return if (boldFonts == null) {
            0
        } else {
            tv.paint.measureText(boldFonts).toInt()
        }
    }

    /**
     * Nothing is held that needs releasing.
     */
    override fun destroy() {
    }
}
