/*
 * Displays a stock's real-time fund flow as a card with three parts: a brief section of main-flow
 * and order-size values, a pie chart with four labelled percentages, and an intraday line chart.
 * The views are looked up and the listeners wired in onViewCreated. Data arrives only after
 * viewModel is assigned: its setter observes two resources, sending brief data to bindBriefData
 * and chart data to chartController. Taps on the in/out toggles ask the view model to redraw the
 * chart series. The radio group switches between STD and DY, writing the choice back to the view
 * model and notifying onFundsFlowTypeChangeListener.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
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
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.RealTimeFundsBean
import com.calnetor.iia.stockmarket.marketv3.stock.funds.enums.FundsFlowTypeEnum

/**
 * The constructor takes an AttributeSet, so the card is meant to be inflated from an XML layout.
 */
class RealTimeFundsCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {
    private var headerLayout: RelativeLayout? = null
    private var tvMore: AppCompatTextView? = null
    private var llMainFlowInLayout: LinearLayoutCompat? = null
    private var llMainFlowOutLayout: LinearLayoutCompat? = null
    /**
     * The checked states of ivCheckIn and ivCheckOut decide which chart series are shown; both are
     * read again on every toggle tap.
     */
    private var ivCheckIn: CheckedTextView? = null
    private var ivCheckOut: CheckedTextView? = null
    private var chartView: DyCombinedChart? = null

    private var ivBrief: AppCompatImageView? = null
    private var tvSuperOrderValue: AppCompatTextView? = null
    private var tvBigOrderValue: AppCompatTextView? = null
    private var tvMiddleOrderValue: AppCompatTextView? = null
    private var tvSmallOrderValue: AppCompatTextView? = null

    private var tvPctInfo1: AppCompatTextView? = null
    private var tvPctInfo2: AppCompatTextView? = null
    private var tvPctInfo3: AppCompatTextView? = null
    private var tvPctInfo4: AppCompatTextView? = null
    private var tvPct1: AppCompatTextView? = null
    private var tvPct2: AppCompatTextView? = null
    private var tvPct3: AppCompatTextView? = null
    private var tvPct4: AppCompatTextView? = null
    private var pieChart: SimplePieChartView? = null

    // 资金流向类型切换相关
    private var rgFundsFlowType: RadioGroup? = null
    private var tvMainFlowLabel1: AppCompatTextView? = null
    private var tvMainFlowLabel2: AppCompatTextView? = null
    private var tvMainFlowLabel3: AppCompatTextView? = null
    private var tvMainFlowValue1: AppCompatTextView? = null
    private var tvMainFlowValue2: AppCompatTextView? = null
    private var tvMainFlowValue3: AppCompatTextView? = null
    private var llMainFlow3: LinearLayoutCompat? = null
    private var dividerView2: View? = null

    /**
     * Stays null until initView runs, so chart data delivered before that is dropped by the
     * null-safe setData call.
     */
    private var chartController: CommonLineChartController? = null
    /**
     * Called with the new type only after viewModel.fundsFlowType has already been updated.
     */
    var onFundsFlowTypeChangeListener: ((FundsFlowTypeEnum) -> Unit)? = null

    /**
     * Each assignment adds a fresh pair of observers bound to context, which must be a
     * LifecycleOwner or the cast throws ClassCastException. Values written before initView runs go
     * through null-safe view references and have no effect.
     */
    var viewModel: StockFundsViewModel? = null
        set(value) {
            field = value
            value?.realTimeFundsResource?.observe(context as LifecycleOwner, {
                bindBriefData(it)
            })
            value?.realTimeFundsChartResource?.observe(context as LifecycleOwner, {
                chartController?.setData(it)
            })
        }

    override fun onViewCreated(view: View?) {
        initView(view)
    }

    override fun getLayout(): Int {
        return R.layout.stock_diagnose_real_time_funds_card
    }

    /**
     * Nothing to release: the observers are tied to the context's lifecycle.
     */
    override fun destroy() {

    }

    /**
     * 屏蔽标题部分的点击事件
     */
    fun disableTitleClick() {
        // A disabled header no longer fires the navigation click set in initView. INVISIBLE rather
        // than GONE keeps tvMore's space, so the header does not shift.
        headerLayout?.isEnabled = false
        tvMore?.visibility = INVISIBLE
    }

