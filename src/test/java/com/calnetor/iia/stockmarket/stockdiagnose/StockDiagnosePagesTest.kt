/*
 * Checks the stock diagnosis pages under Robolectric against a LocalServer built over the answers
 * map. Each test maps one request path to a JSON body, opens a page, waits with shown until a text
 * containing the wanted part is visible and has size, and then taps it. tap reports the first
 * route path that RouteRecorder gained from that tap. For that to work, setUp must register the
 * recorder's group and clear its paths before any page opens, and tearDown closes each test's
 * server.
 */
package com.calnetor.iia.stockmarket.stockdiagnose

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.iia.stockmarket.R
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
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

/**
 * The diagnosis pages open from their routes, show what a server on this machine sends and go
 * where a tap names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockDiagnosePagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a request path to a JSON body. Tests fill it after setUp has handed it to the server
     * but before they open the page that asks.
     */
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Routes taken by taps end up in RouteRecorder.paths through this group, and clearing the
        // paths keeps one test's routes out of the next.
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        // The program's start sets up tracking before any page opens.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun open(path: String, extras: Postcard.() -> Unit): Activity {
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        // Robolectric keeps started intents instead of launching them, so the activity the intent
        // names is built from it and taken through setup and visible. A route that starts no
        // activity fails here on the null intent.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    private fun find(root: View, part: String): TextView? {
        // The search is depth-first in child order, so the first shown TextView whose text
        // contains part wins. Hidden views are skipped even when their text matches.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        return null
    }

    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        // The block measures, lays out and searches afresh on every run, so views added after the
        // server answers are still found. found keeps the last run's match for the asserts below.
        LocalServer.idleUntil {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            found = find(root, part)
            found != null
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        // A text that exists but was laid out with zero width or height also fails.
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    /** Taps the view or the nearest holder that listens, and returns the route it took. */
    private fun tap(view: View): String? {
        var target = view
        // Climbs until a view with a click listener. If none has one, the loop stops at the tree's
        // root view, which is then clicked.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        // Only paths added after this count belong to the tap. Null is returned when the tap
        // routes nowhere.
        val before = RouteRecorder.paths.size
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ARouter's own service lookups (the autowired injector) pass the recorder too
        return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
    }

    @Test
    fun enterPageShowsAHotStockAndItsTapOpensTheSearch() {
        answers["/rrp_intelligence/mobile/whitelist/stock/diagnose/hot"] = """{"code":1,"data":[{"stockId":"600519","stockName":"贵州茅台"}]}"""
        val activity = open("/stockmarket/stock/diagnosis/enter") {}

        assertEquals("/selfstock/search", tap(shown(activity, "600519 贵州茅台")))
    }

    @Test
    fun clueStocksPageOpensTheClueFromItsTextAndTheStockFromItsRow() {
        answers["/rrp_mammon/mobile/whitelist/feed/hotStock"] =
            """{"code":1,"data":[{"clueId":7,"ticker":"600519","stockName":"贵州茅台","title":"茅台上调出厂价"}]}"""
        val intent = android.content.Intent(app, StockDiagnoseEnterActivity::class.java)
        val activity = Robolectric.buildActivity(StockDiagnoseEnterActivity::class.java, intent).setup().visible().get()

        assertEquals("/news/clue/detail", tap(shown(activity, "茅台上调出厂价")))
        // The clue title does not contain the stock's full name, so this lookup finds the stock's
        // row text rather than the title.
        assertEquals("/stockmarket/stock/stockDiagnose/v1", tap(shown(activity, "贵州茅台")))
    }

    @Test
    fun shortTermTrendShowsTheStocksQuoteAndOpensTheStock() {
        answers["/rrp_market_adv/ticker/fundsFlow/hk"] =
            """{"code":1,"data":{"secShortName":"贵州茅台","ticker":"600519","lastPrice":1700.0,"chgPct":0.012}}"""
        val activity = open("/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail") { withString("ticker", "600519") }

        // lastPrice 1700.0 is shown with two decimals, and chgPct 0.012 is shown as 0.012 × 100 =
        // 1.20%.
        shown(activity, "1700.00")
        shown(activity, "1.20%")
        shown(activity, "贵州茅台")
        // the quote bar's stock area is what listens (the page's title holds the name too)
        assertEquals("/stock/detail", tap(activity.findViewById(R.id.cl_stock_info_container)))
        // open already consumed the page's own intent, so this is the intent the tap started, and
        // it carries the ticker given to the route.
        assertEquals("600519", shadowOf(app).nextStartedActivity?.getStringExtra("ticker"))
    }
}
