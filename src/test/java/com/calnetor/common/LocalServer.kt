package com.calnetor.common

import android.content.Context
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.calnetor.iia.module_common.CommonConfig
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A server on localhost that answers each path prefix with its JSON (404 otherwise), set as the
 * app's gateway address while it runs (then the 404 server of [TestRouter.pointHere]); it records
 * the requests it was asked.
 */
class LocalServer(answersAt: (url: String) -> Map<String, String>) : AutoCloseable {
    /** Answers that name no address of this server. */
    constructor(answers: Map<String, String>) : this({ answers })

    val asked = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    /** This server's address, for the images that test data names. */
    val url = "http://localhost:${server.address.port}"
    private val answers = answersAt(url)

    init {
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            asked.add(uri)
            val body = answers.entries.firstOrNull { uri.startsWith(it.key) }?.value
            val bytes = body.orEmpty().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = url
    }

    override fun close() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
        TestRouter.pointHere()
    }

    companion object {
        /**
         * Runs the main looper, moving its clock, until done holds, for up to 40 s of wall-clock
         * time (answers come on OkHttp's threads, slowly on a loaded machine); returns whether it held.
         */
        fun idleUntil(done: () -> Boolean): Boolean {
            val deadline = System.nanoTime() + 40_000_000_000L
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (done()) return true
                if (System.nanoTime() > deadline) return false
                Thread.sleep(10)
            }
        }

        /** Runs the main looper, moving its clock, for millis of wall-clock time: a pause for what must not come. */
        fun idleFor(millis: Long) {
            val end = System.nanoTime() + millis * 1_000_000
            while (System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }
    }
}

/**
 * Records the routes that are navigated to (ARouter asks it before each navigation) and lets them
 * go on; [group] registers it with TestRouter.addGroup.
 */
class RouteRecorder : PretreatmentService {
    override fun init(context: Context?) {}

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        paths.add(postcard.path)
        return true
    }

    companion object {
        val paths = CopyOnWriteArrayList<String>()

        val group = IRouteGroup { atlas ->
            atlas["/test/route/recorder"] = RouteMeta.build(RouteType.PROVIDER, RouteRecorder::class.java, "/test/route/recorder", "test", null, -1, Int.MIN_VALUE)
        }
    }
}
