/*
 * Card that renders the historical funds flow as a total net flow label and a combined chart, with
 * a period filter and an industry toggle. Assigning viewModel registers an observer on its history
 * resource that fills both views. Picking a period stores its display text, maps it back to
 * FundsHistoryPeriodEnum and asks the view model for that many days of data. The industry toggle
 * flips the checkbox and tells the view model whether to show the history chart. View lookups
 * happen in onViewCreated, and the click handlers read state set by both paths.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckedTextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineChartController
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.dialog.swtich.CommonFilterPopup
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.StockFundsFlowViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.history.FundsHistoryPeriodEnum
import com.github.mikephil.charting.charts.CombinedChart

class HistoryFundsCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {

    private var tvTotalNetFlow: AppCompatTextView? = null
    private var chartView: CombinedChart? = null
    private var chartController: CommonLineChartController? = null
    private var llIndustryLayout: LinearLayoutCompat? = null
    private var ivCheck: CheckedTextView? = null
    private var tvPeriod: AppCompatTextView? = null
    /**
     * Created on first read and cached after that; the popup's callback ignores its second
     * argument and forwards only the option text.
     */
    private var filterDialog: CommonFilterPopup? = null
        get() {
            if (field == null && context != null) {
                field = CommonFilterPopup(context) { option, _ -> onFilterSelected(option) }
            }
            return field
        }
    var viewModel: StockFundsFlowViewModel? = null
        set(value) {
            field = value
            value?.run {
                this.fundsFlowHistoryResource?.observe(context as LifecycleOwner) { info ->
                    info?.run {
                        tvTotalNetFlow?.run {
                            // totalNetFlow pairs display text with a color; when it is missing,
                            // "--" and the default light market color are shown.
                            text = totalNetFlow?.first ?: "--"
                            setTextColor(totalNetFlow?.second ?: ContextCompat.getColor(context, R.color.tc_market_default_light))
                        }
                    }
                    // The chart is updated even when info is null, so a null emission passes null
                    // to setData.
                    chartController?.setData(info?.combinedData)
                }
            }
        }
    /**
     * The selection is kept as the enum's intro text, not the enum itself, and starts at the
     * DAYS_20 entry.
     */
    private var curNosOptionCn: String = FundsHistoryPeriodEnum.DAYS_20.intro
    private fun onFilterSelected(option: String) {
        curNosOptionCn = option
        renderFilter()
    }

    private fun renderFilter() {
        // The lookup matches by intro text. With no match, the label is set to null and the
        // request falls back to 20 days.
        val period = FundsHistoryPeriodEnum.values().firstOrNull { it.intro == curNosOptionCn }
        tvPeriod?.text = period?.intro
        viewModel?.fetchFundsFlowHistoryData(period?.days ?: 20)
    }

    override fun onViewCreated(view: View?) {
        initView(view)
    }

    override fun getLayout(): Int {
        return R.layout.stock_diagnose_history_funds_card
    }

    private fun initView(view: View?) {
        view?.run {
            tvTotalNetFlow = view.findViewById(R.id.tvTotalNetFlow)
            chartView = view.findViewById(R.id.chartView)
            llIndustryLayout = view.findViewById(R.id.llIndustryLayout)
            ivCheck = view.findViewById(R.id.ivCheck)
            tvPeriod = view.findViewById(R.id.tvPeriod)
            // The controller wraps chartView, so it must be built after that lookup.
            chartController = object : CommonLineChartController(chartView) {}
            //行业 按钮
            llIndustryLayout?.setOnClickListener {
                // This negates the current state. If ivCheck is null, null == false gives false,
                // so false is sent to the view model.
                val isChecked = ivCheck?.isChecked == false
                ivCheck?.isChecked = isChecked
                viewModel?.showFundsHistoryChart(isChecked)
            }
            tvPeriod?.setOnClickListener {
                filterDialog?.apply {
                    val list = FundsHistoryPeriodEnum.values().map { it.intro }.toList()
                    // The current option is preselected by its index in the list; text not in the
                    // list yields -1.
                    resetList(list.indexOf(curNosOptionCn), list)
                    // The popup drops below tvPeriod, shifted 40dp to the left.
                    showAsDropDown(it, ScreenUtils.dp2px(-40F), 0, Gravity.BOTTOM)
                }
            }

        }
    }

    override fun destroy() {
    }

}
