/*
 * Builds a fixed 241-point intraday line data from a MoneyFlowEntry list. Close price, flow and
 * main flow become three series that share x positions 0 to 240. Positions past the end of the
 * list are padded with NaN, so the X axis always spans the full range however much data has
 * arrived. The last input entry is kept for getLastBean. isAllDataReady reports whether
 * setFlowData has built the sets at least once.
 */
package com.calnetor.common_chart_v2.controller_calnetor.moneyflow

import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class MoneyFlowData : CombinedData() {

    private var indexDataSet: BaseLineDataSet? = null
    private var flowDataSet: BaseLineDataSet? = null
    private var mainFlowDataSet: BaseLineDataSet? = null
    private var lastBean: MoneyFlowEntry? = null

    fun setFlowData(data: List<MoneyFlowEntry>) {
        // An empty list returns early and leaves the previous sets and lastBean unchanged.
        if (data.isEmpty()) {
            return
        }
        val entryData = mutableListOf<Entry>()
        val flowEntry = mutableListOf<Entry>()
        val mainFlowEntry = mutableListOf<Entry>()
        var dataSize = data.size
        // 0..240 is inclusive, giving 241 points, and input past index 240 is dropped. Example:
        // 100 entries fill x 0 to 99, and x 100 to 240 are NaN.
        for (i in 0..240) {
            if (i < dataSize) {
                data[i].run {
                    // The whole MoneyFlowEntry is attached as entry data, so each point carries
                    // its source record.
                    entryData.add(Entry(i.toFloat(), closePrice, this))
                    flowEntry.add(Entry(i.toFloat(), flow, this))
                    mainFlowEntry.add(Entry(i.toFloat(), mainFlow, this))
                }
            } else {
                entryData.add(Entry(i.toFloat(), Float.NaN))
                flowEntry.add(Entry(i.toFloat(), Float.NaN))
                mainFlowEntry.add(Entry(i.toFloat(), Float.NaN))
            }
        }
        // Takes the list's final element, even when more than 241 entries arrived and that element
        // was not plotted.
        lastBean = data[dataSize - 1]

        flowDataSet = BaseLineDataSet(flowEntry, "资金净流入").also { it.mode = LineDataSet.Mode.LINEAR }
        flowDataSet?.axisDependency = YAxis.AxisDependency.LEFT

        mainFlowDataSet = BaseLineDataSet(mainFlowEntry, "主力资金净流入").also { it.mode = LineDataSet.Mode.LINEAR }
        mainFlowDataSet?.axisDependency = YAxis.AxisDependency.LEFT

        indexDataSet = BaseLineDataSet(entryData, "指数").also { it.mode = LineDataSet.Mode.LINEAR }
        // The index line is the only set on the right axis, separate from the two flow lines on
        // the left.
        indexDataSet?.axisDependency = YAxis.AxisDependency.RIGHT
        val lineData = LineData()
        if (flowDataSet != null && mainFlowDataSet != null && indexDataSet != null) {
            lineData.addDataSet(flowDataSet!!)
            lineData.addDataSet(mainFlowDataSet!!)
            lineData.addDataSet(indexDataSet!!)
        }

        // Replaces any earlier line data. The order flow, main flow, index is what
        // MoneyFlowChartController's recoloring indexes depend on.
        setData(lineData)

    }

    fun getLastBean(): MoneyFlowEntry? {
        return lastBean
    }

    fun isAllDataReady(): Boolean {
        return indexDataSet != null && flowDataSet != null && mainFlowDataSet != null
    }
}
