/*
 * Configures the CombinedChart that MarketVolumeHistory uses. It turns on highlighting and a
 * CommonLineMarker at setup, then rebuilds the x-axis and left y-axis renderers on every data
 * change. The x-axis labels depend on the bar entries carrying HistoryVolumeDataBean as their
 * data.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market.history

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineMarker
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer2
import com.calnetor.common_chart_v2.renderer.axis.BaseYAxisRenderer2
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.HistoryVolumeDataBean
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class MarketVolumeHistoryChartController(chart: CombinedChart): BaseCombinedController<CombinedChart>(chart) {

    override fun initSet() {
        super.initSet()
        openMarker()
    }

    private fun openMarker() {
        openHighlight()
        // The marker is assigned in a posted task, so it is set on a later main-thread pass and
        // not during this call.
        getChart().post {
            getChart().marker = CommonLineMarker(getChart() as BarLineChartBase<*>)
        }
    }

    override fun onDataChanged(data: CombinedData, yAxis: YAxis) {
        // This runs on every data change, so the marker is created again on each refresh.
        openMarker()
        // Limit lines from earlier data are cleared before the axes are rebuilt.
        getChart().xAxis.removeAllLimitLines()

        setXAxis(object : BaseXAxisRenderer2(mChart) {
            override fun initDefault(xAxis: XAxis) {
                super.initDefault(xAxis)
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                // Forcing exactly three evenly spaced labels can place one between bars.
                // value.toInt() then truncates to the lower index, so a label at 4.5 reads bar 4.
                xAxis.setLabelCount(3,true)
                xAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                xAxis.axisLineColor = SkinColorUtils.getSkinColor(mChart.context, "chart_border")
                xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                      val entry = data.barData?.getDataSetByIndex(0)?.getEntryForIndex(value.toInt())
                    (entry?.data as? HistoryVolumeDataBean)?.tradeDate?.run {
                        // Characters 5 through 9 are taken inclusively, which is the MM-dd part of
                        // a yyyy-MM-dd string. A missing entry or bean shows "--".
                        slice(5..9)
                    } ?: "--"
                }
            }
        })

        setYAxisLeft(object : BaseYAxisRenderer2(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(yAxis: YAxis) {
                super.initDefault(yAxis)
                yAxis.setLabelCount(4, true)
                yAxis.textSize = 11f
                yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                yAxis.setDrawGridLines(false)
                yAxis.setDrawAxisLine(false)
                yAxis.valueFormatter = IAxisValueFormatter { value, _ -> NumberFormatUtils.anyNumber2StringWithUnit(value, false, 0) }
                // Clearing any fixed minimum lets the axis compute its minimum from the current
                // data again.
                yAxis.resetAxisMinimum()
            }
        })

        YAxis.AxisDependency.LEFT.let {
            // Dashed styling for the left axis grid comes from the base controller's helper, after
            // the renderer above has been set.
            setYAxisGridDashedLine(getChart().getAxisLeft(0))
        }
    }
}
