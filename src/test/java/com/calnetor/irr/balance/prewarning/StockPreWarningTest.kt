/*
 * Drives the stock warning page as a Robolectric activity started from the intent that
 * TestRouter.routed builds for its route, while LocalServer answers the five risk endpoints with
 * canned JSON. The test first waits until the score and the announcement and finance rows have
 * rendered, then checks that each served field lands in its view through shown(), which also
 * requires the view to be visible and laid out. It then clicks the stock name, the limit-up entry
 * and the title bar's right text. The first two clicks are checked through RouteRecorder.paths and
 * the last through the next started activity.
 */
package com.calnetor.irr.balance.prewarning

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.prewarning.page.score.EarlyScoresActivity
import com.calnetor.irr.balance.prewarning.page.stock.StockPreWarningActivity
import com.calnetor.irr.rrp_api.RrpApiRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A stock's warning page (/balance/prewarning/stock with ticker and stockName): the stock's risk
 * score and announcement warnings as served, its name opening the stock, and the function bar's
 * pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockPreWarningTest {

    /**
     * Collects every TextView in a view tree depth first, children in index order; any view that
     * is neither a TextView nor a ViewGroup adds nothing. Each call builds a fresh list, so the
     * result reflects the tree at the moment of the call.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns the text only after asserting that the view is shown and has a nonzero width and
     * height, so text set on a hidden or unmeasured view fails the test instead of passing on
     * content alone.
     */
    private fun TextView.shown(): String {
        assertTrue(isShown && width > 0 && height > 0)
        return text.toString()
    }

    @Test
    fun theStocksScoreAndAnnouncementsAreShownAndItsNameOpensTheStock() {
        val app = RuntimeEnvironment.getApplication()
        // The recorded paths are reached statically and so outlive a single test; clearing them
        // keeps earlier navigations from satisfying the contains checks further down.
        RouteRecorder.paths.clear()
        TestRouter.addGroup(app, RouteRecorder.group)
        // Every body has code 1. The event body carries two announcements and one finance item,
        // and the capital body carries a positive mainFlow and a negative netflowXL, which the
        // sign checks below rely on.
        LocalServer(mapOf(
            "/rrp_adventure/mobile/risk/stock/timeline" to """{"code":1,"data":{"future":"关注年报披露","pass":null,"present":null}}""",
            "/rrp_adventure/mobile/risk/stock/chgpct/year" to """{"code":1,"data":{"stockChgPct":-0.08,"industry":"白酒","industryChgPct":0.02,"compareMarket":-0.05}}""",
            "/rrp_adventure/mobile/risk/stock/technical" to """{"code":1,"data":{"signalNames":[{"signalName":"MACD死叉","signalType":"SHORT"}],"longCount":1,"shortCount":2,"holdCount":1}}""",
            "/rrp_adventure/mobile/risk/stock/capital" to """{"code":1,"data":{"mainFlow":1200000.0,"netflowXL":-300000.0,"score":66.0,"rank":12}}""",
            "/rrp_adventure/mobile/risk/stock/event" to """{"code":1,"data":{"riskScore":78.5,"stockName":"示例股份",
                "announcement":[{"publishDate":"2026-12-01","statement":"股东减持"},{"publishDate":"2026-11-20","statement":"业绩预告下修"}],
                "finance":[{"publishDate":"2026-10-30","statement":"应收账款大增"}],
                "grade":"增持","gradeBroker":"3家机构","forecast":"业绩预减"}}"""
        )).use { server ->
            val intent = Intent(app, StockPreWarningActivity::class.java)
                .putExtra("ticker", "600001").putExtra("stockName", "示例股份")
            // setup() and visible() lay out the views, which shown() needs before it can pass.
            val activity = Robolectric.buildActivity(StockPreWarningActivity::class.java, TestRouter.routed(app, "/balance/prewarning/stock", intent.extras)).setup().visible().get()
            val score = activity.findViewById<TextView>(R.id.tv_score)
            // The condition has three parts because the endpoints answer separately: the score,
            // the second announcement row, and the finance row having a width. The width part
            // shows that the finance row is laid out and not merely bound.
            LocalServer.idleUntil {
                score.text.isNotEmpty() && activity.window.decorView.texts().any { it.text.toString() == "2026-11-20 业绩预告下修" } &&
                    activity.window.decorView.texts().any { it.text.toString() == "2026-10-30 应收账款大增" && it.width > 0 }
            }

            // The event request must carry the intent's ticker as its first query parameter.
            assertTrue(server.asked.any { it.startsWith("/rrp_adventure/mobile/risk/stock/event?ticker=600001") })
            // The expected score comes from the module's own formatter for 78.5, so a change in
            // its formatting rule moves both sides together.
            assertEquals(NumberFormatUtils.number2StringWithUnit(78.5), score.shown())
            val texts = activity.window.decorView.texts()
            texts.first { it.text.toString() == "2026-12-01 股东减持" }.shown()
            texts.first { it.text.toString() == "2026-10-30 应收账款大增" }.shown()
            // Only the prefix is checked: element 0 of number2StringArray(1200000.0). Whatever the
            // view shows after it is not compared.
            val mainFlow = activity.findViewById<TextView>(R.id.tv_label_01_val).shown()
            assertTrue(mainFlow.startsWith(NumberFormatUtils.number2StringArray(1200000.0)[0]))
            // netflowXL was served as -300000.0, so only the leading minus is checked.
            assertTrue(activity.findViewById<TextView>(R.id.tv_label_02_val).shown().startsWith("-"))
            // A second wait, because the timeline, yearly change and technical views can still be
            // empty after the first condition already held.
            LocalServer.idleUntil { activity.findViewById<TextView>(R.id.tv_future).text.isNotEmpty() && activity.findViewById<TextView>(R.id.tv_industry).text.isNotEmpty() &&
                activity.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
            assertEquals("关注年报披露", activity.findViewById<TextView>(R.id.tv_future).shown())
            assertEquals("白酒", activity.findViewById<TextView>(R.id.tv_industry).shown())
            // compareMarket is served as -0.05 and the view shows 0.05 formatted as a percent
            // after the fixed prefix text, so the direction is carried by the prefix and not by a
            // sign.
            assertEquals("跑输大盘 " + NumberFormatUtils.anyNumber2StringWithPercent(0.05), activity.findViewById<TextView>(R.id.tv_content_1).shown())
            assertEquals("MACD死叉", activity.findViewById<TextView>(R.id.tv_content).shown())
            // grade, gradeBroker and forecast from the event body fill column 1's title and value
            // and column 3's title.
            assertEquals("增持", activity.findViewById<TextView>(R.id.tv_col1_title).shown())
            assertEquals("3家机构", activity.findViewById<TextView>(R.id.tv_col1_val).shown())
            assertEquals("业绩预减", activity.findViewById<TextView>(R.id.tv_col3_title).shown())

            val name = activity.findViewById<TextView>(R.id.tv_stock_name)
            assertEquals("示例股份", name.shown())
            name.performClick()
            assertTrue(RouteRecorder.paths.contains("/stock/detail"))

            // texts was collected before the earlier click, and the function bar's entry is found
            // in it by its label.
            texts.first { it.text.toString() == "涨停线索" }.performClick()
            assertTrue(RouteRecorder.paths.contains(RrpApiRouter.LIMIT_UP_CLUE_MAIN))

            // Empties the queue of started activities, so the nextStartedActivity read below is
            // the one that the right text's click starts.
            shadowOf(app).clearNextStartedActivities()
            val record = activity.titleBar.rightTextView
            assertEquals("预警战绩", record.shown())
            record.performClick()
            assertEquals(EarlyScoresActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
