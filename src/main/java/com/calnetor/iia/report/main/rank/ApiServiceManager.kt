package com.calnetor.iia.report.main.rank

import com.calnetor.iia.module_common.net.ApiServiceGenerator

/**
 * Makes the request interfaces of the rank page on the gateway.
 */
internal object ApiServiceManager {
    inline fun <reified T> create(): T = ApiServiceGenerator.createService(T::class.java)
}
