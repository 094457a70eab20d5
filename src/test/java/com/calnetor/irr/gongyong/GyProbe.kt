package com.calnetor.irr.gongyong

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import butterknife.internal.DebouncingOnClickListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.gongyong.comm.model.network.RetrofitClient
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksTableUpdateManager
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.google.protobuf.MessageLite
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The steps gongyong's screen tests share: its server on this machine, a screen opened as its caller opens it,
 * served text waited for, a tap, a sign-in.
 */
object GyProbe {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The requests asked since the last [Server] began, with their bodies, and what it answers. */
    private val asked = CopyOnWriteArrayList<String>()
    @Volatile private var answers: Map<String, Any> = mapOf()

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
                val answer = answers.entries.firstOrNull { uri.contains(it.key) }?.value
                val body = when (answer) {
                    null -> null
                    is ByteArray -> answer
                    is MessageLite -> answer.toByteArray()
                    else -> answer.toString().toByteArray()
                }
                val json = answer is String || answer is ByteArray && answer.firstOrNull() == '{'.code.toByte()
                exchange.responseHeaders.add("Connection", "close")
                exchange.responseHeaders.add("Content-Type", if (json) "application/json" else "application/x-protobuf")
                exchange.sendResponseHeaders(if (body == null) 404 else 200, if (body == null || body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
    }

    /**
     * Answers each request whose address holds a key with that key's reply (404 otherwise): bytes, a protobuf
     * message, or JSON text. While it runs it is gongyong's server and the gateway (the common one too), then the
     * 404 server of [TestRouter.pointHere]; asked holds each address with its body.
     */
    class Server(answers: Map<String, Any>) : AutoCloseable {
        val asked get() = GyProbe.asked

        init {
            GyProbe.asked.clear()
            GyProbe.answers = answers
            val url = "http://localhost:${http.address.port}/"
            Config.INSTANCE.setBaseUrl(url)
            RetrofitClient.INSTANCE.createClient()
            CommonConfig.gateWayBaseUrl = url.removeSuffix("/")
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(url.removeSuffix("/"))
            TestRouter.addGroup(app, RouteRecorder.group)
            // a tap's debounce, shared by the process, ends with a task of the last test's looper: each test starts clear
            DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
            // the user and the self-stock managers live as long as the program and hold what they were made with;
            // each test makes them anew, as a new program does
            CurrentUser.setInstance(null)
            for ((type, name) in listOf(StockGroupManager::class.java to "sInstance",
                    StocksTableUpdateManager::class.java to "sInstance", UserDataSyncManager::class.java to "instance_")) {
                type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
        }

        /** The shown text holding part, laid out with room; waits for this server's answers. */
        fun shown(activity: Activity, part: String): TextView = GyProbe.shown(activity, part, this)

        /**
         * Signs in as the program does after a registration (password login, then the account's
         * identity), with this server's answers for both (see [signInAnswers]).
         */
        fun signIn() {
            var done: Boolean? = null
            CurrentUser.getInstance().doRegistSuccessLogin("13800000000", "pass1234", "") { done = it }
            idleUntil { done != null }
            assertTrue("not signed in; asked $asked", done == true && CurrentUser.getInstance().isLogin)
        }

        override fun close() {
            GyProbe.answers = mapOf()
            Config.INSTANCE.setBaseUrl("")
            CommonConfig.gateWayBaseUrl = ""
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl("")
            TestRouter.pointHere()
        }
    }

    /** The server's answers that sign in (see [Server.signIn]), for an account of a tenant's company. */
    const val SIGNED_IN_ACCOUNT = """{"userId":"u1","userName":"张三","companyName":"华信证券","zuHuAccount":true,
        "user":{"principalName":"zhangsan","imageId":"","mobile":"13800000000","name":"张三"}}"""

    fun signInAnswers(account: String = SIGNED_IN_ACCOUNT): Map<String, Any> = mapOf(
            "/mobile/oauth2/token.json" to """{"info":"-2","openid":"o1","expires_in":7200,"access_token":"t1","refresh_token":"r1"}""",
            "/mobile/user/identity.json" to account)

    /** Starts the router as the program does, with the recorder of navigated routes. */
    fun startRouter() {
        TestRouter.addGroup(app, RouteRecorder.group)
    }

    /** Routes as the program's start sets them, and no one signed in. */
    fun fresh() {
        startRouter()
        RouteRecorder.paths.clear()
        CurrentUser.getInstance().clearUserInfo()
        CurrentUser.setInstance(null)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    /** Navigates to path as a caller does and starts the activity the router named. */
    fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        return started()
    }

    /** Starts the activity of intent, or of the next intent that was started. */
    fun started(intent: Intent = shadowOf(app).nextStartedActivity): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** The intent the last tap or navigation started, not started here. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** The first shown text under root holding part, laid out with room. */
    fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.width > 0 && root.height > 0 && root.text.toString().contains(part)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        return null
    }

    /** The first view of type under root, depth first. */
    fun <T : View> first(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) first(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The shown text holding part, laid out with room; waits for the server's answers. */
    fun shown(activity: Activity, part: String, server: Server? = null): TextView {
        var found: TextView? = null
        idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        val root = activity.window.decorView
        assertTrue("no \"$part\" with room among ${texts(root)} ${lists(root)}; asked ${server?.asked}", found != null)
        return found!!
    }

    private fun lists(root: View): List<String> = when {
        root is AdapterView<*> -> listOf("${root.javaClass.simpleName}(shown ${root.isShown}, h ${root.height}, items ${root.adapter?.count}, rows ${root.childCount})")
        root.javaClass.name.endsWith("RecyclerView") -> listOf("${root.javaClass.name}(shown ${root.isShown}, h ${root.height}, rows ${(root as ViewGroup).childCount})")
        root is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> listOf()
    }

    fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf("${root.text}(${root.width}x${root.height})")
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> listOf()
    }

    /** Taps view, the nearest holder that listens or its row of a list, and returns the first route the tap took. */
    fun tap(view: View): String? {
        var target = view
        while (!target.hasOnClickListeners() && target.parent is View && target.parent !is AdapterView<*>) target = target.parent as View
        val list = target.parent
        if (!target.hasOnClickListeners() && list is AdapterView<*>) return tapRow(target)
        val before = RouteRecorder.paths.size
        target.performClick()
        return routeSince(before)
    }

    /** Taps the list row that holds view, as a finger on the row does, and returns the first route the tap took. */
    fun tapRow(view: View): String? {
        var row = view
        while (row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as AdapterView<*>
        val position = list.getPositionForView(row)
        val before = RouteRecorder.paths.size
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        return routeSince(before)
    }

    /** The first route taken since before, once the steps the tap posted have run. */
    private fun routeSince(before: Int): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
    }
}
