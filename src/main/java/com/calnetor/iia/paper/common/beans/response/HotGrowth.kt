package com.calnetor.iia.paper.common.beans.response

/**
 * 一只股票的搜索热度增长率与当日消息情感。
 */
class HotGrowth(
    var ticker: String? = null,
    var stockName: String? = null,
    var growth: Double? = null,
    var sentiment: Double? = null
)
