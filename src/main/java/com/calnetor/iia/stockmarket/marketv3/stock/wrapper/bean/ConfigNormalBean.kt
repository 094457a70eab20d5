package com.calnetor.iia.stockmarket.marketv3.stock.wrapper.bean

/**
 * 功能描述:v3配置结构
 *
 */
data class ConfigNormalBean(
    val status: Boolean?,
)
