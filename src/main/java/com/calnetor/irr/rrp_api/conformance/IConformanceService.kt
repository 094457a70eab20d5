package com.calnetor.irr.rrp_api.conformance

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Boolean compliance switches by key, with a default for keys never set.
 */
interface IConformanceService : IProvider {
    fun getConformanceConfigByKey(key: String, defaultValue: Boolean): Boolean

    fun removeConformanceConfigByKey(key: String): Boolean

    fun setConformanceConfig(key: String, value: Boolean)

    fun setupConformanceConfig(map: Map<String, Boolean>)
}
