package com.calnetor.irr.selfstock

/**
 * Test helper: ARouter keeps each provider it made for the whole process; each test starts with new
 * ones, as a new start of the app does.
 */
object SelfStockRules {
    fun freshProviders() {
        val providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
        providers.isAccessible = true
        (providers.get(null) as MutableMap<*, *>).clear()
    }
}
