package com.calnetor.iia.servicestock

import com.calnetor.iia.module_common.CommonConfig

/**
 * The quote service's address under the gateway; it follows the current gateway address.
 */
object ServiceStock {

    /** Lets Kotlin callers write ServiceStock.INSTANCE as Java callers do. */
    val INSTANCE: ServiceStock get() = this

    val rrpMarketSubUrl: String get() = CommonConfig.gateWayBaseUrl + "/rrp_market/mobile"
}
