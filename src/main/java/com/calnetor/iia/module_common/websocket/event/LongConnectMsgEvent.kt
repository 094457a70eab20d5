package com.calnetor.iia.module_common.websocket.event

/**
 * 长连接收到一条消息。
 */
class LongConnectMsgEvent(val msg: String)
