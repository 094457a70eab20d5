/*
 * Builds the money flow activity from a plain intent and lets the LocalServer answer its one
 * request from answers. It then waits for the served names to be laid out on a 1080 by 1920
 * window. A row tap climbs from the name's text to the nearest view with a click listener, and
 * RouteRecorder and the shadow application show which route and ticker the tap opened.
 */
package com.calnetor.iia.stockmarket.marketv2.moneyflow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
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
 * The money flow page, opened by the market entrance's intent, lists the stocks of the day's
 * inflow and outflow that a server on this machine sends, and a row opens its stock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MoneyFlowPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Searches depth first, in child order. The first shown TextView whose text contains part
     * wins, so a part may sit inside longer text.
     */
    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        return null
    }

    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        // Each round measures and lays out the whole window at an exact size, since views added
        // from the served answer have no size until then.
        LocalServer.idleUntil {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            found = find(root, part)
            found != null
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        // A text that is found but laid out with zero width or height still fails.
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun stockFlowListsTheServedStocksAndOpensOne() {
        // One inflow and one outflow stock; the count of 1 the page must show matches the single
        // inList entry.
        answers["/rrp_market_adv/mobile/whitelist/stock/moneyflow"] = """{"code":1,"data":{"inList":[{"name":"贵州茅台","code":"600519","value":1.5E8}],
            "outList":[{"name":"五粮液","code":"000858","value":-1.2E8}]}}"""
        val activity = Robolectric.buildActivity(MarketMoneyFlowActivity::class.java, Intent(app, MarketMoneyFlowActivity::class.java))
            .setup().visible().get()

        shown(activity, "五粮液")
        shown(activity, "今日资金净流入个股1只")
        var row: View = shown(activity, "贵州茅台")
        // Climbs to the nearest ancestor with a click listener, stopping at the window's root if
        // none has one.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/stock/detail", RouteRecorder.paths.lastOrNull())
        // The ticker extra is the row's code exactly as served.
        assertEquals("600519", shadowOf(app).nextStartedActivity?.getStringExtra("ticker"))
    }
}
