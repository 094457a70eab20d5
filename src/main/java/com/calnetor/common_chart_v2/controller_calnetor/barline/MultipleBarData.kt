package com.calnetor.common_chart_v2.controller_calnetor.barline

import com.calnetor.common_chart_v2.data.BaseBarData
import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * Groups of bars, one bar of each data set per x, side by side. Each x unit holds the group and
 * its share of groupSpace: with n sets, barWidth = (1 - groupSpace / (groupSpace + n)) / n less
 * barSpace. For example 4 sets with groupSpace 3 and barSpace 0.1 give bars 0.0429 wide.
 */
class MultipleBarData : BaseCombinedData() {

    fun setBarData(groupSpace: Float, barSpace: Float, vararg dataSets: IBarDataSet) {
        val barData = BaseBarData(*dataSets)
        barData.isGroupBars = true
        val n = dataSets.size.coerceAtLeast(1)
        val groupWidth = 1f - groupSpace / (groupSpace + n)
        barData.barWidth = (groupWidth / n - barSpace).coerceAtLeast(0.01f)
        setData(barData)
    }
}
