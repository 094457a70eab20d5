/*
 * Robolectric tests for the fund and org screens, served by a local HTTP server in the same
 * process. ANSWERS is keyed by full request path and shared with the server, so a test can swap an
 * entry to change what the next request returns and restore it in finally. setUp sets up routing
 * and points the gateway at the server. Tests that need a signed-in user set a token, and tearDown
 * clears it. Each test opens a screen, waits with idleUntil for the served text, and asserts on
 * the views, on the started intents and on the recorded request URIs.
 */
package com.calnetor.iia.fund

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.fund.selffund.SelfFundListActivity
import com.calnetor.iia.fund.selffund.recommend.RecommendFundViewModel
import com.calnetor.iia.fund.topflow.search.TopOrgSearchActivity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.rrp_api.fund.ISelfFundService
import com.github.mikephil.charting.charts.CombinedChart
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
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
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The fund screens open from their routes, load from the server set in the settings and show what
 * it served; their taps reach the screens they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class FundScreensTest {

    /**
     * Read through a getter at each use, so every test gets its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shared with the process-wide Server.
     */
    private val asked get() = Server.asked

    @Before
    fun setUp() {
        // Routing is set up before any test opens a path.
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        asked.clear()
        // The first read of Server.port starts the server.
        CommonConfig.gateWayBaseUrl = "http://localhost:${Server.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        // Clears any token a test set, so the next test starts signed out.
        User.setTokenBean(null)
    }

    /**
     * Builds the activity named by the intent the route started and takes it through setup;
     * component!! throws if the route gave no explicit class.
     */
    private fun open(path: String): Activity {
        ARouter.getInstance().build(path).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Requires a laid-out, non-zero size as well as isShown.
     */
    private fun View.shown(): Boolean = isShown && width > 0 && height > 0

    /** A tapped fund opens its page of the fund web site in the common web page, as the fund cards do. */
    private fun assertFundPageOpened(fundCode: String) {
        val page = shadowOf(app).nextStartedActivity
        assertEquals(DefaultX5WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("${DyFund.getFundWebBaseUrl()}/fund/info?fundCode=$fundCode", page.getStringExtra("url"))
    }

    /**
     * Matches contained text, ignoring case; the cast throws if the first match is not a TextView.
     */
    private fun textOn(root: View, text: String): TextView? {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull() as TextView?
    }

    @Test
    fun fundHomeShowsTheGoldenAndAiFundsAndOpensTheSelfList() {
        val activity = open("/fund/main")
        val root = activity.window.decorView
        // The golden and AI funds come from separate requests, so the wait covers both.
        idleUntil { textOn(root, "易方达蓝筹") != null && textOn(root, "招商中证白酒") != null }
        assertTrue(textOn(root, "易方达蓝筹")!!.shown())
        // yearlyChg 0.251 is shown with a sign and two decimals.
        assertTrue(textOn(root, "+25.10%")!!.shown())
        assertTrue(textOn(root, "招商中证白酒")!!.shown())
        // The golden fund's chart holds its net values, oldest first.
        val chart = (textOn(root, "易方达蓝筹")!!.parent.parent as View).findViewById<CombinedChart>(R.id.chart_view)
        val set = chart.data.lineData.getDataSetByIndex(0)
        assertEquals(3, set.entryCount)
        // The kline is served newest first (1.2, 1.1, 1.0), so the chart reverses it: entry 0 is
        // 1.0 and entry 2 is 1.2.
        assertEquals(1.0f, set.getEntryForIndex(0).y, 1e-6f)
        assertEquals(1.2f, set.getEntryForIndex(2).y, 1e-6f)

        // The self-list entry opens SelfFundListActivity.
        activity.findViewById<View>(R.id.tv_enter_self_stock).performClick()
        assertEquals(SelfFundListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAiTabWithoutFundsShowsTheEmptyViewNotTheLastTabsFunds() {
        val activity = open("/fund/main")
        val root = activity.window.decorView
        idleUntil { textOn(root, "招商中证白酒") != null }
        // The server answered 金牛奖精选 only: 经典价值 has no group.
        activity.findViewById<View>(R.id.tv_tab_2).performClick()
        // Waits until the tab switch has replaced the first tab's funds.
        idleUntil { textOn(root, "招商中证白酒") == null }
        assertEquals(null, textOn(root, "招商中证白酒"))
        // The empty view's text must be laid out, not just present.
        assertTrue(textOn(root, "暂无数据")!!.shown())
    }

    @Test
    fun selfFundListShowsTheUsersFundsAndSortsByTheTappedColumn() {
        // The self list asks for the user's funds only when a token is set.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        val activity = open("/fund/self/list")
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { list.childCount == 2 }
        assertEquals("易方达蓝筹", list.getChildAt(0).findViewById<TextView>(R.id.tv_fund_name).text.toString())
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.tv_last_week_value).shown())
        // increaseRecentWeek 0.01 is shown as +1.00%.
        assertEquals("+1.00%", list.getChildAt(0).findViewById<TextView>(R.id.tv_last_week_value).text.toString())
        // The newest trade day goes to the header; older quotes keep their date.
        assertEquals("03-05", activity.findViewById<TextView>(R.id.tv_title_clean_value).text.toString())
        assertEquals("03-04", list.getChildAt(1).findViewById<TextView>(R.id.tv_clean_value_update_time).text.toString())

        // Week change, descending: the other fund (+3%) comes first.
        activity.findViewById<View>(R.id.tv_title_last_week).performClick()
        idleUntil { list.getChildAt(0).findViewById<TextView>(R.id.tv_fund_name).text.toString() == "招商中证白酒" }
        assertEquals("招商中证白酒", list.getChildAt(0).findViewById<TextView>(R.id.tv_fund_name).text.toString())
        // A second tap sorts ascending, a third gives back the server's order.
        activity.findViewById<View>(R.id.tv_title_last_week).performClick()
        idleUntil { list.getChildAt(0).findViewById<TextView>(R.id.tv_fund_name).text.toString() == "易方达蓝筹" }
        assertEquals("易方达蓝筹", list.getChildAt(0).findViewById<TextView>(R.id.tv_fund_name).text.toString())
        // A tap on the net value column; the wait expects 易方达蓝筹 (2.1) first and 招商中证白酒 (1.1)
        // second.
        activity.findViewById<View>(R.id.ll_title_clean_value_container).performClick()
        idleUntil { list.getChildAt(0).findViewById<TextView>(R.id.tv_fund_name).text.toString() == "易方达蓝筹" }
        assertEquals("招商中证白酒", list.getChildAt(1).findViewById<TextView>(R.id.tv_fund_name).text.toString())
        // The list request has no query, so the exact URI is checked.
        assertTrue(asked.contains("/rrp_fund/mobile/fund/user/all"))
        // A tap on the second row opens that fund's page.
        list.getChildAt(1).performClick()
        assertFundPageOpened("161725")
    }

    @Test
    fun anEmptySelfListOffersTheGoldenFundsAndAddsThemToTheList() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        // ANSWERS is shared with the server and outlives the test, so the original body is saved
        // and put back in finally even if an assertion fails.
        val all = ANSWERS.getValue("/rrp_fund/mobile/fund/user/all")
        ANSWERS["/rrp_fund/mobile/fund/user/all"] = """{"code":0,"data":{"fundItems":[]}}"""
        try {
            val activity = open("/fund/self/list") as androidx.fragment.app.FragmentActivity
            // The ?. chain waits both for the dialog fragment to be added and for its view to show
            // the golden fund.
            idleUntil { activity.supportFragmentManager.findFragmentByTag("SmartGoldenFundDialog")?.view?.let { textOn(it, "易方达蓝筹") } != null }
            val dialog = activity.supportFragmentManager.findFragmentByTag("SmartGoldenFundDialog")!!.requireView()
            assertTrue(textOn(dialog, "易方达蓝筹")!!.shown())
            // The dialog lists the golden tab's fund, whose quarterChg of 0.052 is shown as
            // +5.20%.
            assertTrue(textOn(dialog, "+5.20%")!!.shown())
            // The empty list's own button shows behind the dialog.
            assertTrue(activity.findViewById<View>(R.id.tv_no_data_btn).shown())

            // Restored before the add, so the reload after adding returns both funds.
            ANSWERS["/rrp_fund/mobile/fund/user/all"] = all
            // Adding posts to /fund/user, then the list reloads.
            dialog.findViewById<View>(R.id.tv_btn_add_fund).performClick()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            idleUntil { list.childCount == 2 }
            assertTrue(asked.contains("/rrp_fund/mobile/fund/user"))
            assertTrue(textOn(list, "招商中证白酒")!!.shown())
            // The dialog goes away once the funds were added.
            idleUntil { activity.supportFragmentManager.findFragmentByTag("SmartGoldenFundDialog") == null }
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag("SmartGoldenFundDialog"))
        } finally {
            ANSWERS["/rrp_fund/mobile/fund/user/all"] = all
        }
    }

    @Test
    fun theGoldenFundDialogShownAgainWaitsForANewAddition() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        val all = ANSWERS.getValue("/rrp_fund/mobile/fund/user/all")
        ANSWERS["/rrp_fund/mobile/fund/user/all"] = """{"code":0,"data":{"fundItems":[]}}"""
        try {
            val activity = open("/fund/self/list") as androidx.fragment.app.FragmentActivity
            // Funds were added through the dialog earlier in this activity.
            ViewModelProvider(activity)[RecommendFundViewModel::class.java].addedFunds.value = 1
            idleUntil { activity.supportFragmentManager.findFragmentByTag("SmartGoldenFundDialog")?.view?.let { textOn(it, "易方达蓝筹") } != null }
            // Idles a further 500 ms, so the dialog has to stay open without a new addition, not
            // just appear briefly.
            LocalServer.idleFor(500)
            val dialog = activity.supportFragmentManager.findFragmentByTag("SmartGoldenFundDialog")!!.requireView()
            assertTrue(textOn(dialog, "易方达蓝筹")!!.shown())
        } finally {
            ANSWERS["/rrp_fund/mobile/fund/user/all"] = all
        }
    }

    @Test
    fun signingOutForgetsTheUsersFundQuotes() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        val service = ARouter.getInstance().navigation(ISelfFundService::class.java)
        // The suspending call runs under runBlocking and returns the two served funds.
        assertEquals(2, runBlocking { service.getSelfFundMktListSafe() }.size)
        // After sign-out the service's quote list empties, which the wait below checks.
        UserManager.loginOut()
        idleUntil { service.getSelfFundMktList().isEmpty() }
        assertEquals(0, service.getSelfFundMktList().size)
    }

    @Test
    fun orgPageShowsTheHeadTheRecommendedOrgsAndTheClues() {
        val activity = open("/rrporg/home")
        val root = activity.window.decorView
        idleUntil { textOn(root, "高毅资产") != null && textOn(root, "机构加仓消费龙头") != null && textOn(root, "北向资金回流") != null }
        assertTrue(textOn(root, "北向资金回流")!!.shown())
        // Block trades in 亿 (the value is in 万), the top orgs' position under its quarter.
        assertTrue(textOn(root, "12.35亿")!!.shown())
        // The served period Q1 is shown as its quarter name, and avgPosition 0.8 as 80.00%.
        assertTrue(textOn(root, "一季度平均仓位")!!.shown())
        assertTrue(textOn(root, "80.00%")!!.shown())
        assertTrue(textOn(root, "高毅资产")!!.shown())
        assertTrue(textOn(root, "机构加仓消费龙头")!!.shown())
        // The recommend tab, then the server's org types.
        val tabs = activity.findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tab_layout)
        // The recommend tab comes first, then one tab for each served org type; only 公募 is served.
        assertEquals(2, tabs.tabCount)
        assertEquals("公募", tabs.getTitleView(1).text.toString())
        // A tap on the search bar's input opens TopOrgSearchActivity.
        activity.findViewById<View>(R.id.dy_search_bar_edt_input).performClick()
        assertEquals(TopOrgSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun orgHistoryGroupsTheOrgsByDate() {
        val activity = open("/rrporg/history")
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { list.childCount >= 2 }
        // Rows are grouped under a date header taken from tradeDate.
        assertEquals("2024-03-05", list.getChildAt(0).findViewById<TextView>(R.id.tv_date).text.toString())
        assertTrue(textOn(list, "高毅资产")!!.shown())
        // predictRet 0.123 is shown as +12.30%.
        assertTrue(textOn(list, "+12.30%")!!.shown())
    }

    @Test
    fun renownedOrgTabListsTheOrgsOfItsType() {
        val activity = open("/rrporg/home")
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.modulecommon_tab_viewpage)
        idleUntil { (pager.adapter?.count ?: 0) == 2 }
        // Moving to the type tab makes its fragment ask for the orgs of that type.
        pager.currentItem = 1
        // Waits until the list is asked for with the tab's type as its orgType parameter.
        idleUntil { asked.any { it.contains("orgType=%E5%85%AC%E5%8B%9F") } }
        val fragment = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is com.calnetor.iia.fund.topflow.pages.renowned.RenownedOrgFragment }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { list.childCount > 0 }
        assertTrue(textOn(list, "高毅资产")!!.shown())
        assertTrue(textOn(list, "贵州茅台")!!.shown())
    }

    @Test
    fun fundSearchShowsSuggestionsAndAddsTheTappedFundToTheSelfList() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        val activity = open("/fund/search")
        // Typing a keyword starts the suggestion request.
        activity.findViewById<com.calnetor.common_view.widget.DYSearchBar>(R.id.search_bar).editText.setText("易方达")
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { list.childCount > 0 }
        assertTrue(asked.any { it.startsWith("/rrp_fund/mobile/whitelist/fund/suggestion?input=") })
        assertTrue(textOn(list, "易方达蓝筹")!!.shown())
        // The add button posts to /fund/user and shows the 添加成功 toast.
        list.getChildAt(0).findViewById<View>(R.id.iv_add_fund).performClick()
        idleUntil { org.robolectric.shadows.ShadowToast.showedToast("添加成功") }
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("添加成功"))
        assertTrue(asked.contains("/rrp_fund/mobile/fund/user"))
        list.getChildAt(0).performClick()
        assertFundPageOpened("005827")

        // Clearing the keyword goes back to the history page: the old results go with it.
        activity.findViewById<com.calnetor.common_view.widget.DYSearchBar>(R.id.search_bar).editText.setText("")
        idleUntil { !list.isShown }
        // The old result's view still exists but is no longer shown.
        assertFalse(textOn(list, "易方达蓝筹")!!.shown())
    }

    @Test
    fun fundWebPageOpensTheLoadingPageAndItsCloseButtonFinishes() {
        // Built with no target, so the web view loads the loading page with an empty targetUrl.
        val activity = Robolectric.buildActivity(com.calnetor.iia.fund.web.FundCommonWebActivity::class.java).setup().get()
        // Idles the looper so the page load that was posted runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/fund/loading?targetUrl=", activity.getStatusWebView()!!.webView!!.url)
        // The title bar's left text finishes the activity.
        activity.titleBar.leftTextView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun orgSearchListsTheFoundOrgs() {
        val activity = open("/rrporg/search")
        // Setting the keyword starts the org search; results appear in rv_content.
        activity.findViewById<com.calnetor.common_view.widget.DYSearchBar>(R.id.search_bar).editText.setText("高毅")
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { list.childCount > 0 }
        assertTrue(textOn(list, "高毅资产")!!.shown())
        assertTrue(textOn(list, "私募")!!.shown())
    }
}

