/*
 * Drives a combined chart of fund-flow data. setChartData installs an x-axis formatter and passes
 * the data to setData. onDataChanged rebuilds the axis renderers, recolors the first two line sets
 * and re-arms the marker. The x formatter closes over the HkFundsData it was given, so its labels
 * follow that object until setChartData runs again.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds.chart

import com.calnetor.common_chart_v2.controller.BaseCombinedController
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer2
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer
import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsData
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsFlowEnum
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import kotlin.math.abs

class FundsChartController(chartView: CombinedChart) : BaseCombinedController<CombinedChart>(chartView) {

    override fun initSet() {
        super.initSet()
        openMarker()
    }

    fun createMarker(): IMarker {
        return FundsChartMarker(chart)
    }

    /**
     * The marker is assigned through chart.post, so it lands after the current UI-thread work,
     * while openHighlight runs at once.
     */
    private fun openMarker() {
        openHighlight()
        chart.post { chart.marker = createMarker() }
    }

    /**
     * Splits the x range into thirds by entry index and shows only a start, middle or end label.
     * With isTimeShare set these are fixed session times; otherwise each is the first element of
     * the first, middle or last leftDataList pair, cast to String, so those elements must be
     * Strings.
     */
    fun setChartData(chartData: HkFundsData) {

        // 格式化横坐标
        super.chart.xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val count = chartData.leftDataList.size

            // With three or fewer entries every label is "--". With 9 entries, index 0 to 3 gets
            // the start label and 4 to 6 the middle one. Anything else, including 7, 8 and
            // negative values, gets the end label, and toInt truncates, so -0.5 counts as 0.
            if(count > 3) {
                when {
                    (value.toInt() in 0..(count / 3)) -> {
                        if (chartData.isTimeShare) {
                            // The earlier start is chosen only when the series is longer than the
                            // listed count for its direction; any other fundsType gets "9:30".
                            val startTime = when {
                                (chartData.fundsType == HkFundsFlowEnum.SOUTH && count > 331) ||
                                        (chartData.fundsType == HkFundsFlowEnum.NORTH && count > 241) -> "9:00"
                                else -> "9:30"
                            }
                            startTime
                        } else {
                            chartData.leftDataList[0].first as String
                        }
                    }
                    (value.toInt() in (count / 3 + 1)..(2 * count / 3)) -> {
                        if (chartData.isTimeShare) {
                            if (chartData.fundsType == HkFundsFlowEnum.SOUTH) "12:00/13:00"
                            else "11:30/13:00"
                        } else {
                            chartData.leftDataList[count / 2].first as String
                        }
                    }
                    else -> {
                        if (chartData.isTimeShare) {
                            if (chartData.fundsType == HkFundsFlowEnum.SOUTH) "16:00"
                            else "15:00"
                        } else {
                            chartData.leftDataList[count - 1].first as String
                        }
                    }
                }
            } else {
                // 数据不足情况
                "--"
            }
        }

        setData(chartData, )
    }

    /**
     * Replaces all three axis renderers with fresh anonymous ones on every data change, so styling
     * set on earlier renderers is not kept.
     */
    override fun onDataChanged(data: CombinedData, yAxis: YAxis) {
        openMarker()

        chart.xAxis.removeAllLimitLines()

        xAxis = object : BaseXAxisRenderer2(mChart) {
            override fun initDefault(mAxis: XAxis) {
                super.initDefault(mAxis)

                mAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
            }
        }
        yAxisLeft = object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT) {
            override fun initDefault(mAxis: YAxis) {
                super.initDefault(mAxis)

                mAxis.setLabelCount(4, true)
                mAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                // Example: -12345 is formatted as 12345 and gets a leading "-", while zero gets no
                // sign.
                mAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    val strArr = NumberFormatUtils.number2StringArray(abs(value))
                    // The magnitude is formatted from abs(value), and the sign is added back as a
                    // prefix.
                    val prefix = if (value >= 0) "" else "-"
                    prefix + strArr[0] + strArr[1]
                }
                mAxis.resetAxisMinimum()
            }
        }

        yAxisRight = object : NoLineYAxisRenderer(mChart, YAxis.AxisDependency.RIGHT) {
            override fun initDefault(mAxis: YAxis) {
                super.initDefault(mAxis)

                mAxis.setLabelCount(4, true)
                // Blanks any label above 100000 or below 500, so 250 and 200000 print empty and
                // 1200.7 prints "1200".
                mAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                    if (value > 100000f || value < 500f) ""
                    else "${value.toInt()}"
                }
                mAxis.textColor = SkinColorUtils.getSkinColor(mChart.context, "chart_axis")
                mAxis.resetAxisMinimum()
            }
        }

        setYAxisGridDashedLine(chart.getAxisLeft(0))

        data.lineData?.apply {
            // Colors apply only with at least two line sets, and the first two must be
            // BaseLineDataSet or the cast throws ClassCastException.
            if (dataSetCount >= 2) {
                (getDataSetByIndex(0) as BaseLineDataSet).run {
                    color = SkinColorUtils.getSkinColor(mChart.context, "chart_line_0")
                }

                (getDataSetByIndex(1) as BaseLineDataSet).run {
                    color = SkinColorUtils.getSkinColor(mChart.context, "chart_line_1")
                }
            }
        }
    }
}
