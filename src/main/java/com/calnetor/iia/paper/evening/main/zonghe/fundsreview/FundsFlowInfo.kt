package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

/**
 * 主力资金流入、流出前三的一只股票：昨日与今日主力净流入（亿），行业排名，柱长比例（0..1），
 * type 0 为流入、1 为流出。
 */
class FundsFlowInfo(
    val stockName: String?,
    val ticker: String?,
    val preFlow: String,
    val mainFlow: String,
    val rank: String,
    val ratio: Double,
    val type: Int = 0
)
