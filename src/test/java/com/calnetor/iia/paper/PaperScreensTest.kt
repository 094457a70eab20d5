/*
 * Drives the paper screens end to end against a JDK HttpServer on a free local port. setUp points
 * CommonConfig.gateWayBaseUrl at that server. Each test fills answers with path suffixes and JSON
 * bodies, opens a screen by route or by Intent, and then polls until the expected text is laid out
 * and shown. Every request URI the server receives is kept in asked, so tests can check the query
 * a screen sent. Where a tap should navigate, RouteRecorder's group is added to the router and its
 * recorded paths are compared afterwards. tearDown clears the token and the base URL and stops the
 * server.
 */
package com.calnetor.iia.paper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleFor
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.sun.net.httpserver.HttpServer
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
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The paper screens open from their routes, load their data from the gateway set in the app's
 * settings (a server on this machine) and show it; their taps open what they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PaperScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a path suffix to a JSON body. The server's handler reads it on the server's own threads
     * while the test writes it, hence a concurrent map.
     */
    private val answers = ConcurrentHashMap<String, String>()
    /**
     * Holds each request's full URI, query included, in the order it arrived. Tests search it for
     * the parameters a screen sent, and failure messages print it.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    /**
     * Created and started anew in setUp for each test, and stopped in tearDown.
     */
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Port 0 lets the system pick a free port, and a backlog of 0 leaves the queue length to
        // the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Answers by the end of the path; anything else is 404.
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            // The path excludes the query, so a key matches whatever parameters are sent. Keys
            // must not end each other's paths, because the map's iteration order does not decide
            // which of two matches wins.
            val body = answers.entries.firstOrNull { exchange.requestURI.path.endsWith(it.key) }?.value
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A path with no answer gets a 404 and an empty body. Tests without an answer rely on
            // this to make a screen's call fail.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The base URL is built only after the server is bound, when its port is known.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
        // Sets a user token for the test's requests. tearDown sets it back to null.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
    }

    @After
    fun tearDown() {
        User.setTokenBean(null)
        // Resets the gateway to an empty base URL so no later test reaches a stopped server.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * extras runs on the Postcard before navigation, for example withInt("tab", 0). navigation
     * only records the intent, which launch then builds into an activity.
     */
    private fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        return launch(shadowOf(app).nextStartedActivity)
    }

    /**
     * Builds whatever activity the intent's component names and takes it through setup, which
     * creates, starts and resumes it. Idling the main looper then runs the work it posted. The
     * activity is not made visible, so layOut provides its sizes.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 pixels, so views get nonzero
     * sizes without being made visible. textShown repeats this on every poll, because answers
     * arriving later change the views.
     */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun assertShown(view: View) {
        // The message names the view's class, since a match from find has no id to report.
        assertTrue("${view.javaClass.simpleName} has no room", view.width > 0 && view.height > 0 && view.isShown)
    }

    /** The shown text view under root whose text contains part. */
    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        // Depth-first, in child order: a parent TextView is tested before its children, and the
        // first match wins. Views that are not shown are still descended into, but none of their
        // text views can match, since isShown fails.
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), part)?.let { return it }
            }
        }
        return null
    }

    private fun textShown(activity: Activity, part: String): TextView {
        // found is a var because the polling lambda assigns it.
        var found: TextView? = null
        // Each poll lays the window out again before searching, so text that arrives during a poll
        // can be found.
        idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        // If the text never appeared, the message lists every request the server saw, which shows
        // a missing or misrouted call.
        assertTrue("no text with \"$part\" on screen; asked $asked", found != null)
        // Lays out again so the size check sees the views as they are after the last poll.
        layOut(activity)
        assertShown(found!!)
        return found!!
    }

    @Test
    fun morningPaperShowsItsCardsFromTheServer() {
        // hasAuth false keeps the free morning paper. The other answers fill its cards from
        // readyDate.
        answers["/mobile/morning/paper/v2/auth"] = """{"code":1,"data":{"hasAuth":false}}"""
        answers["/mobile/morning/paper/readyDate"] = """{"code":1,"data":{"readyDate":"2024-01-05","stockNum":3}}"""
        answers["/mobile/morning/paper/updateCount"] = """{"code":1,"data":{"announcement":4,"news":7,"externalReport":2}}"""
        answers["/mobile/morning/paper/announcement/trigger"] =
            """{"code":1,"data":{"triggerList":[{"secShortName":"平安银行","ticker":"000001"}],"suspensionList":[{"secShortName":"万科A","ticker":"000002","eventDesc":"停牌一天"}]}}"""
        answers["/mobile/morning/paper/announcement/important"] =
            """{"code":1,"data":{"events":[{"type":1,"list":[{"secShortName":"贵州茅台","ticker":"600519","eventProcedure":"实施"}]}]}}"""
        // The morning paper is opened on tab 0.
        val activity = open("/paper/main") { withInt("tab", 0) }

        // Rows are expected as the short name followed by the ticker in parentheses.
        textShown(activity, "平安银行(000001)")
        textShown(activity, "停牌一天")
        // One stock appears in the important events, so the count reads 1.
        textShown(activity, "1 只自选发布重要公告")
        textShown(activity, "贵州茅台(600519)")
        // The trigger request is expected to carry readyDate, dashes removed, as its date
        // parameter, under the rrp_adventure prefix.
        assertTrue(asked.any { it.contains("/rrp_adventure/mobile/morning/paper/announcement/trigger?date=20240105") })

        // A count opens the app's matching tab through the jump-out service.
        val tabs = mutableListOf<String?>()
        // An anonymous object whose method carries @Subscribe, so the bus can deliver
        // AppMainActivityRouterEvent to it. It is unregistered before the assertion, so it does
        // not outlive the test.
        val subscriber = object {
            @com.calnetor.common_bus.Subscribe
            fun onRouter(event: com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent) {
                tabs.add(event.tab)
            }
        }
        com.calnetor.common_bus.BusManager.getBus().register(subscriber)
        // the count takes its tap once its own answer is shown
        idleUntil { activity.findViewById<TextView>(R.id.tv_information_count).text.toString() == "7" }
        activity.findViewById<TextView>(R.id.tv_information_count).performClick()
        // Waits until the event reaches the subscriber.
        idleUntil { tabs.isNotEmpty() }
        com.calnetor.common_bus.BusManager.getBus().unregister(subscriber)
        // The news count of 7 sits on tv_information_count, and its tap is expected to ask for the
        // news tab only.
        assertEquals(listOf("news"), tabs)

        // The important card's bottom opens the announcement event home.
        textShown(activity, "查看更多公告事件").performClick()
        // The announcement event home lives in another module and is checked only by the class
        // name of the started intent.
        assertEquals("com.calnetor.iia.announce.event.mainv2.AnnounceEventMainV2Activity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun paidPaperLoadsTheWebPaperOfItsDateAndTab() {
        // hasAuth true is the path where the v2 route keeps the web paper.
        answers["/mobile/morning/paper/v2/auth"] = """{"code":1,"data":{"hasAuth":true}}"""
        val activity = open("/paper/main/v2") { withString("date", "20240105"); withInt("tab", 1) }
        // The web paper fragment is found under the tag PaperMainH5Activity and cast to
        // PaperH5Fragment.
        val fragment = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("PaperMainH5Activity")
            as com.calnetor.iia.paper.main.v2.h5.PaperH5Fragment
        // Waits for the auth request before waiting for the web view, since the URL is checked
        // after auth.
        idleUntil { asked.any { it.endsWith("/v2/auth") } }
        idleUntil { fragment.getStatusWebView()?.webView?.url != null }
        // The expected URL is the robot web base followed by /paper/main, with the route's date
        // and tab passed through unchanged.
        assertEquals("${CommonConfig.mRobotWebBaseUrl}/paper/main?date=20240105&tab=1", fragment.getStatusWebView()!!.webView!!.url)
        // A paid user stays on this screen, unlike in the unpaid test below.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun paidPaperKeepsOneWebPaperOfItsDateAndTabWhenRecreated() {
        answers["/mobile/morning/paper/v2/auth"] = """{"code":1,"data":{"hasAuth":true}}"""
        // Navigation is done here by hand because the controller, not just the activity, is needed
        // to recreate it.
        ARouter.getInstance().build("/paper/main/v2").withString("date", "20240105").withInt("tab", 1).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // One auth request before the recreation.
        idleUntil { asked.count { it.endsWith("/v2/auth") } == 1 }
        // a rotation: the fragment manager restores the page's fragment
        controller.recreate()
        // The recreated activity asks for auth again, making two requests.
        idleUntil { asked.count { it.endsWith("/v2/auth") } == 2 }
        val fragments = (controller.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.calnetor.iia.paper.main.v2.h5.PaperH5Fragment>()
        // Exactly one PaperH5Fragment may remain after recreation: the restored one, not a second
        // one added beside it.
        assertEquals(1, fragments.size)
        idleUntil { fragments[0].getStatusWebView()?.webView?.url != null }
        assertEquals("${CommonConfig.mRobotWebBaseUrl}/paper/main?date=20240105&tab=1", fragments[0].getStatusWebView()!!.webView!!.url)
    }

    @Test
    fun unpaidPaperFallsBackToTheOldPaperOfItsDate() {
        // hasAuth false sends the v2 route back to the older paper screen.
        answers["/mobile/morning/paper/v2/auth"] = """{"code":1,"data":{"hasAuth":false}}"""
        val activity = open("/paper/main/v2") { withString("date", "20240105"); withInt("tab", 1) }
        // The v2 screen finishes itself after the auth answer, and the older screen is started
        // with the same date string.
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.calnetor.iia.paper.main.PaperMainActivity", next.component!!.className)
        assertEquals("20240105", next.getStringExtra("date"))
    }

    @Test
    fun introductionListsThePaperWeeksAndOpensADay() {
        answers["/mobile/morning/paper/weekDate"] =
            """{"code":1,"data":[{"thisWeek":true,"beginDate":"01.01","endDate":"01.05","weekDateList":[{"dateText":"01月05日 周五","originalDate":"20240105","hasStock":true,"latest":true,"first":true,"last":true}]}]}"""
        // type 2 is passed to the introduction and is expected back as the type parameter of the
        // weekDate request.
        val activity = open("/paper/morning/introduction") { withInt("type", 2) }

        // With type 2, the screen's title is expected to read 每晚读.
        textShown(activity, "每晚读")
        textShown(activity, "本周晚报")
        // The tap goes to the parent of the day's text, the view that takes the click.
        textShown(activity, "01月05日 周五").let { (it.parent as View).performClick() }
        assertTrue(asked.any { it.contains("/mobile/morning/paper/weekDate?type=2") })
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.calnetor.iia.paper.main.PaperMainActivity", next.component!!.className)
        assertEquals("20240105", next.getStringExtra("date"))
        // With type 2, the day opens the paper on tab 1. getIntExtra's default of -1 makes a
        // missing extra fail.
        assertEquals(1, next.getIntExtra("tab", -1))
    }

    @Test
    fun emotionListsTheHottestStockFirstAndOpensItsGoodNews() {
        answers["/mobile/morning/paper/distribution"] =
            """{"code":1,"data":{"sentimentHotList":[{"stockId":"000002","stockName":"万科A","hot":10,"sentiment":0.2},{"stockId":"600519","stockName":"贵州茅台","hot":90,"sentiment":0.8}]}}"""
        answers["/mobile/morning/paper/goodNewsHot"] =
            """{"code":1,"data":{"stockName":"贵州茅台","hot":90,"sentiment":0.8,"newsList":[{"newsId":7,"newsTitle":"茅台提价"}]}}"""
        val activity = open("/paper/morning/emotion")

        val top = textShown(activity, "贵州茅台")
        val list = top.parent as ViewGroup
        // The stock with hot 90 must be the list's first child, so the screen orders rows by hot,
        // highest first, rather than in the server's order.
        assertEquals(top, list.getChildAt(0))
        top.performClick()
        // The tap starts the detail screen, which is built from the recorded intent.
        val detail = launch(shadowOf(app).nextStartedActivity)
        textShown(detail, "茅台提价")
        // The detail request's secId is the tapped row's stockId.
        assertTrue(asked.any { it.contains("/mobile/morning/paper/goodNewsHot?secId=600519") })
    }

    @Test
    fun eveningPaperMessagesShowTheImportantAnnouncements() {
        // tradeDate is passed as a number of milliseconds. The test checks only the date header.
        answers["/evening/paper/info"] = """{"code":1,"data":{"tradeDate":1704412800000,"noneGood":true}}"""
        answers["/evening/paper/announcement/event"] =
            """{"code":1,"data":{"events":[{"type":3,"list":[{"secShortName":"贵州茅台","ticker":"600519","eventProcedure":"董事会预案"}]}]}}"""
        // The self-selected list's paper button opens it by its route.
        val activity = open("/paper/evening/main") { withString("date", "20240105") }
        // Waits for the header that shows the route's date, which means the first page has loaded.
        textShown(activity, "01月05")
        // Moves the pager to page 1, where the announcement events are.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.modulecommon_tab_viewpage).currentItem = 1

        textShown(activity, "分红送转")
        textShown(activity, "贵州茅台(600519)")
        // The event request is expected to carry the route's date under the rrp_adventure prefix.
        assertTrue(asked.any { it.contains("/rrp_adventure/mobile/evening/paper/announcement/event?date=20240105") })
        textShown(activity, "查看更多公告事件").performClick()
        assertEquals("com.calnetor.iia.announce.event.mainv2.AnnounceEventMainV2Activity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun morningPaperHintsCheckOpensTheMorningPaper() {
        // The dialog is an activity, launched directly by its class.
        val dialog = launch(Intent(app, com.calnetor.iia.paper.morning.dialog.MorningPaperDialog::class.java))
        textShown(dialog, "查看早报").performClick()
        // The button finishes the dialog and starts the paper's main screen.
        idleUntil { dialog.isFinishing }
        assertEquals("com.calnetor.iia.paper.main.PaperMainActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectedPaperTabTitleIsEnlarged() {
        val activity = open("/paper/main") { withInt("tab", 0) }
        // The tab strip's first child holds one view per tab, in order.
        val tabs = activity.findViewById<ViewGroup>(R.id.tabLayout).getChildAt(0) as ViewGroup
        fun titleSizes() = (0 until tabs.childCount).map {
            tabs.getChildAt(it).findViewById<TextView>(com.flyco.tablayout.R.id.tv_tab_title).textSize
        }
        val metrics = activity.resources.displayMetrics
        // 20 sp for the selected title and 16 sp for the others, converted to pixels with the
        // screen's metrics, which is how textSize reports them.
        val large = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 20f, metrics)
        val small = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 16f, metrics)
        // Tab 0 starts selected, so its title is the large one.
        assertEquals(listOf(large, small), titleSizes())
        // The paid paper's auth answer (unserved here) offers the upgrade and selects the morning tab again: let it come first.
        assertTrue("asked $asked", idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })

        // Selecting tab 1 swaps the sizes.
        tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(small, large), titleSizes())
    }

    @Test
    fun importantCardCountsEachStockOnce() {
        answers["/mobile/morning/paper/readyDate"] = """{"code":1,"data":{"readyDate":"2024-01-05","stockNum":3}}"""
        // Three entries across two events, but 600519 appears in both events, so two stocks are
        // counted.
        answers["/mobile/morning/paper/announcement/important"] =
            """{"code":1,"data":{"events":[{"type":1,"list":[{"secShortName":"贵州茅台","ticker":"600519"}]},{"type":3,"list":[{"secShortName":"贵州茅台","ticker":"600519"},{"secShortName":"万科A","ticker":"000002"}]}]}}"""
        val activity = open("/paper/main") { withInt("tab", 0) }

        // Two distinct tickers give the count of 2, not the three entries.
        textShown(activity, "2 只自选发布重要公告")
        textShown(activity, "分红送转")
    }

    @Test
    fun introductionWithoutWeeksAsksForStocks() {
        // No weekDate answer is set, so the request gets a 404 and the screen is left with no
        // weeks.
        val activity = open("/paper/morning/introduction") { withInt("type", 1) }

        textShown(activity, "早读")
        // The hint is read from the module's strings, so the test follows its wording.
        textShown(activity, app.getString(R.string.paper_introduction_hint7))
    }

    @Test
    fun eveningPaperOverallShowsHowTheStocksClosed() {
        answers["/evening/paper/info"] = """{"code":1,"data":{"tradeDate":1704412800000}}"""
        // all 12 goes to tv_count and rise 7 goes to tv_up. The other counts are not checked.
        answers["/evening/paper/all/status"] = """{"code":1,"data":{"all":12,"rise":7,"flat":2,"suspension":1,"fall":2}}"""
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.EveningPaperMainActivity::class.java).putExtra("date", "20240105"))

        textShown(activity, "自选股整体表现")
        // The card fills its bars 200 ms after the counts arrive.
        idleUntil {
            // Each poll moves the looper clock 250 ms, past the card's 200 ms delay.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            activity.findViewById<TextView>(R.id.tv_up)?.text.toString() == "7"
        }
        assertEquals("12", activity.findViewById<TextView>(R.id.tv_count).text.toString())
        // Lays out before the size check, since the activity is not visible.
        layOut(activity)
        assertShown(activity.findViewById(R.id.tv_up))
    }

    @Test
    fun eveningPaperFundsReviewShowsItsFlowIncomeAndRankRowsUnderTheirTitles() {
        answers["/evening/paper/info"] = """{"code":1,"data":{"tradeDate":1704412800000}}"""
        answers["/evening/paper/funds/flow"] = """{"code":1,"data":{
            "inFlowTop3":[{"stockName":"贵州茅台","ticker":"600519","mainFlow":500000000,"rank":1,"allCount":50}],
            "outFlowTop3":[{"stockName":"万科A","ticker":"000002","mainFlow":-200000000,"rank":50,"allCount":50}],
            "flowCont3Days":[{"stockName":"宁德时代","ticker":"300750","chgPct3Day":0.0523,"ratio":0.012}]}}"""
        answers["/evening/paper/rankBoard"] = """{"code":1,"data":{"total":60,"count":1,"rankList":[{"secShortName":"比亚迪","ticker":"002594","netBuyMoney":30000000,"sideB":2,"sideS":1}]}}"""
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.EveningPaperMainActivity::class.java).putExtra("date", "20240105"))
        // The recorder's route group is added after launch and its paths cleared, so only taps
        // made from here on are recorded.
        TestRouter.addGroup(app, com.calnetor.common.RouteRecorder.group)
        com.calnetor.common.RouteRecorder.paths.clear()

        // A view's top edge in window coordinates, the second value getLocationInWindow writes.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // A title passes when its top is strictly above its row's top.
        fun assertUnder(title: String, row: View) = assertTrue("$title is not above its row", top(textShown(activity, title)) < top(row))
        assertUnder("主力资金净流入&净流出TOP3", textShown(activity, "贵州茅台"))
        textShown(activity, "万科A")
        assertTrue(asked.any { it.contains("/evening/paper/funds/flow?date=20240105") })
        val income = textShown(activity, "宁德时代")
        assertUnder("主力资金连续净流入自选股", income)
        textShown(activity, "三日累计净流入占流通市值比例")
        textShown(activity, "近3日涨幅")
        val rankList = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRankBroad)
        // With one rank entry, the list is expected to hold two children, and the entry's name is
        // read from the second.
        idleUntil { rankList.childCount == 2 }
        val rank = rankList.getChildAt(1).findViewById<TextView>(R.id.tv_name)
        assertEquals("比亚迪", rank.text.toString())
        assertShown(rank)
        assertUnder("龙虎榜", rank)
        textShown(activity, "龙虎榜复盘")
        // An income row opens its stock's detail.
        (income.parent as View).performClick()
        // A single tap must record exactly one route, the stock detail.
        assertEquals(listOf("/stock/detail"), com.calnetor.common.RouteRecorder.paths)
    }

    @Test
    fun energyPerformanceDetailOpensTheCardsTabAndAStock() {
        answers["/evening/paper/energy/performance"] =
            """{"code":1,"data":{"capacityUp":[{"ticker":"000002","secShortName":"万科A"}],"capacityDown":[{"ticker":"600519","secShortName":"贵州茅台","chgPct":-0.0123}]}}"""
        // The energy card starts it with its current tab's title and the paper's date.
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail.EnergyPerformanceDetailActivity::class.java)
            .putExtra("tab", "放量下跌").putExtra("date", "20240105"))
        TestRouter.addGroup(app, com.calnetor.common.RouteRecorder.group)
        com.calnetor.common.RouteRecorder.paths.clear()

        val row = textShown(activity, "贵州茅台")
        // The request carries the date extra unchanged.
        assertTrue(asked.any { it.contains("/evening/paper/energy/performance?date=20240105") })
        // A row opens its stock's detail (a screen outside this build; its route is recorded).
        (row.parent as View).performClick()
        // Exactly one route is recorded for the tap.
        assertEquals(listOf("/stock/detail"), com.calnetor.common.RouteRecorder.paths)
    }

    @Test
    fun energyPerformanceDetailLeavesLoadingWhenItsCallFails() {
        // the server has no answer for it: the call throws
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail.EnergyPerformanceDetailActivity::class.java)
            .putExtra("tab", "放量下跌").putExtra("date", "20240105"))
        // Reads the status of each detail fragment's view model, fetched through ViewModelProvider
        // on that fragment.
        fun states() = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail.EnergyPerformanceDetailFragment>()
            .map { androidx.lifecycle.ViewModelProvider(it)[com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail.EnergyPerformanceDetailViewModel::class.java].status.value }

        // The request must reach the server first, so a status is only checked after the call was
        // made.
        assertTrue(idleUntil { asked.any { it.contains("/evening/paper/energy/performance?date=20240105") } })
        // After the 404, at least one page must have moved from loading to NO_DATA. The failure
        // message lists every page's status.
        assertTrue("states ${states()}", idleUntil { com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel.EStatus.NO_DATA in states() })
    }

    @Test
    fun rankBoardListsTheDaysNetBuys() {
        answers["/evening/paper/rankBoard"] =
            """{"code":1,"data":{"rankList":[{"secShortName":"贵州茅台","ticker":"600519","netBuyMoney":-12000,"sideB":3,"sideS":5}]}}"""
        // The funds review card's more row starts it with the paper's date.
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.zonghe.fundsreview.more.RankBoardActivity::class.java).putExtra("date", "20240105"))

        textShown(activity, "贵州茅台")
        textShown(activity, "卖方席位")
        // tv_side_s shows sideS as a plain number.
        assertEquals("5", activity.findViewById<TextView>(R.id.tv_side_s).text.toString())
        assertTrue(asked.any { it.contains("/evening/paper/rankBoard?date=20240105") })
    }

    @Test
    fun similarKLineDetailOpensTheCardsTabAndAStock() {
        answers["/evening/paper/similar/kline"] = """{"code":1,"data":[{"ticker":"000002","stockName":"万科A","chgPct10Day":0.05},{"ticker":"600519","stockName":"贵州茅台","chgPct10Day":-0.03}]}"""
        // The similar K-line card starts it with its current tab's title and the paper's date.
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.zonghe.similarkline.detail.SimilarKLineDetailActivity::class.java)
            .putExtra("tab", "未来10日看空").putExtra("date", "20240105"))
        TestRouter.addGroup(app, com.calnetor.common.RouteRecorder.group)
        com.calnetor.common.RouteRecorder.paths.clear()

        val row = textShown(activity, "贵州茅台")
        // Only the date parameter is checked, not the path.
        assertTrue(asked.any { it.contains("?date=20240105") })
        (row.parent as View).performClick()
        assertEquals(listOf("/stock/detail"), com.calnetor.common.RouteRecorder.paths)
    }

    @Test
    fun upDownLimitDetailOpensTheDownListAndAStock() {
        answers["/evening/paper/upDownLimit/list"] = """{"code":1,"data":{"result":{"list":[{"ticker":"600519","secShortName":"贵州茅台","limitType":"一字板"}]}}}"""
        // The up/down limit card's down more link starts it with tab "down" and no date.
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail.UpDownLimitSummaryDetailActivity::class.java).putExtra("tab", "down"))
        TestRouter.addGroup(app, com.calnetor.common.RouteRecorder.group)
        com.calnetor.common.RouteRecorder.paths.clear()

        var row: View = textShown(activity, "贵州茅台")
        textShown(activity, "封板类型：一字板")
        // Checks that date= is present and that the type is the tab extra down.
        assertTrue(asked.any { it.contains("/evening/paper/upDownLimit/list?date=") && it.contains("type=down") })
        // Walks up from the text to the enclosing UpDownLimitItemView, the view that takes the
        // click.
        while (row !is com.calnetor.iia.paper.evening.main.zonghe.updownlimit.view.UpDownLimitItemView) row = row.parent as View
        row.performClick()
        assertEquals(listOf("/stock/detail"), com.calnetor.common.RouteRecorder.paths)
    }

    @Test
    fun upDownLimitDetailShowsTheRowsBesideAMissingOne() {
        // The list holds a null entry before a full one.
        answers["/evening/paper/upDownLimit/list"] = """{"code":1,"data":{"result":{"list":[null,{"ticker":"600519","secShortName":"贵州茅台","limitType":"一字板"}]}}}"""
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail.UpDownLimitSummaryDetailActivity::class.java).putExtra("tab", "down"))

        textShown(activity, "贵州茅台")
        // The other entry has a limit type, so this text can only come from the null entry's row,
        // with -- in place of the missing type.
        textShown(activity, "封板类型：--")
    }

    @Test
    fun upDownLimitDetailShowsTheFailureOfAFailedAnswer() {
        // code 0 with a message is a failed answer, even though the HTTP status is 200.
        answers["/evening/paper/upDownLimit/list"] = """{"code":0,"message":"busy"}"""
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail.UpDownLimitSummaryDetailActivity::class.java).putExtra("tab", "down"))
        // Picks the first detail fragment whose view model index is not 0. Its status is then
        // polled for NET_FAIL.
        val downPage = {
            (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail.UpDownLimitSummaryDetailFragment>()
                .map { androidx.lifecycle.ViewModelProvider(it)[com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail.UpDownLimitSummaryDetailViewModel::class.java] }
                .firstOrNull { it.index != 0 }
        }

        // The loading state gives way to the failed one.
        assertTrue("asked $asked", idleUntil { downPage()?.status?.value == com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel.EStatus.NET_FAIL })
    }

    @Test
    fun eveningPaperUpDownLimitCardOffersMoreBeyondThreeStocks() {
        answers["/evening/paper/info"] = """{"code":1,"data":{"tradeDate":1704412800000}}"""
        // upLimitNum 4 with four entries, and no down list.
        answers["/evening/paper/upDownLimit"] = """{"code":1,"data":{"upLimitNum":4,"upLimitList":[{"secShortName":"贵州茅台"},{"secShortName":"万科A"},{"secShortName":"比亚迪"},{"secShortName":"宁德时代"}]}}"""
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.EveningPaperMainActivity::class.java).putExtra("date", "20240105"))
        // The card's view model is shared at the activity level, so the test reads the same
        // instance the card uses.
        val model = androidx.lifecycle.ViewModelProvider(activity as androidx.fragment.app.FragmentActivity)[com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel::class.java]

        // The title shows upLimitNum as the count.
        textShown(activity, "(涨停数：4只)")
        // Waits until the check-more value is set, since the more links depend on it.
        assertTrue(idleUntil { model.upDownLimitCheckMore.value != null })
        // Four up stocks offer more, while the empty down side keeps its link GONE.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_more_up).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_more_down).visibility)
    }

    @Test
    fun eveningPaperQuestionCardTakesARefetchedAnswer() {
        answers["/evening/paper/info"] = """{"code":1,"data":{"tradeDate":1704412800000}}"""
        // One stock whose industry, 白酒, is the text checked before and after the refetch.
        answers["/evening/paper/investor/qa/summary"] = """{"code":1,"data":{"stocks":[{"stockName":"贵州茅台","ticker":"600519","industry":"白酒","questCount":5}]}}"""
        val activity = open("/paper/evening/main") { withString("date", "20240105") }
        textShown(activity, "01月05")
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.modulecommon_tab_viewpage).currentItem = 1
        textShown(activity, "白酒")

        // the shared answer comes again after the card's stock rows were inflated
        androidx.lifecycle.ViewModelProvider(activity as androidx.fragment.app.FragmentActivity)[com.calnetor.iia.paper.evening.main.msg.EveningMsgViewModel::class.java].fetchInvestorQA()
        // The refetch is counted as the second summary request.
        assertTrue(idleUntil { asked.count { it.contains("/investor/qa/summary") } == 2 })
        // Gives the second answer 300 ms to reach the card, which already holds rows from the
        // first.
        idleFor(300)
        // The industry must still be shown after the card takes the same answer again.
        textShown(activity, "白酒")
    }

    @Test
    fun questionListShowsTheDaysQuestionsAndOpensAStock() {
        // A single question and answer pair for one stock.
        answers["/evening/paper/investor/qa"] = """{"code":1,"data":{"total":1,"list":[{"ticker":"600519","secShortName":"贵州茅台","question":"明年分红吗","answer":"会分红"}]}}"""
        // The question card's more link starts it with the paper's date.
        val activity = launch(Intent(app, com.calnetor.iia.paper.evening.main.msg.question.list.QuestionListActivity::class.java).putExtra("date", "20240105"))
        TestRouter.addGroup(app, com.calnetor.common.RouteRecorder.group)
        com.calnetor.common.RouteRecorder.paths.clear()

        textShown(activity, "明年分红吗")
        textShown(activity, "会分红")
        // The request carries the date extra unchanged.
        assertTrue(asked.any { it.contains("/evening/paper/investor/qa?date=20240105") })
        (textShown(activity, "明年分红吗").parent as View).performClick()
        // Tapping the question's row records only the stock detail route.
        assertEquals(listOf("/stock/detail"), com.calnetor.common.RouteRecorder.paths)
    }

    @Test
    fun marketReviewCardOfATradingMorningSendsItsTwoEntriesToTheirRoutes() {
        // a Wednesday, 10:00 by the server's clock
        IiaTimeManager.syncServerTime(Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 3, 10, 0, 0) }.timeInMillis)
        // hasAuth false keeps the free morning paper, whose market review card is tapped below.
        answers["/mobile/morning/paper/v2/auth"] = """{"code":1,"data":{"hasAuth":false}}"""
        // readyDate is the same day as the synced server time.
        answers["/mobile/morning/paper/readyDate"] = """{"code":1,"data":{"readyDate":"2024-01-03","stockNum":3}}"""
        // The finally block restores the server clock even when an assertion fails, so later tests
        // see the current time.
        try {
            val activity = open("/paper/main") { withInt("tab", 0) }
            TestRouter.addGroup(app, com.calnetor.common.RouteRecorder.group)
            com.calnetor.common.RouteRecorder.paths.clear()

            (textShown(activity, "小A看盘").parent as View).performClick()
            (textShown(activity, "涨停线索").parent as View).performClick()
            // Only /robotforecast paths are compared, in tap order: the first entry's route, then
            // the second's.
            assertEquals(listOf("/robotforecast/main", "/robotforecast/clue/main"), com.calnetor.common.RouteRecorder.paths.filter { it.startsWith("/robotforecast") })
        } finally {
            // Syncs the server time back to the machine's clock.
            IiaTimeManager.syncServerTime(System.currentTimeMillis())
        }
    }
}
