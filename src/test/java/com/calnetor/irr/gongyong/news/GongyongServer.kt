package com.calnetor.irr.gongyong.news

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.gongyong.comm.model.network.RetrofitClient
import com.sun.net.httpserver.HttpServer
import com.calnetor.common.RouteRecorder
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A server on localhost for gongyong's requests: each path prefix is answered with its bytes
 * (a protobuf reply, or JSON text), 404 otherwise; while it runs it is gongyong's server address
 * and the gateway's.
 */
class GongyongServer(private val answers: Map<String, Any>) : AutoCloseable {
    val asked = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    val url get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            asked.add(uri)
            val body = answers.entries.firstOrNull { uri.startsWith(it.key) }?.value
            val bytes = if (body is ByteArray) body else body?.toString().orEmpty().toByteArray()
            exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "application/x-protobuf" else "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        Config.INSTANCE.setBaseUrl(url)
        RetrofitClient.INSTANCE.createClient()
        CommonConfig.gateWayBaseUrl = url.removeSuffix("/")
    }

    override fun close() {
        Config.INSTANCE.setBaseUrl("")
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /** The shown text holding part, laid out with room; waits for this server's answers. */
    fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            ScreenProbe.layOut(activity)
            found = ScreenProbe.find(activity.window.decorView, part)
            found.let { it != null && it.width > 0 && it.height > 0 }
        }
        assertTrue("no \"$part\" with room on screen among ${texts(activity.window.decorView)}; asked $asked",
            found.let { it != null && it.width > 0 && it.height > 0 })
        return found!!
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf("${view.text}(${view.width}x${view.height}${if (view.isShown) "" else " hidden"})")
        view is android.view.ViewGroup -> listOf("${view.javaClass.simpleName}(${view.width}x${view.height})") +
            (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    companion object {
        /** Taps the list row that holds view, as the list does, and returns the first route the tap took. */
        fun tapRow(view: View): String? {
            var row = view
            while (row.parent !is AdapterView<*>) row = row.parent as View
            val list = row.parent as AdapterView<*>
            val before = RouteRecorder.paths.size
            list.performItemClick(row, list.getPositionForView(row), 0)
            shadowOf(Looper.getMainLooper()).idle()
            return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
        }
    }
}
