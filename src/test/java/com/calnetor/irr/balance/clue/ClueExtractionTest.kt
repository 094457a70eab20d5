/*
 * Drives the AI clue page and its all-columns page against local servers that answer the clue
 * endpoints with fixed JSON. It checks the laid-out texts and the routes that taps record. Before
 * each test, RouteRecorder's group is added and its paths are cleared, so the route checks see
 * only that test's taps. Each test keeps its LocalServer in use, which closes it when the block
 * ends. It waits with LocalServer.idleUntil because the answers arrive after setup. The second
 * test shows that a top stock without a name gets no tab, and that picking a tab fetches that
 * stock's own info.
 */
package com.calnetor.irr.balance.clue

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.flyco.tablayout.CommonTabLayout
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
 * The AI clue page: its cards load the week's top stocks with the first one's detail, the weekly
 * rank list and the clue columns from the server; the column card opens the page of all columns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class ClueExtractionTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The info answer is keyed by the ticker query of the first top stock, 600519, so the page
     * must ask for the first stock's detail by its ticker.
     */
    private val answers = mapOf(
        "/rrp_mammon/mobile/clue/stock/top5" to """{"code":1,"data":[{"ticker":"600519","secShortName":"贵州茅台"},{"ticker":"000001","secShortName":"平安银行"}]}""",
        "/rrp_mammon/mobile/clue/stock/info?ticker=600519" to """{"code":1,"data":{"ticker":"600519","secShortName":"贵州茅台",
            "dimenInfo":{"feedCount":7,"chgPctW":0.0321,"industryName":"白酒","industrySymbol":"BK01","induChgPctW":-0.01,"diagnostic":60},
            "clueList":[{"id":91,"title":"茅台提价"}]}}""",
        "/rrp_mammon/mobile/clue/rank/weekly" to """{"code":1,"data":[{"title":"业绩超预期","stockDescPos":"贵州茅台 600519","abnormalWinRate":0.625,"type":1,"feedId":5}]}""",
        "/rrp_mammon/mobile/clue/column/list" to """{"code":1,"data":{"list":[{"id":3,"name":"龙头追踪","logo":""}]}}"""
    )

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
    }

    /**
     * The view must be shown and have a non-zero size, so a text that exists but was never laid
     * out fails.
     */
    private fun laidOut(view: View) = view.isShown && view.width > 0 && view.height > 0

    @Test
    fun cardsShowTheServedClues() {
        LocalServer(answers).use { server ->
            val activity = Robolectric.buildActivity(ClueExtractionActivity::class.java).setup().visible().get()
            val stock = activity.findViewById<TextView>(R.id.tv_stock)
            val rank = activity.findViewById<RecyclerView>(R.id.view_recycler)
            // Waits for both the first stock's name and at least one rank item, because they come
            // from separate requests.
            LocalServer.idleUntil { stock.text.toString() == "贵州茅台" && (rank.adapter?.itemCount ?: 0) > 0 }
            assertEquals(server.asked.toString(), "贵州茅台", stock.text.toString())
            assertTrue(laidOut(stock))
            // Two top stocks are served, so the title counts them: TOP2.
            assertEquals("入选线索最多个股TOP2", activity.findViewById<TextView>(R.id.tv_title).text.toString())
            // feedCount 7 gives "入选 7 条线索". chgPctW 0.0321 is shown as "+3.21%", with its sign and
            // two decimals.
            assertEquals("入选 7 条线索", activity.findViewById<TextView>(R.id.tv_clue_count).text.toString())
            assertEquals("+3.21%", activity.findViewById<TextView>(R.id.tv_stock_change).text.toString())
            val feed = activity.findViewById<TextView>(R.id.tv_feed_title0)
            assertEquals("茅台提价", feed.text.toString())
            assertTrue(laidOut(feed))
            // Only one clue is served, so the second clue row stays GONE.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_stock_feed_container1).visibility)

            // Rows exist only after the RecyclerView lays out, which can come later than its
            // adapter having items.
            LocalServer.idleUntil { rank.childCount > 0 }
            val row = rank.getChildAt(0)
            assertEquals("业绩超预期", row.findViewById<TextView>(R.id.tv_title).text.toString())
            // abnormalWinRate 0.625 is shown as a percent with two decimals: 62.50%.
            assertEquals("62.50%", row.findViewById<TextView>(R.id.tv_label_val_01).text.toString())
            assertTrue(laidOut(row.findViewById(R.id.tv_title)))

            // Looked up inside the column card, because the rank list above uses the same
            // view_recycler id.
            val columns = activity.findViewById<View>(R.id.card_clue_column).findViewById<RecyclerView>(R.id.view_recycler)
            LocalServer.idleUntil { columns.childCount > 0 }
            val name = columns.getChildAt(0).findViewById<TextView>(R.id.tv_name)
            assertEquals("龙头追踪", name.text.toString())
            assertTrue(laidOut(name))

            // The clue row and then the column row route through ARouter. RouteRecorder keeps them
            // in that order.
            feed.performClick()
            (name.parent as View).performClick()
            assertEquals(listOf("/news/clue/detail", "/news/clue/column/home"), RouteRecorder.paths.toList())

            // More starts the activity directly rather than through a route, so the intent is read
            // from the shadow activity.
            activity.findViewById<View>(R.id.tv_more).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(AllClueColumnActivity::class.java.name, started.component!!.className)
            val all = Robolectric.buildActivity(AllClueColumnActivity::class.java, started).setup().visible().get()
            val allList = all.findViewById<RecyclerView>(R.id.common_recyclerview)
            LocalServer.idleUntil { allList.childCount > 0 }
            val allName = allList.getChildAt(0).findViewById<TextView>(R.id.tv_name)
            assertEquals("龙头追踪", allName.text.toString())
            assertTrue(laidOut(allName))
        }
    }

    @Test
    fun aTopStockWithoutANameGetsNoTabAndEachTabShowsItsOwnStock() {
        // Each info answer carries only a feedCount besides the ticker and name.
        val info = { ticker: String, name: String -> """{"code":1,"data":{"ticker":"$ticker","secShortName":"$name","dimenInfo":{"feedCount":1}}}""" }
        // The first top stock has no secShortName, so only two of the three stocks are expected to
        // get tabs.
        LocalServer(mapOf(
            "/rrp_mammon/mobile/clue/stock/top5" to """{"code":1,"data":[{"ticker":"000002"},{"ticker":"600519","secShortName":"贵州茅台"},{"ticker":"000001","secShortName":"平安银行"}]}""",
            "/rrp_mammon/mobile/clue/stock/info?ticker=000002" to info("000002", "万科A"),
            "/rrp_mammon/mobile/clue/stock/info?ticker=600519" to info("600519", "贵州茅台"),
            "/rrp_mammon/mobile/clue/stock/info?ticker=000001" to info("000001", "平安银行")
        )).use { server ->
            val activity = Robolectric.buildActivity(ClueExtractionActivity::class.java).setup().visible().get()
            val stock = activity.findViewById<TextView>(R.id.tv_stock)
            val tabs = activity.findViewById<CommonTabLayout>(R.id.tab_layout)
            // Either name is accepted while waiting, so a page that showed the nameless stock's
            // info is caught by the assert that follows.
            LocalServer.idleUntil { tabs.tabCount == 2 && stock.text.toString() in listOf("贵州茅台", "万科A") }
            assertEquals("贵州茅台", tabs.getTitleView(0).text.toString())
            assertEquals(server.asked.toString(), "贵州茅台", stock.text.toString())

            (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
            LocalServer.idleUntil { stock.text.toString() == "平安银行" }
            assertEquals("平安银行", tabs.getTitleView(1).text.toString())
            assertEquals(server.asked.toString(), "平安银行", stock.text.toString())
        }
    }
}
