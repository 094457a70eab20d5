package com.calnetor.iia.search.v2.history

import com.calnetor.iia.module_common.CommonClient
import retrofit2.Retrofit

/** The module's Retrofit, on the gateway address of the network layer. */
internal object NetworkManager {
    val RETROFIT: Retrofit get() = CommonClient.client.retrofit
}
