/*
 * Opens the stock clue screen with a ticker extra against a local server that answers the stock
 * feed path with canned JSON, then checks what the screen draws and what it asks for. Each test
 * starts the server, sets up tracking and routing, and builds the activity through its full
 * visible lifecycle. It then idles the main looper until the asynchronous answer shows. The second
 * test serves a refused answer instead and checks the page's status.
 */
package com.calnetor.irr.home.homev3

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev3.stockfeed.StockFeedListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A stock's clues, opened as the discovery page's hot stock row opens it (with the ticker): the
 * stock's name, change and clue count head the page and its clues are listed below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class StockFeedListTest {

    @Test
    fun headsThePageWithTheStockAndListsItsClues() {
        // A code of 1 marks success. chgPct 0.0123 must render as +1.23% (times 100, two decimals,
        // plus sign). The count text comes from feedCount 2, not from the one feed listed.
        val answers = mapOf("/rrp_mammon/mobile/whitelist/stock/feed" to """{"code":1,"data":{"ticker":"600519",
            "secShortName":"贵州茅台","chgPct":0.0123,"feedCount":2,
            "feeds":[{"id":21,"title":"白酒旺季","type":2,"contentType":1,"publishTime":1700000000000}]}}""")
        LocalServer(answers).use { server ->
            val app = RuntimeEnvironment.getApplication()
            // Tracking and routing are set up before the build, so they are in place when the
            // screen's lifecycle runs.
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            TestRouter.init(app)
            val intent = Intent(app, StockFeedListActivity::class.java).putExtra("ticker", "600519")
            val activity = Robolectric.buildActivity(StockFeedListActivity::class.java, intent).setup().visible().get()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            // Rows appear only after the served answer is handled, so the test idles until a row
            // exists before reading any view.
            LocalServer.idleUntil { list.childCount > 0 }
            // The query must carry the ticker from the intent extra. The asked list is the failure
            // message, so a miss shows what was actually requested.
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/stock/feed?ticker=600519") })
            val name = activity.findViewById<TextView>(R.id.tv_stock_name)
            assertEquals("贵州茅台", name.text.toString())
            assertTrue(name.isShown && name.width > 0 && name.height > 0)
            assertEquals("+1.23%", activity.findViewById<TextView>(R.id.tv_stock_rate).text.toString())
            assertEquals("入选2条线索", activity.findViewById<TextView>(R.id.tv_stock_feed_count).text.toString())
            val title = list.getChildAt(0).findViewById<TextView>(R.id.tv_title)
            assertEquals("白酒旺季", title.text.toString())
            assertTrue(title.width > 0 && title.height > 0)
        }
    }

    @Test
    fun aRefusedAnswerEndsTheLoadingStateAsAFailure() {
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/stock/feed" to """{"code":-1,"msg":"busy"}""")).use {
            val app = RuntimeEnvironment.getApplication()
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            TestRouter.init(app)
            val intent = Intent(app, StockFeedListActivity::class.java).putExtra("ticker", "600519")
            val activity = Robolectric.buildActivity(StockFeedListActivity::class.java, intent).setup().visible().get()
            // A code other than 1 must leave the view model in NET_FAIL. idleUntil's result is the
            // assertion, so never reaching the status fails the test. viewModel is read
            // null-safely.
            assertTrue(LocalServer.idleUntil { activity.viewModel?.status?.value == BasePageViewModel.EStatus.NET_FAIL })
        }
    }
}
