package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

/**
 * 近三日主力资金持续净流入的一只自选股：近三日涨幅（已格式化与原值），累计净流入占流通市值比例。
 */
class FundsIncomeInfo(
    val stockName: String?,
    val ticker: String?,
    val recentChgPct: String,
    val chgPct: Double,
    val flowPct: String
)
