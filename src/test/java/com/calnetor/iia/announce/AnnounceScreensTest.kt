/*
 * Runs each announce screen under Robolectric against a JDK HttpServer on a free local port, whose
 * address is written to CommonConfig.gateWayBaseUrl before any screen opens. Tests put JSON
 * answers into a map keyed by path ending and open a screen through ARouter or a direct intent.
 * They then wait for the data, lay the window out at 1080×1920 and check texts, visibility and
 * sizes. Taps are checked through the intents Robolectric records as next started. Every request
 * URI, query included, is queued in asked so tests can check the parameters sent. A few tests
 * drive a fragment, a view model or a static helper directly instead of a whole screen.
 */
package com.calnetor.iia.announce

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$announce`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$announce_event`
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import androidx.fragment.app.FragmentActivity
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.announce.event.category.performancenotice.stock.StockEventFragment
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.mainv2.AnnounceEventMainV2ViewModel
import com.calnetor.iia.announce.financialreport.kechuang.KeChuangFinancialCompanyListActivity
import com.calnetor.iia.announce.financialreport.kechuang.KeChuangFinancialDetailActivity
import com.calnetor.iia.announce.financialreport.kechuang.KeChuangFinancialHomeActivity
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.announce.event.main.data.AnnounceDataActivity
import com.calnetor.iia.announce.financialreport.common.CommentDialog
import com.calnetor.iia.announce.financialreport.detail.FinancialReportDetailActivity
import com.calnetor.iia.announce.financialreport.detail.FinancialReportDetailShareActivity
import com.calnetor.iia.announce.financialreport.event.AnnounceEventFinanceActivity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.sun.net.httpserver.HttpServer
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The announce screens open from their routes (or their callers' intents), load their data from
 * the gateway set in the app's settings (a server on this machine) and show it; their taps open
 * what they name. Then the rules they rest on: the financial-report home between periods, the
 * company list's failure and retry, the order and shades of the event tree map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AnnounceScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a path ending to a response body. Tests may change an entry partway through (the retry
     * and sort tests do), and the next request sees the change. It is concurrent because the
     * server's handler reads it on its own thread rather than the test thread.
     */
    private val answers = ConcurrentHashMap<String, String>()
    /**
     * Holds the full request URIs in arrival order. JUnit builds a new test instance for each
     * test, so this queue and the answers map start empty each time.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Registers the announce and announce_event route groups so ARouter can resolve the
        // /announce/... and /announce_event/... paths used below.
        TestRouter.addGroup(app, `ARouter$$Group$$announce`())
        TestRouter.addGroup(app, `ARouter$$Group$$announce_event`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Port 0 lets the system pick a free port; the real port is read back from server.address
        // below.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Answers by the end of the path; anything else is 404.
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            // Only the path is matched, so the query never affects which answer is sent; if
            // several keys end the path, whichever the map yields first wins.
            val body = answers.entries.firstOrNull { exchange.requestURI.path.endsWith(it.key) }?.value
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // With no matching answer the handler sends 404 and an empty body; the company-list
            // test relies on this to make its first load fail.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set after the server starts so the screens' first requests reach it.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /** Navigates to the route and launches the activity that it started. */
    private fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        // Navigating with the application context makes ARouter start the activity. Robolectric
        // only records that start, so nextStartedActivity pops the intent and launch builds the
        // activity from it.
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        return launch(shadowOf(app).nextStartedActivity)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives the activity through create, start, resume and visible. The main looper is
        // then idled so work posted during startup runs before the test reads the screen.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Lays the screen out at phone size, as a device would. */
    /** The company list's status view once an answer came: shown, not loading; its retry only after a failure. */
    private fun listAnswered(activity: Activity, failed: Boolean): Boolean {
        // True only when the status view is shown, its progress bar is gone, and its refresh
        // button is visible exactly when failed is true; so with failed = false an empty answer
        // passes and a failure does not.
        val status = activity.findViewById<View>(R.id.common_status_view)
        return status.isShown && status.findViewById<View>(R.id.pb_progressBar).visibility == View.GONE &&
            (status.findViewById<View>(R.id.tv_btn_refresh).visibility == View.VISIBLE) == failed
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // assertShown needs a nonzero width and height, so the decor view is measured at exactly
        // 1080×1920 and laid out to that box before any size is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun assertShown(view: View) {
        // isShown also requires every ancestor to be visible, so a view inside a hidden container
        // fails even with room.
        assertTrue("${view.javaClass.simpleName} has no room", view.width > 0 && view.height > 0 && view.isShown)
    }

    /** The page in the web view has loaded (its loading cover goes). */
    private fun pageFinished(web: android.webkit.WebView) {
        // Feeds the client onPageFinished with the last loaded URL, as a real page load would.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
    }

    /** Robolectric's web view does not measure itself: the page is shown when its container has room. */
    private fun assertPageShown(web: android.webkit.WebView) {
        assertEquals(View.VISIBLE, web.visibility)
        assertShown(web.parent as View)
    }

    /**
     * Reads the URL from the web view inside the activity's status web view; throws if either one
     * is absent.
     */
    private fun loadedUrl(activity: DefaultX5WebViewActivity): String = activity.getStatusWebView()!!.webView!!.url

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun eventMainShowsTheDaysEventsAndOpensTheirCategory() {
        // The typical answer gives type ids: 1 for the best gain and 11 for the most frequent,
        // which the screen is expected to name 大宗交易 and 重要股东买卖.
        answers["/announcement/event/typical"] = """{"code":1,"data":{"bestEventsIn30Days":1,"highFrequencyEventsIn30Days":11}}"""
        // Type 1's 12 announcements appear as （12） beside its button.
        answers["/announcement/event/distribute"] =
            """{"code":1,"data":{"totalCompanyCount":30,"totalAnnouncementCount":40,"details":[{"type":1,"companyCount":5,"announcementCount":12}]}}"""
        answers["/announcement/event/increase"] =
            """{"code":1,"data":{"fromTimestamp":1700000000000,"toTimestamp":1700086400000,"details":[{"type":1,"increase":0.12,"announcementCount":12},{"type":9,"increase":-0.05,"announcementCount":4}]}}"""
        val activity = open("/announce/event/main")
        // Waits until the count and the best-event name have both replaced their placeholders, so
        // both requests have been answered.
        idleUntil { text(activity, R.id.tv_count_zhong).isNotEmpty() && text(activity, R.id.tv_best_shouyi_event) != "--" }
        layOut(activity)
        assertEquals("大宗交易", text(activity, R.id.tv_best_shouyi_event))
        assertEquals("重要股东买卖", text(activity, R.id.tv_gaoping_event))
        assertEquals("（12）", text(activity, R.id.tv_count_zhong))
        assertShown(activity.findViewById(R.id.tv_best_shouyi_event))
        assertShown(activity.findViewById(R.id.tv_count_zhong))
        // The day view asks for the distribution with dayPeriod=1.
        assertTrue(asked.any { it.contains("/announcement/event/distribute?dayPeriod=1") })

        activity.findViewById<View>(R.id.ll_btn_zhong).performClick()
        val category = shadowOf(app).nextStartedActivity
        assertEquals(AnnounceDataActivity::class.java.name, category.component!!.className)
        // The type 1 button passes that type as the dataType extra, which the next test gives to
        // the category screen.
        assertEquals(1, category.getIntExtra("dataType", -1))
        (activity.findViewById<View>(R.id.tv_gaoping_event).parent as View).performClick()
        assertEquals(11, shadowOf(app).nextStartedActivity.getIntExtra("dataType", -1))
    }

    @Test
    fun categoryDataListsTheEventsOfItsType() {
        // Two events of type 1. Each row shows the date part of publishDate, the name with its
        // ticker in brackets, and the price with two decimals and 元, so 10.5 becomes 10.50元.
        answers["/announcement/event/list"] = """{"code":1,"data":{"list":[
            {"secShortName":"平安银行","ticker":"000001","eventProcedure":"成交","publishDate":"2024-03-05 18:00:00","tradePrice":10.5},
            {"secShortName":"万科A","ticker":"000002","eventProcedure":"成交","publishDate":"2024-03-04 18:00:00","tradePrice":8.25}]}}"""
        val activity = open("/announce/event/data") { withInt("dataType", 1) }
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { list.adapter!!.itemCount > 0 }
        layOut(activity)
        // The title is derived from dataType 1.
        assertEquals("大宗交易", activity.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.common_title_bar).titleText)
        // Searches the list's view tree for a TextView with exactly this text and asserts that it
        // has room; the !! throws when nothing matches.
        fun shown(text: String): TextView {
            fun find(view: View): TextView? = when {
                view is TextView && view.text.toString() == text -> view
                view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(list)!!.also { assertShown(it) }
        }
        listOf("2024-03-05", "平安银行(000001)", "10.50元", "2024-03-04", "万科A(000002)", "8.25元").forEach { shown(it) }
        // The first request recorded is the list's own, and it carries the type from the extra.
        assertTrue(asked.first().contains("type=1"))

        shown("万科A(000002)").performClick()
        val stock = shadowOf(app).nextStartedActivity
        // The stock detail screen is checked by class name, and the ticker travels as a
        // serializable extra.
        assertEquals("com.calnetor.iia.stockmarket.marketv4.StockDetailV4Activity", stock.component!!.className)
        assertEquals("000002", stock.getSerializableExtra("ticker"))
    }

    @Test
    fun aFallingProfitOrARisingLossIsColouredAsALoss() {
        assertEquals(R.color.color_G1, EventItemUtils.getColorByDesc("盈利减少"))
        assertEquals(R.color.color_G1, EventItemUtils.getColorByDesc("亏损增加"))
        assertEquals(R.color.color_R1, EventItemUtils.getColorByDesc("亏损减少"))
    }

    @Test
    fun top10ShowsTheStocksThatBeatExpectationsMost() {
        // The report types answer supplies the year and week that the top-10 request must carry.
        answers["/performanceNotice/reportTypes"] = """{"code":1,"data":[{"year":2024,"reportType":"A","reportTypeName":"年报","week":"2024A"}]}"""
        answers["/performanceNotice/overForecastStocks"] =
            """{"code":1,"data":[{"ticker":"600519","secShortName":"贵州茅台","industryName":"食品饮料","publishDate":"2025-01-20","surpriseRate":0.35}]}"""
        val activity = open("/announce_event/stock/top10")
        val card = activity.findViewById<View>(R.id.top10_card)
        idleUntil { card.findViewById<View>(R.id.tv_name) != null }
        layOut(activity)
        assertEquals("贵州茅台", card.findViewById<TextView>(R.id.tv_name).text.toString())
        // A surpriseRate of 0.35 is shown as a percentage with two decimals, 35.00%.
        assertEquals("35.00%", card.findViewById<TextView>(R.id.tv_rate).text.toString())
        assertShown(card.findViewById(R.id.tv_name))
        // On this screen the card's own title is hidden.
        assertEquals(View.GONE, card.findViewById<View>(R.id.tv_title).visibility)
        assertTrue(asked.any { it.contains("overForecastStocks?year=2024&week=2024A") })
    }

    @Test
    fun financialReportHomeShowsThePeriodAndHotStocksThatOpenTheirReport() {
        // With inPublishStage true, the home counts published reports: 35 companies, year 2024,
        // type A named 年报. The two hot stocks fill the first two slots and leave the third hidden.
        answers["/financialReport/home"] =
            """{"code":1,"data":{"reportPeriod":{"year":"2024","reportType":"A","inPublishStage":true},"publishNumber":35,"hotSearchTickers":[{"ticker":"600519","secShortName":"贵州茅台"},{"ticker":"000001","secShortName":"平安银行"}]}}"""
        val activity = open("/announce/event/financial/report/main")
        idleUntil { text(activity, R.id.tv_stock_02).isNotEmpty() }
        layOut(activity)
        assertEquals("当前已有 35家 上市公司公布2024年年报", text(activity, R.id.tv_publish))
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
        // Only shown TextViews are collected, so this checks that 一图看财报 appears on screen exactly
        // once.
        assertEquals(1, texts(activity.window.decorView).count { it == "一图看财报" })
        assertShown(activity.findViewById(R.id.tv_stock_01))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_stock_03).visibility)

        // The second slot opens the detail screen for the second hot ticker, 000001.
        activity.findViewById<View>(R.id.tv_stock_02).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(FinancialReportDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("000001", detail.getStringExtra("ticker"))
        // More opens the event list of financial reports.
        activity.findViewById<View>(R.id.tv_more).performClick()
        assertEquals(AnnounceEventFinanceActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun financeEventListShowsTheCompaniesOfThePeriodAndOpensTheirReport() {
        // The period answer supplies year 2024 and type A, which the performances request then
        // carries.
        answers["/financialReport/periods"] = """{"code":1,"data":[{"year":"2024","reportType":"A","name":"2024年报"}]}"""
        answers["/financialReport/performances"] =
            """{"code":1,"data":{"total":1,"performances":[{"ticker":"600519","secShortName":"贵州茅台","published":true,"publishDate":"2025-03-28","revenueGrowth":0.15,"netProfitGrowth":0.2}]}}"""
        val activity = launch(Intent(app, AnnounceEventFinanceActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { list.adapter!!.itemCount > 0 }
        layOut(activity)
        var v: View? = list
        val row = list.getChildAt(0)
        assertEquals("贵州茅台", row.findViewById<TextView>(R.id.tv_first).text.toString())
        // A netProfitGrowth of 0.2 appears in the fourth column as 20.00%.
        assertEquals("20.00%", row.findViewById<TextView>(R.id.tv_fourth).text.toString())
        assertShown(row.findViewById(R.id.tv_fourth))
        assertTrue(asked.any { it.contains("performances?year=2024&reportType=A") })

        // Tapping the first column opens the report with the row's ticker and the period's year
        // and type.
        row.findViewById<View>(R.id.ll_first).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("600519", detail.getStringExtra("ticker"))
        assertEquals("2024", detail.getStringExtra("year"))
        assertEquals("A", detail.getStringExtra("reportType"))
    }

    @Test
    fun reportDetailLoadsTheStocksPageAndSendsAComment() {
        answers["/financialReport/comment"] = """{"code":1,"data":"success"}"""
        // The token is set before the screen opens so the comment is sent signed in; it is cleared
        // at the end of the test.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        val activity = open("/announce_event/financial/report/detail") {
            withString("ticker", "600519")
            withString("stockName", "贵州茅台")
            withString("year", "2024")
            withString("reportType", "A")
        } as FinancialReportDetailActivity
        val web = activity.findViewById<android.webkit.WebView>(R.id.common_webview)
        // Finishing the page takes its loading cover away, which assertPageShown depends on.
        pageFinished(web)
        layOut(activity)
        // The page is the financial-report page with the four extras as its query in this order,
        // the stock name left readable.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/financial-report?ticker=600519&stockName=贵州茅台&year=2024&reportType=A"))
        assertEquals("贵州茅台", activity.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.common_title_bar).titleText)
        assertPageShown(web)

        activity.findViewById<View>(R.id.tv_comment).performClick()
        // The dialog is added as a fragment tagged CommentDialog, so the test waits for the tag
        // before reaching its dialog.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("CommentDialog") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("CommentDialog") as CommentDialog).dialog!!
        dialog.findViewById<android.widget.EditText>(R.id.et_comment).setText("业绩超预期")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        // The wait needs both the comment request and a closed dialog; on failure the message
        // lists the requests seen.
        assertTrue(asked.toString(), idleUntil { asked.any { it.contains("/financialReport/comment") } && !dialog.isShowing })
        // A success answer ends with the 评论成功 toast.
        assertEquals("评论成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        User.setTokenBean(null)
    }

    @Test
    fun aLinkToAnotherStocksReportRetitlesThePage() {
        val activity = open("/announce_event/financial/report/detail") {
            withString("ticker", "600519")
            withString("stockName", "贵州茅台")
        } as FinancialReportDetailActivity
        val web = activity.findViewById<android.webkit.WebView>(R.id.common_webview)
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://localhost/financial-report?ticker=000858&stockName=五粮液")
        assertEquals("五粮液", activity.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.common_title_bar).titleText)
    }

    @Test
    fun reportShareScreenLoadsTheGivenPage() {
        val intent = Intent(app, FinancialReportDetailShareActivity::class.java)
            .putExtra("title", "贵州茅台").putExtra("url", "https://robot.example/financial-report/share")
        val activity = launch(intent)
        val web = activity.findViewById<android.webkit.WebView>(R.id.common_webview)
        pageFinished(web)
        layOut(activity)
        // The url extra is loaded exactly as given, not joined to a base address.
        assertEquals("https://robot.example/financial-report/share", shadowOf(web).lastLoadedUrl)
        assertPageShown(web)
        assertEquals("贵州茅台", activity.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.common_title_bar).titleText)
    }

    @Test
    fun searchShowsThePickedStocksAndOpensTheirReport() {
        // The search history is stored by SPUtils under financial_report_search_history as a JSON
        // list of code and name; seeding it lets the screen show a row without any server answer.
        SPUtils.getInstance().put(app, "financial_report_search_history", """[{"code":"600519","name":"贵州茅台"}]""", AnnounceStorage.INSTANCE)
        val activity = open("/announce/event/financial/report/search")
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        layOut(activity)
        assertShown(activity.findViewById(R.id.rl_header_layout))
        // The first row of the list is the seeded stock.
        val row = list.getChildAt(0)
        assertEquals("贵州茅台", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertShown(row.findViewById(R.id.tv_name))

        row.performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(FinancialReportDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("600519", detail.getStringExtra("ticker"))
    }

    @Test
    fun keChuangPagesLoadTheirAddresses() {
        // Every KeChuang page builds its address from mRobotWebBaseUrl.
        val base = CommonConfig.mRobotWebBaseUrl
        val home = launch(Intent(app, KeChuangFinancialHomeActivity::class.java)) as DefaultX5WebViewActivity
        assertEquals("$base/starmarket/home", loadedUrl(home))
        val web = home.getStatusWebView()!!.webView!!
        // The client claims the rrpactivity link by returning true and starts another web screen,
        // whose address drops the from=home query.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "$base/rrpactivity/starmarket?from=home"))
        val des = launch(shadowOf(app).nextStartedActivity) as DefaultX5WebViewActivity
        assertEquals("$base/rrpactivity/starmarket", loadedUrl(des))

        val detail = launch(Intent(app, KeChuangFinancialDetailActivity::class.java)
            .putExtra("ticker", "688001").putExtra("stockName", "华兴源创")) as DefaultX5WebViewActivity
        // ticker and stockName become the query of the diagram page, and the title is 图解 followed
        // by the stock name.
        assertEquals("$base/starmarket/company/report/diagram?ticker=688001&stockName=华兴源创", loadedUrl(detail))
        assertEquals("图解华兴源创", detail.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.common_title_bar).titleText)
        val page = detail.getStatusWebView()!!.webView!!
        // Once the page finishes and the window is laid out, the web view is visible and its
        // container has room.
        page.webViewClient.onPageFinished(page, page.url)
        layOut(detail)
        assertEquals(View.VISIBLE, page.visibility)
        assertShown(page.parent as View)

        val companies = launch(Intent(app, KeChuangFinancialCompanyListActivity::class.java).putExtra("status", 2)) as DefaultX5WebViewActivity
        // The status extra, 2 here, is passed on as the list page's status query.
        assertEquals("$base/starmarket/company/list?status=2", loadedUrl(companies))
    }

    @Test
    fun performanceNoticeStocksShowTheirResultsAndReloadSorted() {
        // The fragment reads the period from reportTypes, the surprise range from surpriseLimit
        // and the rows from stocks.
        answers["/performanceNotice/reportTypes"] = """{"code":1,"data":[{"year":2024,"reportType":"A","reportTypeName":"年报","week":"2024A"}]}"""
        answers["/performanceNotice/surpriseLimit"] = """{"code":1,"data":{"top":0.8,"bottom":-0.2}}"""
        answers["/performanceNotice/stocks"] =
            """{"code":1,"data":[{"ticker":"600519","secShortName":"贵州茅台","surprise":0.35,"incomeChgr":0.2,"lastIncome":6.2E10,"publishDate":"2025-01-20","incomeReportType":"业绩上升"}]}"""
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment gets an industry name, code 5 and a label; code 5 reappears as
        // industryCode=5 in the stock request.
        val fragment = StockEventFragment.newInstance("食品饮料", 5, "行业")
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.common_recyclerview)
        // Waits for both the rows and the surprise range, so every request has been answered.
        idleUntil { list.adapter!!.itemCount > 0 && root.findViewById<TextView>(R.id.tv_top_value).text.toString() != "--" }
        layOut(host)
        val row = list.getChildAt(0)
        assertEquals("贵州茅台", row.findViewById<TextView>(R.id.tv_first).text.toString())
        // A surprise of 0.35 shows as 35.00% in the third column, and below, the range top of 0.8
        // shows as 80.00%; the tab joins the year and reportTypeName with a space.
        assertEquals("35.00%", row.findViewById<TextView>(R.id.tv_third).text.toString())
        assertShown(row.findViewById(R.id.tv_third))
        assertEquals("80.00%", root.findViewById<TextView>(R.id.tv_top_value).text.toString())
        assertEquals("2024 年报", root.findViewById<TextView>(R.id.tv_tab_1).text.toString())
        // The first load asks for page 1 of 20 rows sorted by surprise, with secId left empty.
        assertTrue(asked.any { it.contains("stocks?secId=&reportType=A&page=1&numOfStk=20&orderField=0&orderCol=surprise") && it.contains("industryCode=5") })

        // The answer is changed before the tap, so the reloaded list can be told apart from the
        // first one.
        answers["/performanceNotice/stocks"] = answers["/performanceNotice/stocks"]!!.replace("贵州茅台", "五粮液")
        root.findViewById<View>(R.id.iv_change_percentage).performClick()
        // Each pass lays the window out again so the list binds its first row from the new data;
        // the wait ends when that row names 五粮液.
        assertTrue("asked $asked", idleUntil { layOut(host); list.getChildAt(0).findViewById<TextView>(R.id.tv_first).text.toString() == "五粮液" })
        // the sorted list's own request (another of the page's requests may come after it)
        assertTrue(asked.toString(), asked.any { it.contains("orderCol=incomeChgr") && it.contains("isAsc=0") })
    }

    @Test
    fun performanceNoticeFilterClosesOnItsWordedButtons() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StockEventFragment.newInstance("食品饮料", 5, "行业")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Each button is checked in a freshly opened popup, because a tap closes it.
        for ((id, word) in listOf(R.id.btn_cancel to "取消", R.id.btn_ok to "确定")) {
            fragment.requireView().findViewById<View>(R.id.ll_tab_0).performClick()
            val popup = shadowOf(app).latestPopupWindow
            val content = popup.contentView
            // The width is exact and the height at most the screen, so the content takes its own
            // height and the buttons get real bounds.
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            content.layout(0, 0, content.measuredWidth, content.measuredHeight)
            val button = content.findViewById<TextView>(id)
            assertEquals(word, button.text.toString())
            assertShown(button)
            button.performClick()
            assertFalse(popup.isShowing)
        }
    }

    @Test
    fun industryFilterNarrowsTheCompanyList() {
        answers["/financialReport/periods"] = """{"code":1,"data":[{"year":"2024","reportType":"A","name":"2024年报"}]}"""
        // An empty page counts as answered rather than failed, so the wait passes with no rows.
        answers["/financialReport/performances"] = """{"code":1,"data":{"total":0,"performances":[]}}"""
        val activity = launch(Intent(app, AnnounceEventFinanceActivity::class.java)) as FragmentActivity
        assertTrue("asked $asked", idleUntil { listAnswered(activity, failed = false) })
        activity.findViewById<View>(R.id.rl_filter_2).performClick()
        // The industry filter is a dialog fragment added to a child fragment manager of one of the
        // screen's fragments, so each top-level fragment's children are searched for its tag.
        idleUntil { activity.supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("IndustyFilterFragment") != null } }
        val filter = activity.supportFragmentManager.fragments.firstNotNullOf {
            it.childFragmentManager.findFragmentByTag("IndustyFilterFragment") as? androidx.fragment.app.DialogFragment
        }
        val sheet = filter.dialog!!
        val electronics = sheet.findViewById<TextView>(R.id.tv_type_1)
        // Tapping a type only selects it; the filter is applied when the sheet's OK is tapped.
        electronics.performClick()
        assertTrue(electronics.isSelected)
        sheet.findViewById<View>(R.id.btn_ok).performClick()
        // The new performances request carries the picked industry URL-encoded in industries, and
        // the filter's label then shows the picked name.
        idleUntil { asked.any { it.contains("industries=%E7%94%B5%E5%AD%90") } }
        assertTrue(asked.any { it.contains("industries=%E7%94%B5%E5%AD%90") })
        assertEquals("电子", (activity.findViewById<android.view.ViewGroup>(R.id.rl_filter_2).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun homeBetweenPeriodsNamesTheNextReportAndHidesHotStocks() {
        // Calendar months count from zero, so month 3 is April and the start date reads 04月01日.
        val start = java.util.Calendar.getInstance().apply { set(2025, 3, 1, 12, 0) }.timeInMillis
        // With inPublishStage false, the sentence says the type A reports are all out and names
        // the next type, Q1, as 一季报 with its start date; the container of the empty hot list is
        // hidden.
        answers["/financialReport/home"] =
            """{"code":1,"data":{"reportPeriod":{"year":"2024","reportType":"A","inPublishStage":false,"nextPeriod":{"reportType":"Q1","startDate":$start}},"publishNumber":0,"hotSearchTickers":[]}}"""
        val activity = open("/announce/event/financial/report/main")
        idleUntil { text(activity, R.id.tv_publish).isNotEmpty() }
        assertEquals("当前上市公司年报已全部披露，首份一季报将于04月01日披露", text(activity, R.id.tv_publish))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_hot_container).visibility)
    }

    @Test
    fun companyListShowsItsFailureAndLoadsAgainOnRetry() {
        answers["/financialReport/periods"] = """{"code":1,"data":[{"year":"2024","reportType":"A","name":"2024年报"}]}"""
        // No performances answer is set yet, so that request gets 404 and the status view shows
        // its retry button.
        val activity = launch(Intent(app, AnnounceEventFinanceActivity::class.java))
        val status = activity.findViewById<View>(R.id.common_status_view)
        val retry = status.findViewById<View>(R.id.tv_btn_refresh)
        assertTrue("asked $asked", idleUntil { listAnswered(activity, failed = true) })
        assertEquals(View.VISIBLE, status.visibility)

        // The answer is added before the retry; published false shows as 未披露 in the second column.
        answers["/financialReport/performances"] =
            """{"code":1,"data":{"total":1,"performances":[{"ticker":"600519","secShortName":"贵州茅台","published":false}]}}"""
        retry.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // After the retry, the status view must go away and the single row appear.
        idleUntil { list.adapter!!.itemCount == 1 && status.visibility == View.GONE }
        layOut(activity)
        assertEquals(View.GONE, status.visibility)
        assertEquals("未披露", list.getChildAt(0).findViewById<TextView>(R.id.tv_second).text.toString())
    }

    @Test
    fun treeMapPutsTheMostAnnouncedFirstAndShadesEachSideByLevel() {
        answers["/announcement/event/increase"] =
            """{"code":1,"data":{"fromTimestamp":1700000000000,"toTimestamp":1700086400000,"details":[""" +
                """{"type":1,"increase":0.02,"announcementCount":3},{"type":2,"increase":0.3,"announcementCount":9},""" +
                """{"type":3,"increase":0.0,"announcementCount":5},{"type":9,"increase":-0.1,"announcementCount":7}]}}"""
        // The view model is taken from a bare activity, so only its request and the data it posts
        // are tested, without the tree map's view.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = androidx.lifecycle.ViewModelProvider(activity).get(AnnounceEventMainV2ViewModel::class.java)
        // The argument 7 is sent as dayPeriod=7.
        model.sendFetchEventIncreasePercentRequest(7)
        idleUntil { model.todayEventPercentData.value != null }
        val rects = model.todayEventPercentData.value!!.rectModelList!!
        // The counts 3, 9, 5 and 7 are sorted in descending order, giving types 2, 9, 3, 1; each
        // rectangle's value is its count.
        assertEquals(listOf(9f, 7f, 5f, 3f), rects.map { it.value })
        // The larger rise is the full red, the smaller one a fainter red; the flat one grey, the fall green.
        assertEquals(0xFFE6190D.toInt(), rects[0].color)
        // rects[3] is type 1, the rise of 0.02, and rects[1] is type 9, the fall of 0.1.
        assertEquals(0xCCE6190D.toInt(), rects[3].color)
        assertEquals(0xFF17B449.toInt(), rects[1].color)
        // The description is the type's name, a line break, and the rise as a percentage, so 0.3
        // becomes 30.00%.
        assertEquals("权益变动\n30.00%", rects[0].desc)
        assertTrue(asked.first().contains("dayPeriod=7"))
    }
}
