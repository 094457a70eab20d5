/*
 * Configures the finance chart card for cash flow with the "CashFlow" tag. It shows three
 * cash-flow indices with a unitless left axis and a percent right axis, and adds a "SINGLE" time
 * code. Unlike the bank and broker wrappers, it keeps the bar-type controls.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

class CashFlowWrapper(
    binding: StockmarketDiagnoseFinanceCardBinding?,
    viewModel: DiagnoseFinanceCardViewModel?,
    private val chartController: DiagnoseChartController?
) :BaseFinanceChartWrapper(binding, viewModel, chartController, "CashFlow") {

    override fun resetView() {
        chart?.chart?.getAxisRight(0)?.setEnabled(true)
        chart?.chart?.xAxis?.setAvoidFirstLastClipping(false)

        chartController?.setAutoLabCountModel(true)
        chart?.leftUnit = ""
        chart?.rightUnit = "%"
        setTimeFilter(listOf("LATEST", "A", "S1", "Q1", "CQ3", "SINGLE"))
        setIndexFilter(listOf("经营现金流", "投资现金流", "筹资现金流"),listOf("NCFOperateA", "NCFFrInvestA", "NCFFrFinanA"))
        setTvLegend2("同比", R.color.color_Y4)
        showAllFilter(timeType)
        // Controls are initialised first, then refreshed, so their state reflects the current
        // reset.
        initChartBarType()
        refreshChartBarType()
    }
}
