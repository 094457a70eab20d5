package com.calnetor.irr.balance.prewarning.bean

/**
 * The high-risk stock list: when it was updated, how many self-selected stocks are on it, and
 * the stocks in rank order; the header texts are filled by the caller.
 */
data class RiskStocksTop10Bean(
    val updateTime: String?,
    val optionalCount: Int?,
    val rank: List<RiskStockBean>?
) {
    var updateRemindStr: String? = null
    var topTitle: String? = null
}
