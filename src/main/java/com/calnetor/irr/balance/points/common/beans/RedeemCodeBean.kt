/*
 * Lacks SerializedName annotations, so Gson matches JSON keys to these property names exactly.
 */
package com.calnetor.irr.balance.points.common.beans

data class RedeemCodeBean(
        var password: String?,
        var redeemCode: String?,
        var rewardId: Int?,
        var status: Int?,
        var userId: Int?,
        var userName: String?
)
