package com.calnetor.iia.module_common.base.retrofit

import com.calnetor.common.net.RetrofitHelper
import com.calnetor.iia.module_common.CommonClient
import retrofit2.Retrofit

/**
 * 以某个服务地址为 baseUrl 的 Retrofit，每个地址只建一次。
 */
object RRPRetrofitManager {

    private val retrofits = HashMap<String, Retrofit>()

    @Synchronized
    fun getRetrofit(baseUrl: String?): Retrofit? {
        if (baseUrl.isNullOrEmpty()) return null
        // Retrofit needs a trailing slash on a base URL that has a path.
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return retrofits.getOrPut(url) { RetrofitHelper(CommonClient.client.client, url).build() }
    }
}
