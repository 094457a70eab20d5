/*
 * Configures the finance chart card for brokers with the "Secu" tag. It has a single net-capital
 * index with a unitless left axis and a percent right axis. It uses showSingleFilter instead of
 * showing all filters. Bar-type icons and the first legend stay hidden.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.view.View
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

class BrokerWrapper(
    binding: StockmarketDiagnoseFinanceCardBinding?,
    viewModel: DiagnoseFinanceCardViewModel?,
    private val chartController: DiagnoseChartController?
) : BaseFinanceChartWrapper(binding, viewModel, chartController, "Secu") {

    override fun resetView() {
        chart?.chart?.getAxisRight(0)?.setEnabled(true)
        chart?.chart?.xAxis?.setAvoidFirstLastClipping(false)

        chartController?.setAutoLabCountModel(true)
        chart?.leftUnit = ""
        chart?.rightUnit = "%"
        setTimeFilter(listOf("LATEST", "A", "S1", "Q1", "CQ3"))
        // With only one index the left unit never changes, so there is no onIndexFilterSelected
        // override.
        setIndexFilter(listOf("净资本"),listOf("netCapital"))
        setTvLegend2("同比", R.color.color_Y4)
        showSingleFilter(timeType)
        hideChartBarType()
    }

    /**
     * This overrides refreshing so that bar-type controls stay hidden whenever it is called.
     */
    override fun refreshChartBarType() {
        binding?.ivChartBarType0?.visibility = View.GONE
        binding?.ivChartBarType1?.visibility = View.GONE
        binding?.tvLegend1?.visibility = View.GONE
    }
}
