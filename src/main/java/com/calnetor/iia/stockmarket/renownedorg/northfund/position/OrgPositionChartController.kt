/*
 * Sets up a combined chart for org position data: a popup marker, a custom x-axis renderer, a left
 * axis showing whole-number percentages and a right axis showing rounded numbers. setChartData
 * keeps the source list, then sets and refreshes the chart data. onDataChanged uses that kept list
 * to replace the x-axis labels by item index.
 */
package com.calnetor.iia.stockmarket.renownedorg.northfund.position

import android.util.Pair
import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.controller_calnetor.commonline.CommonLineMarker
import com.calnetor.common_chart_v2.renderer.axis.BaseYAxisRenderer2
import com.calnetor.common_chart_v2.renderer.axis.PositionOnEntryXAxisRenderer
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.response.OrgPositionBean
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData

class OrgPositionChartController(chart: CombinedChart) : BaseCombinedController<CombinedChart>(
    chart
) {

  private var xAxisRender: PositionOnEntryXAxisRenderer? = null

  override fun initSet() {
    super.initSet()
    // The marker is assigned through chart.post, so it is set later, when the chart's message
    // queue runs it, not during initSet.
    openMarker()
    getChart().xAxis.removeAllLimitLines()
    xAxisRender = OrgPositionXAxisRenderer(mChart)
    setXAxis(xAxisRender)
        setYAxisLeft(object : BaseYAxisRenderer2(mChart, YAxis.AxisDependency.LEFT) {
      override fun initDefault(yAxis: YAxis) {
        super.initDefault(yAxis)
        // Passing true forces exactly four evenly spaced labels, whatever the data range.
        yAxis.setLabelCount(4, true)
        yAxis.textSize = 11f
        yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
        yAxis.setDrawGridLines(false)
        yAxis.setDrawAxisLine(false)
        yAxis.setValueFormatter { value, _ ->
          NumberFormatUtils.number2StringWithPercent(value.toDouble(), 0)
        }
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Clearing any fixed minimum lets the axis bottom follow the data again.
        yAxis.resetAxisMinimum()
      }
    })
    setYAxisRight(object : BaseYAxisRenderer2(mChart, YAxis.AxisDependency.RIGHT) {
      override fun initDefault(yAxis: YAxis) {
        super.initDefault(yAxis)
        yAxis.setLabelCount(4, true)
        yAxis.textSize = 11f
        yAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
        yAxis.setDrawGridLines(false)
        yAxis.setDrawAxisLine(false)
        yAxis.setValueFormatter { value, _ ->
          NumberFormatUtils.number2Round(value.toDouble(), 0)
        }
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.resetAxisMinimum()
      }
    })
    setYAxisGridDashedLine(chart.getAxisLeft(0))
  }

  private fun openMarker() {
    openHighlight()
    chart.post { chart.marker = CommonLineMarker(chart) }
  }

  private var dataList : List<OrgPositionBean>? = null

  fun setChartData(originList: List<OrgPositionBean>?, data: CombinedData?) {
    // The list is stored before setData so that onDataChanged labels from this list and not from
    // the previous one.
    dataList = originList
    setData(data)
    refresh()
  }

  override fun onDataChanged(data: CombinedData?, yAxis: YAxis?) {
    // x labels are only replaced when at least one item carries an axis label
    dataList?.let { list ->
      val labels = list.mapIndexedNotNull { index, item ->
        item.axisLabel?.let { dateTime -> Pair(index.toFloat(), dateTime) }
      }
      // Labels are indexed by their position in the source list. For items labelled a, null,
      // c, this gives (0,a) and (2,c), so c lands at x=2 as the third item.
      if (labels.isNotEmpty()) {
        xAxisRender?.setXLabels(
            labels
        )
      }
    }
    // Labels are drawn even when setXLabels was skipped, so the renderer keeps whatever labels it
    // already had.
    chart.xAxis.setDrawLabels(true)
  }

}
