/*
 * Opens the stock detail activity and its related pages by ARouter route under Robolectric,
 * against a local server that answers from a per-test map. It checks the shown texts, the requests
 * made and the routes taken. setUp registers RouteRecorder's group so navigations land in
 * RouteRecorder.paths, loads a two-stock code table into the database and serves one quote for
 * 600519. Most tests open a page with open or openStock, switch tabs with showTab and wait for
 * text with shown, which lays the window out at 1080×1920. tearDown closes the server and clears
 * the user, so signed-in state does not carry over.
 */
package com.calnetor.iia.stockmarket.marketv4

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.stockcompare.compare.StockCompareActivity
import com.calnetor.iia.stockmarket.stockdiagnose.StockDiagnoseWebViewActivity
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import com.google.gson.Gson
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
 * The stock detail page opens by its route and shows the quote, its finance and compare tabs show
 * what a server on this machine sends, the diagnosis page opens for a signed-in user, and the
 * title bar's back closes the stock pages of the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockDetailTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Paths are cleared for each test, so last() and contains() below see only this test's
        // routes.
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
        // The table must be stored before any page opens; its second stock, 000858, is the one the
        // history test opens after 600519.
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"},
            {"code":"000858","name":"五粮液","secid":"000858.XSHE","pinyin":"wly","type":"stock","market":"XSHE"}]}"""
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        // The quote's lastPrice, 1712.34, is the text several tests wait for to know that the
        // quote arrived.
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"600519","name":"贵州茅台","lastPrice":1712.34,"change":12.3,"changePct":0.0072,"highPrice":1720.5,"lowPrice":1700.25,"openPrice":1701.0,"prevClosePrice":1700.04,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
    }

    @After
    fun tearDown() {
        server.close()
        // Clears the token the diagnosis test sets.
        User.clear()
    }

    private fun open(path: String, extras: Postcard.() -> Unit): Activity {
        // Robolectric records the start instead of launching it; the recorded intent is then built
        // into a real activity with its lifecycle run up to visible.
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        // nextStartedActivity takes the recorded start off the queue, so two opens in a row each
        // read their own intent.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Matches a substring on shown TextViews only, searching depth first and returning the
        // first hit in child order; "买1" would also match a "买10" text.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    private fun dump(v: View): String = when (v) {
        is TextView -> if (v.text.isNotEmpty()) "[${v.text}|${v.isShown}|${v.width}x${v.height}]" else ""
        is ViewGroup -> (0 until v.childCount).joinToString("") { dump(v.getChildAt(it)) }
        else -> ""
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            // Unlike the other page tests, this stops at the first hit even without width; room is
            // asserted below, so a zero-size hit fails instead of being waited on.
            found != null
        }
        // The message lists each distinct request and every text on screen with its visibility and
        // size.
        assertTrue("no \"$part\" on screen; asked ${server.asked.toSet()}; texts ${dump(activity.window.decorView)}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    private fun openStock(ticker: String): Activity = open("/stock/detail") { withString("ticker", ticker) }

    /** Shows the stock tab with title, as a tap on the tab does. */
    private fun showTab(activity: Activity, title: String) {
        val pager = activity.findViewById<ViewPager>(R.id.vp_stock_detail)
        // The adapter may be missing right after setup, so the test waits for it before reading
        // titles.
        LocalServer.idleUntil { pager.adapter != null }
        // first throws NoSuchElementException when no tab has this title, which fails the test.
        val position = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
        pager.currentItem = position
        // Idling the main looper lets the pager create and show the chosen page.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stockDetailOpensByRouteAndShowsTheQuote() {
        val activity = openStock("600519")

        assertTrue(activity is StockDetailV4Activity)
        shown(activity, "1712.34")
        assertTrue(server.asked.any { it.contains("/ticker/transaction/trend") && it.contains("600519") })
        // The first tab is the news module's stock clue page, asking for the stock's clues.
        val tabs = (activity as FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.fragments
        // The tabs are the child fragments of the activity's first fragment; only the simple class
        // name is compared.
        assertTrue(tabs.any { it.javaClass.simpleName == "StockClueFragment" })
        // The result of idleUntil is asserted, with the request list as the failure message.
        assertTrue(server.asked.toString(), LocalServer.idleUntil { server.asked.any { it.contains("/stock/clue/home/list?ticker=600519") } })
    }

    /** Opened from a ranking row, as HsMarketSortCard opens it: the clue tab asks for the tapped stock. */
    @Test
    fun theClueTabAsksForTheStockARankingRowOpens() {
        // tickers carries the ranking's list, and ticker names the tapped row.
        val activity = open("/stock/detail") { withString("ticker", "600519").withString("tickers", "600519,000858") }
        shown(activity, "1712.34")
        // Waits for any article request before checking its ticker.
        LocalServer.idleUntil { server.asked.any { it.contains("/stock/article?") } }
        assertTrue(server.asked.toString(), server.asked.any { it.contains("/stock/article?ticker=600519") })
        // The pattern matches an empty ticker parameter, as in ticker=& or ticker= at the end, so
        // no article request may go out without a ticker.
        assertTrue(server.asked.toString(), server.asked.none { Regex("ticker=(&|$)").containsMatchIn(it) })
    }

    /** The 线索 tab lists the served articles: title, source and date on each row, the picture on the one that has it; a tap opens it. */
    @Test
    fun theClueTabListsTheServedArticlesAndOpensOne() {
        // Only the second article has an image, and its address is on the local server.
        answers["/rrp_info/mobile/whitelist/stock/article"] = """{"code":0,"informationList":{"count":3,"information":[
            {"infoId":71,"title":"茅台提价","source":"新华社","publishTimestamp":1704420000000},
            {"infoId":72,"title":"白酒销量回升","source":"财新","publishTimestamp":1704420000000,"imageUrl":"${server.url}/p.png"},
            {"infoId":73,"title":"茅台分红","source":"证券时报","publishTimestamp":1704420000000}]}}"""
        answers["/rrp_info/whitelist/activity/hotStock/isOption"] = """{"code":1,"data":{"whetherOption":false}}"""
        val activity = openStock("600519")

        for ((title, source) in listOf("茅台提价" to "新华社", "白酒销量回升" to "财新", "茅台分红" to "证券时报")) {
            // Each title's parent is its row, which holds the source and date views.
            val row = shown(activity, title).parent as View
            assertEquals(source, row.findViewById<TextView>(R.id.tv_source).text.toString())
            // The date is only checked for being non-empty and laid out, not for a given text.
            assertTrue(row.findViewById<TextView>(R.id.tv_date).let { it.text.isNotEmpty() && it.width > 0 })
        }
        val picture = (shown(activity, "白酒销量回升").parent as View).findViewById<View>(R.id.iv_picture)
        assertTrue(picture.isShown && picture.width > 0 && picture.height > 0)
        (shown(activity, "茅台分红").parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // RouteRecorder's last path shows that the article detail route was taken.
        assertEquals("/news/information/detail", RouteRecorder.paths.last())
    }

    /** The served five levels stand beside the time-share chart; the unpaid user's ten-level cell leads to the goods page. */
    @Test
    fun theTimeShareShowsTheServedFiveLevelsAndOffersTheTenLevels() {
        // book(1712.5 to 300) gives [{"price":1712.5,"volume":300}]; five pairs give one
        // five-level side.
        fun book(vararg levels: Pair<Double, Int>) = levels.joinToString(",", "[", "]") { """{"price":${it.first},"volume":${it.second}}""" }
        // Asks rise from 1712.5 to 1712.99 and bids fall from 1712.31 to 1711.9; 1712.99 and
        // 1712.31 are the prices checked next to the 卖5 and 买1 labels.
        answers["/rrp_market_adv/mobile/whitelist/stock/snapshot/fifthGear"] = """{"code":1,"message":"success","data":{"prevClosePrice":1700.04,""" +
            """"askBook":${book(1712.5 to 300, 1712.6 to 200, 1712.7 to 100, 1712.8 to 400, 1712.99 to 500)},""" +
            """"bidBook":${book(1712.31 to 600, 1712.2 to 100, 1712.1 to 200, 1712.0 to 300, 1711.9 to 400)}}}"""
        // The answer key includes the query string, the symbol of the ten-level goods the unpaid
        // cell leads to.
        answers["/rrp_mammon/mobile/goods/info?symbol=LEVEL2_10_BOOK"] = """{"code":1,"data":{"id":12,"name":"十档行情"}}"""
        val activity = openStock("600519")

        var book: View = shown(activity, "卖5")
        shown(activity, "1712.99")
        // The book scrolls beside the chart: its last rows are the buy levels.
        while (book !is RecyclerView) book = book.parent as View
        // Scrolling to position 11 brings the buy rows into view; scrolling back to 0 shows the
        // upgrade cell again.
        book.scrollToPosition(11)
        shown(activity, "买1")
        shown(activity, "1712.31")
        book.scrollToPosition(0)
        var cell: View = shown(activity, "升级看十档")
        // The click listener sits on an ancestor of the text, so the walk goes up to the first
        // view that has one.
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
        LocalServer.idleUntil { RouteRecorder.paths.contains("/mall/goods/detail/tools") }
        assertTrue(RouteRecorder.paths.toString(), RouteRecorder.paths.contains("/mall/goods/detail/tools"))
    }

    /** The stock's relation map adds its tab once, also when the page comes back and asks again. */
    @Test
    fun theRelationMapTabIsAddedOnceWhenThePageComesBack() {
        // An answer with a companyId says that a relation map exists, which should add one 图谱 tab.
        answers["/rrp_adventure/mobile/whitelist/relationMap/exist"] = """{"code":1,"relationMapExistInfo":{"companyId":42}}"""
        ARouter.getInstance().build("/stock/detail").withString("ticker", "600519").navigation(app)
        // The controller is kept so the page can be paused and resumed below.
        val page = Robolectric.buildActivity(StockDetailV4Activity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        val pager = page.get().findViewById<ViewPager>(R.id.vp_stock_detail)
        // Counts the tabs titled 图谱; gives 0 while the adapter is missing.
        fun maps() = pager.adapter?.let { a -> (0 until a.count).count { a.getPageTitle(it) == "图谱" } } ?: 0
        assertTrue(LocalServer.idleUntil { maps() == 1 })
        // The request count before the page comes back, so the next wait can see a new request.
        val asked = server.asked.count { it.contains("relationMap/exist") }
        // Pausing and resuming makes the page ask again.
        page.pause().resume()
        assertTrue(LocalServer.idleUntil { server.asked.count { it.contains("relationMap/exist") } > asked })
        // Gives the second answer time to be handled before the tabs are counted again.
        LocalServer.idleFor(300)
        assertEquals(1, maps())
        // The tab strip must match the pager's count, so the second answer added a tab to neither.
        assertEquals(pager.adapter!!.count, page.get().findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.stock_detail_tabs).tabCount)
    }

    /** The funds tab's real-time card: its header, with title and 更多, opens the funds flow page; its toggles show their labels. */
    @Test
    fun theFundsTabsRealTimeHeaderOpensTheFundsFlow() {
        val activity = openStock("600519")
        showTab(activity, "资金")
        shown(activity, "实时资金")
        val card = activity.findViewById<View>(R.id.realTimeFundsCard)
        val more = card.findViewById<TextView>(R.id.tvMore)
        assertTrue("更多 is ${more.text} ${more.width}x${more.height}", more.text == "更多" && more.isShown && more.height > 0)
        val checkIn = card.findViewById<TextView>(R.id.ivCheckIn)
        assertTrue("流入 toggle is ${checkIn.text} ${checkIn.width}x${checkIn.height}", checkIn.text == "主力流入" && checkIn.height > 0)

        // The whole header carries the click, not only 更多.
        card.findViewById<View>(R.id.headerLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/stock/funds/flow", RouteRecorder.paths.last())
        // The started intent carries the page's ticker.
        assertEquals("600519", shadowOf(app).nextStartedActivity.getStringExtra("ticker"))
    }

    /** The day K-line's 机构持仓, as the float view's tap opens it: title row, columns' header, served list, prev beside next, each with its words. */
    @Test
    fun orgHoldPanelListsTheServedHoldingsBetweenItsHeaderAndItsPageLine() {
        answers["/rrp_intelligence/ticker/renownedOrg/hold"] = """{"code":1,"data":{"pageNow":1,"hasPrev":false,"hasNext":true,
            "list":[{"tradeDate":1704384000000,"holdList":[{"orgId":7,"orgName":"社保基金一一八组合","orgType":"社保","changeType":"新进","holdVal":1.2E9,"holdVol":700000}]}]}}"""
        val activity = openStock("600519")
        shown(activity, "1712.34")
        // The chart view model is taken with the detail fragment as its owner.
        val detail = (activity as FragmentActivity).supportFragmentManager.fragments.first { it is StockDetailV4Fragment }
        val chart = ViewModelProvider(detail)[ChartViewModel::class.java]
        // Setting the day K-line type and then a holding day opens the panel for that day, as the
        // float view's tap does.
        chart.curKlineType = EKlineType.DAY
        chart.curOrgHoldDay.value = KLineBean().apply { date = "2024-01-05" }

        shown(activity, "社保基金一一八组合")
        listOf("机构持股", "机构名称", "持股数量/市值", "持股变动", "上一页", "下一页").forEach { shown(activity, it) }
        val panel = activity.findViewById<View>(R.id.org_hold_layout)
        fun v(id: Int) = panel.findViewById<View>(id)
        // The views expected from top to bottom: title, line, column header, line, list and page
        // row.
        val order = listOf(R.id.title, R.id.line, R.id.tv_org_name, R.id.line1, R.id.common_recyclerview, R.id.tv_prev).map(::v)
        // Each view must end at or above the next one's top; an overlap fails with both edges in
        // the message.
        order.zipWithNext().forEach { (a, b) -> assertTrue("${a.bottom} over ${b.top}", a.bottom <= b.top) }
        // The three columns must run left to right without overlap.
        assertTrue(v(R.id.tv_org_name).right <= v(R.id.tv_org_value).left && v(R.id.tv_org_value).right <= v(R.id.tv_org_hold_chg).left)
        assertTrue(v(R.id.tv_prev).right <= v(R.id.tv_next).left && v(R.id.tv_prev).top == v(R.id.tv_next).top)
        // A zero-height list would hide the served holding even though its text exists.
        assertTrue(v(R.id.common_recyclerview).height > 0)
    }

    @Test
    fun financeTabShowsTheMainOperationsOfEachYear() {
        // One year with a total and two items whose ratios add up to 1; the year's total row and
        // one item name are checked.
        answers["/rrp_market_adv/mobile/whitelist/stock/financial/mainOper"] =
            """{"mainOperIncomeList":[{"mainOperList":[{"year":2023,"totalRevenue":150560000000,"mainOper":[{"itemName":"茅台酒","revenue":126590000000,"ratio":0.8408},{"itemName":"系列酒","revenue":23970000000,"ratio":0.1592}]}]}]}"""
        val activity = openStock("600519")
        showTab(activity, "财务")
        val finance = (activity as FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.fragments
            .first { it.javaClass.simpleName == "FinanceMainFragment" }
        // The finance fragment's own pager is moved to page 1, which holds the main operations.
        finance.requireView().findViewById<ViewPager>(R.id.vp_content).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        shown(activity, "2023年总计")
        shown(activity, "茅台酒")
    }

    /**
     * Shared by the two comparison tests; the second test swaps a peer's name so the second answer
     * can be told from the first.
     */
    private val comparison = """{"stockComparisonDataInfo":{
            "rankInfo":{"marketValue":1,"closePrice":1,"PE":7,"PB":5},
            "dataList":[{"stockId":"600519","stockName":"贵州茅台","dataItem":{"marketValue":2.15e12,"closePrice":1712.34,"PE":28.9,"PB":9.1}},
                        {"stockId":"000858","stockName":"五粮液","dataItem":{"marketValue":5.6e11,"closePrice":144.2,"PE":18.3,"PB":4.4}}]}}"""

    @Test
    fun compareTabShowsTheIndustryTableAndOpensTheWholeComparison() {
        answers["/rrp_intelligence/whitelist/stock/comparison/table"] = comparison
        val activity = openStock("600519")
        showTab(activity, "对比")

        shown(activity, "行业排名")
        shown(activity, "五粮液")
        // The tab asks for the opened ticker at industry level 3.
        assertTrue(server.asked.any { it.contains("comparison/table") && it.contains("ticker=600519") && it.contains("level=3") })
        shown(activity, "查看更多").performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StockCompareActivity::class.java.name, started.component!!.className)
        assertEquals("600519", started.getStringExtra("ticker"))
    }

    @Test
    fun wholeComparisonShowsThePeersAndStepsThroughTheIndustryLevels() {
        answers["/rrp_intelligence/whitelist/stock/comparison/table"] = comparison
        // Started directly with a ticker extra, as 查看更多 starts it above.
        val intent = android.content.Intent(app, StockCompareActivity::class.java).putExtra("ticker", "600519")
        val activity = Robolectric.buildActivity(StockCompareActivity::class.java, intent).setup().visible().get()

        shown(activity, "五粮液")
        shown(activity, "申万三级行业")
        // Changing the answer before the click lets the new peer name prove that the level-2
        // answer was loaded.
        answers["/rrp_intelligence/whitelist/stock/comparison/table"] = comparison.replace("五粮液", "泸州老窖")
        // This bottom button switches the table to the level-2 industry, as the request checked
        // below shows.
        activity.findViewById<View>(R.id.fl_bottom_2).performClick()
        shown(activity, "申万二级行业")
        shown(activity, "泸州老窖")
        assertTrue(server.asked.any { it.contains("comparison/table") && it.contains("level=2") })
    }

    @Test
    fun diagnosisPageAsksASignedOutUserToSignInAndOpensForASignedInOne() {
        val signedOut = open("/stockmarket/stock/stockDiagnose/v1") { withString("ticker", "600519").withString("stockName", "贵州茅台") }
        // For a signed-out user, the diagnosis page finishes at once and routes to the sign-in
        // input page.
        assertTrue(signedOut.isFinishing)
        assertEquals("/dycloud/mobile/input", RouteRecorder.paths.last())

        // A token parsed from JSON signs the user in before the second open.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        val activity = open("/stockmarket/stock/stockDiagnose/v1") { withString("ticker", "600519").withString("stockName", "贵州茅台") }
        assertTrue(activity is StockDiagnoseWebViewActivity)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun backOnTheTitleBarClosesEveryStockPageOfTheHistory() {
        val first = openStock("600519")
        val second = openStock("000858")
        shown(second, "五粮液")

        second.findViewById<View>(R.id.ivNavBack).performClick()

        // Back on the second page also finishes the first, so both stock pages close.
        assertTrue(first.isFinishing)
        assertTrue(second.isFinishing)
    }
}
