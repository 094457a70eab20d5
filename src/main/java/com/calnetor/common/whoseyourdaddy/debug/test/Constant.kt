package com.calnetor.common.whoseyourdaddy.debug.test

import com.calnetor.common.Config

/**
 * The server the debug screen's sample requests go to: the gateway setting's address.
 */
object Constant {
    val BASE_URL: String
        get() = Config.INSTANCE.gateWayBaseUrl.trimEnd('/') + "/"
}
