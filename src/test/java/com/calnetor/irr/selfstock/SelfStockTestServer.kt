/*
 * Answers the app's gateway calls from an in-process HTTP server on a free local port, pointing
 * CommonConfig.gateWayBaseUrl at it during construction. Each request is logged as method, URI
 * with query, and body, then handed to onRequest, which may change the answers before one is
 * picked by path ending.
 */
package com.calnetor.irr.selfstock

import com.calnetor.iia.module_common.CommonConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * A server on this machine for the self-stock screens: answers by the end of the request's path,
 * keeps each request (method, path with query, body) and may change its answers when one arrives.
 */
class SelfStockTestServer {
    private val answers = HashMap<String, String>()
    val requests = mutableListOf<String>()
    /**
     * Runs on the server's thread before the answer is looked up, so an answer changed here
     * already applies to this request.
     */
    var onRequest: (method: String, path: String) -> Unit = { _, _ -> }
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(this) {
                requests.add("${exchange.requestMethod} ${exchange.requestURI} $body")
            }
            onRequest(exchange.requestMethod, path)
            // Chooses the first stored key that the request path ends with.
            val answer = synchronized(this) { answers.entries.firstOrNull { path.endsWith(it.key) }?.value }
            val bytes = (answer ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // With no matching answer the reply is a 404; length -1 means that no body is sent.
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    fun answer(pathEnd: String, body: String) = synchronized(this) { answers[pathEnd] = body }

    /**
     * The prefix is matched against the start of each log line, so a method name such as "DELETE"
     * selects by method.
     */
    fun requested(prefix: String): List<String> = synchronized(this) { requests.filter { it.startsWith(prefix) } }

    fun stop() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

}
