package com.calnetor.iia.module_common.scan

/**
 * 模块处理扫码结果。
 */
interface IScanIntercept {
    fun doAction(result: ScanResultBean)

    /** Whether this handler takes the result's data. */
    fun check(data: Any?): Boolean

    /** The result type (ScanResultBean.type) this handler takes. */
    fun scanType(): String
}
