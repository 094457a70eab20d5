package com.calnetor.iia.stockmarket.industry.detail.analysis.charts

import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsChartMarker
import com.github.mikephil.charting.charts.CombinedChart

/** Marker of the relative index chart: both series' change at the highlighted day. */
class IndustryIdxMarker(chart: CombinedChart) : FundsChartMarker(chart) {
    override fun createBall(): MarkerMultipleBall = IndustryIdxMarkerBall(this, chart)
}
