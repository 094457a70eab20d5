package com.calnetor.irr.rrp_api.rookie.bean

/**
 * New-user gift and the new-user info it belongs to.
 */
data class AppRookieGiftBean(val newUserInfo: AppRookieInfoBean? = null)
