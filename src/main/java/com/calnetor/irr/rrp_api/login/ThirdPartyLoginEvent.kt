package com.calnetor.irr.rrp_api.login

/**
 * Posted when a third-party (WeChat) authorisation or subscribe message returns: user carries the
 * auth code; scene, templateId and openId the subscribe answer.
 */
class ThirdPartyLoginEvent(
    val user: String? = null,
    val scene: Int = 0,
    val templateId: String? = null,
    val openId: String? = null
)
