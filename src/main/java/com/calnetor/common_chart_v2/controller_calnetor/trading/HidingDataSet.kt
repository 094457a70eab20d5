package com.calnetor.common_chart_v2.controller_calnetor.trading

import android.graphics.Color
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.data.Entry

/**
 * An invisible line over the trading bars that carries each minute's bean, so a highlight on the
 * trading chart finds the minute; x as in the intraday lines, y the volume.
 */
class HidingDataSet(rawList: List<TimeSharingBean>, val dataSetIndex: Int = 0, val xOffset: Int = 0) :
    BaseLineDataSet(null, "") {

    init {
        val entries = ArrayList<Entry>()
        rawList.forEachIndexed { i, bean ->
            entries.add(Entry((dataSetIndex * 241 + i + xOffset).toFloat(), bean.totalVolume.toFloat(), bean))
        }
        values = entries
        color = Color.TRANSPARENT
        setDrawHorizontalHighlightIndicator(false)
    }
}
