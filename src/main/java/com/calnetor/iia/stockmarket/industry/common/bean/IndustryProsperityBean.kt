package com.calnetor.iia.stockmarket.industry.common.bean

import com.github.mikephil.charting.data.BubbleData

/**
 * The industry prosperity panel: one point per industry (graphList) and the three lines of
 * industries it names (descList); bubbleData is the chart built from graphList.
 */
data class IndustryProsperityBean(
    var graphList: List<Graph>? = null,
    val descList: List<Desc>? = null
) {
    @Transient
    var bubbleData: BubbleData? = null
}

/** An industry's crowding, trend and prosperity. */
data class Graph(
    val industryName: String? = null,
    val crowd: Float? = null,
    val trend: Float? = null,
    val prosperity: Float? = null
)

/** A line of the panel: the industries it names. */
data class Desc(val industryNames: List<String>? = null)
