/*
 * Opens the stock's funds pages under Robolectric and has LocalServer answer them with JSON bodies
 * set in answers. Each test fills answers before opening a page. The screen helpers it uses, open,
 * shown and tap, come from ScreenProbe. Before each test, setUp registers RouteRecorder's route
 * group, initialises Tracking, clears the recorded paths and starts the server, and tearDown
 * closes it. The tests then check what text is shown, which request URLs the server saw in
 * server.asked, and where taps lead through RouteRecorder.paths and the intents started.
 */
package com.calnetor.iia.stockmarket.marketv3.stock

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkActivity
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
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
 * The stock's funds pages: the funds tab of the stock page with its block-trade card, the
 * block-trade and top-rank web pages, and the northbound funds page, each opened as its caller
 * opens it, showing what a server on this machine sends and going where a tap names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockFundsDetailTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a request path to the JSON body LocalServer answers with; tests add entries after setUp
     * has already started the server.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Created anew in setUp for every test and closed in tearDown.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        // Tracking is initialised before any page opens.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // The recorded paths persist between tests, so they are emptied before each test.
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun blockTradeAndTopRankPagesLoadTheStocksPageAndSendSearchLinksToTheSearchScreen() {
        // Both web routes are checked the same way, each paired with the title its page must show.
        for ((path, title) in listOf("/stock/funds/bigtrade/detail" to "大宗交易", "/stock/funds/toprank/detail" to "龙虎榜")) {
            // Both routes open the shared web activity, so the cast holds for each.
            val activity = open(path) { withString("ticker", "600519").withString("name", "贵州茅台") } as DefaultX5WebViewActivity
            val web = activity.getStatusWebView()!!.webView!!
            // The loaded URL is the web base URL plus the route path, with ticker and the
            // percent-encoded name as query parameters.
            assertEquals("${CommonConfig.mRobotWebBaseUrl}$path?ticker=600519&name=${Uri.encode("贵州茅台")}", web.url)
            shown(activity, title, server)

            // Cleared so the next assertion sees only the routing caused by the search link.
            RouteRecorder.paths.clear()
            // True means the web view client handled the search link in the app instead of loading
            // it.
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "${CommonConfig.mRobotWebBaseUrl}/selfstock/search"))
            // Paths starting with "/arouter/" belong to ARouter itself and are skipped, so the
            // first app route must be the search screen.
            assertEquals("/selfstock/search", RouteRecorder.paths.firstOrNull { !it.startsWith("/arouter/") })
            // The started screen receives the web page's own route as nextRouter.
            assertEquals(path, shadowOf(app).nextStartedActivity?.getStringExtra("nextRouter"))
        }
    }

    @Test
    fun northboundPageShowsTheQuoteAndTheHoldersAndOpensTheWholeMarket() {
        // The quote's chgPct is a fraction; -0.0072 times 100 gives the "-0.72%" the test expects.
        answers["/rrp_market_adv/ticker/fundsFlow/hk"] = """{"code":1,"data":{"secShortName":"贵州茅台","ticker":"600519",
            "lastPrice":1712.34,"chgPct":-0.0072,"suspension":0,"hasHKMoneyFlow":true,"summary":"北上资金连续3日增持"}}"""
        // The holders list is served separately, and its holder name must show among the holders.
        answers["/rrp_market_adv/mobile/whitelist/stock/moneyflow/HK/hold/share"] = """{"code":1,"data":{"total":1,"list":[
            {"shcName":"香港中央结算","marketValueStr":"120.00亿","increaseVolStr":"+1000股","holdVolStr":"5.00亿股"}]}}"""
        val activity = open("/stock/funds/hk/detail") { withString("ticker", "600519") }

        shown(activity, "贵州茅台", server)
        shown(activity, "1712.34", server)
        shown(activity, "-0.72%", server)
        shown(activity, "北上资金连续3日增持", server)
        shown(activity, "香港中央结算", server)
        // The quote request must carry the ticker from the route's extra as a query parameter.
        assertTrue(server.asked.any { it.contains("/ticker/fundsFlow/hk?ticker=600519") })

        activity.findViewById<View>(R.id.tv_all_market).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The whole-market button starts MarketHkActivity, checked here by the class name of the
        // next intent.
        assertEquals(MarketHkActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun fundsTabOfTheStockPageShowsTheBlockTradeAndOpensItsDetail() {
        // The stock table answer is set before initDb runs, and initDb must report true before the
        // stock page opens.
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        answers["/rrp_market_adv/ticker/blockTrade"] = """{"code":1,"data":{"summary":"近一月大宗交易3笔","latestItem":{
            "tradeDate":"2024-01-05","changePct":0.012,"buyerBD":"中信证券上海分公司","sellerBD":"机构专用","tradeVal":12000.0,"tradePrice":1650.5,"overFlowRate":-0.021}}}"""
        val activity = open("/stock/detail") { withString("ticker", "600519") }
        val pager = activity.findViewById<ViewPager>(R.id.vp_stock_detail)
        // The pager's adapter arrives later, so the test idles until it exists before choosing a
        // tab.
        LocalServer.idleUntil { pager.adapter != null }
        // Selects the page titled "资金"; first throws if no page has that title.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "资金" }
        // Idles so the selected funds page is created and sends its requests.
        shadowOf(Looper.getMainLooper()).idle()

        shown(activity, "近一月大宗交易3笔", server)
        shown(activity, "中信证券上海分公司", server)
        // tradePrice 1650.5 is expected with two decimals, as "1650.50".
        shown(activity, "1650.50", server)
        assertTrue(server.asked.any { it.contains("/ticker/blockTrade?ticker=600519") })
        // tap returns the route the tap took, which for the card's title must be the block-trade
        // detail.
        assertEquals("/stock/funds/bigtrade/detail", tap(activity.findViewById<View>(R.id.blockTradeCard).findViewById(R.id.tvTitle)))
        assertEquals("600519", shadowOf(app).nextStartedActivity?.getStringExtra("ticker"))
    }
}
