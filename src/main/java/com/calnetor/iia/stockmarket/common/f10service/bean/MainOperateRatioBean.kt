package com.calnetor.iia.stockmarket.common.f10service.bean

/**
 * One business of a company's main operations: its name, its share of revenue (percent), rank and
 * revenue name.
 */
data class MainOperateRatioBean(
    val itemName: String = "",
    val rank: Float = 0f,
    val revenuePctge: Float = 0f,
    val revenueName: String? = null
)
