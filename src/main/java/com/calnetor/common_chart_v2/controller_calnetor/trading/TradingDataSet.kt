package com.calnetor.common_chart_v2.controller_calnetor.trading

import android.graphics.Color
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * The minutes' trading as bars, 241 of them with x as in the intraday lines; a bar is red when
 * its close is not below the one before (the first minute against the previous close), else
 * green. The bars show volume (type 0) or value (type 10).
 */
open class TradingDataSet @JvmOverloads constructor(
    private val rawList: List<TimeSharingBean>,
    val dataSetIndex: Int = 0,
    val xOffset: Int = 0,
    private val count: Int = MAX_COUNT,
    private val startX: Int = dataSetIndex * MAX_COUNT + xOffset
) : BaseBarDataSet(null, "成交量") {

    var latestBean: TimeSharingBean? = null
        private set

    init {
        switchData(0)
        latestBean = rawList.lastOrNull()
    }

    /** Builds the bars again from volume (0) or value (10). */
    fun switchData(type: Int) {
        val entries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()
        for (i in 0 until count) {
            val bean = rawList.getOrNull(i)
            if (bean == null) {
                entries.add(BarEntry((startX + i).toFloat(), Float.NaN))
                colors.add(Color.TRANSPARENT)
                continue
            }
            val y = if (type == 10) bean.totalValue else bean.totalVolume
            entries.add(BarEntry((startX + i).toFloat(), y.toFloat(), bean))
            val before = if (i == 0) bean.preClose else rawList[i - 1].closePrice
            colors.add(if (bean.closePrice >= before) RED else GREEN)
        }
        values = entries
        setColors(colors)
    }

    /** The beans with bars. */
    fun beans(): List<TimeSharingBean> = rawList.take(count)

    companion object {
        private const val MAX_COUNT = 241
        private val RED = Color.parseColor("#FF4439")
        private val GREEN = Color.parseColor("#1AAE52")
    }
}
