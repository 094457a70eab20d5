/*
 * Carries attention and trace counts and a dated series of change and count points, plus a body
 * field for combined chart data.
 */
package com.calnetor.iia.news.common.bean

import com.calnetor.common_chart_v2.data.BaseCombinedData

data class TraceAttentionTrendBean(
    val attentionCount: TraceBaseBean?,
    val traceCount: TraceBaseBean?,
    val traceCount1Y: TraceBaseBean?,
    val dataItems: List<DataItem>?,
){
    data class TraceBaseBean(
        val count:Int?,
        val direction:Int?,
        val rank:Int?
    )

    data class DataItem(
        val chgPct: Double?,
        val count: Int?,
        val date: Long?
    ){

        /**
         * A null value becomes Float.NaN rather than zero, so missing points are not read as 0.
         */
        val chgPctValue:Float
            get() = chgPct?.toFloat()?:Float.NaN

        val countValue:Float
            get() = count?.toFloat()?:Float.NaN
    }

    var combinedData: BaseCombinedData? = null
}
