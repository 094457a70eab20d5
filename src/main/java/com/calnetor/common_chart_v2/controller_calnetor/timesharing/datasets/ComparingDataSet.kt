/*
 * Builds the overlay line of another series for a block of 241 slots, with the same x placement as
 * TimeSharingDataSet so the entry indexes line up. Each slot plots the bean's closePrice and
 * attaches the bean; missing slots get NaN, so the set always has 241 entries. As a side effect,
 * each bean's average field is overwritten with the running totalValue / totalVolume.
 * TimeSharingData reads these entries by index to fill comparingValue.
 */
package com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets

import android.graphics.Color
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class ComparingDataSet(rawList: List<TimeSharingBean>, val dataSetIndex: Int = 0,val xOffset: Int = 0) : BaseLineDataSet(null, "分时叠加对比图") {


    companion object {
        private const val MAX_COUNT = 241
    }

    init {
        val entryList = setTimeSharingBean(rawList)
        values = entryList
    }

    override fun initDefualt() {
        super.initDefualt()
        mode = LineDataSet.Mode.LINEAR
        color = Color.parseColor("#7e7e7e")
        setDrawFilled(false)
        axisDependency = YAxis.AxisDependency.LEFT
        // Plotted against the left axis; setAxisDependencyIndex(1) is a BaseLineDataSet setting.
        setAxisDependencyIndex(1)
    }

    private fun setTimeSharingBean(list: List<TimeSharingBean>?): List<Entry> {
        val entryList: ArrayList<Entry> = ArrayList()
        if (list.isNullOrEmpty()) {
            // 如果没有数据，补齐所有时间并且全部设置为空
            for (i in 0 until MAX_COUNT) {
                val index = dataSetIndex * 241 + i + xOffset
                val entry = Entry(index.toFloat(), Float.NaN)
                entryList.add(entry)
            }
            return entryList
        }

        val realSize = list.size
        var totalValue = 0.0
        var totalVolume = 0.0
        for (i in 0 until MAX_COUNT) {
            val bean = if (realSize > i) list[i] else null
            // Uses the same block placement, dataSetIndex * 241 + i + xOffset, so index i here
            // matches index i in the time-sharing set.
            val index = dataSetIndex * 241 + i + xOffset
            bean?.let {
                // Every bean's totals are added, zero-volume beans included, and the average is
                // recomputed, unlike the guarded loops in the other sets.
                totalValue += it.totalValue
                totalVolume += it.totalVolume
                val average = totalValue / totalVolume
                it.average = average
                val entry = Entry(index.toFloat(), it.closePrice.toFloat(), it)
                entryList.add(entry)
            } ?: let {
                val entry = Entry(index.toFloat(), Float.NaN)
                entryList.add(entry)
            }
        }
        return entryList
    }
}
