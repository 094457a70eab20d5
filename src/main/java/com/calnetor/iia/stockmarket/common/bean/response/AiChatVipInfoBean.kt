/*
 * Response model of nullable flags, level names, expiry date and energy limit for chat access.
 */
package com.calnetor.iia.stockmarket.common.bean.response

data class AiChatVipInfoBean(
    val exceedLimit: Boolean?,
    val start: Boolean?,
    val level: String?,
    val levelCN: String?,
    val energyExpireDate: String?,
    val limitEnergy: Double?
)
