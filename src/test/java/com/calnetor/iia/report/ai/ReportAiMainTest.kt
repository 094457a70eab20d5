/*
 * Starts the AI report main activity against a local HttpServer that answers the latest and
 * recommend paths with fixed JSON and every other path with code -1. The test checks that the clue
 * title, the stock name and its label are laid out. It then checks that tapping the stock's row
 * starts ReportDetailActivity with the served id. setUp points the gateway base URL at the
 * server's port, and tearDown clears the URL and stops the server.
 */
package com.calnetor.iia.report.ai

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.ai.main.AiReportMainActivity
import com.calnetor.iia.report.detailv2.ReportDetailActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The AI report page shows the served latest clue and the recommended stock reports; a tapped
 * stock report opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportAiMainTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // gateway URL is set.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Matched by path suffix, so whatever prefix the client puts before these paths is
            // accepted.
            val body = when {
                path.endsWith("/aiReport/latest") ->
                    """{"code":1,"data":{"id":3,"title":"今日脱水线索","publishTimestamp":1700000000000,
                       "aiReadCount":{"reportCount":12,"wordTotalCount":1234567},"preReadingList":["<em>涨</em>价"]}}"""
                path.endsWith("/aiReport/recommend") ->
                    """{"code":1,"data":[{"reportId":88,"stockNM":"某某股份","ticker":"600000",
                       "reportTitle":"业绩超预期","targetChgPct":0.2,"labelList":[{"labelNM":"买入"}]}]}"""
                else -> """{"code":-1}"""
            }
            // The content length is the UTF-8 byte count, not the character count, because each
            // Chinese character takes several bytes; a character count would cut the body short.
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set after start, so the bound port is known; the screen's requests built on this base
        // URL reach this server.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly and that has
     * nonzero width and height. It returns the first match or null, so a view that holds the text
     * but is not laid out does not count.
     */
    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun showsTheServedClueAndStockReportsAndOpensATappedReport() {
        val activity = Robolectric.buildActivity(AiReportMainActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        assertTrue(idleUntil { shown(root, "今日脱水线索") != null && shown(root, "某某股份") != null })
        // The label from the row's labelList is shown as well.
        assertTrue(shown(root, "买入") != null)

        (shown(root, "某某股份")!!.parent.parent as View).performClick()
        // The clicked view is the stock name's grandparent, taken as the row. The launch is read
        // back from the shadow application.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReportDetailActivity::class.java.name, started.component!!.className)
        // The reportId 88 from the recommend answer must arrive as a long extra; -1 is returned
        // only when the extra is missing.
        assertEquals(88L, started.getLongExtra("id", -1))
    }
}
