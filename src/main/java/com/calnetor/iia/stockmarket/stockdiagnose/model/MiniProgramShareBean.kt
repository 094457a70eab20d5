/*
 * Keeps the three values a share record returns, each null when absent.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.model

/**
 * 分享记录的返回：小程序的 launchId、签名与二维码地址。
 */
class MiniProgramShareBean {
    var launchId: Long? = null
    var signature: String? = null
    var qrCodeUrl: String? = null
}
