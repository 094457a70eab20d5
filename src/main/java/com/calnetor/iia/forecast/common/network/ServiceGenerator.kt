package com.calnetor.iia.forecast.common.network

import com.calnetor.iia.module_common.net.ApiServiceGenerator

/**
 * The forecast module's request interfaces, built on the app's gateway client.
 */
object ServiceGenerator {
    fun <T> createService(service: Class<T>): T = ApiServiceGenerator.createService(service)
}
