/*
 * Turns a list of beans into a line of close prices over exactly size slots, with x equal to the
 * slot number and no block offset. Slots without a bean get NaN, and beans past size are not
 * plotted. latestBean is the last bean of the list, and TimeSharingData reads it.
 */
package com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets

import android.graphics.Color
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class CallAuctionLineDataSet(rawList: List<TimeSharingBean>, val size: Int) : BaseLineDataSet(null, "分时图集合竞价") {

    /**
     * Declared above the init block so its null initializer runs first; if it were placed below,
     * it would reset the value set during init.
     */
    var latestBean: TimeSharingBean? = null
        private set

    override fun initDefualt() {
        super.initDefualt()
        mode = LineDataSet.Mode.LINEAR
        color = Color.parseColor("#3D7DFF")

        setDrawFilled(true)
        // This is a lighter fill than the 0x19 used by TimeSharingDataSet.
        fillAlpha = 0x0c

        fillColor = Color.parseColor("#3D7DFF")
        setDrawHorizontalHighlightIndicator(true)
    }

    init {
        val entryList = setCallAuctionBean(rawList)
        values = entryList
    }

    private fun setCallAuctionBean(list: List<TimeSharingBean>?): List<Entry> {
        val entryList: ArrayList<Entry> = ArrayList()
        val maxCount = size
        if (list.isNullOrEmpty()) {
            // 如果没有数据，补齐所有时间并且全部设置为空
            for (i in 0 until maxCount) {
                entryList.add(Entry(i.toFloat(), Float.NaN))
            }
            return entryList
        }

        val realSize = list.size
        for (i in 0 until maxCount) {
            val bean = if (realSize > i) list[i] else null
            bean?.let {
                val entry = Entry(i.toFloat(), it.closePrice.toFloat(), it)
                entryList.add(entry)
            } ?: let {
                entryList.add(Entry(i.toFloat(), Float.NaN))
            }
        }
        // Taken from the full list, so with more beans than size this bean is not one of the
        // plotted ones.
        latestBean = list.last()
        return entryList
    }
}
