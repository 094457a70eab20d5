package com.calnetor.irr.home.common

import com.calnetor.iia.module_common.CommonClient

import retrofit2.Retrofit

/**
 * The home module's network client: the shared Retrofit built on the gateway address.
 */
object Client {
    val retrofit: Retrofit get() = CommonClient.client.retrofit
}
