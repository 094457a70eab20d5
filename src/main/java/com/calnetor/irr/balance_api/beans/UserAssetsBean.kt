package com.calnetor.irr.balance_api.beans

/**
 * The user's counters: orders, coupons, favorites, and purse in fen.
 */
data class UserAssetsBean(
    val orders: Int? = null,
    val coupons: Int? = null,
    val favorites: Int? = null,
    val purse: Long? = null
)
