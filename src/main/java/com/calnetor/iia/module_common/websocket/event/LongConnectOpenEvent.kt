package com.calnetor.iia.module_common.websocket.event

/**
 * 长连接已打开。
 */
class LongConnectOpenEvent
