package com.calnetor.irr.balance.prewarning.bean

import com.calnetor.irr.balance.common.beans.Industry

/**
 * A high-risk stock: its rank and risk score, weekly return, industry and tags; the texts and
 * [index] are filled by the caller.
 */
data class RiskStockBean(
    val ticker: String?,
    val stockName: String?,
    val rank: Int?,
    val score: Double?,
    val accRet1w: Double?,
    val induChgPctW: Double?,
    val industryIndex: String?,
    val industryName: String?,
    val optionalTag: Boolean?,
    val fstTickerTag: Boolean?
) {
    var index: Int = 0
    var accRet1wStr: CharSequence? = null
    var demonScoreStr: CharSequence? = null
    var industryBean: Industry? = null
}
