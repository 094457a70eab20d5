/*
 * Robolectric tests that drive the forecast screens and services against a local HTTP server
 * running in the same process. setUp registers the route groups, restores the served answers,
 * points the gateway at the server and clears the repository singleton. Each test then opens a
 * screen through ARouter, builds the activity from the started intent and waits with idleUntil
 * until the served text appears. It then asserts on the views and on the request URIs the server
 * recorded. Tests change Server.answers between taps, so each new request returns a body they can
 * tell apart from the last one.
 */
package com.calnetor.iia.forecast

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$robotforecast`
import com.calnetor.iia.forecast.limitupclue.common.LimitUpClueRepository
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_chart.common.chart.horizontalbar.DYHorizontalBarChartWrapper
import com.calnetor.iia.forecast.factor.MarketFactorPerformanceActivity
import com.calnetor.iia.forecast.limitupclue.LimitUpClueMainActivity
import com.calnetor.iia.forecast.limitupclue.cluedata.industry.more.IndustryMoreActivity
import com.calnetor.iia.forecast.limitupclue.cluedata.industry.more.IndustryViewModel
import com.calnetor.iia.forecast.limitupclue.limitupstock.LimitUpStockActivity
import com.calnetor.iia.forecast.limitupclue.stock.ClueStockFragment
import com.calnetor.iia.forecast.utils.InjectorHelper
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.news.clue.column.ColumnNumberMainV2Activity
import com.calnetor.irr.rrp_api.forecast.IForecastService
import com.sun.net.httpserver.HttpServer
import `in`.srain.cube.views.ptr.PtrFrameLayout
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
import org.robolectric.shadows.ShadowSystemClock
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The limit-up clue screens, the industry and limit-up stock lists and the market factor page open
 * from their routes (or class), load from the server set in the settings and show what it served;
 * the forecast service answers its callers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ForecastScreensTest {

    /**
     * Read through a getter at each use, so every test gets the application Robolectric set up for
     * it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shared with the process-wide Server, which outlives each instance of this class.
     */
    private val asked get() = Server.asked
    /** The last request for path (a late request of an earlier test may reach this server after it). */
    private fun lastAsked(path: String) = asked.last { it.contains(path) }


    /**
     * Runs in order: routes first so open can resolve paths, then the answers are reset, then the
     * gateway is pointed at the server before any screen loads.
     */
    @Before
    fun setUp() {
        // Registers the two route groups the tests navigate into, the forecast screens and the
        // column page, with the router.
        TestRouter.addGroup(app, `ARouter$$Group$$robotforecast`())
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Emptied for each test, but a late request of an earlier test can still be added
        // afterwards, which is why lastAsked looks from the end.
        asked.clear()
        // putAll restores every entry that an earlier test replaced or removed; the tests only
        // touch keys that exist in ANSWERS, so nothing extra is left behind.
        Server.answers.putAll(ANSWERS)
        // The first read of Server.port starts the server; the address includes the port the
        // system chose.
        CommonConfig.gateWayBaseUrl = "http://localhost:${Server.port}"
        // The repository is the process's one, kept with the server address of the first page that
        // asked (an earlier test's, such as the morning paper's limit-up remind): start with none.
        LimitUpClueRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Undoes the gateway address set in setUp.
        CommonConfig.gateWayBaseUrl = ""
    }

    /**
     * Under Robolectric, navigation only records the started intent; the activity class is then
     * read from its component, and the activity is built from that intent and taken through setup.
     * extras lets a caller add Postcard values such as withInt("mTab", 1). component!! throws if
     * the route produced no explicit class.
     */
    private fun open(path: String, extras: com.alibaba.android.arouter.facade.Postcard.() -> Unit = {}): Activity {
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * isShown alone is true for a view that has not been laid out; requiring a positive width and
     * height also proves it took space on screen.
     */
    private fun View.shown(): Boolean = isShown && width > 0 && height > 0

    /**
     * findViewsWithText matches text that contains the given string, ignoring case; the first
     * match is cast to TextView, and the result is null when nothing matches.
     */
    private fun textOn(root: View, text: String): TextView? {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull() as TextView?
    }

    /**
     * Checks the main page's cards, then that each "more" entry and the clue entry start the
     * screens they name with the right extras.
     */
    @Test
    fun clueMainShowsBuyersAndTheClueDataCards() {
        val activity = open("/robotforecast/clue/main") as LimitUpClueMainActivity
        val root = activity.window.decorView
        // The five texts come from different requests (industry, stocks, ratio, comment, up/down
        // counts) that finish in any order, so the wait covers all of them.
        idleUntil { textOn(root, "半导体") != null && textOn(root, "邯郸钢铁") != null && textOn(root, "65.23") != null && textOn(root, "今日市场情绪回暖") != null &&
            activity.findViewById<TextView>(R.id.up_today_count).text.isNotEmpty() }
        // The served count of 12345 buyers is shown in units of 万 with one decimal: 12345 / 10000
        // = 1.2345, shown as 1.2.
        assertEquals("1.2万人购买", activity.findViewById<TextView>(R.id.tv_sales).text.toString())
        assertTrue(textOn(root, "半导体")!!.shown())
        assertTrue(textOn(root, "邯郸钢铁")!!.shown())
        // The up_today_count text is the served upLimitToday of 56.
        assertEquals("56", activity.findViewById<TextView>(R.id.up_today_count).text.toString())
        // upLimitRatio 0.6523 is shown as a percentage with two decimals: 65.23.
        assertTrue(textOn(root, "65.23")!!.shown())
        assertTrue(textOn(root, "今日市场情绪回暖")!!.shown())
        // 25 one-board stocks (more than 20) and 30 industries offer their "more" lists.
        val cards = activity.findViewById<View>(R.id.limit_up_type_card)
        cards.findViewById<View>(R.id.tv_more).performClick()
        val more = shadowOf(app).nextStartedActivity
        assertEquals(LimitUpStockActivity::class.java.name, more.component!!.className)
        // The one-board list opens with limit_up_stock_type 1, the same type the stocks tab asks
        // the comment for.
        assertEquals(1, more.getIntExtra("limit_up_stock_type", 0))
        activity.findViewById<View>(R.id.industryOverviewCard).findViewById<View>(R.id.tv_more).performClick()
        assertEquals(IndustryMoreActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.tv_clue).performClick()
        val column = shadowOf(app).nextStartedActivity
        assertEquals(ColumnNumberMainV2Activity::class.java.name, column.component!!.className)
        // The clue entry opens the column page with column id 385.
        assertEquals(385L, column.getLongExtra("columnId", 0))
    }

    @Test
    fun clueStocksTabShowsTheCommentAndMasksForNonBuyers() {
        // The mTab extra selects the second tab of the pager.
        val activity = open("/robotforecast/clue/main") { withInt("mTab", 1) }
        val page = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.modulecommon_tab_viewpage)
        assertEquals(1, page.currentItem)
        // Picks the stocks tab's fragment from those the pager has added to the fragment manager.
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.first { it is ClueStockFragment }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
        // Both conditions are needed because the adapter can reach four items before the comment
        // text is bound.
        idleUntil { list.adapter?.itemCount == 4 && textOn(list, "打板线索TOP10") != null }
        // comment, the one prediction, divider and risk warning
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(textOn(list, "打板线索TOP10")!!.shown())
        // Without a purchase the prediction is masked and the buy entry shows.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.mask).visibility)
        assertTrue(fragment.requireView().findViewById<View>(R.id.bottom).shown())
        // The comment request for this tab carries type=1.
        assertTrue(asked.any { it.startsWith("/rrp_adventure/mobile/limitup/comment?type=1") })
    }

    @Test
    fun industryListSortsByTheChosenColumn() {
        val activity = open("/robotforecast/clue/industry/more") as IndustryMoreActivity
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        assertEquals("半导体", list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.tv_up_limit_num).shown())
        // The first request carries only paging, with no sort fields.
        assertEquals("/rrp_adventure/mobile/limitup/industry?pageNow=1&pageSize=20", lastAsked("/limitup/industry"))

        // Null-safe because the first row can be missing while the list rebinds after a reload.
        val first = { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_name)?.text?.toString() }
        // Renaming the served row lets the wait below tell the sorted answer from the first one.
        Server.answers["/limitup/industry"] = ANSWERS["/limitup/industry"]!!.replace("半导体", "有色金属")
        // tv_label_03 sorts by upLimitNum, descending on the first tap.
        activity.findViewById<View>(R.id.tv_label_03).performClick()
        assertTrue(idleUntil { first() == "有色金属" })
        assertEquals("/rrp_adventure/mobile/limitup/industry?sortField=upLimitNum&sortOrder=desc&pageNow=1&pageSize=20", lastAsked("/limitup/industry"))
        // The other column takes over the sort.
        Server.answers["/limitup/industry"] = ANSWERS["/limitup/industry"]!!.replace("半导体", "汽车零部件")
        activity.findViewById<View>(R.id.tv_label_02).performClick()
        assertTrue(idleUntil { first() == "汽车零部件" })
        assertEquals("/rrp_adventure/mobile/limitup/industry?sortField=upNum&sortOrder=desc&pageNow=1&pageSize=20", lastAsked("/limitup/industry"))

        // Page 2 fails (404): the 20 rows of page 1 stay.
        Server.answers["/limitup/industry"] = page(ANSWERS["/limitup/industry"]!!, "半导体", "行业")
        activity.findViewById<View>(R.id.tv_label_02).performClick()
        assertTrue(idleUntil { first() == "行业1" })
        // With no answer the server returns 404 for page 2.
        Server.answers.remove("/limitup/industry")
        // The same factory returns the activity's existing view model, so its LiveData shows what
        // the failed load left behind.
        val answered = ViewModelProvider(activity, InjectorHelper.industryFactory).get(IndustryViewModel::class.java).mIndustryData
        // Scrolling far past the end brings up the last row, which starts the load of the next
        // page.
        list.scrollBy(0, 10000)
        // Waits for the page 2 request and for the LiveData value to be null, which is how the
        // failure shows up in the view model.
        assertTrue(idleUntil { lastAsked("/limitup/industry").endsWith("pageNow=2&pageSize=20") && answered.value == null })
        assertTrue(list.shown())
        assertEquals(20, list.adapter!!.itemCount)
    }

    @Test
    fun industryListThatFailsShowsTheFailureAndASortThatFailsKeepsTheRows() {
        // Removed before opening, so the first load is answered with 404.
        Server.answers.remove("/limitup/industry")
        val activity = open("/robotforecast/clue/industry/more") as IndustryMoreActivity
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        val status = activity.findViewById<com.calnetor.iia.module_common.view.statusview.BaseStatusView>(R.id.common_status_view)
        // The status view takes the place of the list and shows something other than its normal
        // state.
        assertTrue(idleUntil { status.shown() && !status.isNormal })
        assertFalse(list.isShown)

        // Restored so that the sort request succeeds and fills the list.
        Server.answers["/limitup/industry"] = ANSWERS["/limitup/industry"]!!
        activity.findViewById<View>(R.id.tv_label_03).performClick()
        assertTrue(idleUntil { list.shown() && list.childCount > 0 })
        Server.answers.remove("/limitup/industry")
        val answered = ViewModelProvider(activity, InjectorHelper.industryFactory).get(IndustryViewModel::class.java).mIndustryData
        // The second tap on the same column flips the order and asks again; this time it gets a
        // 404.
        activity.findViewById<View>(R.id.tv_label_03).performClick()
        assertTrue(idleUntil { answered.value == null })
        assertTrue(list.shown())
        // The rows from the earlier successful answer are still shown.
        assertEquals("半导体", list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** The answer with its one row made 20, named prefix1..prefix20 in place of name. */
    private fun page(answer: String, name: String, prefix: String): String {
        // [^{}] keeps the match inside a single JSON object, so it finds the one row containing
        // "name". For example, {"name":"半导体",...} becomes 20 copies named 行业1 to 行业20, joined by
        // commas. find(...)!! throws if name is not in the answer.
        val row = Regex("""\{[^{}]*"$name"[^{}]*\}""").find(answer)!!.value
        return answer.replace(row, (1..20).joinToString(",") { row.replace(name, "$prefix$it") })
    }

    @Test
    fun limitUpStocksOfTheRoutedTypeSortBySealStrength() {
        // Type 2 comes through the route extra, and the title is chosen from it.
        val activity = open("/robotforecast/clue/stock/more") { withInt("limit_up_stock_type", 2) } as LimitUpStockActivity
        assertEquals("自然涨停", activity.titleBar.titleText)
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("邯郸钢铁", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // chgPct 0.1002 is shown as a percentage with two decimals: 10.02%.
        assertEquals("10.02%", row.findViewById<TextView>(R.id.tv_chg).text.toString())
        assertTrue(row.findViewById<View>(R.id.tv_limit_num).shown())
        // The first page comes in the server's own order.
        assertEquals("/rrp_adventure/mobile/limitup/stocks?type=2&pageNow=1&pageSize=20", lastAsked("/limitup/stocks"))

        // each sort shows the list its request was answered with
        fun sortShows(button: Int, name: String) {
            // Each sort is served a differently named first row, so the wait proves the list shows
            // this answer and not the previous one.
            Server.answers["/limitup/stocks"] = ANSWERS["/limitup/stocks"]!!.replace("邯郸钢铁", name)
            activity.findViewById<View>(button).performClick()
            assertTrue(idleUntil { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name })
        }
        sortShows(R.id.fengdanStrength, "本钢板材")
        // Here the sort fields come after the paging fields, unlike the industry list. The first
        // tap on fengdanStrength sorts descending, the second ascending, and a tap on foreshow
        // switches to limitNum descending.
        assertEquals("/rrp_adventure/mobile/limitup/stocks?type=2&pageNow=1&pageSize=20&sortField=sealRatio&sortOrder=desc", lastAsked("/limitup/stocks"))
        sortShows(R.id.fengdanStrength, "鞍钢股份")
        assertTrue(lastAsked("/limitup/stocks").endsWith("sortField=sealRatio&sortOrder=asc"))
        sortShows(R.id.foreshow, "包钢股份")
        assertTrue(lastAsked("/limitup/stocks").endsWith("sortField=limitNum&sortOrder=desc"))

        // Page 2 answers an empty list: the 20 rows of page 1 stay.
        Server.answers["/limitup/stocks"] = page(ANSWERS["/limitup/stocks"]!!, "邯郸钢铁", "钢铁")
        activity.findViewById<View>(R.id.foreshow).performClick()
        assertTrue(idleUntil { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "钢铁1" })
        // The greedy match runs from the first [ to the last ], which is the answer's only array,
        // so the list is served empty.
        Server.answers["/limitup/stocks"] = ANSWERS["/limitup/stocks"]!!.replace(Regex("""\[.*]"""), "[]")
        var changed = false
        // Registered before the scroll, so the full data-changed notification after the empty page
        // 2 answer is caught.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changed = true }
        })
        list.scrollBy(0, 10000)
        assertTrue(idleUntil { changed })
        // The request URI is passed as the failure message.
        assertTrue(lastAsked("/limitup/stocks"), lastAsked("/limitup/stocks").contains("pageNow=2"))
        assertTrue(list.shown())
        assertEquals(20, list.adapter!!.itemCount)
    }

    /** A finger drawn down over view from near its top and lifted, as a pull to refresh. */
    private fun pullDown(view: View) {
        // Sends 21 events 16 ms apart: DOWN at y 10, MOVEs in 40 px steps, and UP at y 810, all at
        // x 50.
        val time = SystemClock.uptimeMillis()
        for (step in 0..20) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 20 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(time, time + step * 16L, action, 50f, 10f + step * 40f, 0)
            view.dispatchTouchEvent(event)
            // Returns each event to the MotionEvent pool once it has been dispatched.
            event.recycle()
        }
    }

    /**
     * Runs the main looper until done, its clock 16 ms on after each task: the pull's scroller posts
     * itself again at once until its time is up, which an idle of the looper would run for ever.
     */
    private fun stepUntil(done: () -> Boolean): Boolean {
        // The deadline is 40 s of real time, read from System.nanoTime, because the looper's clock
        // is moved by hand below.
        val main = shadowOf(Looper.getMainLooper())
        val deadline = System.nanoTime() + 40_000_000_000L
        while (!done()) {
            if (System.nanoTime() > deadline) return false
            // When the looper is idle it sleeps 10 ms of real time, so the server thread can
            // answer and its result can be posted.
            if (main.isIdle) Thread.sleep(10) else main.runOneTask()
            // The clock moves on every pass, idle or not, so delayed posts such as the refresh's
            // end become due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        }
        return true
    }

    @Test
    fun limitUpStocksPullThatFailsOrComesBackEmptyEndsAndTheNextPullAsksAgain() {
        // Serves 20 rows, so the first load fills one full page.
        Server.answers["/limitup/stocks"] = page(ANSWERS["/limitup/stocks"]!!, "邯郸钢铁", "钢铁")
        val activity = open("/robotforecast/clue/stock/more") { withInt("limit_up_stock_type", 1) }
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        val pull = activity.findViewById<PtrFrameLayout>(R.id.common_pull_to_refresh)
        assertTrue(idleUntil { list.childCount > 0 })
        // Records the request count, pulls, and checks that the refresh started. It then steps
        // until a new request was made, the refresh has ended and the list is back at the top.
        fun pullEnds(): Boolean {
            val before = asked.size
            // The pull is sent to the layout's parent, which passes the touches down to the
            // refresh layout.
            pullDown(pull.parent as View)
            assertTrue(pull.isRefreshing)
            return stepUntil { asked.size > before && !pull.isRefreshing && list.top == 0 }
        }
        // A pull answered 404 ends and keeps the 20 rows.
        Server.answers.remove("/limitup/stocks")
        assertTrue(pullEnds())
        assertTrue(list.shown())
        assertEquals(20, list.adapter!!.itemCount)
        // A pull answered with no rows ends too, and the next pull asks again.
        Server.answers["/limitup/stocks"] = ANSWERS["/limitup/stocks"]!!.replace(Regex("""\[.*]"""), "[]")
        assertTrue(pullEnds())
        // A second pull after the empty answer still makes a request, so an empty answer does not
        // turn refreshing off.
        assertTrue(pullEnds())
        // A pull reloads page 1 of the routed type 1.
        assertTrue(lastAsked("/limitup/stocks").contains("type=1&pageNow=1"))
    }

    @Test
    fun factorPageChartsTheFactorsOfTheChosenPeriod() {
        // Built directly, with no route or extras, so the default period applies.
        val activity = Robolectric.buildActivity(MarketFactorPerformanceActivity::class.java).setup().get()
        val wrapper = activity.findViewById<DYHorizontalBarChartWrapper>(R.id.chart_wrapper)
        idleUntil { wrapper.chart.data != null }
        val set = wrapper.chart.data.getDataSetByIndex(0)
        assertEquals(3, set.entryCount)
        // Entries keep the served order, so index 2 is the third factor, 动量, at 0.02.
        assertEquals(0.02f, set.getEntryForIndex(2).y, 1e-6f)
        // The axis label at x 0 is the first served factor's name.
        assertEquals("规模", wrapper.chart.xAxis.valueFormatter.getFormattedValue(0f, wrapper.chart.xAxis))
        assertTrue(wrapper.shown())
        // The served conclusion is shown with the "结论：" prefix.
        assertEquals("结论：小盘占优", activity.findViewById<TextView>(R.id.tv_conclusion).text.toString())
        assertEquals("数据截至3月5日", activity.findViewById<TextView>(R.id.tv_desc).text.toString())
        // With no choice made, the first request asks for interval=day.
        assertTrue(lastAsked("/forecast/factor/performance").endsWith("interval=day"))

        Server.answers["/forecast/factor/performance"] = ANSWERS["/forecast/factor/performance"]!!.replace("小盘", "大盘")
        // The quarter button asks again with interval=quarter.
        activity.findViewById<View>(R.id.btn_quarter).performClick()
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.tv_conclusion).text.toString() == "结论：大盘占优" })
        assertTrue(lastAsked("/forecast/factor/performance").endsWith("interval=quarter"))
    }

    @Test
    fun forecastServiceShowsANewRemindUntilItIsSeen() {
        // The service is looked up by interface through ARouter.
        val service = ARouter.getInstance().navigation(IForecastService::class.java)
        // Of the two served reminds, type 2 is the one with beginTime 3.
        val remind = service.getLimitUpRemindByType(2).blockingFirst()
        assertEquals(3L, remind.beginTime)
        // A remind that has not been cached yet is shown; after cacheLimitUpRemind stores it, the
        // same remind is not shown again.
        assertTrue(service.checkShowLimitUpRemind(remind).blockingFirst())
        service.cacheLimitUpRemind(remind)
        assertFalse(service.checkShowLimitUpRemind(remind).blockingFirst())
        // A second service interface of the same name, from the forecast_api package, serves the
        // market forecast.
        val market = ARouter.getInstance().navigation(com.calnetor.iia.forecast_api.service.IForecastService::class.java)
        assertEquals("震荡偏强", market.fetchMarketForecastV2().blockingFirst().forecastDesc)
    }
}

/** Time stamp of the served day. */
private const val day = 1709600000000L

/**
 * Keys are request paths with the /rrp_adventure/mobile prefix removed. Tests build variants by
 * string replacement on these bodies, so the names they replace must stay unique in each body.
 */
private val ANSWERS = mapOf(
    "/tool/purchase/count" to """{"code":1,"data":{"count":12345}}""",
    "/limitup/remind" to """{"code":1,"data":{"dataList":[{"type":1,"beginTime":1,"endTime":2},{"type":2,"beginTime":3,"endTime":4}]}}""",
    "/limitup/comment" to """{"code":1,"data":{"date":$day,"nextTradeDate":$day,"comment":"今日市场情绪回暖"}}""",
    "/limitup/stocks" to """{"code":1,"data":{"title":$day,"total":25,"list":[{"stockId":"600001","stockName":"邯郸钢铁","chgPct":0.1002,"sealRatio":0.5,"limitNum":2}]}}""",
    "/limitup/industry" to """{"code":1,"data":{"title":$day,"total":30,"list":[{"name":"半导体","chgPct":0.05,"upNum":40,"upLimitNum":6}]}}""",
    "/limitup/prediction/top10" to """{"code":1,"data":{"nextTradeDate":$day,"dataList":[{"stockId":"000001","stockName":"平安银行","chgPct":0.1,"nextLimitUpProbability":0.856}]}}""",
    "/limitup/updown" to """{"code":1,"data":{"upLimitToday":56,"upLimitYesterday":40,"upLimitRatio":0.4,"downLimitToday":3,"downLimitYesterday":8,"downLimitRatio":-0.62}}""",
    "/limitup/ratio" to """{"code":1,"data":{"upLimitRatio":0.6523,"continuousUpLimitRatio":0.31,"downLimitRatio":0.2}}""",
    "/forecast/factor/performance" to """{"code":1,"data":{"date":"数据截至3月5日","conclusion":"小盘占优","list":[{"name":"规模","value":-0.012},{"name":"价值","value":0.008},{"name":"动量","value":0.02}]}}""",
    "/forecast/market/v2" to """{"code":1,"data":{"forecastDesc":"震荡偏强","forecastResult":1,"probability":0.62}}"""
)

/**
 * One server for the whole class: the repository keeps the first address it reads (its own rule),
 * so every test answers from the same port.
 */
private object Server {
    // A concurrent queue because the server thread adds to it while the test thread reads it.
    val asked = ConcurrentLinkedQueue<String>()
    // A mutable copy that tests change; setUp restores it from ANSWERS.
    val answers = ConcurrentHashMap(ANSWERS)
    val port: Int

    init {
        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Only paths under /rrp_adventure/mobile/ reach this handler.
        server.createContext("/rrp_adventure/mobile/") { exchange ->
            val uri = exchange.requestURI.toString()
            // The whole URI, including the query, is recorded for the assertions on sort and
            // paging fields.
            asked.add(uri)
            // For example, /rrp_adventure/mobile/limitup/stocks?type=2&pageNow=1 gives the key
            // /limitup/stocks; the query is not part of the path.
            val path = exchange.requestURI.path.removePrefix("/rrp_adventure/mobile")
            val body = answers[path]
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A path with no answer gets 404; a length of -1 tells HttpServer there is no body.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // Closing the body stream ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        port = server.address.port
    }
}
