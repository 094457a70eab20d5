package com.calnetor.common_chart_v2.data

import android.graphics.Color
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry

/**
 * An index's intraday line to lay over another chart: the close of each of the day's 241
 * minutes (NaN past the last point), on the right axis, each entry carrying its point.
 */
class IdxTimeSharingDataSet(data: TimeSharingBean.DataBean?) : BaseLineDataSet(null, "指数") {

    init {
        val points = data?.points.orEmpty()
        val entries = ArrayList<Entry>()
        for (i in 0 until 241) {
            val point = points.getOrNull(i)
            entries.add(if (point == null) Entry(i.toFloat(), Float.NaN) else Entry(i.toFloat(), point.closePrice.toFloat(), point))
        }
        values = entries
        color = Color.parseColor("#F5A623")
        axisDependency = YAxis.AxisDependency.RIGHT
    }
}
