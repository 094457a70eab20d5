/*
 * Opens the plate's landscape screen through ScreenProbe with a route and its extras, serving a
 * quote and two day bars from a LocalServer. The test waits for the plate name and last price,
 * then lays the window out again until some chart holds at least two entries. It checks that chart
 * has size and then taps the close button. charts gathers every chart in the window, so the chart
 * that draws the bars is found whatever its id.
 */
package com.calnetor.iia.stockmarket.marketv3.plate

import android.view.View
import android.view.ViewGroup
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.layOut
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.github.mikephil.charting.charts.Chart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plate's landscape page, opened as the plate chart's landscape button opens it, shows the
 * plate's quote and k-line from a server on this machine and closes on its close button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PlateLandTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a request path to a JSON body. The entries written before open are what the screen
     * loads.
     */
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        // The server reads the same answers map, so entries added later in the test still reach
        // it.
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Collects every chart in the tree depth-first. A chart's own children are not searched.
     */
    private fun charts(root: View): List<Chart<*>> = when (root) {
        is Chart<*> -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { charts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun landscapeShowsThePlatesQuoteAndDayKlineAndCloses() {
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"BK0477","name":"白酒","lastPrice":1234.56,"change":12.3,"changePct":0.0101,"highPrice":1240.5,"lowPrice":1200.25,"openPrice":1210.0,"prevClosePrice":1222.26,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
        answers["/rrp_market/mobile/kline"] = """{"code":1,"data":{"isStart":true,"kline":[
            {"date":"2024-01-04","open":1210.0,"close":1222.26,"high":1230.0,"low":1200.0,"volume":1000},
            {"date":"2024-01-05","open":1222.0,"close":1234.56,"high":1240.5,"low":1200.25,"volume":1200}]}}"""
        // The route and extras are built the way the class comment says the landscape button
        // builds them.
        val activity = open("/market/plate/detail/land") {
            withString("id", "BK0477").withString("type", "industry").withString("market", "白酒").withInt("tab", 2)
        }

        shown(activity, "白酒", server)
        shown(activity, "1234.56", server)
        // Lays the window out on each poll. Any chart whose data has two or more entries counts,
        // matching the two served bars, and a chart with no data counts as zero.
        LocalServer.idleUntil { layOut(activity); charts(activity.window.decorView).any { (it.data?.entryCount ?: 0) >= 2 } }
        // Looked up again because the result of idleUntil is not checked.
        val chart = charts(activity.window.decorView).firstOrNull { (it.data?.entryCount ?: 0) >= 2 }
        assertTrue("no chart holds the day bars; asked ${server.asked}", chart != null && chart.width > 0 && chart.height > 0)

        activity.findViewById<View>(R.id.iv_close).performClick()
        // isFinishing is true as soon as finish is called, so the close tap must finish the
        // activity directly.
        assertTrue(activity.isFinishing)
    }
}
