package com.calnetor.common_cloud.net

import com.calnetor.common.Config
import com.calnetor.common.net.RetrofitHelper
import com.calnetor.common_cloud.CloudClient

/**
 * Creates API services of the cloud on the gateway.
 */
object ApiServiceGenerator {

    /** Lets Kotlin callers write ApiServiceGenerator.INSTANCE as Java callers do. */
    val INSTANCE: ApiServiceGenerator get() = this

    fun <T> createService(service: Class<T>): T {
        return RetrofitHelper(CloudClient.getClient(), Config.INSTANCE.gateWayBaseUrl).build().create(service)
    }
}
