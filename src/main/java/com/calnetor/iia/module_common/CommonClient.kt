package com.calnetor.iia.module_common

import com.calnetor.common.net.Client
import com.calnetor.common.net.RetrofitHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 公共网络客户端：App 共用的 OkHttpClient，以及建在网关地址上的 Retrofit。
 */
object CommonClient {

    /** Lets Kotlin callers write CommonClient.INSTANCE as Java callers do. */
    val INSTANCE: CommonClient get() = this

    @get:JvmName("client")
    val client: ClientHolder get() = ClientHolder

    fun getClient(): ClientHolder = client

    object ClientHolder {
        val client: OkHttpClient get() = Client.INSTANCE.client

        val retrofit: Retrofit get() = RetrofitHelper(client, CommonConfig.gateWayBaseUrl).build()
    }
}
