package com.calnetor.irr.rrp_api.config

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Observable

/**
 * Reads a server config entry by key and type.
 */
interface ConfigService : IProvider {
    fun <T> fetchConfigByKey(key: String, resultClazz: Class<T>): Observable<T>

    suspend fun fetchConfigByKey(key: String, type: String): ConfigInfoBean?
}
