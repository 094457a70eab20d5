package com.calnetor.iia.paper.morning.main.heatgrowthrate.v2

/**
 * 热度增长率图的一根柱：数值、股票名、情感，以及点开时带上的原数据。
 */
class Entry(
    val value: Float,
    val name: String?,
    val sentiment: Double?,
    val data: Any?
)
