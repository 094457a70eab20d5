/*
 * Holds boolean conformance flags in an in-memory map owned by this instance. Flags are set singly
 * or in bulk, and unknown keys read back as the caller's default.
 */
package com.calnetor.irr.home.common.service

import android.content.Context

import com.calnetor.irr.rrp_api.conformance.IConformanceService

class ConformanceServiceImpl : IConformanceService {
    private val configMap : MutableMap<String, Boolean> by lazy { mutableMapOf()}

    override fun getConformanceConfigByKey(key: String, defaultValue: Boolean): Boolean {
        return configMap[key] ?: defaultValue

    }

    override fun removeConformanceConfigByKey(key: String) : Boolean {
        // Removing a key that is absent returns true; otherwise the removed value is returned.
        return configMap.remove(key) ?: true
    }

    override fun setConformanceConfig(key: String, value: Boolean) {
        configMap[key] = value
    }

    override fun setupConformanceConfig(map: Map<String, Boolean>) {
        configMap.putAll(map)
    }

    override fun init(context: Context?) {

    }
}
