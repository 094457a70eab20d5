package com.calnetor.common_chart_v2.controller_calnetor.fivedays

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartController
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * The five-day price chart: as the intraday one, with day i's minutes at x 241 * i onwards and
 * the x axis naming each day by its date ("MM-dd") at its middle.
 */
class FiveDaysChartController(chart: CombinedChart) : TimeSharingChartController(chart) {

    override fun initSet() {
        super.initSet()
        // six forced entries mark the day bounds; centred labels fall at the five days' middles
        chart.xAxis.setLabelCount(6, true)
        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            // the five labels stand at the days' middles of an axis 5 * 241 wide
            val day = ((value - axis.mAxisMinimum) / (axis.mAxisRange / 5f)).toInt().coerceIn(0, 4)
            val set = chart.data?.lineData?.getDataSetByIndex(day) ?: return@IAxisValueFormatter ""
            var date = ""
            for (i in 0 until set.entryCount) {
                val bean = set.getEntryForIndex(i).data as? TimeSharingBean
                if (bean != null) {
                    date = bean.date
                    break
                }
            }
            // "yyyyMMdd" or "yyyy-MM-dd" becomes "MM-dd"
            val digits = date.filter { it.isDigit() }
            if (digits.length >= 8) "${digits.substring(4, 6)}-${digits.substring(6, 8)}" else date
        }
    }
}
