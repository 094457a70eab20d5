/*
 * Draws a price chart with horizontal reference lines for an analyst target-price range.
 * refreshChart takes a DiagnoseGradeBean and sets one value range on both y axes from its target
 * price. It then rebuilds eight limit lines, a left caption and a right price tag for each of the
 * minimum, current, maximum and average values, and loads the kline data with a y animation. The
 * axis labels are invisible, so the limit-line text is the only text shown at the chart's sides.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.calnetor.common_chart_v2.marker.CommonCandleMarker
import com.calnetor.common_chart_v2.utils.LimitLineUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.DiagnoseGradeBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseGradeBean.TargetPrice
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class AnalystChartController(chart: CombinedChart?) : LightLineChartController(chart, false) {

    /**
     * On top of the base setup, this hides the x axis and turns on highlighting. The marker is
     * created inside chart.post, so it is built when the main thread runs the posted task, not
     * during setup.
     */
    override fun initSet() {
        super.initSet()
        mChart.xAxis.isEnabled = false

        openHighlight()
        chart.post {
            chart.marker = CommonCandleMarker(chart as BarLineChartBase<*>, chart.getContext())
        }
    }

    /**
     * Both axes draw their labels outside the chart in a transparent colour, so the labels reserve
     * side margins without showing. The left formatter returns the same caption for every value,
     * so the left margin's width does not change with price. The right formatter prints the
     * rounded price with a currency suffix.
     */
    override fun onSetYAxis() {
        super.onSetYAxis()
        val axisLeft = mChart.getAxisLeft(0)
        if (axisLeft != null) {
            axisLeft.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? -> "最高目标价" }
            axisLeft.setDrawGridLines(false)
            axisLeft.textColor = ContextCompat.getColor(Utils.getContext(), R.color.transparent)
            axisLeft.position = YAxisLabelPosition.OUTSIDE_CHART
        }
        val axisRight = mChart.getAxisRight(0)
        if (axisRight != null) {
            axisRight.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? -> NumberFormatUtils.number2Round(value) + "元" }
            axisRight.textColor = ContextCompat.getColor(Utils.getContext(), R.color.transparent)
            axisRight.position = YAxisLabelPosition.OUTSIDE_CHART
        }
    }

    /**
     * The range and limit lines are set before setDataWithAnimateY loads the kline data. On a
     * DyCombinedChart, the candle renderer's value text is then switched off.
     */
    fun refreshChart(bean: DiagnoseGradeBean) {
        mChart?.visibility = View.VISIBLE
        refreshChartAxis(bean)
        setDataWithAnimateY(bean.getKlineData())

        val candleChartRenderer = (mChart as? DyCombinedChart)?.getCandleStickChartRenderer()
        candleChartRenderer?.setDrawDyValue(false)
    }

    /**
     * With no target price, the range falls back to 0 to 100. Both axes get the same bounds, so
     * the limit lines on the left axis line up with the right axis.
     */
    private fun refreshChartAxis(bean: DiagnoseGradeBean) {
        var chartMin = 0f
        var chartMax = 100f
        val targetPrice = bean.targetPrice
        if (targetPrice != null) {
            chartMin = targetPrice.getChartMin()
            chartMax = targetPrice.getChartMax()
        }
        mChart?.getAxisLeft(0)?.apply {
            axisMinimum = chartMin
            axisMaximum = chartMax
        }
        mChart?.getAxisRight(0)?.apply {
            axisMinimum = chartMin
            axisMaximum = chartMax
        }

        refreshLimitLine(targetPrice)
    }

    /**
     * Missing target fields become 0f, so a null target puts every line at 0. Captions sit at the
     * middle of their line by default and move only where two lines can crowd. When avg is at or
     * above max, the max captions move above their line with a 7f offset. When current is below
     * min, for example min 10 and cur 8, the min captions go above their line and the current
     * captions below it. When current is at or above max, the current captions go above.
     */
    private fun refreshLimitLine(target: TargetPrice?) {
        val min = target?.min?.toFloat() ?: 0f
        val max = target?.max?.toFloat() ?: 0f
        val current = target?.cur?.toFloat() ?: 0f
        val avg = target?.avg?.toFloat() ?: 0f

        //最高目标
        val limitMax1 = getChartLimit(max, "最高目标价", R.color.color_R7).apply {
            if (avg >= max) {
                labelPosition = LimitLabelPosition.LEFT_TOP
                yOffset = 7f
            }
        }
        val limitRightMax2 = getChartLimitRight(max, NumberFormatUtils.number2Round(max.toDouble()), R.color.color_R7).apply {
            if (avg >= max) {
                labelPosition = LimitLabelPosition.RIGHT_TOP
                yOffset = 7f
            }
        }
        //最低目标价
        val limitMin1 = getChartLimit(min, "最低目标价", R.color.color_G3).apply {
            if (current < min) {
                labelPosition = LimitLabelPosition.LEFT_TOP
            }
        }
        val limitRightMin2 = getChartLimitRight(min, NumberFormatUtils.number2Round(min.toDouble()), R.color.color_G3).apply {
            if (current < min) {
                labelPosition = LimitLabelPosition.RIGHT_TOP
            }
        }
        //当前价
        val limitCurrent1 = getChartLimit(current, "当前价", R.color.chart_limitline_light).apply {
            if (current < min) {
                labelPosition = LimitLabelPosition.LEFT_BOTTOM
            } else if (current >= max) {
                labelPosition = LimitLabelPosition.LEFT_TOP
                yOffset = 7f
            }
        }
        val limitRightCurrent2 = getChartLimitRight(current, NumberFormatUtils.number2Round(current.toDouble()), R.color.chart_limitline_light).apply {
            if (current < min) {
                labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            } else if (current >= max) {
                labelPosition = LimitLabelPosition.RIGHT_TOP
                yOffset = 7f
            }
            // Only the current-price tag replaces the line colour that getChartLimitRight gives it
            // with a fixed text colour.
            textColor = Color.parseColor("#333333")
        }
        //目标均价
        val limitAvg = getChartLimit(avg, "目标均价", R.color.color_B13)
        val limitRightAvg = getChartLimitRight(avg, NumberFormatUtils.number2Round(avg.toDouble()), R.color.color_B13)

        // All eight lines go on the left axis, in place of the previous refresh's, since both axes
        // share one range. Lines are drawn in list order, so the average is painted last.
        mChart?.getAxisLeft(0)?.apply {
            removeAllLimitLines()
            addLimitLine(limitMin1)
            addLimitLine(limitCurrent1)
            addLimitLine(limitMax1)
            addLimitLine(limitAvg)
            addLimitLine(limitRightMin2)
            addLimitLine(limitRightCurrent2)
            addLimitLine(limitRightMax2)
            addLimitLine(limitRightAvg)
        }
    }

    /**
     * Builds a left caption from LimitLineUtils' default line in the given colour. The 10f text
     * sits at the middle left and is moved 53 units left by xOffset, into the margin that the left
     * axis reserves.
     */
    private fun getChartLimit(value: Float, labelStr: String, colorId: Int): LimitLine {
        val targetLimit = LimitLineUtils.getDeault(value, ContextCompat.getColor(mChart.getContext(), colorId)).apply {
            textSize = 10f
            textColor = Color.parseColor("#BDBDBD")
            label = labelStr
            xOffset = -53f
            labelPosition = LimitLabelPosition.LEFT_MIDDLE
        }
        return targetLimit
    }

    /**
     * Starts from a left caption and changes its offset, position and text colour, so the right
     * price tag's text matches its own line.
     */
    private fun getChartLimitRight(value: Float, labelStr: String, colorId: Int): LimitLine {
        val limitRight = getChartLimit(value, labelStr, colorId).apply {
            xOffset = -32f
            textColor = lineColor
            labelPosition = LimitLabelPosition.RIGHT_MIDDLE
        }
        return limitRight
    }
}
