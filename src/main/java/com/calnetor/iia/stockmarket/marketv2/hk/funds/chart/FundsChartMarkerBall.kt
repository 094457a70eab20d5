/*
 * Fills the text views of a FundsChartMarker when the highlighted entries change. The first entry
 * supplies the time and a signed, unit-formatted value, and the second supplies a rounded value.
 * Each value row is hidden when its entry is missing or its data is not a FundsMarkerInfo.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds.chart

import android.view.View
import com.calnetor.common_chart_v2.components.MarkerMultipleBall
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import kotlin.math.abs

class FundsChartMarkerBall(private val marker: FundsChartMarker, chart: CombinedChart) : MarkerMultipleBall(chart) {

    override fun refreshContent(entries: MutableList<Entry>) {
        super.refreshContent(entries)
        val data0 = entries.getOrNull(0)?.data
        val data1 = entries.getOrNull(1)?.data

        if (data0 != null && data0 is FundsMarkerInfo) {
            marker.tvTime.text = data0.originalData.first

            val floatValue = data0.originalData.second.toFloat()
            val strArr = NumberFormatUtils.number2StringArray(abs(floatValue))
            marker.tvValue0.visibility = View.VISIBLE
            // For the two listed chart labels a value of exactly zero shows "--", while other
            // labels print it. The sign is prefixed separately because the number is formatted
            // from its absolute value.
            marker.tvValue0.text = if (data0.chartLabel in arrayOf("南向资金", "北向资金")) {
                if (floatValue == 0f) "${data0.chartLabel}：--" else {
                    "${data0.chartLabel}：" +
                            (if (floatValue >= 0f) "" else "-") +
                                    strArr[0] + strArr[1]
                }
            } else {
                "${data0.chartLabel}：" +
                        (if (floatValue >= 0f) "" else "-") +
                                strArr[0] + strArr[1]
            }
        } else {
            marker.tvValue0.visibility = View.GONE
        }

        if (data1 != null && data1 is FundsMarkerInfo) {
            marker.tvValue1.visibility = View.VISIBLE
            marker.tvValue1.text = "${data1.chartLabel}：" + NumberFormatUtils.number2Round(data1.originalData.second.toFloat())
        } else {
            marker.tvValue1.visibility = View.GONE
        }
    }
}
