package com.calnetor.iia.paper.evening.common.bean

/**
 * 自选股中当日综合表现最好的一只：评分、标签、当日与加自选以来的涨跌（Str 为取到后格式化的）。
 */
class EveningBestPerformanceBean(
    val ticker: String? = null,
    val stockName: String? = null,
    val score: Double = 0.0,
    val labels: List<String>? = null,
    val chgPct: Double? = null,
    val chgPctUntilAdd: Double? = null
) {
    var chgPctStr: String? = null
    var chgPctUntilAddStr: String? = null
}
