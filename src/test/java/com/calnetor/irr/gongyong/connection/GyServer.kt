package com.calnetor.irr.gongyong.connection

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.calnetor.common.RouteRecorder
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.gongyong.comm.model.network.RetrofitClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue

/**
 * A server on localhost for gongyong's screens: each request whose address holds a key gets its
 * answer (protobuf bytes, or text as JSON), others 404. It is set as gongyong's app server and as
 * the gateway while it runs, and records what it was asked.
 */
class GyServer(private val answers: Map<String, Any>) : AutoCloseable {
    val asked = CopyOnWriteArrayList<String>()
    private val server = bind()
    val url get() = "http://localhost:${server.address.port}"

    /**
     * Screens' request managers keep the address they were first built with, so every server of
     * a run takes the port the first one got.
     */
    private fun bind(): HttpServer {
        val port = System.getProperty(PORT)?.toInt() ?: 0
        val bound = try {
            HttpServer.create(InetSocketAddress("localhost", port), 0)
        } catch (e: java.io.IOException) {
            HttpServer.create(InetSocketAddress("localhost", 0), 0)
        }
        System.setProperty(PORT, bound.address.port.toString())
        return bound
    }

    init {
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            asked.add(uri)
            val body = answers.entries.firstOrNull { uri.contains(it.key) }?.value
            val bytes = if (body is ByteArray) body else body?.toString().orEmpty().toByteArray()
            exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "application/x-protobuf" else "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        Config.INSTANCE.setBaseUrl("$url/")
        RetrofitClient.INSTANCE.createClient()
        CommonConfig.gateWayBaseUrl = url
        com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(url)
    }

    /** The shown text holding part, laid out with room; waits for this server's answers. */
    fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            ScreenProbe.layOut(activity)
            found = ScreenProbe.find(activity.window.decorView, part)
            found != null
        }
        assertTrue("no \"$part\" among ${texts(activity.window.decorView)} ${lists(activity.window.decorView)}; asked $asked", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    private fun lists(root: View): List<String> = when {
        root is AdapterView<*> -> listOf("${root.javaClass.simpleName}(shown ${root.isShown}, h ${root.height}, items ${root.adapter?.count}, rows ${root.childCount})")
        root.javaClass.name.endsWith("RecyclerView") -> listOf("${root.javaClass.name}(shown ${root.isShown}, h ${root.height}, rows ${(root as ViewGroup).childCount})")
        root is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> listOf()
    }

    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> listOf()
    }

    /** Taps the list row that holds view, as the list's item listener sees it, and returns the first route it took. */
    fun tapRow(view: View): String? {
        var row = view
        while (row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as AdapterView<*>
        val before = RouteRecorder.paths.size
        list.performItemClick(row, list.getPositionForView(row), 0)
        shadowOf(Looper.getMainLooper()).idle()
        return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
    }

    override fun close() {
        Config.INSTANCE.setBaseUrl("")
        CommonConfig.gateWayBaseUrl = ""
        com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl("")
        server.stop(0)
    }

    private companion object {
        const val PORT = "gongyong.test.server.port"
    }
}
