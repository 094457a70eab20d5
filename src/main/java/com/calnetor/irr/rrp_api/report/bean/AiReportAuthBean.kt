package com.calnetor.irr.rrp_api.report.bean

/**
 * AI report permission: whether the user has it, free reads left, whether bought, and the symbol
 * that report urls carry.
 */
data class AiReportAuthBean(
    val hasAuth: Boolean? = null,
    var freeTimes: Int? = null,
    val purchase: Boolean? = null,
    val symbol: String? = null
)
