package com.calnetor.iia.module_common.scan

/**
 * 扫码页得到了结果（不以页面结果返回时在总线上发出）。
 */
class ScanResultEvent(val result: ScanResultBean)
