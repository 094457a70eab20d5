/*
 * Checks the Hong Kong holders' list and the margin trading page against LocalServer answers. The
 * holders' list is built from an explicit intent, and the margin page is reached by its route. The
 * local shown helper lays out at 1080x1920 and searches for text, retrying inside
 * LocalServer.idleUntil until it appears. It then asserts the text has a size. RouteRecorder's
 * group is registered and its paths cleared before each test, so route assertions see only that
 * test's taps.
 */
package com.calnetor.iia.stockmarket.marketv3.stock

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.handlist.FundsHkHandListActivity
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
 * The stock's funds pages, opened by route or by their card's intent, show what a server on this
 * machine sends and act on a tap: the margin page opens the stock, the Hong Kong holders' list asks
 * again in the order a tapped header names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockFundsPagesTest {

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
     * Depth-first search for the first shown TextView whose text contains part.
     */
    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        return null
    }

    /**
     * Measures and lays out on every pass, so views filled by a late answer are found with their
     * real size.
     */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            found = find(root, part)
            found != null
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun hkHoldersListShowsTheHoldersAndSortsByTheTappedColumn() {
        // The answer carries raw numbers and preformatted strings; the page is expected to show
        // the strings, such as "120.00亿".
        answers["/rrp_market_adv/mobile/whitelist/stock/moneyflow/HK/hold/share"] = """{"code":1,"data":{"total":1,"list":[{"shcName":"香港中央结算","marketValue":1.2E10,
            "marketValueStr":"120.00亿","increaseVol":1000.0,"increaseVolStr":"+1000股","holdVol":5.0E8,"holdVolStr":"5.00亿股"}]}}"""
        // Opened by an explicit intent with only a ticker, not through a route.
        val intent = Intent(app, FundsHkHandListActivity::class.java).putExtra("ticker", "00700")
        val activity = Robolectric.buildActivity(FundsHkHandListActivity::class.java, intent).setup().visible().get()

        shown(activity, "香港中央结算")
        shown(activity, "120.00亿")
        shown(activity, "+1000股")
        shown(activity, "5.00亿股")
        // The first request sorts by marketValue and carries the intent's ticker.
        assertTrue(server.asked.any { it.contains("ticker=00700") && it.contains("sortKey=marketValue") })
        // The holder name in the answer is swapped, so the new name can only appear after a fresh
        // request.
        answers["/rrp_market_adv/mobile/whitelist/stock/moneyflow/HK/hold/share"] = answers["/rrp_market_adv/mobile/whitelist/stock/moneyflow/HK/hold/share"]!!.replace("香港中央结算", "汇丰银行")
        activity.findViewById<View>(R.id.tv_hand_change_sort).performClick()
        shown(activity, "汇丰银行")
        // Tapping the hand-change header asks again with sortKey=increaseVol.
        assertTrue("asked ${server.asked}", server.asked.any { it.contains("sortKey=increaseVol") })
    }

    @Test
    fun marginTradingShowsTheSummaryAndDaysAndOpensTheStock() {
        // Three answers are set: the summary, the daily rows and the stock's quote, which supplies
        // the tappable stock name.
        answers["/rrp_market_adv/ticker/marginTrade/summary"] = """{"code":1,"data":{"isTarget":1,"hasData":true,"summary":"融资余额连增3日"}}"""
        answers["/rrp_market_adv/ticker/marginTrade"] = """{"code":1,"data":[{"tradeDate":"2024-01-05","tradeDiff":1.0E8,"finVal":1.5E10,"tradeVal":2.0E9,"tradeValPct":0.1,"secVol":3.0E5}]}"""
        answers["/rrp_market_adv/ticker/fundsFlow/hk"] = """{"code":1,"data":{"secShortName":"贵州茅台","ticker":"600519","lastPrice":1700.0,"chgPct":0.012}}"""
        ARouter.getInstance().build("/stock/funds/margin/trading").withString("ticker", "600519").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        // Opened through the margin route, then built from the class named in the started intent.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()

        shown(activity, "融资余额连增3日")
        shown(activity, "2024-01-05")
        var stock: View = shown(activity, "贵州茅台")
        // Climbs from the name to the nearest ancestor with a click listener, stopping at the
        // root.
        while (!stock.hasOnClickListeners() && stock.parent is View) stock = stock.parent as View
        stock.performClick()
        // Runs the posted navigation so the path is recorded before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/stock/detail", RouteRecorder.paths.lastOrNull())
        // The stock page receives the same ticker that the margin page was opened with.
        assertEquals("600519", shadowOf(app).nextStartedActivity?.getStringExtra("ticker"))
    }
}
