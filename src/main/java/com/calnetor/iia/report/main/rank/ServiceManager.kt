package com.calnetor.iia.report.main.rank

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Finds the provider of a service interface through the router; null when none is registered.
 */
internal object ServiceManager {
    inline fun <reified T : IProvider> create(): T? = ARouter.getInstance().navigation(T::class.java)
}
