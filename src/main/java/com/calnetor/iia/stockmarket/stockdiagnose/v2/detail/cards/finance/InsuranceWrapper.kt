/*
 * Configures the shared finance chart card for insurance metrics: resetView turns on the right
 * axis with a "%" unit, offers five time periods and three indices, and hides the bar-type
 * controls. Index labels and field keys go in as two lists in the same order, so a new metric
 * needs an entry at the same position in both.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.view.View
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

class InsuranceWrapper(
    binding: StockmarketDiagnoseFinanceCardBinding?,
    viewModel: DiagnoseFinanceCardViewModel?,
    private val chartController: DiagnoseChartController?
) : BaseFinanceChartWrapper(binding, viewModel, chartController, "Insu") {
    override fun resetView() {
        chart?.chart?.getAxisRight(0)?.isEnabled = true
        chart?.chart?.xAxis?.setAvoidFirstLastClipping(false)

        chartController?.setAutoLabCountModel(true)
        chart?.leftUnit = ""
        chart?.rightUnit = "%"

        setTimeFilter(listOf("LATEST", "A", "S1", "Q1", "CQ3"))

        setIndexFilter(
            listOf("内含价值", "新业务价值", "寿险内涵价值"),
            listOf("intrinsicValue", "nbvLife", "intrinsicValueLife")
        )

        setTvLegend2("同比", R.color.color_Y4)
        showAllFilter(timeType)
        hideChartBarType()
    }

    /**
     * Hides both bar-type icons and the first legend, so only the year-on-year legend set in
     * resetView stays in view.
     */
    override fun refreshChartBarType() {
        binding?.ivChartBarType0?.visibility = View.GONE
        binding?.ivChartBarType1?.visibility = View.GONE
        binding?.tvLegend1?.visibility = View.GONE
    }
}
