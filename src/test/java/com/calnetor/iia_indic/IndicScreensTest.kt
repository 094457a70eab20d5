/*
 * Checks the data pages against a JDK HttpServer on a free local port that
 * CommonConfig.gateWayBaseUrl is pointed at. Each request's URI, query included, goes into asked.
 * The answer is looked up in answers by path alone, so requests that differ only in their query
 * get the same body. Tests fill answers before opening a page. They then poll the window for the
 * served texts through shown().
 */
package com.calnetor.iia_indic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.news.detail.NewsDetailActivity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia_indic.data.discovery.industry.IndustryChildFragment
import com.calnetor.iia_indic.data.macro.MacroEconomyActivity
import com.calnetor.iia_indic.data.weekly.WeeklyMacroDataActivity
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorSearchActivity
import com.flyco.tablayout.CommonTabLayout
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
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The data pages load from the server in the app's settings and show what it served: a country's
 * weekly indicators, the industry viewpoints, the macro viewpoints and news.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class IndicScreensTest {

    /**
     * Filled from the server's handler thread while the test thread reads it, hence a concurrent
     * queue.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    /**
     * Keyed by path without query; a path with no entry is answered {"code":0}.
     */
    private val answers = HashMap<String, String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free port, read back below from server.address.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            // The handler takes every path, since the context is "/".
            val bytes = (answers[exchange.requestURI.path] ?: """{"code":0}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the count of UTF-8 bytes, not chars: "CPI同比" is 5 chars but 9 bytes.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Only requests made after this line reach the local server.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0)
    }

    /**
     * Depth-first search for a TextView with exactly this text and a nonzero size, which only a
     * laid-out view has; returns null if none matches.
     */
    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun weeklyMacroDataShowsTheIndicatorsOfTheTappedCountry() {
        // The US request below gets this same body, because answers ignore the query.
        answers["/rrp_mammon/mobile/whitelist/macro/weekly"] =
            """{"code":1,"data":[{"name":"CPI同比","dataValue":"2.1","dataUnit":"%","periodDate":"2024-05"}]}"""
        // visible() attaches the window so that views get laid out and get their sizes.
        val activity = Robolectric.buildActivity(WeeklyMacroDataActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        // "2.1%" joins dataValue and dataUnit.
        assertTrue(idleUntil { shown(root, "CPI同比") != null && shown(root, "2.1%") != null })
        // Until a tab is tapped, only the CN request has been made.
        assertEquals(listOf("/rrp_mammon/mobile/whitelist/macro/weekly?country=CN"), asked.toList())

        val tabs = activity.findViewById<CommonTabLayout>(R.id.tabLayout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val pager = activity.findViewById<ViewPager>(R.id.vp_container)
        assertEquals(1, pager.currentItem)
        assertTrue(idleUntil { asked.contains("/rrp_mammon/mobile/whitelist/macro/weekly?country=US") })
        // The US page shows its answer too.
        assertTrue(idleUntil { (0 until pager.childCount).count { shown(pager.getChildAt(it), "CPI同比") != null } == 2 })

        val search = activity.titleBar.rightButton
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the drawable on the
        // right.
        assertTrue(search.isShown && search.width > 0 && search.height > 0 && search.compoundDrawables[2] != null)
        search.performClick()
        assertEquals(IndicatorSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun industryPageShowsTheViewpoints() {
        answers["/rrp_mammon/mobile/whitelist/industry/viewpoint"] =
            """{"code":1,"data":{"dateStr":"06-01","dataList":[{"id":7,"orgName":"某证券","title":"半导体景气回升"}]}}"""
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val fragment = IndustryChildFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = host.window.decorView
        // The served dateStr must be on screen as well as the title.
        assertTrue(idleUntil { shown(root, "半导体景气回升") != null && shown(root, "06-01") != null })
    }

    @Test
    fun macroPageShowsTheViewpointPagesAndTheNewsThatOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        // The news group is added so that the news row's route can be resolved to
        // NewsDetailActivity.
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        answers["/rrp_mammon/mobile/whitelist/macro/viewpoint"] =
            """{"code":1,"data":{"dateStr":"06-01","dataList":[{"id":7,"orgName":"甲证券","title":"降息可期"},{"id":8,"orgName":"乙证券","title":"出口回暖"}]}}"""
        answers["/rrp_mammon/mobile/whitelist/macro/news"] = """{"code":1,"data":[{"newsId":5,"summary":"央行公开市场操作"}]}"""
        val activity = Robolectric.buildActivity(MacroEconomyActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        assertTrue(idleUntil { shown(root, "降息可期") != null && shown(root, "央行公开市场操作") != null })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.indicatorView).visibility)
        assertTrue(activity.findViewById<View>(R.id.indicatorView).width > 0)
        // The adapter holds two items, as many as the viewpoints served.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.vp_container).adapter!!.itemCount)
        (shown(root, "央行公开市场操作")!!.parent as View).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, started.component!!.className)
        // newsId 5 is served as a number but arrives as the string extra "5".
        assertEquals("5", started.getStringExtra("id"))
    }
}
