/*
 * Holds an expert product's authorisation flags, goods link and symbol, plus an optional list of
 * popular cases.
 */
package com.calnetor.iia.report.main.v5.bean

/**
 * 专家产品Bean
 */
data class ProductIntroBean(
    val expiredAuth: Boolean?,
    var followAndPush: Boolean?,
    val goodsId: Long?,
    val goodsLink: String?,
    val symbol: String?,
    val describe: String?,
    val hasGoodsAuth: Boolean?,
    val toolId: Long?
) {
    /**
     * This is declared in the body, so it is left out of equals, hashCode, copy and toString;
     * chgPctStr below is handled the same way.
     */
    var popularCase: List<CaseBean>? = null

    data class CaseBean(
        val chgPct: Double?,
        val popularScore: Int?,
        val reason: String?,
        val stockName: String?,
        val ticker: String?
    ){
        var chgPctStr: String? = null
    }
}
