/*
 * Sets the bar part of a combined data set. Each setBarData call replaces the bar data, either by
 * wrapping the given sets in a new BarData or by taking a ready-made one.
 */
package com.calnetor.common_chart_v2.controller_calnetor.barline

import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * Bars with lines over them.
 */
open class BarWithLineData : BaseCombinedData() {

    fun setBarData(vararg dataSets: IBarDataSet) {
        setData(BarData(*dataSets))
    }

    fun setBarData(barData: BarData) {
        setData(barData)
    }
}
