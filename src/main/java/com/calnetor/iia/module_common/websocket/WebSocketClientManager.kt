/*
 * Keeps one client at a time: start reuses it or builds one from the url, and stop stops and drops
 * it, so the next start builds a new one.
 */
package com.calnetor.iia.module_common.websocket

/**
 * 长连接：按给出的地址连上服务端，收到的消息在总线上以 LongConnectMsgEvent 发出。
 */
object WebSocketClientManager {

    /** 长连接的地址，每次连接时重新读取 */
    interface IWebSocketUrl {
        fun getWebSocketUrl(): String
    }

    private var client: DYWebSocketClient? = null

    /** 连接（已有连接时沿用它） */
    fun start(url: IWebSocketUrl) {
        (client ?: DYWebSocketClient(url).also { client = it }).start()
    }

    fun stop() {
        client?.stop()
        client = null
    }
}
