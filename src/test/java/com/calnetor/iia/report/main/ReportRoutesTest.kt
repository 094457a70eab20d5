/*
 * Checks the report module's ARouter routes under Robolectric against a local HTTP server. setUp
 * starts a JDK HttpServer on a free port and points CommonConfig.gateWayBaseUrl at it; tearDown
 * resets it. Most tests build a route, take the intent the shadow application recorded, launch
 * that activity through its lifecycle, and check the WebView's last loaded URL or the shown text.
 * The server answers only the paper-search and broker endpoints. brokerCalls counts broker
 * requests, so the category test can show the list is fetched once and later searches run on the
 * device.
 */
package com.calnetor.iia.report.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.R
import com.calnetor.iia.report.ai.cluedetail.AiReportClueDetailActivity
import com.calnetor.iia.report.ai.list.AiPapersListActivity
import com.calnetor.iia.report.ai.search.AiPaperSearchActivity
import com.calnetor.iia.report.dehydration.DehydrationMainActivity
import com.calnetor.irr.rrp_api.report.IReportCategoryService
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
import java.util.concurrent.atomic.AtomicInteger

/**
 * The report group's routes, registered with its table: the trump essence page, the AI paper list
 * and search, the H5 home, and the broker category provider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportRoutesTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Incremented on the server's handler thread and read on the test thread. JUnit makes a new
     * instance per test, so it starts at zero each time.
     */
    private val brokerCalls = AtomicInteger()
    /**
     * Valid only after setUp has bound the server, because the port comes from the bound address.
     */
    private val base get() = "http://localhost:${server.address.port}"

    @Before
    fun setUp() {
        // The route tables must be loaded before any ARouter build or navigation in the tests.
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Port 0 lets the system pick a free port, so parallel runs do not collide. Backlog 0
        // takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            // Paths are matched by suffix, so any gateway prefix still matches. The search answers
            // only the one keyword; anything else falls through to code -1.
            val body = when {
                // The row's goodsLink points back at this server, so the URL that the tapped row
                // opens can be checked exactly.
                uri.path.endsWith("/whitelist/ai/paper/v5/search") && uri.query.contains("keyword=光伏") ->
                    """{"code":1,"data":[{"id":9,"title":"光伏龙头脱水","publishTime":1700000000000,
                        "goodsLink":"$base/ai/papers/list?symbol=TRUMP_AI_PAPER"}]}"""
                uri.path.endsWith("/whitelist/searchReport/brokers") -> {
                    brokerCalls.incrementAndGet()
                    """{"code":0,"researchReportOrgInfo":{"brokerBeans":[
                        {"orgName":"中信证券","pinyin":"zhongxinzhengquan","firstPy":"zxzq"},
                        {"orgName":"华泰证券","pinyin":"huataizhengquan","firstPy":"htzq"}]}}"""
                }
                else -> """{"code":-1}"""
            }
            // The length sent must be the UTF-8 byte count: each CJK character takes three bytes,
            // so a two-character keyword is 6 bytes, not 2.
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            // Closing the body through use completes the exchange, so the client's read can
            // finish.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set only after start, so every gateway request the app makes reaches this server.
        CommonConfig.gateWayBaseUrl = base
    }

    @After
    fun tearDown() {
        // The base URL is shared static state; clearing it keeps later tests from calling a
        // stopped server.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text matches
     * exactly and which is shown with a nonzero size. Views that are attached but not yet laid out
     * do not count, so a match means the user could see it.
     */
    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, cast to
     * that type; null if there is none.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /** Navigates to the route and launches the activity that it started. */
    private fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        // The extras are applied to the Postcard before navigating. Under Robolectric the
        // navigation only records the started intent.
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        return launch(shadowOf(app).nextStartedActivity)
    }

    /**
     * Loads the activity class named in the intent's component, then runs it through create, start
     * and resume and makes it visible with the same intent.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
        // Drains the main looper so work posted during setup, such as a WebView load, has run
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun trumpHandleOpensTheEssencePageOfTheDomainAndSymbolItIsGiven() {
        // The page is expected to load domain + "/ai/trump/list?symbol=" + symbol.
        val activity = open("/report/trump/handle") {
            withString("domain", "$base/dg")
            withString("symbol", "TRUMP_AI_PAPER")
        }
        assertTrue(activity is DehydrationMainActivity)
        val web = find(activity.window.decorView, WebView::class.java)!!
        assertEquals("$base/dg/ai/trump/list?symbol=TRUMP_AI_PAPER", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aiPaperSearchShowsTheServedPapersAndOpensATappedOneInTheList() {
        val activity = open("/report/ai/paper/search")
        assertTrue(activity is AiPaperSearchActivity)
        val root = activity.window.decorView
        val edit = activity.findViewById<DYSearchBar>(R.id.search_bar).editText
        edit.setText("光伏")
        // The text is set on the bar's input and the search action is sent to the inner field, as
        // the keyboard's search key would send it.
        edit.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(idleUntil { shown(root, "光伏龙头脱水") != null })

        var row = shown(root, "光伏龙头脱水")!!
        // Climbs from the title TextView up to the RecyclerView's direct child, the row, which is
        // what takes the click.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        assertTrue(row.performClick())
        // The row click only recorded an intent, so the list page is launched here.
        val list = launch(shadowOf(app).nextStartedActivity)
        assertTrue(list is AiPapersListActivity)
        val web = find(list.window.decorView, WebView::class.java)!!
        // The expected URL is the goodsLink from the served search row.
        assertEquals("$base/ai/papers/list?symbol=TRUMP_AI_PAPER", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun mainFeedOpensTheReportHomePageWithoutItsNavBar() {
        val activity = open("/report/main/feed")
        val web = find(activity.window.decorView, WebView::class.java)!!
        // The home URL is built from mRobotWebBaseUrl, not from the local server, with
        // hideNavBar=1 appended.
        assertEquals(CommonConfig.INSTANCE.mRobotWebBaseUrl + "/report/home?hideNavBar=1", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun brokerCategoriesAreFetchedOnceThenSearchedOnTheDevice() {
        val service = ARouter.getInstance().navigation(IReportCategoryService::class.java)
        // "zx" matches only one broker's firstPy, and the next query matches by orgName. Both run
        // on the list fetched once.
        assertEquals(listOf("中信证券"), service.searchSafe("zx", 30).blockingFirst().map { it.orgName })
        assertEquals(listOf("华泰证券"), service.searchSafe("华泰", 30).blockingFirst().map { it.orgName })
        // Two searches, but only one broker request reached the server.
        assertEquals(1, brokerCalls.get())
    }

    @Test
    fun anAiPaperLinkOpensTheClueDetailOnTheSiteItCameFrom() {
        // Navigates by URI rather than by path, so the route is chosen from the URI's path and the
        // page keeps the full URL with its host.
        ARouter.getInstance().build(android.net.Uri.parse("$base/ai/papers/123?symbol=S")).navigation(app)
        val activity = launch(shadowOf(app).nextStartedActivity)
        assertTrue(activity is AiReportClueDetailActivity)
        val web = find(activity.window.decorView, WebView::class.java)!!
        // The clue detail loads the exact link it was given, host and query included.
        assertEquals("$base/ai/papers/123?symbol=S", shadowOf(web).lastLoadedUrl)
    }
}
