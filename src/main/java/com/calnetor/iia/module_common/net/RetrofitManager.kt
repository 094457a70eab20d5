package com.calnetor.iia.module_common.net

/**
 * 网络接口的创建入口，与 [ApiServiceGenerator] 相同。
 */
object RetrofitManager {

    fun <T> create(service: Class<T>): T = ApiServiceGenerator.createService(service)

    /** For services whose requests send forms (@FormUrlEncoded on each call); made the same way. */
    fun <T> createFormService(service: Class<T>): T = ApiServiceGenerator.createService(service)
}
