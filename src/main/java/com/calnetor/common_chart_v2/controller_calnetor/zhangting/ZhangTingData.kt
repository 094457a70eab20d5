package com.calnetor.common_chart_v2.controller_calnetor.zhangting

import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.IdxTimeSharingDataSet
import com.calnetor.irr.rrp_api.servicestock.bean.PrevLimitChgEntry
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

/**
 * How yesterday's limit-up stocks do today, one point a trading minute (241, NaN past the last),
 * on the left axis, with the index's intraday line on the right. The two parts come from two
 * requests; the chart is drawn once both are here.
 */
class ZhangTingData : CombinedData() {

    /** The change points, already in percent. */
    var zhangTingData: List<PrevLimitChgEntry>? = null
        set(value) {
            field = value
            lastPoints = value?.lastOrNull()
            rebuild()
        }

    var timeSharingBean: IdxTimeSharingDataSet? = null
        set(value) {
            field = value
            rebuild()
        }

    /** The latest change point, whose time the chart head shows. */
    var lastPoints: PrevLimitChgEntry? = null
        private set

    val isAllDataReady: Boolean
        get() = zhangTingData != null && timeSharingBean != null

    private fun rebuild() {
        val lineData = LineData()
        zhangTingData?.let { list ->
            val entries = ArrayList<Entry>()
            for (i in 0..240) {
                val item = list.getOrNull(i)
                entries.add(if (item == null) Entry(i.toFloat(), Float.NaN) else Entry(i.toFloat(), item.prevLimitChg.toFloat(), item))
            }
            lineData.addDataSet(BaseLineDataSet(entries, "昨涨停今表现").apply { axisDependency = YAxis.AxisDependency.LEFT })
        }
        timeSharingBean?.let { lineData.addDataSet(it) }
        setData(lineData)
    }
}
