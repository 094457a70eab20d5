package com.calnetor.rrp.cloud.common

import cn.jiguang.verifysdk.api.AuthPageEventListener

/**
 * Events of the one-tap page: the privacy box checked (6) or unchecked (7) sets what the back
 * button reports; the login button (8) shows the loading dialog that the result hides.
 */
internal class AuthSettingsListener(private val service: LoginServiceImpl) : AuthPageEventListener() {
    override fun onEvent(cmd: Int, msg: String?) {
        when (cmd) {
            6 -> service.isAgreePrivacy = true
            7 -> service.isAgreePrivacy = false
            8 -> service.showDialog()
        }
    }
}
