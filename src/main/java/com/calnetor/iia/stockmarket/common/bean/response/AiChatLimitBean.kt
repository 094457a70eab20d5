/*
 * Holds AI chat energy limit state; every field is mutable and nullable.
 */
package com.calnetor.iia.stockmarket.common.bean.response

data class AiChatLimitBean(
    var start: Boolean?,
    var defaultEnergy: Double?,
    var exceedLimit: Boolean?,
    var limitEnergy: Double?,
    var pendingChatId: Long?,
    var startTime: Long?,
    var supportEnergy: Double?,
)
