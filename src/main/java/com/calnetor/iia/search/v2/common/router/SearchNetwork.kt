package com.calnetor.iia.search.v2.common.router

import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.search.v2.common.network.IApiService
import com.calnetor.iia.search.v2.common.network.Request

/** The search requests, on the gateway of the module's network layer. */
internal fun createRequest(): Request = Request()

internal fun createApiService(): IApiService = ApiServiceGenerator.createService(IApiService::class.java)
