package com.calnetor.irr.gongyong.stock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.gongyong.comm.model.network.RetrofitClient
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksTableUpdateManager
import com.google.protobuf.MessageLite
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The steps the stock and self-stock screen tests share: gongyong's server on this machine, open by route, find shown text, tap. */
object GyProbe {

    /**
     * A server on localhost answering each request whose path holds a key with that reply, a
     * protobuf message or JSON text (404 otherwise), set as gongyong's server address while it runs.
     * All share one port, as the program's long-lived request managers keep the address they
     * were made with.
     */
    class Server(private val answers: Map<String, Any>) : AutoCloseable {
        val asked = CopyOnWriteArrayList<String>()

        init {
            current = this
            Config.INSTANCE.setBaseUrl("http://localhost:${http.address.port}/")
            RetrofitClient.INSTANCE.createClient()
            // The self-stock managers live as long as the program and keep the address they were
            // made with; each test makes them anew, as a new program does.
            for ((type, name) in listOf(StockGroupManager::class.java to "sInstance",
                    StocksTableUpdateManager::class.java to "sInstance", UserDataSyncManager::class.java to "instance_")) {
                type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
        }

        fun answer(uri: String): Any? {
            asked.add(uri)
            return answers.entries.firstOrNull { uri.substringBefore('?').contains(it.key) }?.value
        }

        override fun close() {
            current = null
            Config.INSTANCE.setBaseUrl("")
        }
    }

    @Volatile
    private var current: Server? = null

    private val http: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.requestBody.use { it.readBytes() }
                val answer = current?.answer(exchange.requestURI.toString())
                val reply = if (answer is MessageLite) answer.toByteArray() else answer?.toString()?.toByteArray()
                exchange.responseHeaders.add("Connection", "close")
                exchange.responseHeaders.add("Content-Type", if (answer is MessageLite) "application/x-protobuf" else "application/json")
                exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (reply == null || reply.isEmpty()) -1 else reply.size.toLong())
                exchange.responseBody.use { if (reply != null) it.write(reply) }
            }
            start()
        }
    }

    /** Starts the router as the program does, with the recorder of navigated routes. */
    fun startRouter() {
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
    }

    /** Navigates to path as a caller does and starts the activity the router named. */
    fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.width > 0 && root.height > 0 && root.text.toString().contains(part)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        return null
    }

    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf("${root.text}(${root.width}x${root.height})")
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> listOf()
    }

    /** The shown text holding part, laid out with room; waits for the server's answers. */
    fun shown(activity: Activity, part: String, asked: List<String> = listOf()): TextView {
        var found: TextView? = null
        repeat(200) {
            if (found == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                found = find(activity.window.decorView, part)
                if (found == null) Thread.sleep(20)
            }
        }
        assertTrue("no \"$part\" with room among ${texts(activity.window.decorView)}; asked $asked", found != null)
        return found!!
    }

    /** Taps view or the nearest holder that listens, and returns the first route the tap took. */
    fun tap(view: View): String? {
        var target = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        val before = RouteRecorder.paths.size
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
    }
}
