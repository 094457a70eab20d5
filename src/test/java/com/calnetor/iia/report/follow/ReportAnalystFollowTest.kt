/*
 * Checks the followed-analysts screen against a local HTTP server that answers the contacts and
 * followed-institutions requests. setUp first registers the report module's analyst service route
 * with the test router, then starts the server and points the gateway base URL at it. The handler
 * records each request's method and path in asked. After both served names appear, the test taps
 * the unfollow button in the analyst's row. It then waits for the DELETE carrying that analyst's
 * id and checks that the row is gone.
 */
package com.calnetor.iia.report.follow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.common.service.AnalystFollowServiceImpl
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The followed analysts and institutions come from the server; "unfollow" asks the server to drop
 * that analyst.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportAnalystFollowTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Concurrent queue because the server thread writes it while the test thread reads it.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // The report group table is not in the build yet: its follow service's line, as declared there.
        TestRouter.addGroup(app, IRouteGroup { atlas ->
            atlas["/report/analyst/service"] = RouteMeta.build(RouteType.PROVIDER, AnalystFollowServiceImpl::class.java,
                "/report/analyst/service", "report", null, -1, Int.MIN_VALUE)
        })
        // Port 0 lets the system choose a free port.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestMethod + " " + exchange.requestURI.path
            asked.add(uri)
            val body = when {
                // The contact's cid 7 is the id the unfollow request must carry in its path.
                uri.contains("getAllContacts") ->
                    """{"code":1,"data":{"contactList":[{"cid":7,"name":"张三","orgName":"某证券"}]}}"""
                // This answer uses a commonResultInfo/dataList envelope rather than the code/data
                // envelope the other answers use.
                uri.contains("favoriteOrgs") ->
                    """{"commonResultInfo":{"dataList":[{"orgName":"某某基金"}]}}"""
                else -> """{"code":1}"""
            }
            // Content length is the encoded byte count; the Chinese names take more bytes than
            // characters.
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set after start() so the bound port is known.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Reset so later tests do not reach this stopped server.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * Depth-first search for the first TextView with exactly this text and a non-zero size;
     * returns null when none matches.
     */
    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun showsTheFollowedAndUnfollowsAnAnalyst() {
        val activity = Robolectric.buildActivity(AnalystFollowActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        // Both lists load from separate requests, so the test waits until both names show.
        assertTrue(idleUntil { shown(root, "张三") != null && shown(root, "某某基金") != null })

        // The name's parent is taken as the row, so the unfollow button found under it belongs to
        // that analyst.
        val row = shown(root, "张三")!!.parent as View
        row.findViewById<View>(com.calnetor.iia.report.R.id.tv_unfollow).performClick()
        // The path ends in the cid 7 served for 张三; the recorded requests are the failure message.
        assertTrue(asked.toString(), idleUntil { asked.any { it.startsWith("DELETE ") && it.endsWith("/account/unattentToAAnalyst/7") } })
        // Checked without waiting: by the time the DELETE has been seen, the row must already be
        // gone.
        assertTrue(shown(root, "张三") == null)
    }
}
