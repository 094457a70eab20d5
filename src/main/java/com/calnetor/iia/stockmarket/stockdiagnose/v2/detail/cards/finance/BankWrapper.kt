/*
 * Configures the shared finance chart card for bank stocks, passing the "Bank" tag to the base
 * wrapper. resetView turns on the right axis, sets units, time filter codes and three index
 * filters, then shows all filters and hides the bar-type controls. The left unit follows the
 * selected index: index 2 is unitless and all others use percent. Bar-type icons and the first
 * legend always stay hidden.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.view.View
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

class BankWrapper(
    binding: StockmarketDiagnoseFinanceCardBinding?,
    viewModel: DiagnoseFinanceCardViewModel?,
    private val chartController: DiagnoseChartController?
) : BaseFinanceChartWrapper(binding, viewModel, chartController, "Bank") {

    /**
     * Reapplies the bank setup on every reset, with the right axis on and in percent; the left unit
     * follows the selected index.
     */
    override fun resetView() {
        chart?.chart?.getAxisRight(0)?.setEnabled(true)
        chart?.chart?.xAxis?.setAvoidFirstLastClipping(false)

        chartController?.setAutoLabCountModel(true)
        chart?.leftUnit = if (indexType == 2) "" else "%"
        chart?.rightUnit = "%"
        setTimeFilter(listOf("LATEST", "A", "S1", "Q1", "CQ3"))
        // Labels and keys are parallel lists, so index 2 pairs "资本净额" with "nCapital", which
        // matches the unitless case in onIndexFilterSelected.
        setIndexFilter(listOf("不良贷款率", "资本充足率", "资本净额"), listOf("nperfLoanRatio", "capitalAdeRatio", "nCapital"))
        setTvLegend2("同比", R.color.color_Y4)
        showAllFilter(timeType)
        hideChartBarType()
    }

    override fun onIndexFilterSelected(index: Int) {
        when (index) {
            2 -> { // 资本净额
                chart?.leftUnit = ""
            }
            else -> {
                chart?.leftUnit = "%"
            }
        }
        // The unit is changed before delegating, so any redraw the base does for this selection
        // already uses it.
        super.onIndexFilterSelected(index)
    }

    override fun refreshChartBarType() {
        binding?.ivChartBarType0?.visibility = View.GONE
        binding?.ivChartBarType1?.visibility = View.GONE
        binding?.tvLegend1?.visibility = View.GONE
    }
}