/**
 * A concurrent map because tests swap entries while the server thread reads them. Keys are full
 * request paths, and bodies use code 0.
 */
private val ANSWERS = java.util.concurrent.ConcurrentHashMap(mapOf(
    "/rrp_fund/mobile/whitelist/fund/homepage/golden/list" to """{"code":0,"data":{"tag":"golden","funds":[
        {"fundCode":"005827","fundName":"易方达蓝筹","fundType":"混合型","fundHighlight":"长期稳健","yearlyChg":0.251,
         "klineData":[{"value":1.2},{"value":1.1},{"value":1.0}]}]}}""",
    "/rrp_fund/mobile/whitelist/fund/tab/ai" to """{"code":0,"data":[{"tag":"金牛奖精选","funds":[
        {"fundCode":"161725","fundName":"招商中证白酒","fundType":"指数型","yearlyChg":-0.05,"klineData":[{"value":1.0}]}]}]}""",
    "/rrp_fund/mobile/fund/user/all" to """{"code":0,"data":{"fundItems":[
        {"fundCode":"005827","fundName":"易方达蓝筹","tradeDate":"2024-03-05","latestNetValue":2.1,"increaseRecentWeek":0.01},
        {"fundCode":"161725","fundName":"招商中证白酒","tradeDate":"2024-03-04","latestNetValue":1.1,"increaseRecentWeek":0.03}]}}""",
    "/rrp_fund/mobile/whitelist/fund/suggestion" to """{"code":0,"data":{"fundItems":[{"fundCode":"005827","fundName":"易方达蓝筹"}]}}""",
    "/rrp_fund/mobile/fund/user/allcodes" to """{"code":0,"data":[]}""",
    "/rrp_fund/mobile/fund/user" to """{"code":0,"data":1}""",
    "/rrp_mammon/mobile/whitelist/renowned/org/search" to """{"code":0,"data":{"items":[{"id":"9","orgName":"高毅资产","orgType":"私募"}]}}""",
    "/rrp_market_adv/mobile/whitelist/index/summary" to """{"code":0,"data":{"dataDate":"2024-03-05","northCapital":{"netTurnover":12.5}}}""",
    "/rrp_market_adv/mobile/whitelist/renowned/org/report/hold" to """{"code":0,"data":[{"period":"Q1","avgPosition":0.8}]}""",
    "/rrp_market_adv/mobile/whitelist/blockTrading/statistics" to """{"code":0,"data":{"tradeDate":0,"tradeVal":123456.0}}""",
    "/rrp_mammon/mobile/whitelist/renowned/org/types" to """{"code":0,"data":["公募"]}""",
    "/rrp_mammon/mobile/whitelist/renowned/org/top/feed" to """{"code":0,"data":{"feedId":"7","title":"北向资金回流","description":"今日线索","publishTime":0}}""",
    "/rrp_mammon/mobile/whitelist/renowned/org/list" to """{"code":0,"data":{"list":[
        {"orgId":"9","orgName":"高毅资产","operation":"加仓","fundName":"贵州茅台","predictRet":0.123,"tags":["私募"]}]}}""",
    "/rrp_mammon/mobile/whitelist/renowned/org/feed/list" to """{"code":0,"data":{"isLastPage":true,"list":[
        {"feedId":11,"title":"机构加仓消费龙头","publishTime":0,"free":true,"columnName":"机构动向"}]}}""",
    "/rrp_mammon/mobile/whitelist/renowned/org/history/recommend/list" to """{"code":0,"data":{"list":[
        {"orgId":"9","orgName":"高毅资产","operation":"加仓","fundName":"贵州茅台","predictRet":0.123,"tradeDate":"2024-03-05"}]}}""",
    "/rrp_fund/mobile/whitelist/fund/tab/golden" to """{"code":0,"data":{"tag":"golden","funds":[
        {"fundCode":"005827","fundName":"易方达蓝筹","fundType":"混合型","quarterChg":0.052,"fundHighlight":"长期稳健"}]}}""",
))

/**
 * One server for the whole process. It answers any path from ANSWERS and records each request URI.
 */
private object Server {
    val asked = ConcurrentLinkedQueue<String>()
    val port: Int

    init {
        val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The context "/" catches every path; the lookup key is the path without its query.
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            val body = ANSWERS[exchange.requestURI.path]
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A path with no answer gets 404 and no body, since a length of -1 means no body.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        port = server.address.port
    }
}
