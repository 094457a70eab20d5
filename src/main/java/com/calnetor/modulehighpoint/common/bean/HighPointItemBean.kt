package com.calnetor.modulehighpoint.common.bean

/**
 * A product of a section: name, return and its words, strategy, holding days, least amount,
 * risk level, why it is recommended, and where it opens (its detail page when jumpUrl is empty).
 */
data class HighPointItemBean(
    val productId: String? = null,
    val productName: String? = null,
    val showValueStr: String? = null,
    val showValue: Double = 0.0,
    val showFieldDesc: String? = null,
    val productStrategy: String? = null,
    val holdingPeriod: Int? = null,
    val startBuyMoney: Int? = null,
    val riskLevel: Int? = null,
    val recommendedReason: String? = null,
    val jumpUrl: String? = null
)
