/*
 * Robolectric tests of the early warning page, routed as /balance/prewarning/main with route
 * recording, each run against a local server. Recursive tree walks collect lists and text views,
 * and rowWith finds a risk-stock row by the name in tv_label_01. The first test waits for the
 * warning row and checks its formatted week change, score and industry. It then checks the
 * top-list item and header, and confirms that both the name and the item record the stock warning
 * route. The other tests use warningPage to open the page, then follow the intent to the scores
 * page or the risk search page. They check the served values there and the route that each click
 * records.
 */
package com.calnetor.irr.balance.prewarning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.prewarning.page.main.EarlyWarnActivity
import com.calnetor.irr.balance.prewarning.page.score.EarlyScoresActivity
import com.calnetor.irr.balance.prewarning.page.search.StockRiskSearchActivity
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The early warning page (/balance/prewarning/main): the served risk stocks are listed with their
 * week's change, score and industry, and a stock's name opens its warning page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class EarlyWarnTest {

    private fun View.lists(): List<RecyclerView> = when (this) {
        is RecyclerView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
        else -> emptyList()
    }

    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Searches only rows that the RecyclerView has attached, and returns the first whose
     * tv_label_01 text matches.
     */
    private fun RecyclerView.rowWith(name: String): View? =
        (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_label_01)?.text?.toString() == name }

    /**
     * Returns the text only if the view is visible and laid out with a nonzero size.
     */
    private fun TextView.shown(): String {
        assertTrue(isShown && width > 0 && height > 0)
        return text.toString()
    }

    @Test
    fun riskStocksAreListedAndANameOpensItsWarnings() {
        RouteRecorder.paths.clear()
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        // Two endpoints feed the two lists on the page: top10 for the top list and warn for the
        // warning rows.
        LocalServer(mapOf(
            "/rrp_adventure/mobile/risk/stocks/top10" to """{"code":1,"data":{"updateTime":"2026-12-14","optionalCount":1,"rank":[
                {"ticker":"600002","stockName":"高险科技","rank":1,"score":95.0,"accRet1w":0.05,"industryIndex":"801080","industryName":"电子"}]}}""",
            "/rrp_adventure/mobile/risk/stocks/warn" to """{"code":1,"data":{"updateTime":"2026-12-14","rank":[
                {"ticker":"600001","stockName":"示例股份","rank":1,"score":87.5,"accRet1w":-0.1234,"industryIndex":"801010","industryName":"农林牧渔"}]}}"""
        )).use { server ->
            val activity = Robolectric.buildActivity(EarlyWarnActivity::class.java, TestRouter.routed(RuntimeEnvironment.getApplication(), "/balance/prewarning/main", null)).setup().visible().get()
            lateinit var row: View
            LocalServer.idleUntil {
                // The first list holding the row is used, and the row is kept for the checks
                // below.
                activity.window.decorView.lists().firstNotNullOfOrNull { it.rowWith("示例股份") }?.also { row = it } != null
            }

            assertTrue(server.asked.any { it.startsWith("/rrp_adventure/mobile/risk/stocks/warn") })
            // accRet1w -0.1234 is formatted by the app's own percent formatter with its flag set,
            // so the test follows that format rather than a fixed string.
            assertEquals(NumberFormatUtils.anyNumber2StringWithPercent(-0.1234, true), row.findViewById<TextView>(R.id.tv_label_02).shown())
            // Score 87.5 goes through the app's round-with-null-check formatter.
            assertEquals(NumberFormatUtils.number2RoundCheckNull(87.5), row.findViewById<TextView>(R.id.tv_label_03).shown())
            assertEquals("农林牧渔", row.findViewById<TextView>(R.id.tv_label_04).shown())

            row.findViewById<TextView>(R.id.tv_label_01).performClick()
            assertTrue(RouteRecorder.paths.contains("/balance/prewarning/stock"))

            // Width is part of the condition because the top-list text can exist before it has
            // been laid out.
            LocalServer.idleUntil { activity.window.decorView.texts().any { it.text.toString() == "高险科技" && it.width > 0 } }
            val top = activity.window.decorView.texts().first { it.text.toString() == "高险科技" }
            assertEquals("高险科技", top.shown())
            // The top item is the name text's direct parent, and its hint label and click are read
            // from it.
            val item = top.parent as View
            // The single served entry has rank 1, which shows as "TOP 1".
            assertEquals("TOP 1", item.findViewById<TextView>(R.id.tv_stock_hint_label).shown())
            assertEquals("高风险个股TOP 1", activity.findViewById<TextView>(R.id.tv_title_top10).shown())
            // The header combines the served updateTime with optionalCount 1.
            assertEquals("2026-12-14更新 有1只自选上榜", activity.findViewById<TextView>(R.id.tv_label_01).shown())
            // Cleared so that the check below proves the item click itself recorded the stock
            // route.
            RouteRecorder.paths.clear()
            item.performClick()
            assertTrue(RouteRecorder.paths.contains("/balance/prewarning/stock"))
        }
    }

    /**
     * Clears recorded routes and adds the recorder group, then builds the warning activity through
     * the router, so route checks in the caller start empty.
     */
    private fun warningPage(): EarlyWarnActivity {
        RouteRecorder.paths.clear()
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        return Robolectric.buildActivity(EarlyWarnActivity::class.java,
            TestRouter.routed(RuntimeEnvironment.getApplication(), "/balance/prewarning/main", null)).setup().visible().get()
    }

    @Test
    fun theScoresPageOpensFromTheWarningPageWithTheServedCounts() {
        // warningPage is called inside this block, so the scores endpoint is served by the time
        // the scores page asks for it.
        LocalServer(mapOf(
            "/rrp_adventure/mobile/risk/scores" to """{"code":1,"data":{"strongRiskCount":12,"fallCount":9,"stockName":"示例股份",
                "maxFallStockTicker":"600001","chgPct":-0.2,"selectedDate":"2026-11-02","riskDefence":{"message":"成功规避风险","tags":[]}}}"""
        )).use { server ->
            val page = warningPage()
            // The scores link is the title bar's right text view, not a separate button.
            val scores = page.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.title_bar).rightTextView
            assertEquals("预警战绩", scores.shown())
            scores.performClick()
            // The click starts EarlyScoresActivity with an ordinary intent, which is taken from
            // the application's record of started activities and launched manually below.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(EarlyScoresActivity::class.java.name, intent.component!!.className)
            val activity = Robolectric.buildActivity(EarlyScoresActivity::class.java, intent).setup().visible().get()
            val count = activity.findViewById<TextView>(R.id.tv_card1_content)
            // Waits for served text and for layout, since the count is filled only after the
            // scores request.
            LocalServer.idleUntil { count.text.isNotEmpty() && count.width > 0 }

            assertTrue(server.asked.any { it.startsWith("/rrp_adventure/mobile/risk/scores") })
            // strongRiskCount 12 is shown as "总计 12 只强风险个股".
            assertEquals("总计 12 只强风险个股", count.shown())
            // The third card shows riskDefence.message as served.
            assertEquals("成功规避风险", activity.findViewById<TextView>(R.id.tv_card3_val).shown())
            // The fourth card's date is the served selectedDate followed by 入选.
            assertEquals("2026-11-02入选", activity.findViewById<TextView>(R.id.tv_card4_date).shown())
            val name = activity.findViewById<TextView>(R.id.tv_card4_stock_name)
            assertEquals("示例股份", name.shown())
            name.performClick()
            // Tapping the fourth card's stock name records the /stock/detail route.
            assertTrue(RouteRecorder.paths.contains("/stock/detail"))
        }
    }

    @Test
    fun aStockFoundByTheRiskSearchOpensItsWarnings() {
        LocalServer(mapOf(
            "/rrp_market/mobile/stock/table" to """{"code":1,"data":[{"code":"000001","name":"平安银行","secid":"000001.XSHE","pinyin":"payh","type":"stock","market":"XSHE"}]}"""
        )).use {
            // The stock table is loaded from the served table before the search runs, and
            // blockingFirst blocks until initDb emits; its true result is asserted.
            assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
            val page = warningPage()
            page.findViewById<View>(R.id.btn_search).performClick()
            // The search button starts StockRiskSearchActivity, whose intent is taken from the
            // application's started activities.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val activity = Robolectric.buildActivity(StockRiskSearchActivity::class.java, intent).setup().visible().get()
            // "payh" matches the pinyin field of the single stored row, so the search finds it by
            // pinyin rather than by code or name.
            activity.findViewById<DYSearchBar>(R.id.search_bar).editText.editText.setText("payh")
            val list = activity.findViewById<RecyclerView>(R.id.rv_content)
            // Waits until the first result row exists and has been laid out.
            LocalServer.idleUntil { list.childCount > 0 && list.getChildAt(0).width > 0 }

            val row = list.getChildAt(0)
            assertEquals("平安银行", row.findViewById<TextView>(R.id.tv_stock_name).shown())
            assertEquals("000001", row.findViewById<TextView>(R.id.tv_ticker).shown())
            row.performClick()
            // Tapping a search result records the same stock warning route that a name tap on the
            // warning page does.
            assertTrue(RouteRecorder.paths.contains("/balance/prewarning/stock"))
        }
    }
}
