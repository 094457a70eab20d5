/*
 * Configures the finance chart card for net profit, adding the FORECAST and SINGLE time options to
 * the usual five and offering two profit indices. Unlike the insurance and liabilities cards, it
 * keeps the bar-type controls: it initialises them and then applies the inherited
 * refreshChartBarType, which this class does not override.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

class NetProfitWrapper(
    binding: StockmarketDiagnoseFinanceCardBinding?,
    viewModel: DiagnoseFinanceCardViewModel?,
    private val chartController: DiagnoseChartController?
) : BaseFinanceChartWrapper(binding, viewModel, chartController, "NetIncome") {
    override fun resetView() {
        chart?.chart?.getAxisRight(0)?.isEnabled = true
        chart?.chart?.xAxis?.setAvoidFirstLastClipping(false)

        chartController?.setAutoLabCountModel(true)
        chart?.leftUnit = ""
        chart?.rightUnit = "%"

        setTimeFilter(listOf("LATEST", "FORECAST", "A", "S1", "Q1", "CQ3", "SINGLE"))

        setIndexFilter(
            listOf("归母净利润", "扣非净利润"),
            listOf("nIncomeAttrP", "niAttrPCut")
        )

        setTvLegend2("同比", R.color.color_Y4)
        showAllFilter(timeType)
        initChartBarType()
        refreshChartBarType()
    }
}
