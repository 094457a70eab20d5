/*
 * A card that shows northbound money-flow figures and two linked line charts, all fed by a
 * StockFundsHkViewModel. Assigning viewModel registers LiveData observers. Each observer sends its
 * data to one refresh step: card visibility and message, snapshot text, multi-day history text, or
 * chart data. visible() and inVisible() start and stop the view model, so the card's visibility
 * controls loading. The charts and their controllers are created in onViewCreated; chart data that
 * arrives while the controllers are still null is skipped by the null-checked calls.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.movecard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineChartController
import com.calnetor.common_chart_v2.wrapper.CombinedTouchWrapper
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.FundsHkHistoryBean
import com.calnetor.iia.stockmarket.common.bean.FundsHkSnapshotBean
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.StockFundsHkViewModel
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import com.github.mikephil.charting.charts.CombinedChart

/**
 * 北向资金净流入等
 */
class FundsHkMoveCard : BaseStatusCardView {

    /**
     * Every assignment, including null, runs initViewModel. A null value registers no observers.
     */
    var viewModel: StockFundsHkViewModel? = null
        set(value) {
            field = value
            initViewModel(value)
        }

    /**
     * When false, the more label loses its drawables and gets no click handler, and visible()
     * passes true to start().
     */
    private var hasMore = true

    private var topChartController: CommonLineChartController? = null
    private var bottomChartController: CommonLineChartController? = null

    private var topChart: DyCombinedChart? = null
    private var bottomChart: CombinedChart? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Lets a caller choose hasMore. The field is written only after super(context) returns.
     */
    constructor(context: Context, hasMore: Boolean) : super(context) {
        this.hasMore = hasMore
    }

    override fun getLayout(): Int {
        return R.layout.stockmarket_stock_funds_hk_move_card
    }

    override fun onViewCreated(view: View?) {
        findViewById<TextView>(R.id.tv_funds_hk_more)?.run {
            // The check runs in a posted block, so it reads hasMore after the constructor body has
            // run, even if onViewCreated is called during super construction.
            post {
                if (!hasMore) {
                    setCompoundDrawables(null, null, null, null)
                } else {
                    setOnClickListener {
                        // The view model is read at click time, so one assigned after view
                        // creation is still used. With no view model set, a click does nothing.
                        viewModel?.let {
                            ARouter.getInstance().build("/stock/funds/hk/detail")
                                .withString("ticker", it.ticker)
                                .navigation()
                        }
                    }
                }
            }
        }
        view?.findViewById<View>(R.id.ll_move_funds_top_container)?.background = ShapeUtils.createRectRadius(R.color.color_5w1_f8f8f8, 2)
        view?.findViewById<View>(R.id.ll_move_funds_bottom_container)?.background = ShapeUtils.createRectRadius(R.color.color_5w1_f8f8f8, 2)

        topChart = findViewById(R.id.c_funds_hk_chart_0)
        bottomChart = findViewById(R.id.c_funds_hk_chart_1)
        topChartController = CommonLineChartController(topChart, true)
        // The bottom controller is an anonymous subclass built without the true flag that the top
        // controller receives.
        bottomChartController = object : CommonLineChartController(bottomChart) {}
        // Fixes the bottom chart's left and right axes at two labels each.
        bottomChart?.getAxisLeft(0)?.setLabelCount(2, true)
        bottomChart?.getAxisRight(0)?.setLabelCount(2, true)
        bottomChartController?.openHighlight()
        // Registering both charts with one CombinedTouchWrapper links their touch handling.
        val combinedTouchWrapper = CombinedTouchWrapper()
        combinedTouchWrapper.addChart(topChart)
        combinedTouchWrapper.addChart(bottomChart)
    }

    override fun visible() {
        super.visible()
        // Passes the inverse of hasMore: a card built with hasMore = false calls start(true).
        viewModel?.start(!hasMore)
    }

    override fun inVisible() {
        super.inVisible()
        viewModel?.stop()
    }

