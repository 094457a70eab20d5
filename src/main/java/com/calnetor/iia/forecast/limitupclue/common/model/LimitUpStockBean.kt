package com.calnetor.iia.forecast.limitupclue.common.model

/** The limit-up stocks of a type on a day (title is that day's time stamp). */
data class LimitUpStockBean(val title: Long, val total: Int, val list: List<StockBean>?) {
    data class StockBean(val stockId: String?, val stockName: String?, val chgPct: Double, val sealRatio: Double, val limitNum: Int)
}
