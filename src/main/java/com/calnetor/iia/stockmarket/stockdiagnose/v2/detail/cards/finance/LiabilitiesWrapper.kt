/*
 * Configures the finance chart card for balance-sheet items in the same way as the insurance card,
 * but with four indices and a second legend whose text depends on the selected index. The legend
 * is refreshed both in resetView and on index selection, so it matches indexType whether the card
 * was just reset or the user switched items.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.view.View
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

class LiabilitiesWrapper(
    binding: StockmarketDiagnoseFinanceCardBinding?,
    viewModel: DiagnoseFinanceCardViewModel?,
    private val chartController: DiagnoseChartController?
) : BaseFinanceChartWrapper(binding, viewModel, chartController, "Debt") {
    override fun resetView() {
        chart?.chart?.getAxisRight(0)?.isEnabled = true
        chart?.chart?.xAxis?.setAvoidFirstLastClipping(false)

        chartController?.setAutoLabCountModel(true)
        chart?.leftUnit = ""
        chart?.rightUnit = "%"

        setTimeFilter(listOf("LATEST", "A", "S1", "Q1", "CQ3"))

        setIndexFilter(
            listOf("总负债", "应收账款", "货币资金", "短期借款"),
            listOf("tLia", "AR", "cashCEquiv", "stBorr")
        )

        refreshTvLegend2()
        showAllFilter(timeType)
        hideChartBarType()
    }

    /**
     * The base handling runs before the legend refresh, so refreshTvLegend2 reads indexType only
     * after it; for example, picking index 2 shows 同比, while index 0 shows 负债率.
     */
    override fun onIndexFilterSelected(index: Int) {
        super.onIndexFilterSelected(index)

        refreshTvLegend2()
    }

    // The first index (total liabilities) shows the debt ratio, the others the year-on-year change
    private fun refreshTvLegend2() {
        setTvLegend2(if (indexType == 0) "负债率" else "同比", R.color.color_Y4)
    }

    override fun refreshChartBarType() {
        binding?.ivChartBarType0?.visibility = View.GONE
        binding?.ivChartBarType1?.visibility = View.GONE
        binding?.tvLegend1?.visibility = View.GONE
    }
}
