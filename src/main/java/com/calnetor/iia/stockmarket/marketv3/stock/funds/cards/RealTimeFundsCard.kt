/*
 * A card that shows a stock's real-time fund flow: an intraday line chart, net, inflow and outflow
 * figures, values by order size, and a pie chart with percentage labels. Assigning viewModel
 * subscribes the card to two LiveData sources. One feeds the text and pie fields through
 * bindBriefData, and the other passes chart data straight to chartController. Every view field is
 * filled in initView, and every later access uses a safe call, so data that arrives before the
 * layout is inflated changes nothing. Taps on the in/out toggles and the flow-type radio group go
 * back to the view model.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineChartController
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.view.SimplePieChartView
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.funds.enums.FundsFlowTypeEnum

import skin.support.widget.SkinCompatCheckedTextView
import skin.support.widget.SkinCompatTextView
import skin.support.widget.SkinCompatView

class RealTimeFundsCard : BaseStatusCardView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var headerLayout: RelativeLayout? = null
    private var llMainFlowInLayout: LinearLayoutCompat? = null
    private var ivCheckOut: SkinCompatCheckedTextView? = null
    private var llMainFlowOutLayout : LinearLayoutCompat? = null
    private var ivCheckIn: SkinCompatCheckedTextView? = null
    private var tvMore: SkinCompatTextView? = null

    private var chartView: DyCombinedChart? = null
    private var chartController: CommonLineChartController? = null
    private var ivBrief: AppCompatImageView? = null

    private var tvSuperOrderValue: SkinCompatTextView? = null
    private var tvBigOrderValue: SkinCompatTextView? = null
    private var tvMiddleOrderValue: SkinCompatTextView? = null
    private var tvSmallOrderValue: SkinCompatTextView? = null

    private var tvPctInfo1: SkinCompatTextView? = null
    private var tvPctInfo2: SkinCompatTextView? = null
    private var tvPctInfo3: SkinCompatTextView? = null
    private var tvPctInfo4: SkinCompatTextView? = null

    private var tvPct1: SkinCompatTextView? = null
    private var tvPct2: SkinCompatTextView? = null
    private var tvPct3: SkinCompatTextView? = null
    private var tvPct4: SkinCompatTextView? = null

    private var pieChart: SimplePieChartView? = null

    private var rgFundsFlowType: RadioGroup? = null

    private var tvMainFlowLabel1: SkinCompatTextView? = null
    private var tvMainFlowLabel2: SkinCompatTextView? = null
    private var tvMainFlowLabel3: SkinCompatTextView? = null

    private var tvMainFlowValue1: SkinCompatTextView? = null
    private var tvMainFlowValue2: SkinCompatTextView? = null
    private var tvMainFlowValue3: SkinCompatTextView? = null

    private var llMainFlow3 : LinearLayoutCompat? = null
    private var dividerView2: SkinCompatView? = null

    /**
     * Each assignment observes both LiveData sources with the hosting context as lifecycle owner,
     * so the card must sit in a LifecycleOwner context or the cast throws. Assigning null stores
     * null and adds no observers.
     */
    var viewModel: StockFundsViewModel? = null
        set(value) {
            field = value
            value?.realTimeFundsResource?.observe(context as LifecycleOwner) { bindBriefData(it) }
            value?.realTimeFundsChartResource?.observe(context as LifecycleOwner) { chartController?.setData(it) }
        }

    /**
     * Called after viewModel.fundsFlowType has been updated, so the listener sees the new type
     * already stored.
     */
    var onFundsFlowTypeChangeListener: ((FundsFlowTypeEnum) -> Unit)? = null

    /**
     * The base card calls this with the inflated layout from getLayout, and all view lookups
     * depend on it.
     */
    override fun onViewCreated(view: View) = initView(view)

    override fun getLayout() = R.layout.stockmarket_real_time_funds_card

    override fun destroy() {}

    /**
     * A disabled header no longer runs its click handler, so the navigation is suppressed.
     * INVISIBLE hides the "more" text but keeps its space so the header layout does not shift.
     */
    fun disableTitleClick() {
        headerLayout?.isEnabled = false
        tvMore?.visibility = View.INVISIBLE
    }

    private fun initView(view: View?) {
        view?.apply {
            headerLayout = findViewById(R.id.headerLayout)
            llMainFlowInLayout = findViewById(R.id.llMainFlowInLayout)
            ivCheckOut = findViewById(R.id.ivCheckOut)
            llMainFlowOutLayout = findViewById(R.id.llMainFlowOutLayout)
            ivCheckIn = findViewById(R.id.ivCheckIn)
            tvMore = findViewById(R.id.tvMore)
            chartView = findViewById(R.id.chartView)
            ivBrief = findViewById(R.id.ivBrief)
            tvSuperOrderValue = findViewById(R.id.tvSuperOrderValue)
            tvBigOrderValue = findViewById(R.id.tvBigOrderValue)
            tvMiddleOrderValue = findViewById(R.id.tvMiddleOrderValue)
            tvSmallOrderValue = findViewById(R.id.tvSmallOrderValue)
            tvPctInfo1 = findViewById(R.id.tvPctInfo1)
            tvPctInfo2 = findViewById(R.id.tvPctInfo2)
            tvPctInfo3 = findViewById(R.id.tvPctInfo3)
            tvPctInfo4 = findViewById(R.id.tvPctInfo4)
            tvPct1 = findViewById(R.id.tvPct1)
            tvPct2 = findViewById(R.id.tvPct2)
            tvPct3 = findViewById(R.id.tvPct3)
            tvPct4 = findViewById(R.id.tvPct4)
            pieChart = findViewById(R.id.pieChart)
            rgFundsFlowType = findViewById(R.id.rgFundsFlowType)
            tvMainFlowLabel1 = findViewById(R.id.tvMainFlowLabel1)
            tvMainFlowLabel2 = findViewById(R.id.tvMainFlowLabel2)
            tvMainFlowLabel3 = findViewById(R.id.tvMainFlowLabel3)
            tvMainFlowValue1 = findViewById(R.id.tvMainFlowValue1)
            tvMainFlowValue2 = findViewById(R.id.tvMainFlowValue2)
            tvMainFlowValue3 = findViewById(R.id.tvMainFlowValue3)
            llMainFlow3 = findViewById(R.id.ll_main_flow_3)
            dividerView2 = findViewById(R.id.dividerView2)

            // The chart gets three fixed x-axis labels, for the start, middle and end of the axis,
            // instead of labels derived from the data.
            chartController = CommonLineChartController(chartView, true).apply {
                setXAxisFixedThreeValue("09:30", "11:30/13:00", "15:00")
            }

            ivBrief?.setOnClickListener { showBriefBubble(it) }

            // Navigates only when both viewModel and its ticker are non-null, passing the ticker
            // as a string extra to the route.
            headerLayout?.setOnClickListener {
                viewModel?.ticker?.let { ticker ->
                    ARouter.getInstance().build("/stock/funds/flow").withString("ticker", ticker).navigation()
                }
            }

            llMainFlowInLayout?.setOnClickListener {
                // The new state is the inverse of the current check, or false if the view is
                // missing. The other flag is read as it stands, so both series states reach the
                // view model together. For example, with in checked and out unchecked, a tap sends
                // (false, false).
                val isIn = ivCheckIn != null && !ivCheckIn!!.isChecked
                ivCheckIn?.isChecked = isIn
                viewModel?.showFundsFlowChart(isIn, ivCheckOut?.isChecked ?: false)
            }
            llMainFlowOutLayout?.setOnClickListener {
                val isOut = ivCheckOut != null && !ivCheckOut!!.isChecked
                ivCheckOut?.isChecked = isOut
                viewModel?.showFundsFlowChart(ivCheckIn?.isChecked ?: false, isOut)
            }

            // IDs other than the two known buttons, such as the -1 reported when the group is
            // cleared, return early and leave the type unchanged.
            rgFundsFlowType?.setOnCheckedChangeListener { _, checkedId ->
                val type = when (checkedId) {
                    R.id.rb_std -> FundsFlowTypeEnum.STD
                    R.id.rb_dy -> FundsFlowTypeEnum.DY
                    else -> return@setOnCheckedChangeListener
                }
                viewModel?.fundsFlowType = type
                onFundsFlowTypeChangeListener?.invoke(type)
            }
        }
    }

    /**
     * A null bean hides the pie labels and shows "--" for the flow and order values, with no pie
     * slices, so no earlier stock's data stays on screen.
     */
    private fun bindBriefData(fundsBean: RealTimeFundsBean?) {
        if (fundsBean != null) {
            // Any type other than STD, including null when no view model is set, takes the two-row
            // layout below.
            if (viewModel?.fundsFlowType == FundsFlowTypeEnum.STD) {
                tvMainFlowValue1?.apply {
                    // Each value is a Pair holding the display text first and a text color second.
                    text = fundsBean.mainNetFlow.first
                    setTextColor(fundsBean.mainNetFlow.second)
                }

                // Row 2's label is rewritten in both branches because the view is shared between
                // modes. Otherwise the retail label would remain after switching back from the
                // other mode.
                tvMainFlowLabel2?.text = "主力流入"
                tvMainFlowValue2?.apply {
                    text = fundsBean.mainInFlow.first
                    setTextColor(fundsBean.mainInFlow.second)
                }

                tvMainFlowLabel3?.text = "主力流出"
                tvMainFlowValue3?.apply {
                    text = fundsBean.mainOutFlow.first
                    setTextColor(fundsBean.mainOutFlow.second)
                }
                llMainFlow3?.visibility = View.VISIBLE
                dividerView2?.visibility = View.VISIBLE
            } else {
                tvMainFlowValue1?.apply {
                    text = fundsBean.mainNetFlow.first
                    setTextColor(fundsBean.mainNetFlow.second)
                }
                tvMainFlowLabel2?.text = "散户净流入"
                tvMainFlowValue2?.apply {
                    text = fundsBean.retailNetFlow.first
                    setTextColor(fundsBean.retailNetFlow.second)
                }
                // Only two rows are used in this mode, so the third row and its divider are
                // removed from layout rather than just hidden.
                llMainFlow3?.visibility = View.GONE
                dividerView2?.visibility = View.GONE
            }

            tvSuperOrderValue?.apply {
                text = fundsBean.superOrder.first
                setTextColor(fundsBean.superOrder.second)
            }

            tvBigOrderValue?.apply {
                text = fundsBean.bigOrder.first
                setTextColor(fundsBean.bigOrder.second)
            }

            tvMiddleOrderValue?.apply {
                text = fundsBean.middleOrder.first
                setTextColor(fundsBean.middleOrder.second)
            }

            tvSmallOrderValue?.apply {
                text = fundsBean.smallOrder.first
                setTextColor(fundsBean.smallOrder.second)
            }

            // bind pie chart
            if (fundsBean.pieData != null) {
                setPieLabelsVisible(true)

                tvPctInfo1?.text = "主力流出\n${fundsBean.mainOut?.first ?: "--"}"
                tvPctInfo2?.text = "主力流入\n${fundsBean.mainIn?.first ?: "--"}"
                tvPctInfo3?.text = "散户流出\n${fundsBean.retailOut?.first ?: "--"}"
                tvPctInfo4?.text = "散户流入\n${fundsBean.retailIn?.first ?: "--"}"
                tvPct1?.text = fundsBean.mainOut?.second ?: "--"
                tvPct2?.text = fundsBean.mainIn?.second ?: "--"
                tvPct3?.text = fundsBean.retailOut?.second ?: "--"
                tvPct4?.text = fundsBean.retailIn?.second ?: "--"
            } else {
                setPieLabelsVisible(false)
            }

            // This runs even when pieData is null, so the chart is cleared instead of keeping
            // older slices.
            pieChart?.setPieData(fundsBean.pieData)
        } else {
            setPieLabelsVisible(false)
            tvMainFlowValue1?.text = "--"
            tvMainFlowValue2?.text = "--"
            tvMainFlowValue3?.text = "--"
            tvSuperOrderValue?.text = "--"
            tvBigOrderValue?.text = "--"
            tvMiddleOrderValue?.text = "--"
            tvSmallOrderValue?.text = "--"
            pieChart?.setPieData(null)
        }
    }

    /**
     * GONE, rather than INVISIBLE, lets the surrounding layout close the space taken by the eight
     * pie labels.
     */
    private fun setPieLabelsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        tvPct1?.visibility = visibility
        tvPct2?.visibility = visibility
        tvPct3?.visibility = visibility
        tvPct4?.visibility = visibility
        tvPctInfo1?.visibility = visibility
        tvPctInfo2?.visibility = visibility
        tvPctInfo3?.visibility = visibility
        tvPctInfo4?.visibility = visibility
    }

    /**
     * The bubble is anchored to the tapped info icon. Its text explains how main-force funds count
     * both active and passive trades and sum to zero, and how active and passive buying differ.
     */
    private fun showBriefBubble(anchorView: View) {
        @Suppress("SpellCheckingInspection")
        val bubble = SimpleTextBubbleView.Builder(context, anchorView)
                .setContent("主力资金考虑了主动性和被动性买卖（双向），净流入相加恒等于0；主买资金仅考虑主动性买卖（单向）。" +
                        "\n主动性买入（主买）：指买方主动以卖方的报价（卖一及以上价位）挂单并立即成交，表现为“向上吃掉卖盘挂单。" +
                        "\n被动性买入（被买）：指买方以己方报价（买一及以下价位）预先挂出买单，等待卖方主动卖出并成交。")
        bubble.show()
    }
}
