package com.calnetor.irr.balance.points.common.beans

/**
 * A reward of the points mall: what it is, its points and picture; type 6 is a right (with its
 * detail and link). [redeemCode] is set once it has been exchanged.
 */
data class RewardProductBean(
    val rewardId: Long?,
    val name: String?,
    val description: String?,
    val logo: String?,
    val point: Int,
    val type: Int,
    val detail: String?,
    val url: String?
) {
    var redeemCode: RedeemCodeBean? = null
}
