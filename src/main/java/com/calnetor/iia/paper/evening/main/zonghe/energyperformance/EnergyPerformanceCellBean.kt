package com.calnetor.iia.paper.evening.main.zonghe.energyperformance

/**
 * 量能表现的一行：股票，量能相关系数，当日涨跌，近10日涨跌（都已格式化）。
 */
class EnergyPerformanceCellBean(
    val ticker: String?,
    val name: String?,
    val relation: String?,
    val latestRise: String?,
    val last10Rise: String?
)
