/*
 * Checks that the report search's no-data text goes away once the input is cleared and the history
 * page is back. A local HttpServer answers the report search with an empty list and total 0, and
 * every other path with code -1. The test runs a search, waits for the no-data text, clears the
 * input, then waits for the history container and checks the no-data text is gone.
 */
package com.calnetor.iia.report.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The report search's no-data text belongs to its results: once the input is cleared, the history
 * page shows without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportSearchClearedInputTest {

    /**
     * Started fresh in each setUp and stopped in tearDown.
     */
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Loads the route tables before the activity starts, in case it resolves any service
        // through ARouter.
        TestRouter.init(RuntimeEnvironment.getApplication())
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path.contains("/whitelist/v3/searchExReport")) {
                """{"code":1,"message":"","data":{"list":[],"total":0}}"""
            } else """{"code":-1}"""
            // The length is counted in UTF-8 bytes so it matches what is written.
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Only after start is the port known and requests can reach this server.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Resets the shared gateway URL so later tests do not point at a stopped server.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    private fun shown(root: View, text: String): View? = when {
        // Unlike the other helpers, this one checks only a nonzero width, not the height.
        root is TextView && root.text.toString() == text && root.isShown && root.width > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun clearingTheInputShowsTheHistoryWithoutTheNoDataText() {
        val activity = Robolectric.buildActivity(ReportSearchMainActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        // The field inside the bar's input wrapper, which takes both the text and the editor
        // action.
        val input = activity.findViewById<DYSearchBar>(R.id.searchBar).editText.editText
        input.setText("无此报告")
        // Runs the search the way the keyboard's search key would; the served empty list then
        // produces the no-data text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(idleUntil { shown(root, "抱歉，暂无数据") != null })

        // Setting empty text alone must bring the history back; no editor action is sent.
        input.setText("")
        assertTrue(idleUntil { activity.findViewById<View>(R.id.fl_history_container).isShown })
        // The no-data text must not stay on screen over the history.
        assertNull(shown(root, "抱歉，暂无数据"))
    }
}
