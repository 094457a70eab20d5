package com.calnetor.irr.gongyong.modules

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import butterknife.internal.DebouncingOnClickListener
import com.calnetor.common.RouteRecorder
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.comm.model.network.RetrofitClient
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The steps the user, help, mine, feedback and search screen tests share: a server on localhost set
 * as gongyong's server address and the gateway's, answering each path prefix with its bytes (a String as JSON, a
 * ByteArray as protobuf, 404 otherwise); opening a screen by route or intent; finding shown text.
 */
class UserScreenProbe(private val answers: Map<String, Any>) : AutoCloseable {
    val asked = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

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
        Config.INSTANCE.setBaseUrl("http://localhost:${server.address.port}/")
        RetrofitClient.INSTANCE.createClient()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
        // the user's requests are made by the one it holds, built now against this server
        CurrentUser.setInstance(null)
    }

    override fun close() {
        Config.INSTANCE.setBaseUrl("")
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /** The shown text holding part, laid out with room; waits for the server's answers. */
    fun shown(activity: Activity, part: String): TextView = shown(activity, part, asked)

    /**
     * Signs in as the program does after a registration (password login, then the account's
     * identity), with this server's answers for both.
     */
    fun signIn() {
        var done: Boolean? = null
        CurrentUser.getInstance().doRegistSuccessLogin("13800000000", "pass1234", "") { done = it }
        repeat(250) {
            if (done == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertTrue("not signed in; asked $asked", done == true && CurrentUser.getInstance().isLogin)
    }

    companion object {
        private val app get() = RuntimeEnvironment.getApplication()

        /** The server's answers that sign in (see signIn), for an account of a tenant's company. */
        const val SIGNED_IN_ACCOUNT = """{"userId":"u1","userName":"张三","companyName":"华信证券","zuHuAccount":true,
            "user":{"principalName":"zhangsan","imageId":"","mobile":"13800000000","name":"张三"}}"""
        fun signInAnswers(account: String = SIGNED_IN_ACCOUNT): Map<String, Any> = mapOf(
                "/mobile/oauth2/token.json" to """{"info":"-2","openid":"o1","expires_in":7200,"access_token":"t1","refresh_token":"r1"}""",
                "/mobile/user/identity.json" to account)

        /** Routes as the program's start sets them, and no one signed in. */
        fun fresh() {
            TestRouter.addGroup(app, RouteRecorder.group)
            RouteRecorder.paths.clear()
            CurrentUser.getInstance().clearUserInfo()
            CurrentUser.setInstance(null)
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            // a bound click that an earlier test's looper never released lets no other through
            DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        }

        /** The shown text holding part, laid out with room; waits (about 5 s at most). */
        fun shown(activity: Activity, part: String, asked: Collection<String> = listOf()): TextView {
            var found: TextView? = null
            repeat(250) {
                if (found == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    layOut(activity)
                    found = find(activity.window.decorView, part)
                    if (found == null) Thread.sleep(20)
                }
            }
            assertTrue("no \"$part\" among ${texts(activity.window.decorView)}; asked $asked", found != null)
            assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
            return found!!
        }


        /** Navigates to path as a caller does and starts the activity the router named. */
        fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
            ARouter.getInstance().build(path).apply(extras).navigation(app)
            return start(shadowOf(app).nextStartedActivity)
        }

        fun start(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(cls, intent).setup().visible().get()
        }

        /** The activity the last tap or navigation started. */
        fun started(): Intent? = shadowOf(app).nextStartedActivity

        fun layOut(activity: Activity) {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }

        fun find(root: View, part: String): TextView? {
            if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
            return null
        }

        /** Taps the list row that holds view, as a finger on the row does; the first route the tap took, if any. */
        fun tapRow(view: View): String? {
            var row = view
            while (row.parent !is AdapterView<*>) row = row.parent as View
            val list = row.parent as AdapterView<*>
            val position = list.getPositionForView(row)
            val before = RouteRecorder.paths.size
            list.performItemClick(row, position, list.getItemIdAtPosition(position))
            shadowOf(Looper.getMainLooper()).idle()
            return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
        }

        /** The first view of type under root, depth first. */
        fun <T : View> first(root: View, type: Class<T>): T? {
            if (type.isInstance(root)) return type.cast(root)
            if (root is ViewGroup) for (i in 0 until root.childCount) first(root.getChildAt(i), type)?.let { return it }
            return null
        }

        fun texts(root: View): List<String> = when {
            root is TextView && root.isShown -> listOf(root.text.toString())
            root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
            else -> listOf()
        }

        /** Taps view, or the nearest holder of it that listens; the first route the tap took, if any. */
        fun tap(view: View): String? {
            var target = view
            while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
            val before = RouteRecorder.paths.size
            target.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
        }
    }
}
