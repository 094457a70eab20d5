package com.calnetor.iia.stockmarket.industry.detail.stocks.common

/**
 * The tabs of the constituent stocks page, in tab order; ALL shows every card.
 */
enum class IndustryStockEnum(val intro: String) {
    ALL("全部"),
    MARKET_LEADER("市值龙头"),
    CHANGE_LEADER("涨幅龙头"),
    REVENUE_LEADER("营收龙头"),
    FORECAST_RATE_RANK("预测增速"),
    DIAGNOSE_STOCK("诊股评分"),
    PUBLIC_SENTIMENT("舆情评分"),
    ANNOUNCE_EVENT_GOOD("利好公告"),
    REPORT_RECOMMEND("研报推荐")
}
