package com.calnetor.common_push.calnetor

/**
 * Binds the device token of the push channel once registration has delivered it, together with
 * the notification state seen when push started.
 */
class CalneTorPushBindHandler(val isNotificationEnabled: Boolean) {

    /** The token last bound, null until start receives a non-empty one. */
    var boundToken: String? = null
        private set

    fun start(token: String?) {
        if (token.isNullOrEmpty()) {
            CalnetorPushLog.log(true, "bind skipped: empty token")
            return
        }
        boundToken = token
        CalnetorPushLog.log(false, "bind token: $token notification enabled: $isNotificationEnabled")
    }
}
