/*
 * Sorts watchlist stocks into four nullable lists by volume trend, all using the Bean row type.
 */
package com.calnetor.iia.paper.evening.common.bean

/**
 * 量能表现：放量上涨、放量下跌、缩量上涨、缩量下跌的自选股。
 */
class EventEnergyPerformanceNetBean(
    val capacityUp: List<Bean>? = null,
    val capacityDown: List<Bean>? = null,
    val shrinkingUp: List<Bean>? = null,
    val shrinkingDown: List<Bean>? = null
) {
    /**
     * Every number here is nullable.
     */
    class Bean(
        val ticker: String? = null,
        val secShortName: String? = null,
        /** 量能相关系数 */
        val corr: Double? = null,
        val chgPct: Double? = null,
        val chgPct10: Double? = null
    )
}
