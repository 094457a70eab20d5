/*
 * Lazily creates a single IApiService through ApiServiceGenerator. getInstance() returns one
 * lazily built manager, so every call to apiService() returns that same service.
 */
package com.calnetor.iia.stockmarket.marketv2.kc

import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.marketv2.common.IApiService

/**
 * Holds the one market API service of the tech-board screens.
 */
class ApiServiceManager private constructor() {
    private val service: IApiService by lazy { ApiServiceGenerator.INSTANCE.createService(IApiService::class.java) }

    fun apiService(): IApiService = service

    companion object {
        private val shared by lazy { ApiServiceManager() }

        @JvmStatic
        fun getInstance(): ApiServiceManager = shared
    }
}
