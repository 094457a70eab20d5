package com.calnetor.irr.rrp_api.selfstock.bean

/**
 * What a friend-support share carries: the mini program's qr code and path, the support url, and
 * the launch id and signature of the mini program launch.
 */
data class FriendSupportBean(
    var qrcode: String?,
    val path: String?,
    val supportUrl: String?,
    val launchId: Long?,
    val signature: String?
)
