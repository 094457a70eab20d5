/*
 * Opens the stock's landscape page, the k-line settings page and the index page's news tab against
 * LocalServer answers. Before each test, setUp registers RouteRecorder, initialises Tracking,
 * starts the server, and seeds the stock table with one index and one stock. It then asserts that
 * initDb reports true. The charts helper collects chart views, and the tests wait, laying out on
 * each pass, until some chart holds at least two entries, the two day bars of dayKline. Taps are
 * checked through the route tap returns and the extras on the started intent.
 */
package com.calnetor.iia.stockmarket.marketv3.stock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.first
import com.calnetor.iia.stockmarket.ScreenProbe.layOut
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.github.mikephil.charting.charts.Chart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The stock's landscape page shows the quote and the k-line that a server on this machine sends
 * and closes on its close button, asking for the prices adjusted as the k-line settings say; the
 * news tab (here the index page's) lists the news and opens the one tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockLandAndNewsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
        // The table holds both the index used by the news test and the stock used by the others.
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"000001","name":"上证指数","secid":"000001.ZICN","pinyin":"szzs","type":"index","market":"ZICN"},
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Collects chart views depth-first; a Chart is returned whole and is not searched inside.
     */
    private fun charts(root: View): List<Chart<*>> = when (root) {
        is Chart<*> -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { charts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Two day bars, so a chart with at least two entries proves this answer was drawn.
     */
    private val dayKline = """{"code":1,"data":{"isStart":true,"kline":[
            {"date":"2024-01-04","open":1690.0,"close":1700.04,"high":1705.0,"low":1680.0,"volume":1000},
            {"date":"2024-01-05","open":1700.0,"close":1712.34,"high":1720.5,"low":1690.25,"volume":1200}]}}"""

    @Test
    fun landscapeShowsTheQuoteAndTheDayKlineAndCloses() {
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"600519","name":"贵州茅台","lastPrice":1712.34,"change":12.3,"changePct":0.0072,"highPrice":1720.5,"lowPrice":1690.25,"openPrice":1700.0,"prevClosePrice":1700.04,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
        answers["/rrp_market/mobile/kline"] = dayKline
        // the portrait chart's landscape button goes with the stock and its day k-line tab
        val activity = open("/stock/detail/land") { withString("ticker", "600519").withInt("tab", 2) }

        shown(activity, "贵州茅台", server)
        shown(activity, "1712.34", server)
        // data is null before the chart is filled, so a null count is treated as 0.
        LocalServer.idleUntil { layOut(activity); charts(activity.window.decorView).any { (it.data?.entryCount ?: 0) >= 2 } }
        val chart = charts(activity.window.decorView).firstOrNull { (it.data?.entryCount ?: 0) >= 2 }
        assertTrue("no chart holds the day bars; asked ${server.asked}", chart != null && chart.width > 0 && chart.height > 0)
        // The k-line request must ask for the stock's DAY bars.
        assertTrue(server.asked.any { it.contains("/kline?ticker=600519") && it.contains("klineType=DAY") })

        activity.findViewById<View>(R.id.iv_close).performClick()
        // The close button finishes the landscape activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theKlineShowsThePricesAdjustedAsPickedInTheKlineSettings() {
        // only the prices adjusted backwards are answered, and the chart holds their bars
        answers["/rrp_market/mobile/kline?ticker=600519&fuquan=1&klineType=DAY"] = dayKline
        val settings = open("/stockmarket/kline/settings") { withString("type", "stock") }
        // Picks the "后复权" label on the settings page.
        tap(shown(settings, "后复权", server))
        // The settings page is finished before the landscape page opens, which must then use the
        // saved pick.
        settings.finish()

        val activity = open("/stock/detail/land") { withString("ticker", "600519").withInt("tab", 2) }
        // idleUntil's result is asserted, and the message lists the requests actually made.
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { layOut(activity); charts(activity.window.decorView).any { (it.data?.entryCount ?: 0) >= 2 } })
    }

    @Test
    fun newsTabListsTheNewsAndOpensTheOneTapped() {
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"000001","name":"上证指数","lastPrice":3050.12,"change":-10.5,"changePct":-0.0034,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
        // This answer uses code 0 and an informationList, not the code 1 and data layout of the
        // other answers.
        answers["/rrp_info/mobile/whitelist/stock/article"] = """{"code":0,"informationList":{"count":1,"information":[
            {"infoId":77,"title":"沪指站上3000点","source":"新华社","publishTimestamp":1704420000000}]}}"""
        val activity = open("/stock/index/detail") { withString("secId", "000001.ZICN") }
        // The index page's pager is taken as the first ViewPager found in its view tree.
        val pager = first<ViewPager>(activity.window.decorView)!!
        LocalServer.idleUntil { pager.adapter != null }
        // Selects the page titled "资讯"; first throws if none has that title.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "资讯" }
        shadowOf(Looper.getMainLooper()).idle()

        shown(activity, "新华社", server)
        // The article request uses the code part of the secId, "000001", as the ticker.
        assertTrue(server.asked.any { it.contains("/stock/article?ticker=000001") })
        assertEquals("/news/information/detail", tap(shown(activity, "沪指站上3000点", server)))
        // The news detail receives the article's infoId 77 as the string extra "id".
        assertEquals("77", shadowOf(app).nextStartedActivity?.getStringExtra("id"))
    }
}