    private fun initView(view: View?) {
        view?.run {
            headerLayout = findViewById(R.id.headerLayout)
            llMainFlowInLayout = findViewById(R.id.llMainFlowInLayout)
            ivCheckOut = findViewById(R.id.ivCheckOut)
            llMainFlowOutLayout = findViewById(R.id.llMainFlowOutLayout)
            ivCheckIn = findViewById(R.id.ivCheckIn)
            tvMore = findViewById(R.id.tvMore)

            // 图表
            chartView = findViewById(R.id.chartView)

            // 资金概览
            ivBrief = findViewById(R.id.ivBrief)
            tvSuperOrderValue = findViewById(R.id.tvSuperOrderValue)
            tvBigOrderValue = findViewById(R.id.tvBigOrderValue)
            tvMiddleOrderValue = findViewById(R.id.tvMiddleOrderValue)
            tvSmallOrderValue = findViewById(R.id.tvSmallOrderValue)

            // 饼图
            tvPctInfo1 = findViewById(R.id.tvPctInfo1)
            tvPctInfo2 = findViewById(R.id.tvPctInfo2)
            tvPctInfo3 = findViewById(R.id.tvPctInfo3)
            tvPctInfo4 = findViewById(R.id.tvPctInfo4)
            tvPct1 = findViewById(R.id.tvPct1)
            tvPct2 = findViewById(R.id.tvPct2)
            tvPct3 = findViewById(R.id.tvPct3)
            tvPct4 = findViewById(R.id.tvPct4)
            pieChart = findViewById(R.id.pieChart)

            // 资金流向类型切换
            rgFundsFlowType = findViewById(R.id.rgFundsFlowType)
            tvMainFlowLabel1 = findViewById(R.id.tvMainFlowLabel1)
            tvMainFlowLabel2 = findViewById(R.id.tvMainFlowLabel2)
            tvMainFlowLabel3 = findViewById(R.id.tvMainFlowLabel3)
            tvMainFlowValue1 = findViewById(R.id.tvMainFlowValue1)
            tvMainFlowValue2 = findViewById(R.id.tvMainFlowValue2)
            tvMainFlowValue3 = findViewById(R.id.tvMainFlowValue3)
            llMainFlow3 = findViewById(R.id.ll_main_flow_3)
            dividerView2 = findViewById(R.id.dividerView2)

            // Built as an anonymous subclass with no overrides, wrapping the chartView found just
            // above.
            chartController = object : CommonLineChartController(chartView) {}
            // Fixed x-axis labels for the session open, the midday break and the close.
            chartController?.setXAxisFixedThreeValue("09:30", "11:30/13:00", "15:00")

            ivBrief?.setOnClickListener {
                showBriefBubble(it)
            }

            headerLayout?.setOnClickListener {
                // Navigates only when the view model holds a ticker; otherwise the tap does
                // nothing.
                viewModel?.ticker?.let { ticker ->
                    ARouter.getInstance().build("/stock/funds/flow")
                            .withString("ticker", ticker).navigation()
                }
            }

            llMainFlowInLayout?.setOnClickListener {
                // `== false` flips the state, and a null view skips the write. Both states are
                // then sent together, with null counted as unchecked. For example, with in checked
                // and out unchecked, a tap here sends (false, false).
                ivCheckIn?.isChecked = ivCheckIn?.isChecked == false
                viewModel?.showFundsFlowChart(ivCheckIn?.isChecked ?: false, ivCheckOut?.isChecked ?: false)
            }
            llMainFlowOutLayout?.setOnClickListener {
                ivCheckOut?.isChecked = ivCheckOut?.isChecked == false
                viewModel?.showFundsFlowChart(ivCheckIn?.isChecked ?: false, ivCheckOut?.isChecked ?: false)
            }

            // Any other id, including the -1 sent when the group is cleared, returns early without
            // touching the view model or the listener.
            rgFundsFlowType?.setOnCheckedChangeListener { _, checkedId ->
                val flowType = when (checkedId) {
                    R.id.rb_std -> FundsFlowTypeEnum.STD
                    R.id.rb_dy -> FundsFlowTypeEnum.DY
                    else -> return@setOnCheckedChangeListener
                }
                // The brief section is not rebound here; the new layout appears at the next
                // bindBriefData, because that method reads fundsFlowType.
                viewModel?.fundsFlowType = flowType
                onFundsFlowTypeChangeListener?.invoke(flowType)
            }
        }
    }

