/*
 * Shows a stock's margin-trading summary and chart inside a status card, driven by a
 * StockFundsViewModel. Assigning viewModel subscribes the card to two LiveData streams. The
 * summary decides whether the content area is shown and, when it is, asks the model for the
 * detailed data. That data comes back as a chart result, which is fed to a
 * CommonLineChartController. visible() starts the first summary fetch only while no summary has
 * arrived, and views are bound in onViewCreated, so updates that arrive earlier skip the unbound
 * views through the null-safe calls.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineChartController
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.funds.margintrade.TargetStatusEnum
import com.github.mikephil.charting.charts.CombinedChart
import skin.support.widget.SkinCompatCheckedTextView
import skin.support.widget.SkinCompatTextView

class MarginTradingCard constructor(context: Context, attrs: AttributeSet)
    : BaseStatusCardView(context, attrs) {

    private var tvSubInfo: SkinCompatTextView? = null

    private var tvMore: SkinCompatTextView? = null

    private var llBalanceLayout: LinearLayoutCompat? = null

    private var chartView: CombinedChart? = null

    private var tvTitle: SkinCompatTextView? = null

    private var ivCheck: SkinCompatCheckedTextView? = null

    private var contentLayout: View? = null

    private var chartController: CommonLineChartController? = null

    /**
     * Each assignment runs initViewModel on the new model; the card's context must be a
     * LifecycleOwner, or the cast there throws.
     */
    var viewModel: StockFundsViewModel? = null
        set(value) {
            field = value
            initViewModel(value)
        }

    @Override
    override fun onViewCreated(view: View) {
        initView(view)
    }

    override fun getLayout(): Int = R.layout.stockmarket_margin_trading_card

    override fun destroy() {
    }

    /**
     * Looks views up by id on the card itself instead of using the bound fields, so it does not
     * depend on initView having filled them.
     */
    fun hideTopHeader() {
        findViewById<View>(R.id.tvTitle)?.visibility = View.GONE
        findViewById<View>(R.id.tvMore)?.visibility = View.GONE
        findViewById<View>(R.id.tvSubInfo)?.visibility = View.GONE
    }

    override fun visible() {
        super.visible()
        viewModel?.run {
            // A null value means no summary has been delivered yet; once any summary exists, even
            // a non-target one, later showings skip the fetch.
            if (marginTradeSummaryResource.value == null) {
                fetchMarginTradeData()
            }
        }
    }

    private fun initViewModel(vm: StockFundsViewModel?) {
        // The summary is a pair whose first is the target status and whose second is an optional
        // message. Only IS_TARGET_AND_HAS_DATA shows the content and triggers the detailed
        // request. Every other status hides the content and puts the message into tvMore, where a
        // non-String second gives null text.
        vm?.marginTradeSummaryResource?.observe(context as LifecycleOwner, Observer {
            it?.run {
                if (first == TargetStatusEnum.IS_TARGET_AND_HAS_DATA) {
                    contentLayout?.visibility = View.VISIBLE
                    if ((second as? String).isNullOrBlank()) {
                        tvSubInfo?.visibility = View.GONE
                    } else {
                        tvSubInfo?.visibility = View.VISIBLE
                        tvSubInfo?.text = second as? String
                    }
                    // Issued again on every matching summary emission; its result arrives through
                    // marginTradingChartResource below.
                    viewModel?.requestMarginTradeData()
                } else {
                    contentLayout?.visibility = View.GONE
                    tvMore?.text = second as? String
                }
            }
        })

        // A chart value emitted before initView has created chartController is not applied.
        vm?.marginTradingChartResource?.observe(context as LifecycleOwner, Observer {
            chartController?.setData(it)
        })
    }


    private fun initView(view: View?) {
        view?.run {
            tvSubInfo = findViewById(R.id.tvSubInfo)
            tvMore = findViewById(R.id.tvMore)
            llBalanceLayout = findViewById(R.id.llBalanceLayout)
            chartView = findViewById(R.id.chartView)
            tvTitle = findViewById(R.id.tvTitle)
            ivCheck = findViewById(R.id.ivCheck)

            // The controller wraps chartView, so it can only be created after chartView has been
            // found.
            chartController = CommonLineChartController(chartView, true)
            contentLayout = findViewById(R.id.rl_content)

            tvTitle?.setOnClickListener {
                if (viewModel?.ticker != null && viewModel?.ticker?.isNotEmpty() == true) {
                    ARouter.getInstance().build("/stock/funds/margin/trading")
                        .withString("ticker", viewModel?.ticker!!).navigation()
                }
            }

            this@MarginTradingCard.llBalanceLayout?.setOnClickListener {
                // Toggles only when the check view exists; otherwise stays unchecked
                val isChecked = ivCheck?.isChecked == false
                ivCheck?.isChecked = isChecked
                viewModel?.showFinSecBalance(isChecked)
            }
        }
    }
}
