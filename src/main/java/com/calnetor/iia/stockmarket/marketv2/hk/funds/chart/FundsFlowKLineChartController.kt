/*
 * Configures a combined chart for a K-line style fund-flow series. onDataChanged rebuilds the x
 * axis and both y axes with fixed styling and re-arms a CommonLineMarker, which initSet also
 * attaches. Both y axes use four forced labels drawn outside the chart with grid and axis lines
 * off; they differ only in how values are formatted.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds.chart

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineMarker
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer2
import com.calnetor.common_chart_v2.renderer.axis.BaseYAxisRenderer2
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.response.FundsFlowKLineBean
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData

class FundsFlowKLineChartController(chart : CombinedChart) : BaseCombinedController<CombinedChart>(chart) {
    override fun initSet() {
        super.initSet()
        openMarker()
    }

    private fun openMarker() {

        openHighlight()
        // The marker is set through chart.post, so it is assigned after the current UI-thread
        // work, while openHighlight runs synchronously first.
        chart.post { chart.marker = CommonLineMarker(chart) }
    }

    /**
     * Every call discards the earlier renderers. The new x formatter closes over this call's data,
     * so labels reflect the latest CombinedData handed in.
     */
    override fun onDataChanged(data: CombinedData?, yAxis: YAxis?) {
        openMarker()

        chart.xAxis.removeAllLimitLines()

        xAxis = object : BaseXAxisRenderer2(mChart) {
            override fun initDefault(mAxis: XAxis) {
                super.initDefault(mAxis)

                mAxis.setDrawGridLines(false)
                mAxis.setDrawAxisLine(false)
                mAxis.setLabelCount(4, true)
                mAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                mAxis.axisLineColor = SkinColorUtils.getSkinColor(mChart.context, "chart_border")
                // Truncates the x value to an index into the first line set and shows that entry's
                // FundsFlowKLineBean.formatDate, so value 3.8 reads index 3. It returns "--" when
                // data or its line data is null, when the entry's data is missing or of another
                // type, or when formatDate is null.
                mAxis.valueFormatter = com.github.mikephil.charting.formatter.IAxisValueFormatter { value, _ ->
                    val defaultStr = "--"
                    val baseLineData = data?.lineData?.getDataSetByIndex(0)?: return@IAxisValueFormatter defaultStr
                    baseLineData.getEntryForIndex(value.toInt())?.data?.let {
                        if (it is FundsFlowKLineBean) {
                            it.formatDate?: defaultStr
                        } else null
                    } ?: defaultStr
                }
            }
        }
        yAxisLeft = object : BaseYAxisRenderer2(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.textSize = 11f
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                yAxis.setDrawGridLines(false)
                yAxis.setDrawAxisLine(false)
                yAxis.valueFormatter = com.github.mikephil.charting.formatter.IAxisValueFormatter { value, axis -> NumberFormatUtils.anyNumber2StringWithUnit(value, false,0) }
                yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                yAxis.resetAxisMinimum()
            }
        }
        yAxisRight = object : BaseYAxisRenderer2(mChart, YAxis.AxisDependency.RIGHT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.textSize = 11f
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                yAxis.setDrawGridLines(false)
                yAxis.setDrawAxisLine(false)
                // Right-axis values are rounded to zero decimals, unlike the left axis, which goes
                // through anyNumber2StringWithUnit.
                yAxis.valueFormatter = com.github.mikephil.charting.formatter.IAxisValueFormatter { value, axis -> NumberFormatUtils.number2Round(value, 0) }
                yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                yAxis.resetAxisMinimum()
            }
        }
        setYAxisGridDashedLine(chart.getAxisLeft(0))

    }
}