    /**
     * In each Pair, first is the display text and second is a colour int passed to setTextColor. A
     * null bean resets the values to "--".
     */
    private fun bindBriefData(fundsBean: RealTimeFundsBean?) {
        if (fundsBean != null) {
            // 根据资金流向类型切换显示内容
            val isStdMode = viewModel?.fundsFlowType == FundsFlowTypeEnum.STD

            // Labels 2 and 3 are rewritten on each bind because DY mode reuses slot 2 with a
            // different label. tvMainFlowLabel1 is never set here, so it keeps its layout text.
            if (isStdMode) {
                // 标准模式：显示3项主力资金
                tvMainFlowValue1?.text = fundsBean.mainNetFlow.first
                tvMainFlowValue1?.setTextColor(fundsBean.mainNetFlow.second)

                tvMainFlowLabel2?.text = "主力流入"
                tvMainFlowValue2?.text = fundsBean.mainInFlow.first
                tvMainFlowValue2?.setTextColor(fundsBean.mainInFlow.second)

                tvMainFlowLabel3?.text = "主力流出"
                tvMainFlowValue3?.text = fundsBean.mainOutFlow.first
                tvMainFlowValue3?.setTextColor(fundsBean.mainOutFlow.second)

                // 标准模式下显示第三个主力资金项
                llMainFlow3?.visibility = View.VISIBLE
                dividerView2?.visibility = View.VISIBLE
            } else {
                // DY模式：显示2项数据
                tvMainFlowValue1?.text = fundsBean.mainNetFlow.first
                tvMainFlowValue1?.setTextColor(fundsBean.mainNetFlow.second)

                tvMainFlowLabel2?.text = "散户净流入"
                tvMainFlowValue2?.text = fundsBean.retailNetFlow.first
                tvMainFlowValue2?.setTextColor(fundsBean.retailNetFlow.second)

                // DY模式下隐藏第三个主力资金项（主力流出）
                llMainFlow3?.visibility = View.GONE
                dividerView2?.visibility = View.GONE
            }

            tvSuperOrderValue?.text = fundsBean.superOrder.first
            tvSuperOrderValue?.setTextColor(fundsBean.superOrder.second)

            tvBigOrderValue?.text = fundsBean.bigOrder.first
            tvBigOrderValue?.setTextColor(fundsBean.bigOrder.second)

            tvMiddleOrderValue?.text = fundsBean.middleOrder.first
            tvMiddleOrderValue?.setTextColor(fundsBean.middleOrder.second)

            tvSmallOrderValue?.text = fundsBean.smallOrder.first
            tvSmallOrderValue?.setTextColor(fundsBean.smallOrder.second)

            // The eight pie labels are shown only when pieData exists. Each slot falls back to
            // "--" if its Pair is missing: first follows the caption after a newline, second fills
            // the percent view.
            if (fundsBean.pieData != null) {
                // 显示饼图 label
                setPieLabelsVisible(true)

                tvPctInfo1?.text = "主力流出\n" + (fundsBean.mainOut?.first ?: "--")
                tvPctInfo2?.text = "主力流入\n" + (fundsBean.mainIn?.first ?: "--")
                tvPctInfo3?.text = "散户流出\n" + (fundsBean.retailOut?.first ?: "--")
                tvPctInfo4?.text = "散户流入\n" + (fundsBean.retailIn?.first ?: "--")

                tvPct1?.text = fundsBean.mainOut?.second ?: "--"
                tvPct2?.text = fundsBean.mainIn?.second ?: "--"
                tvPct3?.text = fundsBean.retailOut?.second ?: "--"
                tvPct4?.text = fundsBean.retailIn?.second ?: "--"
            } else {
                // 隐藏饼图 label
                setPieLabelsVisible(false)
            }

            // Passed even when null, so a bean without pie data clears the pie.
            pieChart?.setPieData(fundsBean.pieData)
        } else {
            // 无数据时隐藏饼图 label
            setPieLabelsVisible(false)
            // With no bean, only texts are reset; text colours, labels 2 and 3, and the third
            // item's visibility stay as the last bind left them.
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
     * 设置饼图 label 的显示/隐藏
     */
    private fun setPieLabelsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden labels give up their layout space.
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
     * Anchored to the tapped ivBrief view. The fixed text explains how main funds, counted two-way
     * and summing to zero, differ from active-buy funds, counted one-way, and defines active
     * versus passive buying.
     */
    private fun showBriefBubble(view: View) {
        SimpleTextBubbleView.Builder(context, view)
                .setContent("主力资金考虑了主动性和被动性买卖（双向），净流入相加恒等于0；主买资金仅考虑主动性买卖（单向）。\n" +
                        "主动性买入（主买）：指买方主动以卖方的报价（卖一及以上价位）挂单并立即成交，表现为“向上吃掉卖盘挂单。\n" +
                        "被动性买入（被买）：指买方以己方报价（买一及以下价位）预先挂出买单，等待卖方主动卖出并成交。")
                .show()
    }
}
