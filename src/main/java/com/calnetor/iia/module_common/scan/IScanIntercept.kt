package com.calnetor.iia.module_common.scan

/**
 * 模块处理扫码结果。
 */
interface IScanIntercept {
    fun doAction(result: ScanResultBean)
}
