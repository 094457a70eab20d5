package com.calnetor.iia.module_common.websocket.event

/**
 * 长连接已关闭。
 */
class LongConnectCloseEvent
