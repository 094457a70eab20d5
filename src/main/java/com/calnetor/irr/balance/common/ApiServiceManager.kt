package com.calnetor.irr.balance.common

import com.calnetor.common.net.ApiServiceGenerator

/**
 * Hands out the mall's request interfaces; the ApiService is made once.
 */
object ApiServiceManager {
    /** Lets Kotlin callers write ApiServiceManager.INSTANCE as Java callers do. */
    val INSTANCE: ApiServiceManager get() = this

    private val balanceApi: ApiService by lazy { getApiService(ApiService::class.java) }

    fun obtainBalanceApi(): ApiService = balanceApi

    fun <T> getApiService(service: Class<T>): T = ApiServiceGenerator.createService(service)
}
