/*
 * Shows a card with a funds-flow history chart, a total net-flow label, a toggle for the industry
 * series and a period picker, all driven by a StockFundsFlowViewModel. initView binds the child
 * views and click handlers once the layout exists, and assigning viewModel subscribes to its
 * history resource so that each emission updates the label and the chart. The toggle and the
 * period popup send their choices back to the view model, which is expected to emit new history
 * data. The card keeps the popup it creates and reuses it for later clicks.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineChartController
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.StockFundsFlowViewModel
import com.github.mikephil.charting.charts.CombinedChart
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import skin.support.widget.SkinCompatCheckedTextView
import skin.support.widget.SkinCompatTextView

/**
 * The owning context must be a LifecycleOwner, because the viewModel setter casts it to one in
 * order to observe.
 */
class HistoryFundsCard(context: Context, attrs: AttributeSet): BaseStatusCardView(context, attrs) {

    private var chartView: CombinedChart? = null
    private var chartController: CommonLineChartController? = null
    private var tvTotalNetFlow: SkinCompatTextView? = null
    private var llIndustryLayout: LinearLayoutCompat? = null
    private var ivCheck: SkinCompatCheckedTextView? = null
    var tvPeriod: SkinCompatTextView? = null

    override fun getLayout(): Int {
        return R.layout.stockmarket_history_funds_card
    }

    override fun onViewCreated(v: View?) {
        initView(v)
    }

    private fun initView(view: View?) {
        view?.let {
            tvTotalNetFlow = it.findViewById(R.id.tvTotalNetFlow)
            chartView = it.findViewById(R.id.chartView)
            llIndustryLayout = it.findViewById(R.id.llIndustryLayout)
            ivCheck = it.findViewById(R.id.ivCheck)
            tvPeriod = it.findViewById(R.id.tvPeriod)

            // The controller wraps the same CombinedChart, so the observer only passes it data and
            // never touches chartView directly.
            chartController = CommonLineChartController(chartView, true)
            // Each click flips the checked state and sends the new state to the view model; if
            // ivCheck was not found, false is always sent.
            llIndustryLayout?.setOnClickListener { v ->
                val isCheck = ivCheck?.let {r -> !r.isChecked} ?: false
                ivCheck?.isChecked = isCheck
                viewModel?.showFundsHistoryChart(isCheck)
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // The popup is built on the first click and reused after that, so the period it shows
            // as selected persists while this card lives.
            tvPeriod?.setOnClickListener { v ->
                if(periodPopup == null) {
                    periodPopup = HistoryPeriodSwitchWrapper(it.context, v, periodChangeListener)
                }
                periodPopup?.show()
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Each non-null assignment adds another observer tied to the context's lifecycle; views that
     * are still null at that point are skipped by the safe calls.
     */
    var viewModel: StockFundsFlowViewModel? = null
        set(value) {
            field = value
            value?.fundsFlowHistoryResource?.observe(context as LifecycleOwner, Observer { resource ->
                resource?.run {
                    tvTotalNetFlow?.run {
                        // totalNetFlow is a pair: first is the text and second is its colour, and
                        // each falls back on its own to "--" or the skin's default market colour.
                        text = totalNetFlow?.first ?: "--"
                        setTextColor(
                                totalNetFlow?.second ?: SkinColorUtils.getSkinColor(context, "tc_market_default")
                        )
                    }
                }
                chartController?.setData(resource?.combinedData)
            })
        }

    override fun destroy() {
    }

    private var periodPopup: HistoryPeriodSwitchWrapper? = null

    /**
     * Forwards the period picked in the popup to the view model; nothing happens if no view model
     * has been assigned yet.
     */
    private val periodChangeListener: (FundsHistoryPeriodEnum) -> Unit = {
        data: FundsHistoryPeriodEnum -> viewModel?.getFundsHistory(data)
    }

}
