/*
 * Builds the main price line for one block of 241 slots from a list of beans, plotting each bean's
 * closePrice with the bean attached as entry data and filling under the line. Missing slots get
 * NaN, so the set always has 241 entries at x = dataSetIndex * 241 + i + xOffset. While building,
 * it writes the running average into each bean, starting from the first bean's openPrice and
 * unchanged across zero-volume beans. latestBean is the last bean of the list, and TimeSharingData
 * uses it.
 */
package com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets

import android.graphics.Color
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class TimeSharingDataSet(rawList: List<TimeSharingBean>, val dataSetIndex: Int = 0, val xOffset: Int = 0) : BaseLineDataSet(null, "分时图蓝线") {

    companion object {
        private const val MAX_COUNT = 241
    }

    override fun initDefualt() {
        super.initDefualt()
        mode = LineDataSet.Mode.LINEAR
        color = Color.parseColor("#3D7DFF")

        setDrawFilled(true)
        fillAlpha = 0x19

        fillColor = Color.parseColor("#3D7DFF")
        setDrawHorizontalHighlightIndicator(true)
    }

    /**
     * Declared above the init block so its null initializer runs before init sets it; moving it
     * below would wipe the value.
     */
    var latestBean: TimeSharingBean? = null
        private set

    init {
        val entryList = setTimeSharingBean(rawList)
        values = entryList
    }

    private fun setTimeSharingBean(list: List<TimeSharingBean>?): List<Entry> {
        val entryList: ArrayList<Entry> = ArrayList()
        if (list.isNullOrEmpty()) {
            // 如果没有数据，补齐所有时间并且全部设置为空
            for (i in 0 until MAX_COUNT) {
                val index = dataSetIndex * 241 + i + xOffset
                entryList.add(Entry(index.toFloat(), Float.NaN))
            }
            return entryList
        }

        val realSize = list.size
        var totalValue = 0.0
        var totalVolume = 0.0
        var average = list.firstOrNull()?.openPrice ?: 0.0
        for (i in 0 until MAX_COUNT) {
            val bean = if (realSize > i) list[i] else null
            val index = dataSetIndex * 241 + i + xOffset
            bean?.let {
                // Zero-volume beans keep the previous average; for example, totals of 2000 over
                // 200 give 10, and a following zero-volume bean also gets 10.
                if (it.totalVolume != 0.0 ) {
                    totalValue += it.totalValue
                    totalVolume += it.totalVolume
                    average = totalValue / totalVolume
                }
                it.average = average
                average = it.average
                entryList.add(Entry(index.toFloat(), it.closePrice.toFloat(), it))
            } ?: let {
                entryList.add(Entry(index.toFloat(), Float.NaN))
            }
        }
        // Taken from the whole list, so with more than 241 beans this bean is not one of the
        // plotted ones.
        latestBean = list.last()
        return entryList
    }
}
