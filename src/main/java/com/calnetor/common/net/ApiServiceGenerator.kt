package com.calnetor.common.net

import com.calnetor.common.Config

/**
 * Creates API services on the gateway with the shared client.
 */
object ApiServiceGenerator {

    /** Lets Kotlin callers write ApiServiceGenerator.INSTANCE as Java callers do. */
    val INSTANCE: ApiServiceGenerator get() = this

    fun <T> createService(service: Class<T>): T {
        return RetrofitHelper(Client.INSTANCE.client, Config.INSTANCE.gateWayBaseUrl).build().create(service)
    }
}
