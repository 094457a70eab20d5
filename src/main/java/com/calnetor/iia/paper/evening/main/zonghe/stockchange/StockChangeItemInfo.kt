package com.calnetor.iia.paper.evening.main.zonghe.stockchange

/**
 * 异动前三的一只股票：名称、代码、涨跌（已格式化）与其颜色值，以及消息信号（文字与颜色值，-1 为默认色）。
 */
class StockChangeItemInfo(
    val name: String?,
    val ticker: String?,
    val chgPct: String?,
    val chgColor: Int,
    val signalList: List<Pair<String, Int>>
)
