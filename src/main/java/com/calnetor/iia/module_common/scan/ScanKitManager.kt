/*
 * Keeps the scan handlers that modules register, and subscribes itself to the bus on the first
 * registration. Each ScanResultEvent then goes, in registration order, to every handler whose
 * scanType equals the result type and whose check accepts the data; a handler registered twice
 * acts twice.
 */
package com.calnetor.iia.module_common.scan

import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe

/**
 * 扫码结果的分发：总线上的每个扫码结果交给各模块登记的、类型相符的处理者。
 */
object ScanKitManager {

    /** Lets Kotlin callers write ScanKitManager.INSTANCE as Java callers do. */
    val INSTANCE: ScanKitManager get() = this

    private val intercepts = ArrayList<IScanIntercept>()
    private var registered = false

    fun registerIntercept(intercept: IScanIntercept) {
        intercepts.add(intercept)
        if (!registered) {
            registered = true
            BusManager.getBus().register(this)
        }
    }

    @Subscribe
    fun onScanResult(event: ScanResultEvent) {
        intercepts.filter { it.scanType() == event.result.type && it.check(event.result.data) }
            .forEach { it.doAction(event.result) }
    }
}
