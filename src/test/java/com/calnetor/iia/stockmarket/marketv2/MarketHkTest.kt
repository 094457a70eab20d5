/*
 * Checks the HK connect market activity against an HttpServer on a free local port, which answers
 * requests whose path ends with a key in answers and records every full request URI. The test
 * builds the activity directly from a plain intent, then polls layout and the view tree until each
 * expected text has room. It taps the second rank tab and checks the requests carried the expected
 * query. setUp must run first, since it initialises the test router and points CommonConfig's
 * gateway at the server; tearDown clears the gateway and stops the server.
 */
package com.calnetor.iia.stockmarket.marketv2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkActivity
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The HK connect market page, opened as the stock's HK funds page opens it, loads its ranking from
 * the gateway (a server on this machine) and shows it; its rank tabs switch what it loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MarketHkTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Written by the test, read on the server's handler thread; matched against the path only, so
     * the query takes no part.
     */
    private val answers = ConcurrentHashMap<String, String>()
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            // Suffix match on the path; a path with no key gets 404 with an empty body.
            val body = answers.entries.firstOrNull { exchange.requestURI.path.endsWith(it.key) }?.value
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    private fun open(intent: Intent): Activity {
        // No extras are passed, yet the first assertion expects the ranking request with
        // CHANGE_PCT_RISE and type HK.
        val activity = Robolectric.buildActivity(MarketHkActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // Exact 1080 by 1920 measure and layout, redone on every poll, so found views have sizes
        // to check.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Depth-first, first match in child order, substring match, shown views only.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), part)?.let { return it }
            }
        }
        return null
    }

    /** The text view showing part, laid out with room. */
    private fun textShown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        // The poll's result is ignored; a missing text leaves found null and the error lists every
        // request asked.
        idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        val view = found ?: throw AssertionError("\"$part\" is not shown; asked: $asked")
        assertTrue("\"$part\" has no room", view.width > 0 && view.height > 0)
        return view
    }

    /** Taps the view that listens for title's taps: title itself or the nearest parent with a listener. */
    private fun tap(title: View) {
        var view: View? = title
        // Climbs to the nearest view with a listener; as? View yields null past the view tree,
        // raising the error below.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("nothing listens for a tap on $title")).performClick()
    }

    @Test
    fun rankingShowsTheServedStocksAndTheActiveTabLoadsTheChosenDay() {
        answers["/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":1,"list":[{"name":"中国平安","ticker":"601318","lastPrice":45.6,"changePct":1.23}]}}"""
        answers["/mobile/whitelist/index/hkTradeDay"] = """{"code":1,"data":["2024-05-10","2024-05-09"]}"""
        answers["/mobile/whitelist/index/hkTdRanking"] = """{"code":1,"data":[{"secShortName":"腾讯控股","tickerSymbol":"00700","buyValue":320000000,"sellValue":210000000,"totalValue":530000000}]}"""

        val activity = open(Intent(app, MarketHkActivity::class.java))

        textShown(activity, "中国平安")
        // lastPrice 45.6 is expected with two decimals, as 45.60.
        textShown(activity, "45.60")
        assertTrue(asked.any { it.contains("/stock/ranking") && it.contains("sortKey=CHANGE_PCT_RISE") && it.contains("type=HK") })

        // The active tab asks for the trade days, picks the first and loads that day's ranking.
        val tabs = activity.findViewById<CommonTabLayout>(R.id.tlRank)
        // Index 1 is the second tab in tlRank.
        tap(tabs.getTitleView(1))
        textShown(activity, "腾讯控股")
        // The first trade day served, 2024-05-10, shows as 05-10 and is sent as tradeDate=20240510
        // with the dashes dropped, as the last assertion checks.
        textShown(activity, "05-10")
        textShown(activity, "买入额")
        assertTrue(asked.any { it.contains("/hkTdRanking") && it.contains("tradeDate=20240510") })
    }
}
