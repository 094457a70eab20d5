package com.calnetor.common_chart_v2.controller_calnetor.beishangchart

import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

/**
 * The northbound flow of one day as two lines over the 241 trading minutes: the net value on the
 * left axis and the index close on the right, NaN past the last minute. Each entry carries its
 * HkCapitalFlow.
 */
class BeiShangData : CombinedData() {

    var netData: List<HkCapitalFlow>? = null
        set(value) {
            field = value
            val net = ArrayList<Entry>()
            val index = ArrayList<Entry>()
            for (i in 0..240) {
                val item = value?.getOrNull(i)
                val netValue = item?.netValue?.toFloat() ?: Float.NaN
                net.add(Entry(i.toFloat(), netValue, item))
                index.add(Entry(i.toFloat(), item?.closePrice?.toFloat() ?: Float.NaN, item))
            }
            val netSet = BaseLineDataSet(net, "北上资金").apply { axisDependency = YAxis.AxisDependency.LEFT }
            val indexSet = BaseLineDataSet(index, "上证指数").apply { axisDependency = YAxis.AxisDependency.RIGHT }
            setData(LineData(netSet, indexSet))
        }
}
