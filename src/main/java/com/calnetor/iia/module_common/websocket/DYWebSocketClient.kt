/*
 * Wraps a Java-WebSocket client that forwards connection events to the app bus as
 * LongConnectOpenEvent, LongConnectMsgEvent and LongConnectCloseEvent. start connects or
 * reconnects to the URL the provider returns at that moment. onOpen then starts a timer that pings
 * while the socket is open. onClose or stop halts that timer and closes the connection.
 */
package com.calnetor.iia.module_common.websocket

import com.calnetor.common_bus.BusManager
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.websocket.event.LongConnectCloseEvent
import com.calnetor.iia.module_common.websocket.event.LongConnectMsgEvent
import com.calnetor.iia.module_common.websocket.event.LongConnectOpenEvent

import java.net.URI
import java.net.URISyntaxException

import org.java_websocket.WebSocket
import org.java_websocket.client.WebSocketClient
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ServerHandshake

/**
 * The URL is read once here to build the base client and again on every start, so the provider may
 * return a new address later; a malformed one throws URISyntaxException.
 */
class DYWebSocketClient @Throws(URISyntaxException::class)
constructor(private val serverUri: WebSocketClientManager.IWebSocketUrl) : WebSocketClient(URI(serverUri.getWebSocketUrl())) {

    // Periodic timer used to keep the connection alive with pings
    private val timeInterval: TimerInterval by lazy { TimerInterval() }

    fun start() {
        val webSocketUrl = serverUri.getWebSocketUrl()
        // This parse sits outside the try, so a malformed URL reaches the caller instead of being
        // printed.
        uri = URI(webSocketUrl)
        try {
            // An open socket is left as it is; a never-connected client is not closed and takes
            // connect, while one that has closed goes through reconnect, since the library's
            // connect may be used only once per client.
            if (!isOpen) {
                if (isClosed) {
                    println("WebSockect connection reconnect uri:$webSocketUrl")
                    reconnect()
                } else {
                    connect()
                    println("WebSockect connection connect uri:$webSocketUrl")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        timeInterval.stop()
        close()
    }

    override fun onWebsocketPing(conn: WebSocket, f: Framedata) {
        super.onWebsocketPing(conn, f)
        println("WebSockect connection ping")
    }

    override fun onWebsocketPong(conn: WebSocket, f: Framedata) {
        super.onWebsocketPong(conn, f)
        println("WebSockect connection pong")
    }

    override fun onOpen(handshakedata: ServerHandshake) {
        BusManager.getBus().post(LongConnectOpenEvent())
        println("WebSockect connection open")
        // Stopping first keeps a reopened connection from running two ping loops.
        timeInterval.stop()
        timeInterval.start(object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                try {
                    if (isOpen) {
                        sendPing()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onMessage(message: String?) {
        // Null messages are dropped without posting.
        message?.let {
            BusManager.getBus().post(LongConnectMsgEvent(it))
            println("WebSockect connection msg:$it")
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        BusManager.getBus().post(LongConnectCloseEvent())
        stop()
        println("WebSockect connection close")
    }

    override fun onError(ex: Exception) {
    }
}
