/*
 * Checks the stock selection result page. The test serves two picked stocks for the feed/stock
 * path and opens the filter route with a selection id and tickers. It then compares the on-screen
 * y of the two rows, first ordered by factor value and again after the price column is clicked.
 * open, shown and tap come from ScreenProbe, and shown is passed the test's server. RouteRecorder
 * must be registered and cleared before the page opens.
 */
package com.calnetor.iia.stockmarket.stockselector

import android.app.Activity
import android.os.Looper
import android.view.View
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.calnetor.iia.stockmarket.ScreenProbe.tap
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
import java.time.Duration

/**
 * The stock selection result, opened by its route with the selection's id and tickers, lists the
 * stocks a server on this machine picked, high to low by the selection's factor, re-sorts by a
 * tapped column and opens a stock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockSelectorTest {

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

    /** The y of the shown name's row on screen, once the delayed sort has run. */
    private fun y(activity: Activity, name: String): Int {
        // Runs 200 ms of main-looper time so that a sort posted with a delay has run before any
        // row is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // getLocationInWindow fills x then y, so index 1 is the row's top, and a smaller y means
        // higher on screen.
        return IntArray(2).also { shown(activity, name, server).getLocationInWindow(it) }[1]
    }

    @Test
    fun listsThePickedStocksByTheFactorThenByTheTappedColumnAndOpensOne() {
        answers["/rrp_intelligence/whitelist/feed/stock"] = """{"code":1,"data":[
            {"tickerSymbol":"600519","secShortName":"贵州茅台","industry":"白酒","lastPrice":1712.34,"changePct":0.012,"monthChangePct":0.05,
             "factorList":[{"factorName":"主力净买入金额","factorValue":1.5}]},
            {"tickerSymbol":"000858","secShortName":"五粮液","industry":"白酒","lastPrice":150.2,"changePct":-0.01,"monthChangePct":0.02,
             "factorList":[{"factorName":"主力净买入金额","factorValue":3.2}]}]}"""
        val activity = open("/stockmarket/stock/filter") { withLong("id", 7L).withString("tickers", "600519,000858") }

        shown(activity, "主力净买入金额", server)
        shown(activity, "1712.34", server)
        // Factor values of 3.2 against 1.5 put the second stock first.
        assertTrue("the larger factor is not first", y(activity, "五粮液") < y(activity, "贵州茅台"))
        // Matched by prefix, so a query string after the path still counts.
        assertTrue(server.asked.any { it.startsWith("/rrp_intelligence/whitelist/feed/stock") })

        // After the price header is clicked, 1712.34 against 150.2 should put the first stock back
        // on top.
        activity.findViewById<View>(R.id.tv_price).performClick()
        assertTrue("the higher price is not first", y(activity, "贵州茅台") < y(activity, "五粮液"))

        assertEquals("/stock/detail", tap(shown(activity, "贵州茅台", server)))
        assertEquals("600519", shadowOf(app).nextStartedActivity?.getStringExtra("ticker"))
    }
}
