/*
 * Opens market screens under Robolectric and checks what they show against the JSON that the
 * LocalServer returns from the answers map. A screen is opened in one of three ways: through the
 * ScreenProbe open helper, by building an activity from an intent, or by adding a fragment to a
 * bare activity. Each test fills answers for the paths its screen asks, then waits with shown
 * until the served text is laid out with room. The server's asked list lets a test check the query
 * a screen sent, and RouteRecorder.paths, cleared in setUp, holds the route that tap returns.
 */
package com.calnetor.iia.stockmarket.marketv2

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.find
import com.calnetor.iia.stockmarket.ScreenProbe.layOut
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import skin.support.flycotablayout.widget.SkinCommonTabLayout

/**
 * The market pages outside the menu tab: the chip distribution web page, the whole ranking in
 * the order it was asked for, the market page as its own screen opened on a sub tab, and the
 * older market tab with its tab bar; each shows what a server on this machine sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MarketV2ScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Request path to the JSON body served for it; JUnit makes a new instance for each test, so
     * every test starts with an empty map and fills it before its screen asks.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Made in setUp after the routes are registered and closed in tearDown, so each test has its
     * own server.
     */
    private lateinit var server: LocalServer

    /**
     * Three index quotes shared by the two tests that show the index row; the first one's
     * lastPrice is the 3105.82 that the older market tab test waits for.
     */
    private val sixIndex = """{"code":1,"data":{"list":[
        {"name":"上证指数","ticker":"000001","lastPrice":3105.82,"change":12.3,"changePct":0.004,"rise":1200,"flat":100,"fall":900},
        {"name":"深证成指","ticker":"399001","lastPrice":9512.4,"change":-20.1,"changePct":-0.002,"rise":1000,"flat":80,"fall":1300},
        {"name":"创业板指","ticker":"399006","lastPrice":1850.77,"change":3.2,"changePct":0.0017,"rise":600,"flat":30,"fall":700}]}}"""

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // RouteRecorder is shared, so its paths are cleared; the route a tap returns is then this
        // test's, not a former test's.
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun distributionLoadsTheStocksPageAndBackLeavesAnInnerPageFirst() {
        val activity = open("/market/clip/distribution") { withString("ticker", "600519") } as DefaultX5WebViewActivity
        val web = activity.getStatusWebView()!!.webView!!
        // The page's address is built from the route's ticker extra, which it carries in its
        // tickerId query.
        assertEquals("https://gw.wmcloud.com/webchiphuaxi/stockdetails?tickerId=600519", web.url)
        shown(activity, "筹码分布", server)

        // Back is checked twice. While another page of the same site is current, the activity
        // stays open. Once the stock page is loaded again, the same back finishes it.
        web.loadUrl("https://gw.wmcloud.com/webchiphuaxi/tips")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        web.loadUrl("https://gw.wmcloud.com/webchiphuaxi/stockdetails?tickerId=600519")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rankingListsTheRowsInTheServersOrderForTheAskedSortAndOpensAStock() {
        // Two rows in the server's order; the test checks that the first is drawn above the
        // second.
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":2,"list":[
            {"name":"贵州茅台","ticker":"600519.XSHG","industry":"白酒","lastPrice":1712.34,"changePct":0.052},
            {"name":"五粮液","ticker":"000858.XSHE","industry":"白酒","lastPrice":150.2,"changePct":0.031}]}}"""
        // the Shanghai-Shenzhen ranking card's more button passes its current sort
        val activity = open("/stockmarket/market/hsranking") { withString("sortKey", "CHANGE_PCT_RISE").withString("sortType", "D") }

        val top = shown(activity, "贵州茅台", server)
        val next = shown(activity, "五粮液", server)
        // Window coordinates of the two rows: index 1 is the top edge, so a smaller a[1] means the
        // first row sits higher on screen.
        val (a, b) = IntArray(2).also { top.getLocationInWindow(it) } to IntArray(2).also { next.getLocationInWindow(it) }
        assertTrue("the first row is not above the second", a[1] < b[1])
        shown(activity, "1712.34", server)
        // The sort key and type come straight from the route's extras. The first page asks for
        // rows 0 to 20 with type=SS.
        assertTrue(server.asked.any { it.contains("sortKey=CHANGE_PCT_RISE&sortType=D&start=0&end=20&type=SS") })

        // tap returns the path the route group recorded. The started intent carries the tapped
        // row's ticker without its exchange suffix. It also carries every row's full ticker,
        // joined by commas in list order.
        assertEquals("/stock/detail", tap(top))
        val stock = shadowOf(app).nextStartedActivity
        assertEquals("600519", stock?.getStringExtra("ticker"))
        assertEquals("600519.XSHG,000858.XSHE", stock?.getStringExtra("tickers"))
    }

    @Test
    fun rankingShowsItsSearchButtonWhichOpensTheStockSearch() {
        // No ranking answer is set: the title bar and its search button are checked without any
        // rows.
        val activity = open("/stockmarket/market/hsranking") { withString("sortKey", "CHANGE_PCT_RISE").withString("sortType", "D") }
        layOut(activity)
        val search = (activity as BaseTitleActivity).titleBar.rightButton
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the icon drawn to
        // the right of the button's text.
        assertTrue(search.isShown && search.width > 0 && search.height > 0 && search.compoundDrawables[2] != null)
        assertEquals("/selfstock/search", tap(search))
    }

    @Test
    fun marketScreenOpensOnTheHkConnectTabItsSubTabNames() {
        answers["/rrp_market_adv/mobile/whitelist/index/six"] = sixIndex
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":1,"list":[{"name":"中国平安","ticker":"601318","lastPrice":45.6,"changePct":0.0123}]}}"""
        // The subTab extra names a sub tab, so the page must open on the top tab that holds it and
        // ask for that tab's ranking.
        val intent = Intent(app, MarketMainV3Activity::class.java).putExtra("subTab", "hkConnectNorth")
        val activity = Robolectric.buildActivity(MarketMainV3Activity::class.java, intent).setup().visible().get()
        // Runs what the activity posted while starting, before the first look for served rows.
        shadowOf(Looper.getMainLooper()).idle()

        shown(activity, "中国平安", server)
        // The top tab bar's selected index must be the HK entry's ordinal in MarketTabEnum.
        assertEquals(MarketTabEnum.HK.ordinal, activity.findViewById<SkinCommonTabLayout>(R.id.tabLayout).currentTab)
        assertTrue(server.asked.any { it.contains("/stock/ranking") && it.contains("type=HK") })
    }

    @Test
    fun olderMarketTabShowsTheIndexQuotesSwitchesTabsAndOpensSearch() {
        answers["/rrp_market_adv/mobile/whitelist/index/six"] = sixIndex
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":1,"list":[{"name":"中国平安","ticker":"601318","lastPrice":45.6,"changePct":0.0123}]}}"""
        // A bare AppCompatActivity hosts the older tab fragment. commitNow attaches it at once, so
        // its views exist before the looper runs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val fragment = StockMarketMainV2Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment is marked visible after it is attached and before the looper runs its
        // loads.
        fragment.userVisibleHint = true
        shadowOf(Looper.getMainLooper()).idle()

        shown(activity, "3105.82", server)
        // Tapping the tab's text switches the child page; the HK ranking row is only looked for
        // after this tap.
        tap(shown(activity, "港股通", server))
        // the hk page's own ranking answer, not another tab's
        val hkRow = { fragment.childFragmentManager.fragments.firstOrNull { it is MarketHkFragment }?.view?.let { find(it, "中国平安") } }
        // Each round lays the window out again, since a row added after the last layout has no
        // size yet.
        LocalServer.idleUntil { layOut(activity); hkRow() != null }
        assertTrue("asked ${server.asked}", hkRow().let { it != null && it.width > 0 && it.height > 0 })
        assertTrue(server.asked.any { it.contains("/stock/ranking") && it.contains("type=HK") })
        // Another tab's label must also be on screen after the switch.
        assertTrue(find(activity.window.decorView, "科创板") != null)

        // The title bar's right button routes to the stock search.
        assertEquals("/selfstock/search", tap(activity.findViewById<DYTitleBar>(R.id.title_bar).rightButton))
    }
}
