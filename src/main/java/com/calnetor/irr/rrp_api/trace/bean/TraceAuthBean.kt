package com.calnetor.irr.rrp_api.trace.bean

/**
 * Smart-trace permission: whether the user has it, how many stocks may be traced and which are.
 */
data class TraceAuthBean(
    val hasAuth: Boolean? = null,
    val limitNum: Int? = null,
    val monitorNum: Int? = null,
    val stockInfoList: List<StockInfoVO>? = null
) {
    /** A traced stock. */
    data class StockInfoVO(val ticker: String?, val shortName: String?)
}