    private fun initViewModel(vm: StockFundsHkViewModel?) {
        vm?.run {

            // context is cast to LifecycleOwner, so the card must be hosted by a context that is
            // one, such as an activity. Otherwise the cast throws ClassCastException.
            fundsMoneyFlowData.observe(context as LifecycleOwner, Observer {
                checkCardVisible(it)
            })

            fundsHkSnapshotData.observe(context as LifecycleOwner, Observer {
                refreshHkSnapshotView(it)
            })

            fundsHkHistoryData.observe(context as LifecycleOwner, Observer {
                refreshHkHistoryView(it)
            })

            // The pair carries top chart data first and bottom chart data second. Exceptions
            // thrown while assigning it are printed, not propagated.
            fundsHkHistoryKlineData.observe(context as LifecycleOwner, Observer { pair ->
                try {
                    topChartController?.data = pair.first
                    bottomChartController?.data = pair.second

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }
    }

    /**
     * A null bean is ignored. A suspension of 1 replaces the more label text with a fixed message.
     * Otherwise, a true hasHKMoneyFlow reveals the six chart and container views, and a false one
     * sets a different fixed message. Views are only ever made visible here, never hidden again.
     */
    private fun checkCardVisible(pBean: FundsMoneyFlowHkBean?) {
        pBean?.run {
            if (suspension != 1) {
                if (hasHKMoneyFlow) {
                    findViewById<View>(R.id.ll_move_funds_top_container)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ll_funds_move_top_axis_container)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.c_funds_hk_chart_0)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.c_funds_hk_chart_1)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ll_funds_move_axis_container)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ll_move_funds_bottom_container)?.visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_funds_hk_more)?.text = "该股票暂未调入沪深港通标的"
                }
            } else {
                findViewById<TextView>(R.id.tv_funds_hk_more)?.text = "暂无数据"
            }
        }
    }

    override fun destroy() {
    }

    /**
     * Writes the preformatted strings through MarketViewUtils. Only the net inflow text is
     * recoloured, using getMarketThemeColor on the raw netInflow value.
     */
    private fun refreshHkSnapshotView(pBean: FundsHkSnapshotBean) {

        val tvMarketValue = findViewById<TextView>(R.id.tv_market_value)
        MarketViewUtils.setTextViewValue(tvMarketValue, pBean.marketValueStr)

        val tvRatioView = findViewById<TextView>(R.id.tv_ratio_view)
        MarketViewUtils.setTextViewValue(tvRatioView, pBean.ratioStr)

        val tvNetInflow = findViewById<TextView>(R.id.tv_net_inflow)
        tvNetInflow?.run {
            MarketViewUtils.setTextViewValue(this, pBean.netInflowStr)
            MarketViewUtils.getMarketThemeColor(pBean.netInflow).let {
                setTextColor(it)
            }
        }
    }

    /**
     * Repeats the same pattern for the 3, 5, 20 and 60 day windows. Each text shows its Str field
     * and takes its colour from the matching raw value. A missing TextView skips only that window.
     */
    private fun refreshHkHistoryView(pBean: FundsHkHistoryBean) {
        val tvNetInflow3d = findViewById<TextView>(R.id.tv_net_inflow_3d)
        tvNetInflow3d?.run {
            MarketViewUtils.setTextViewValue(this, pBean.netInflow3DStr)
            MarketViewUtils.getMarketThemeColor(pBean.netInflow3D).let {
                setTextColor(it)
            }
        }

        val tvNetInflow5d = findViewById<TextView>(R.id.tv_net_inflow_5d)
        tvNetInflow5d?.run {
            MarketViewUtils.setTextViewValue(this, pBean.netInflow5DStr)
            MarketViewUtils.getMarketThemeColor(pBean.netInflow5D).let {
                setTextColor(it)
            }
        }

        val tvNetInflow20d = findViewById<TextView>(R.id.tv_net_inflow_20d)
        tvNetInflow20d?.run {
            MarketViewUtils.setTextViewValue(this, pBean.netInflow20DStr)
            MarketViewUtils.getMarketThemeColor(pBean.netInflow20D).let {
                setTextColor(it)
            }
        }

        val tvNetInflow60d = findViewById<TextView>(R.id.tv_net_inflow_60d)
        tvNetInflow60d?.run {
            MarketViewUtils.setTextViewValue(this, pBean.netInflow60DStr)
            MarketViewUtils.getMarketThemeColor(pBean.netInflow60D).let {
                setTextColor(it)
            }
        }
    }
}
