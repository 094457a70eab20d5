package com.calnetor.iia.video.net.bean

/**
 * 直播签名请求体
 */
class PolyvSignPostBean(val userId: String?, val ts: Long, val nickname: String, val avatar: String)
