package com.calnetor.iia.paper.evening.common.bean

/**
 * 一只自选股的相似K线：当日涨跌，历史相似走势后10日的涨跌。
 */
class SimilarKLineNetBean(
    val ticker: String? = null,
    val stockName: String? = null,
    val chgPct: Double = 0.0,
    val chgPct10Day: Double = 0.0
)
