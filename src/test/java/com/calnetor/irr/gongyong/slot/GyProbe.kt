package com.calnetor.irr.gongyong.slot

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import butterknife.internal.DebouncingOnClickListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.gongyong.comm.model.network.RetrofitClient
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The steps gongyong's screen tests share: its server on this machine, a screen opened as its caller opens it, served text waited for, a tap. */
object GyProbe {

    /** The requests asked since the last [Server] began, with their bodies, and what it answers. */
    private val asked = CopyOnWriteArrayList<String>()
    @Volatile private var answers: Map<String, ByteArray> = mapOf()

    /**
     * One server on this machine for the process: the request managers that live as long as the program keep the
     * address they were made with, so every test answers on the same one.
     */
    private val http: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                val uri = exchange.requestURI.toString()
                val sent = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                asked.add(if (sent.isEmpty()) uri else "$uri $sent")
                val body = answers.entries.firstOrNull { uri.contains(it.key) }?.value
                exchange.responseHeaders.add("Content-Type", if (body != null && body.firstOrNull() == '{'.code.toByte()) "application/json" else "application/x-protobuf")
                exchange.sendResponseHeaders(if (body == null) 404 else 200, if (body == null || body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
    }

    /** Answers each request whose address holds a key with that key's bytes (404 otherwise), set as gongyong's server while it runs; asked holds each address with its body. */
    class Server(answers: Map<String, ByteArray>) : AutoCloseable {
        val asked get() = GyProbe.asked

        init {
            GyProbe.asked.clear()
            GyProbe.answers = answers
            Config.INSTANCE.setBaseUrl("http://localhost:${http.address.port}/")
            RetrofitClient.INSTANCE.createClient()
            TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
            // a tap's debounce, shared by the process, ends with a task of the last test's looper: each test starts clear
            DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        }

        override fun close() {
            GyProbe.answers = mapOf()
            Config.INSTANCE.setBaseUrl("")
        }
    }

    /** Navigates to path as a caller does and starts the activity the router named. */
    fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        ARouter.getInstance().build(path).apply(extras).navigation(RuntimeEnvironment.getApplication())
        return started()
    }

    /** Starts the activity of intent, or of the next intent that was started. */
    fun started(intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** Runs the main looper, and the time of its delayed tasks, until done holds (about 8 s at most). */
    fun idleUntil(tries: Int = 400, done: () -> Boolean): Boolean {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The shown text holding part, laid out with room; waits for the server's answers. */
    fun shown(activity: Activity, part: String, server: Server? = null): TextView {
        var found: TextView? = null
        idleUntil {
            ScreenProbe.layOut(activity)
            found = ScreenProbe.find(activity.window.decorView, part)
            found != null && found!!.width > 0 && found!!.height > 0
        }
        assertTrue("no \"$part\" among ${texts(activity.window.decorView)}; asked ${server?.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf("${root.text}(${root.width}x${root.height})")
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> listOf()
    }

    /** Taps view, the nearest holder that listens or its row of a list, and returns the first route the tap took. */
    fun tap(view: View): String? {
        val before = RouteRecorder.paths.size
        var target = view
        while (!target.hasOnClickListeners() && target.parent is View && target.parent !is AdapterView<*>) target = target.parent as View
        val list = target.parent
        if (!target.hasOnClickListeners() && list is AdapterView<*>) {
            val position = list.getPositionForView(target)
            list.performItemClick(target, position, list.getItemIdAtPosition(position))
        } else {
            target.performClick()
        }
        idleUntil(50) { RouteRecorder.paths.size > before }
        return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
    }
}
