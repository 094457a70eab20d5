package com.calnetor.common_cloud

import com.calnetor.common.Config

/**
 * Base URLs of the cloud services behind the gateway.
 */
object CommonConfig {

    /** Lets Kotlin callers write CommonConfig.INSTANCE as Java callers do. */
    val INSTANCE: CommonConfig get() = this

    /** The adventure (stock warning and push settings) service. */
    val adventureSubUrl: String
        get() = Config.INSTANCE.gateWayBaseUrl + "/rrp_adventure/mobile"
}
