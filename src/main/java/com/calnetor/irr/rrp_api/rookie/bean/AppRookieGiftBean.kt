package com.calnetor.irr.rrp_api.rookie.bean

/**
 * New-user gift and the new-user info it belongs to; giftGoodsList holds the gift's goods.
 */
data class AppRookieGiftBean(val newUserInfo: AppRookieInfoBean? = null, val giftGoodsList: List<Any>? = null)
