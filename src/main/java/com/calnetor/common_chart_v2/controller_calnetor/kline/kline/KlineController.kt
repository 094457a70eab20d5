package com.calnetor.common_chart_v2.controller_calnetor.kline.kline

import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineAxisController
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * The main kline chart: it draws a KlineChartData's klineData (candles and moving averages) with
 * about initCount bars on screen, dragged and zoomed along x through its axis controller. New data
 * keeps the position unless the ex-rights setting changed; older bars from a load-more keep the
 * bars on screen where they are. The x labels are the bars' dates.
 */
class KlineController(chart: CombinedChart?, initCount: Int) {

    val chart: CombinedChart = chart!!
    val axisController = KlineAxisController(this.chart, initCount)
    private var fuQuan: ChufuquanEnum? = null

    init {
        this.chart.description.isEnabled = false
        this.chart.legend.isEnabled = false
        this.chart.setScaleYEnabled(false)
        this.chart.setHighlightPerTapEnabled(false)
        this.chart.getAxisRight(0).isEnabled = false
        this.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        this.chart.xAxis.setDrawGridLines(false)
        this.chart.xAxis.valueFormatter = IAxisValueFormatter { value, _ -> dateAt(value) }
        axisController.setSpacePercent(0.1f)
    }

    /** Shows the data; with another ex-rights setting than before, the view starts afresh. */
    fun setData(data: CombinedData?, fuQuan: ChufuquanEnum?) {
        if (data == null) {
            return
        }
        if (this.fuQuan != fuQuan) {
            axisController.reset()
        }
        this.fuQuan = fuQuan
        chart.data = data
        axisController.showChart(true)
    }

    /** The data with older bars in front. */
    var loadMoreData: CombinedData? = null
        set(value) {
            field = value
            if (value != null) {
                chart.data = value
                axisController.showChart(false)
            }
        }

    /** Redraws, for marks (ex-rights, holdings) that changed on the bars. */
    fun refresh() {
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    private fun dateAt(value: Float): String {
        val set = chart.data?.candleData?.getDataSetByIndex(0) ?: return ""
        val index = Math.round(value)
        if (index < 0 || index >= set.entryCount) {
            return ""
        }
        return (set.getEntryForIndex(index).data as? KLineBean)?.date ?: ""
    }
}
