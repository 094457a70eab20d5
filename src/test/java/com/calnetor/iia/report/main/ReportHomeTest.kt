/*
 * Checks the newer report home, reached by its route, against a local HTTP server that serves
 * every section's request. Fields set before open() shape the answers: hasAuth drives the auth
 * answer, and locked swaps the main recommended list for a locked report. The server records
 * unlock requests and stock pool queries for the tests to inspect. In one test, the locked list's
 * handler thread blocks on freeReadsSeen until the test has seen the served free reads. That is
 * why the server runs on a thread pool and why tearDown opens the latch. shown() and tapTab() find
 * views by their visible text, and open() checks the route before building the activity.
 */
package com.calnetor.iia.report.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.ai.search.AiPaperSearchActivity
import com.calnetor.iia.report.main.v5.page.feedback.FeedbackListActivity
import com.calnetor.iia.report.main.v5.page.main.ReportHomeActivity
import com.calnetor.iia.report.main.v5.page.main.ReportHomeFragment
import com.calnetor.common_view.widget.DYTitleBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel
import com.calnetor.iia.report.main.v5.page.review.WeeklyReviewListActivity
import com.flyco.tablayout.SlidingTabLayout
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
import java.util.Calendar
import java.util.Locale

/**
 * The report home (/report/trump/home) shows the served product card, weekly reviews and
 * recommended reports; the server's auth answer decides the tabs, and taps reach what they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportHomeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private lateinit var home: ReportHomeActivity
    /**
     * Read by the server thread when it builds the auth answer, so it is set before open().
     */
    private var hasAuth = false
    /**
     * When true, the reportType=1 list is the locked report, and its answer waits on
     * freeReadsSeen.
     */
    private var locked = false
    /**
     * Put in as the case report's publish time; the test derives the expected hour from it rather
     * than fixing one.
     */
    private val caseTime = 1699999700000L
    /**
     * Copy-on-write lists because the server threads add to them while the test thread reads them.
     */
    private val unlocks = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * The last entry is the query of the most recent stock pool request, so it shows the sort
     * currently asked for.
     */
    private val stockPoolQueries = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** Opened once the test has seen the free reads: a card takes their count when it is bound. */
    private val freeReadsSeen = java.util.concurrent.CountDownLatch(1)

    @Before
    fun setUp() {
        TestRouter.init(app)
        // Tracking is initialized for the production environment before any screen opens.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            // Template report: each endpoint swaps TITLE, and some also swap the stock name or the
            // publish time, to tell its card apart.
            val report = """{"id":"r1","publishTime":1700000000000,"title":"TITLE",
                "goodsLink":"/report/ai/paper/search","targets":[{"stockName":"某某股份","ticker":"600000","highestChgPct":0.12}]}"""
            val body = when {
                uri.path.endsWith("/whitelist/ai/paper/v5/auth2") ->
                    """{"code":1,"data":{"hasAuth":$hasAuth,"freeTimes":2,"purchase":false}}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/intro") ->
                    """{"code":1,"data":{"describe":"专家每日精选研报","followAndPush":false,"goodsId":7}}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/popularCase") ->
                    """{"code":1,"data":[{"stockName":"热门案例股","reason":"订单大增","chgPct":0.3,"ticker":"000001"}]}"""
                // Branch order matters: the locked reportType=1 branch must come before the plain
                // reportType=1 branch, or locked would have no effect.
                uri.path.endsWith("/whitelist/ai/paper/v5/recommend/list") && uri.query.contains("reportType=3") ->
                    """{"code":1,"data":{"list":[${report.replace("TITLE", "本周回顾要点")}]}}"""
                uri.path.endsWith("/ai/paper/v5/free/unlock") -> {
                    // Method and query are recorded so the test can check that the unlock is a
                    // POST carrying id=r1.
                    unlocks.add(exchange.requestMethod + " " + uri.query)
                    """{"code":1,"data":{"unlock":true}}"""
                }
                uri.path.endsWith("/whitelist/ai/paper/v5/recommend/list") && uri.query.contains("reportType=1") && locked -> {
                    // Blocks this handler thread for up to 40 seconds until the test opens the
                    // latch; on a single-threaded server this would stall every other request.
                    freeReadsSeen.await(40, java.util.concurrent.TimeUnit.SECONDS)
                    """{"code":1,"data":{"list":[${report.replace("TITLE", "待解锁研报").replace("某某股份", "******")}]}}"""
                }
                uri.path.endsWith("/whitelist/ai/paper/v5/recommend/list") && uri.query.contains("reportType=1") ->
                    """{"code":1,"data":{"list":[${report.replace("TITLE", "新能源龙头业绩超预期").replace("1700000000000", "1700352000000")}]}}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/recommend/list") && uri.query.contains("reportType=2") ->
                    """{"code":1,"data":{"list":[${report.replace("TITLE", "板块脱水要点")}]}}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/caseShare") ->
                    """{"code":1,"data":{"list":[${report.replace("TITLE", "案例分享要点").replace("1700000000000", "$caseTime")}]}}"""
                uri.path.endsWith("/whitelist/ai/stockPool") -> {
                    stockPoolQueries.add(uri.query)
                    """{"code":1,"data":{"list":[{"shortName":"入池股份","tickerSymbol":"600001","inPrice":12.5,
                        "inDate":1700000000000,"highestRet":0.25}]}}"""
                }
                uri.path.endsWith("/whitelist/ai/paper/v5/feedbackAndQa") ->
                    """{"code":1,"data":[{"feedback":[{"nikeName":"用户甲","content":"研报很及时"}],
                        "qa":[{"question":"多久更新一次","answer":"每个交易日"}]}]}"""
                else -> """{"code":-1}"""
            }
            // Content length is the byte count of the UTF-8 body.
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // answers in parallel: one may wait for the test
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Clears the signed-in user so a token set by one test does not carry into the next.
        User.clear()
        CommonConfig.gateWayBaseUrl = ""
        // Opens the latch so a handler still waiting in await returns before the server stops.
        freeReadsSeen.countDown()
        server.stop(0)
    }

    private fun shown(root: View, text: String): View? = when {
        // Unlike the other tests' helpers, this one also requires isShown, so views on tabs or
        // pages that are hidden do not match.
        root is TextView && root.text.toString() == text && root.isShown && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    private fun open(): View {
        val postcard = ARouter.getInstance().build("/report/trump/home")
        // completion() resolves the route without starting anything, so the test can check that
        // the path leads to ReportHomeActivity before building it directly.
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard)
        assertEquals(ReportHomeActivity::class.java, postcard.destination)
        val activity = Robolectric.buildActivity(ReportHomeActivity::class.java).setup().visible().get()
        // Kept so tests can reach the activity's ViewModel or check that it finishes.
        home = activity
        return activity.window.decorView
    }

    @Test
    fun showsTheServedCardsAndReportsAndOpensTappedOnes() {
        val root = open()
        assertTrue(idleUntil {
            shown(root, "专家每日精选研报") != null && shown(root, "本周回顾要点") != null &&
                shown(root, "新能源龙头业绩超预期") != null
        })
        // No wait here: the popular case is checked after the other served sections have shown.
        assertTrue(shown(root, "热门案例股") != null)
        // Published on a Sunday (Calendar's first day).
        assertTrue(shown(root, "11-19 星期日") != null)
        // Unpaid: the feedback tab is offered and search is hidden.
        assertTrue(shown(root, "用户反馈") != null)
        // With hasAuth false, the search icon is hidden.
        assertFalse(root.findViewById<View>(com.calnetor.iia.report.R.id.report_iv_search).isShown)

        shown(root, "更多")!!.performClick()
        // Tapping the weekly reviews' 更多 starts the weekly review list.
        assertEquals(WeeklyReviewListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        var card = shown(root, "新能源龙头业绩超预期")!!
        // Climbs from the title to the enclosing card, the view with id cl_container, which takes
        // the tap and holds the time.
        while (card.id != com.calnetor.iia.report.R.id.cl_container) card = card.parent as View
        // The time shows two digits for the hour and two for the minute.
        assertTrue(Regex("\\d{2}:\\d{2}").matches(card.findViewById<TextView>(com.calnetor.iia.report.R.id.tv_time).text))
        card.performClick()
        // The served goodsLink is the AI paper search route, and a tap on the card starts that
        // screen.
        assertEquals(AiPaperSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPaidAnswerShowsTheSearchAndThePlateList() {
        hasAuth = true
        val root = open()
        // The search icon shows only after the auth answer with hasAuth true has been applied, so
        // the test waits for it.
        assertTrue(idleUntil { root.findViewById<View>(com.calnetor.iia.report.R.id.report_iv_search).isShown })
        assertTrue(shown(root, "用户反馈") == null)
        root.findViewById<View>(com.calnetor.iia.report.R.id.report_iv_search).performClick()
        assertEquals(AiPaperSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Taps the tab whose title is [title]: the tab view sits in the tab layout's strip. */
    private fun tapTab(root: View, title: String) {
        var tab = shown(root, title)!!
        // Stops at the view whose parent's parent is the SlidingTabLayout, that is, the tab view
        // itself and not the title inside it.
        while ((tab.parent as View).parent !is SlidingTabLayout) tab = tab.parent as View
        tab.performClick()
    }

    @Test
    fun unpaidTabsShowTheServedCasesAndFeedback() {
        val root = open()
        assertTrue(idleUntil { shown(root, "案例分享") != null })
        tapTab(root, "案例分享")
        assertTrue(idleUntil { shown(root, "案例分享要点") != null })
        // Minutes keep two digits: a case published at x:08 shows "x:08".
        val hour = IiaTimeManager.getCurCalendar(Locale.CHINA).apply { timeInMillis = caseTime }[Calendar.HOUR_OF_DAY]
        assertTrue(shown(root, "$hour:08") != null)
        tapTab(root, "用户反馈")
        assertTrue(idleUntil { shown(root, "研报很及时") != null && shown(root, "多久更新一次") != null })
        assertTrue(shown(root, "用户甲") != null && shown(root, "每个交易日") != null)
        // The plate and stock pool pages ask an unpaid user to subscribe.
        tapTab(root, "板块脱水")
        // With no auth, the plate tab shows a prompt to subscribe instead of the served plate
        // list.
        assertTrue(idleUntil { shown(root, "订阅后查看") != null })
        tapTab(root, "用户反馈")
        // The search stays inside the pager, so the 更多 in the home's header does not match.
        val pager = root.findViewById<View>(com.calnetor.iia.report.R.id.report_tab_viewpage)
        assertTrue(idleUntil { shown(pager, "更多") != null })
        shown(pager, "更多")!!.performClick()
        assertEquals(FeedbackListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun paidTabsShowThePlateAndTheSortableStockPool() {
        hasAuth = true
        val root = open()
        assertTrue(idleUntil { shown(root, "板块脱水") != null })
        tapTab(root, "板块脱水")
        assertTrue(idleUntil { shown(root, "板块脱水要点") != null })
        tapTab(root, "股票池")
        assertTrue(idleUntil { shown(root, "入池股份") != null && shown(root, "+25.00%") != null })
        // The first stock pool request sorts by in-date, descending.
        assertTrue(stockPoolQueries.last().contains("field=inDate") && stockPoolQueries.last().contains("sortType=down"))
        shown(root, "最高涨幅")!!.performClick()
        // Tapping the 最高涨幅 column header requests the pool again, sorted by highestRet.
        assertTrue(idleUntil { stockPoolQueries.last().contains("field=highestRet") })
    }

    @Test
    fun theHomeFragmentLoadsItsCardsWhenShown() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // commitNow adds the fragment at once, so its views exist before the wait starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ReportHomeFragment()).commitNow()
        val root = host.window.decorView
        assertTrue(idleUntil { shown(root, "专家每日精选研报") != null && shown(root, "新能源龙头业绩超预期") != null })
        // Inside the home there is nothing to go back from; the screen of its own has its back.
        assertFalse(root.findViewById<DYTitleBar>(com.calnetor.iia.report.R.id.titleBar).leftButton.isShown)
        // open() builds the standalone activity and stores it in home, which the finish check
        // below reads.
        val back = open().findViewById<DYTitleBar>(com.calnetor.iia.report.R.id.titleBar).leftButton
        assertTrue(back.isShown && back.width > 0)
        back.performClick()
        // Back on the standalone screen finishes that activity.
        assertTrue(home.isFinishing)
    }

    @Test
    fun aSignedInUserUnlocksALockedReportWithOneOfTheServedFreeReads() {
        // Sets a token so the user counts as signed in for the unlock flow.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        locked = true
        val root = open()
        // Taken from the activity's ViewModelStore, so this is the model the screen's views
        // observe if they use that store too.
        val model = ViewModelProvider(home)[ReportViewModel::class.java]
        // the served free reads come on OkHttp's thread: the locked report's card, bound after them, counts them
        assertTrue(idleUntil { model.productAuthResource.value?.freeTimes == 2 })
        // Lets the blocked handler return the locked list now that the model holds the free read
        // count.
        freeReadsSeen.countDown()
        assertTrue(idleUntil { shown(root, "待解锁研报") != null && shown(root, "免费解锁") != null })
        freeButton(root).performClick()
        // The prompt's count comes from the served freeTimes of 2.
        assertTrue(idleUntil { dialogShows("你有2篇免费研报阅读权限") })
        dialogView("确定")!!.performClick()
        assertTrue(idleUntil { unlocks.isNotEmpty() })
        // The unlock is a POST for report r1, the template report's id.
        assertTrue(unlocks[0].startsWith("POST ") && unlocks[0].contains("id=r1"))
        // After the unlock, the model's free count drops from 2 to 1, with no new auth answer
        // served.
        assertTrue(idleUntil { model.productAuthResource.value?.freeTimes == 1 })
        // The free count is taken down on the device: the next prompt offers one read.
        assertTrue(idleUntil { shown(root, "免费解锁") != null })
        freeButton(root).performClick()
        assertTrue(idleUntil { dialogShows("你有1篇免费研报阅读权限") })
    }

    /** The free-unlock button under its label (the label itself takes no taps). */
    private fun freeButton(root: View): View =
        (shown(root, "免费解锁")!!.parent as View).findViewById(com.calnetor.iia.report.R.id.iv_free_btn)

    /**
     * Searches the most recent dialog's window, because dialogs are not under the activity's decor
     * view.
     */
    private fun dialogView(text: String): View? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { shown(it, text) }

    private fun dialogShows(text: String) = dialogView(text) != null
}
