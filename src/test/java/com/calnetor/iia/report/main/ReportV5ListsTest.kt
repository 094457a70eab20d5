/*
 * Opens the report home's feedback list and weekly-review list directly under Robolectric, with a
 * local HttpServer standing in for the gateway. The server answers the feedback endpoint, and the
 * recommend list only for reportType=3; every other request gets code -1. Each test waits until
 * the served text is laid out, checks the status view is gone, and then checks the row dividers,
 * the year headings and what a click does.
 */
package com.calnetor.iia.report.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.R
import com.calnetor.iia.report.ai.search.AiPaperSearchActivity
import com.calnetor.iia.report.main.v5.page.feedback.FeedbackListActivity
import com.calnetor.iia.report.main.v5.page.review.WeeklyReviewListActivity
import com.calnetor.iia.report.main.v5.widget.review.WeeklyReviewContentView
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
 * The report home's list screens, opened as their cards open them: all feedback, and the weekly
 * reviews under year headings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportV5ListsTest {

    /**
     * Read on each use, so it is always the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The handler runs on the server's thread. Paths are matched by suffix, so any gateway
        // prefix still matches.
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            val body = when {
                uri.path.endsWith("/whitelist/ai/paper/v5/feedbackAndQa") ->
                    """{"code":1,"data":[{"feedback":[{"nikeName":"用户甲","content":"研报很及时"}]},
                        {"feedback":[{"nikeName":"用户乙","content":"选股准确"}]}]}"""
                // Only reportType=3 gets review data; a request with another type gets code -1.
                uri.path.endsWith("/whitelist/ai/paper/v5/recommend/list") && uri.query.contains("reportType=3") ->
                    """{"code":1,"data":{"list":[{"id":"w1","publishTime":1700000000000,"title":"第三周回顾",
                        "goodsLink":"/report/ai/paper/search","targets":[{"stockName":"回顾股份","ticker":"600002","highestChgPct":0.05}]}]}}"""
                else -> """{"code":-1}"""
            }
            // The length is the UTF-8 byte count, not the character count, because the Chinese
            // text takes three bytes a character.
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Points the app's gateway at this server; this must come after start so the port is
        // bound.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Clears the shared static base URL so no later test calls a stopped server.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * Depth-first search for an exact-text TextView that is shown and has a nonzero size; returns
     * null if none is laid out.
     */
    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun feedbackListShowsAllServedFeedbackAndGoesBack() {
        val activity = Robolectric.buildActivity(FeedbackListActivity::class.java, Intent(app, FeedbackListActivity::class.java))
            .setup().visible().get()
        val root = activity.window.decorView
        // Both served feedback entries, one from each data element, must be visible, so the
        // entries are flattened across groups.
        assertTrue(idleUntil { shown(root, "研报很及时") != null && shown(root, "选股准确") != null })
        assertTrue(shown(root, "用户乙") != null)
        // Only the status view that the code drives shows over the list: none once it came.
        assertTrue(shown(root, "刷新") == null)
        // The last row's divider is hidden.
        val list = root.findViewById<ViewGroup>(R.id.common_recyclerview)
        // Two served entries give two rows: the first keeps its bottom line visible.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.line_bottom).visibility)
        // The last row's line is INVISIBLE rather than GONE, so the row keeps its height.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById<View>(R.id.line_bottom).visibility)

        // The back control is found by its visible text and clicked, which must finish the
        // activity.
        shown(root, "返回")!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weeklyReviewsShowUnderTheirYearAndOpenTheTappedOne() {
        val activity = Robolectric.buildActivity(WeeklyReviewListActivity::class.java, Intent(app, WeeklyReviewListActivity::class.java))
            .setup().visible().get()
        val root = activity.window.decorView
        // The year heading comes from publishTime 1700000000000 ms, which falls in November 2023.
        assertTrue(idleUntil { shown(root, "第三周回顾") != null && shown(root, "2023") != null })
        // The card's heading carries a month prefix before the served title, and the served target
        // stock's name is shown too.
        assertTrue(shown(root, "11月第三周回顾") != null && shown(root, "回顾股份") != null)
        assertTrue(shown(root, "刷新") == null)

        var card = shown(root, "第三周回顾")!!
        // Climbs to the WeeklyReviewContentView, since that view handles the click, not the title
        // text.
        while (card !is WeeklyReviewContentView) card = card.parent as View
        card.performClick()
        // The served goodsLink is the route path /report/ai/paper/search, so the tap starts
        // AiPaperSearchActivity.
        assertEquals(AiPaperSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
