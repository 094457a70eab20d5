/*
 * Configures the finance chart card for profit quality: the right axis is turned off, percentages
 * go on the left axis, the first and last x labels avoid clipping, and automatic label counts are
 * off. Only the gross margin index is offered, yet three legends are labelled, each with a line
 * drawable in its own colour, and showSingleFilter is used where the other cards call
 * showAllFilter.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.view.View
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

class QualityWrapper(
    binding: StockmarketDiagnoseFinanceCardBinding?,
    viewModel: DiagnoseFinanceCardViewModel?,
    private val chartController: DiagnoseChartController?
) : BaseFinanceChartWrapper(binding, viewModel, chartController, "ProfitQuality") {
    override fun resetView() {
        chart?.chart?.getAxisRight(0)?.isEnabled = false
        chart?.chart?.xAxis?.setAvoidFirstLastClipping(true)

        chartController?.setAutoLabCountModel(false)
        chart?.leftUnit = "%"
        chart?.rightUnit = ""

        setTimeFilter(listOf("LATEST", "A", "S1", "Q1", "CQ3"))

        setIndexFilter(
            listOf("毛利率"), listOf("grossMARgin")
        )

        hideChartBarType()

        // Each legend's text is set even when the view model returns no drawable, and its icon is
        // replaced only when one is returned.
        binding?.tvLegend0?.let { legend ->
            legend.visibility = View.VISIBLE
            legend.text = "毛利率"
            viewModel?.getLegendLineDrawable(R.color.color_B13)?.let { drawable ->
                legend.setCompoundDrawables(drawable, null, null, null)
            }
        }
        binding?.tvLegend1?.let { legend ->
            legend.visibility = View.VISIBLE
            legend.text = "净利率"
            viewModel?.getLegendLineDrawable(R.color.color_R7)?.let { drawable ->
                legend.setCompoundDrawables(drawable, null, null, null)
            }
        }
        binding?.tvLegend2?.let { legend ->
            legend.text = "期间费用率"
            viewModel?.getLegendLineDrawable(R.color.color_Y4)?.let { drawable ->
                legend.setCompoundDrawables(drawable, null, null, null)
            }
        }

        showSingleFilter(timeType)
    }
}
