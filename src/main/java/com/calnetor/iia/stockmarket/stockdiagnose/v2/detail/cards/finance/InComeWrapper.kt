/*
 * Configures the revenue tab of the finance chart each time its view is reset. It turns the right
 * axis on, puts a percent unit on the right, lets the x labels be chosen automatically, and sets
 * six period filters and two revenue indexes.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

/**
 * Revenue chart, set up as the net profit one: bars of the amount, a line of the year-on-year change.
 */
class InComeWrapper(
    binding: StockmarketDiagnoseFinanceCardBinding?,
    viewModel: DiagnoseFinanceCardViewModel?,
    private val chartController: DiagnoseChartController?
) : BaseFinanceChartWrapper(binding, viewModel, chartController, "Income") {
    override fun resetView() {
        chart?.chart?.getAxisRight(0)?.isEnabled = true
        chart?.chart?.xAxis?.setAvoidFirstLastClipping(false)

        // An automatic label count lets the x axis pick its own labels instead of showing one for
        // each value.
        chartController?.setAutoLabCountModel(true)
        chart?.leftUnit = ""
        chart?.rightUnit = "%"

        // SINGLE is the period for which the view model shows a window of 5 values.
        setTimeFilter(listOf("LATEST", "A", "S1", "Q1", "CQ3", "SINGLE"))

        setIndexFilter(listOf("营业总收入", "营业收入"), listOf("tRevenue", "revenue"))

        setTvLegend2("同比", R.color.color_Y4)
        showAllFilter(timeType)
        initChartBarType()
        refreshChartBarType()
    }
}
