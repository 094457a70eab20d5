/*
 * The live-room sign returned by the server; null when absent.
 */
package com.calnetor.iia.video.net.bean

/**
 * 直播签名信息
 */
class PolyvSignBean {
    var sign: String? = null
}
