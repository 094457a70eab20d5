package com.calnetor.iia.module_common.net

import com.calnetor.iia.module_common.CommonClient

/**
 * 生成网络接口：Retrofit 建在 App 设置（Config/Environment）给出的网关地址上，接口再用 subUrl 拼出各服务。
 */
object ApiServiceGenerator {

    /** Lets Kotlin callers write ApiServiceGenerator.INSTANCE as Java callers do. */
    val INSTANCE: ApiServiceGenerator get() = this

    fun <T> createService(service: Class<T>): T = CommonClient.client.retrofit.create(service)
}
