package com.calnetor.iia.module_common.scan

/**
 * 模块处理扫码结果。
 */
interface IScanIntercept {
    fun doAction(result: ScanResultBean)

    /** Whether the result's data is one this intercept can act on. */
    fun check(data: Any?): Boolean

    /** The result type (ScanResultBean.type) that this intercept takes. */
    fun scanType(): String
}
