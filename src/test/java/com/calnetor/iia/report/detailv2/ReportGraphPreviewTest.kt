/*
 * Checks the chart preview screen against a local HTTP server that each test starts and stops.
 * setUp starts the server on a free port and points the gateway base URL at it. The test launches
 * the activity with the same extras the graph list puts on its tap. The server's handler records
 * each request's method and path in asked. The test then polls with idleUntil until the screen,
 * the star or that record shows what it expects.
 */
package com.calnetor.iia.report.detailv2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.R
import com.calnetor.iia.report.detailv2.graph.preview.ReportGraphPreviewActivity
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
 * The chart preview opens on the chart its caller names, shows whether the server holds it as a
 * favorite, and a tap on the star takes it out of the favorites.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportGraphPreviewTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Concurrent queue because the server's handler adds to it on its own thread while the test
     * reads it on the main thread.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        // Port 0 lets the system pick a free port; the real port is read back from server.address
        // when the base URL is built.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestMethod + " " + exchange.requestURI.path
            asked.add(uri)
            val body = when {
                // The exact favorite path is tested before the general isFavorite match, so only
                // that chart answers true and every other isFavorite path answers false.
                uri.endsWith("/isFavorite/2/12") -> """{"code":1,"data":true}"""
                uri.contains("/isFavorite/") -> """{"code":1,"data":false}"""
                else -> """{"code":1}"""
            }
            val bytes = body.toByteArray(Charsets.UTF_8)
            // Content length is the size of the UTF-8 bytes, not the string's character count.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            // Closing the response body through use completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set after start() so the bound port is known; requests made before this line would not
        // reach this server.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Reset so a later test does not send requests to a server that has been stopped.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * Depth-first search for the first TextView with exactly this text and a non-zero size, so
     * only a laid-out view counts; returns null when none matches.
     */
    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun opensOnTheNamedChartShowsItsFavoriteAndUnfavoritesIt() {
        // The extras as the graph list's tap puts them.
        val intent = Intent(app, ReportGraphPreviewActivity::class.java)
            .putExtra("index", 1)
            .putExtra("reportInfo", """{"reportId":5,"graphList":[{"id":11,"title":"营收结构","imgUrl":""},
                {"id":12,"title":"毛利率走势","imgUrl":""}]}""")
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so views get measured and shown() can find them.
        val activity = Robolectric.buildActivity(ReportGraphPreviewActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // Index 1 picks the second of the two charts, so its title shows and the counter reads 2
        // of 2.
        assertTrue(idleUntil { shown(root, "毛利率走势") != null && shown(root, "图表（2/2）") != null })

        val star = activity.findViewById<CheckedTextView>(R.id.ivFavorite)
        // The star is checked once the isFavorite answer for chart 12 (true) has been applied.
        assertTrue(idleUntil { star.isChecked })
        star.performClick()
        // The recorded requests serve as the failure message, so a missing DELETE shows what was
        // sent instead.
        assertTrue(asked.toString(), idleUntil { asked.any { it.startsWith("DELETE ") && it.endsWith("/favorite/2/12") } })
        // The star clears only after the DELETE has gone out, so this waits again rather than
        // reading it at once.
        assertTrue(idleUntil { !star.isChecked })
    }
}
