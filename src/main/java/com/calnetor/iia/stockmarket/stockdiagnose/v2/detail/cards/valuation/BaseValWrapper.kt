package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.valuation

import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseValuationCardBinding

/**
 * The history valuation tabs (1 PE, 2 PB or PEV, 3 PS): a ratio line with its valuation band,
 * no unit and the period filter.
 */
class BaseValWrapper(
    binding: StockmarketDiagnoseValuationCardBinding?,
    viewModel: DiagnoseValuationCardViewModel?,
    chart: LightLineChartController?,
    type: Int
) : BaseValuationChartWrapper(binding, viewModel, chart, type) {

    override fun resetView() {
        chart?.leftUnit = ""
        resetFilter(listOf("近一年", "近三年", "近五年"))
    }
}
