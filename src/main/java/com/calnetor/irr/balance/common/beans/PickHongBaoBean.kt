package com.calnetor.irr.balance.common.beans

/**
 * A picked red packet: its type ("stock" or bonus) and amount in cents.
 */
data class PickHongBaoBean(val type: String?, val amount: Int)
