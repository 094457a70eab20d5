/*
 * Builds the running average line for one block of up to 241 slots from a list of beans. Each
 * point is the cumulative totalValue divided by the cumulative totalVolume, so it averages
 * everything up to that slot. It starts from the first bean's openPrice and holds its last value
 * through zero-volume beans. Entries carry no bean, and highlighting is off.
 */
package com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets

import android.graphics.Color
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class AverageDataSet(rawList: List<TimeSharingBean>, val dataSetIndex: Int = 0, val xOffset: Int = 0) : BaseLineDataSet(null, "分时图均线") {

    override fun initDefualt() {
        super.initDefualt()
        mode = LineDataSet.Mode.LINEAR
        color = Color.parseColor("#F5A623")
        isHighlightEnabled = false
    }

    init {
        val entryList = setAverageBean(rawList)
        values = entryList
    }

    companion object {
        private const val MAX_COUNT = 241
    }

    private fun setAverageBean(list: List<TimeSharingBean>?): List<Entry> {
        val entryList: ArrayList<Entry> = ArrayList()
        if (list.isNullOrEmpty()) {
            // 如果没有数据，补齐所有时间并且全部设置为空
            for (i in 0 until MAX_COUNT) {
                // x is dataSetIndex * 241 + i + xOffset; for example dataSetIndex 2, i 10 and
                // xOffset 0 give 492, so each dataSetIndex gets its own block after the previous
                // one.
                val index = dataSetIndex * 241 + i + xOffset
                entryList.add(Entry(index.toFloat(), Float.NaN))
            }
            return entryList
        }

        val realSize = list.size
        var totalValue = 0.0
        var totalVolume = 0.0
        var average = list.firstOrNull()?.openPrice ?: 0.0
        // Slots past the end of the list add no entry, so a non-empty list yields min(size, 241)
        // entries, not 241.
        for (i in 0 until MAX_COUNT) {
            val bean = if (realSize > i) list[i] else null
            val index = dataSetIndex * 241 + i + xOffset
            bean?.let {
                // Example: value 1000 with volume 100 gives 10; a next bean with zero volume keeps
                // 10; then value 1100 with volume 100 gives 2100 / 200 = 10.5.
                if (it.totalVolume != 0.0) {
                    totalValue += it.totalValue
                    totalVolume += it.totalVolume
                    average = totalValue / totalVolume
                }
                entryList.add(Entry(index.toFloat(), average.toFloat()))
            }
        }
        return entryList
    }
}
