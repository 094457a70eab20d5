/*
 * Drives the signed-in stock detail screen under Robolectric against a LocalServer that answers
 * each request path from the answers map. setUp fixes the server clock, stores a token, loads a
 * one-row stock table and serves the quote. The test then adds org-hold dates, holdings and two
 * day bars, and switches to the day K-line through the chart tabs. It highlights the marked candle
 * through the chart's own touch lookup and follows the float label's two entries. Every helper
 * counts a view only when it is shown and laid out with non-zero size, so each wait measures the
 * window again before looking.
 */
package com.calnetor.iia.stockmarket.marketv3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.stockkline.StockKlineChart
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4Fragment
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The stock detail's day K-line, signed in: a bar on a served org-hold date shows the float label
 * with its 机构持仓 entry, which opens the panel of the served holdings, and its 当日分时 opens the
 * day's time-sharing chart with the served minutes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockKlineFloatScreensTest {

    /**
     * The getter is read on each use, so it always gives the application of the current
     * Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a request path to a JSON body. The server reads this map, so an entry written partway
     * through the test changes the later answers.
     */
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Registers the recorded route group so that the routes used below resolve through
        // ARouter.
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // A Sunday: the chart loads once and does not poll.
        IiaTimeManager.syncServerTime(Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 7, 12, 0, 0) }.timeInMillis)
        // Stores a parsed token so the screen runs signed in. User.clear in tearDown undoes it.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        // The server is created before initDb runs, so the stock table request reaches it.
        server = LocalServer(answers)
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        // blockingFirst waits for initDb to emit, and the assertion fails the setup if it emits
        // false.
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"600519","name":"贵州茅台","lastPrice":1712.34,"change":12.3,"changePct":0.0072,"highPrice":1720.5,"lowPrice":1690.25,"openPrice":1700.0,"prevClosePrice":1700.04,"status":"已收盘","date":"2024-01-05","time":"15:00:00"}}"""
    }

    @After
    fun tearDown() {
        // Closing the server and clearing the user keep this test's answers and token from
        // reaching the next test.
        server.close()
        User.clear()
        // Puts the server clock back to real time, undoing the fixed Sunday from setUp.
        IiaTimeManager.syncServerTime(System.currentTimeMillis())
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920, so the widths and heights
     * read afterwards are real rather than zero.
     */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Collects views of the given class depth-first in child order. A matching view is not
     * searched further, so a matching ViewGroup hides any matches inside it.
     */
    private fun <T : View> all(root: View, cls: Class<T>): List<T> = when {
        cls.isInstance(root) -> listOf(cls.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { all(root.getChildAt(it), cls) }
        else -> emptyList()
    }

    /**
     * Returns the first shown TextView whose text contains the given text, in the order that all
     * returns them.
     */
    private fun shownText(root: View, text: String): TextView? =
        all(root, TextView::class.java).firstOrNull { it.isShown && it.text.contains(text) }

    /** Waits for a shown text holding this, laid out with room. */
    private fun shown(activity: Activity, text: String): TextView {
        // Lays the window out on each poll, because the text may appear only after data arrives
        // and has no size until it is measured.
        LocalServer.idleUntil { layOut(activity); shownText(activity.window.decorView, text)?.let { it.width > 0 && it.height > 0 } == true }
        val view = shownText(activity.window.decorView, text)
        // Checks again after the wait, because the result of idleUntil is not used. The message
        // lists the paths the server was asked for.
        assertTrue("no \"$text\" with room; asked ${server.asked}", view != null && view.width > 0 && view.height > 0)
        return view!!
    }

    /** Taps the chart tab with this name, as a user does. */
    private fun tapTab(activity: Activity, name: String) {
        // Finds the tab's label inside the tab layout, then climbs through its parents until one
        // has a click listener, because the label itself may not take the click.
        var tab: View = shownText(activity.findViewById(R.id.tlChart), name)!!
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        tab.performClick()
        // Gives the tab switch time to take effect before the next step.
        LocalServer.idleFor(100)
    }

    /**
     * Turns a day string into epoch milliseconds in the default time zone, which is the form the
     * org-hold answers carry.
     */
    private fun day(date: String) = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)!!.time

    @Test
    fun aMarkedDayBarsFloatLabelOpensTheOrgHoldingsAndTheDayTimeSharing() {
        // the dates' path before the holdings', whose prefix it holds
        answers["/rrp_intelligence/ticker/renownedOrg/hold/date"] = """{"code":1,"data":[${day("2024-01-04")}]}"""
        // The holdings answer lists one organisation on the marked day. Its name is the text the
        // panel must show later.
        answers["/rrp_intelligence/ticker/renownedOrg/hold"] = """{"code":1,"data":{"pageNow":1,"hasPrev":false,"hasNext":false,
            "list":[{"tradeDate":${day("2024-01-04")},"holdList":[{"orgId":7,"orgName":"社保基金一一八组合","orgType":"社保","changeType":"新进","holdVal":1.2E9,"holdVol":700000}]}]}}"""
        // Two day bars are served. The first bar's date equals the served org-hold date, so it is
        // the one to be marked, and the second bar's close matches the quote's last price.
        answers["/rrp_market/mobile/kline"] = """{"code":1,"data":{"isStart":true,"kline":[
            {"date":"2024-01-04","open":1690.0,"close":1700.04,"high":1705.0,"low":1680.0,"volume":1000,"barTime":"15:00:00"},
            {"date":"2024-01-05","open":1700.0,"close":1712.34,"high":1720.5,"low":1690.25,"volume":1200,"barTime":"15:00:00"}]}}"""
        // Navigating from the application context only records a started intent, so the activity
        // is built from that intent below.
        ARouter.getInstance().build("/stock/detail").withString("ticker", "600519").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
        // The quote's last price appearing means the detail screen has loaded.
        shown(activity, "1712.34")
        val detail = (activity as FragmentActivity).supportFragmentManager.fragments.first { it is StockDetailV4Fragment }
        // The view model is scoped to the detail fragment, so this is the same instance the chart
        // reads from.
        val chart = ViewModelProvider(detail)[ChartViewModel::class.java]
        val dayData = chart.getKlineData(EKlineType.DAY)

        tapTab(activity, "日K")
        // Waits for both inputs that the marking needs: the two day bars and the org-hold date
        // list.
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { dayData.value?.kLineBeans?.size == 2 && chart.kLineOrgHoldDateList.value != null })
        // The first day K-line's dates and bars come in either order; the next one (after 周K)
        // marks the bars it holds. No newer bars are served meanwhile.
        answers["/rrp_market/mobile/kline"] = """{"code":1,"data":{"isStart":true,"kline":[]}}"""
        tapTab(activity, "周K")
        tapTab(activity, "日K")
        // Passes once at least one bar has isOrgHold set.
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { dayData.value?.kLineBeans?.any { it.isOrgHold } == true })

        // the marked bar highlighted, as a touch on it does
        layOut(activity)
        // Picks the K-line chart whose data is the very same LiveData instance as dayData, not
        // merely an equal one.
        val dayChart = all(activity.window.decorView, StockKlineChart::class.java).first { it.data === dayData }
        val main = dayChart.findViewById<DyCombinedChart>(R.id.kline_main_chart)
        // Walks the entries of the first candle data set and takes the first one whose attached
        // KLineBean is marked.
        val marked = main.data.candleData.dataSets[0].let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }
            .first { (it.data as KLineBean).isOrgHold }
        // Converts the candle's x and y to left-axis pixels, then asks the chart which highlight a
        // touch there would give. Passing true to highlightValue calls the listener, as a real
        // selection does.
        val point = main.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(marked.x, marked.y)
        main.highlightValue(main.getHighlightByTouchPoint(point.x.toFloat(), point.y.toFloat()), true)

        val orgHold = shown(activity, "机构持仓")
        val dayTimeSharing = shown(activity, "当日分时")
        // The 机构持仓 entry must sit inside the float label, not be some other text with the same
        // words.
        assertTrue(shownText(activity.findViewById(R.id.klineFloatView), "机构持仓") === orgHold)
        // The history date starting with the marked day shows that the highlight landed on the
        // first bar, not the second.
        assertTrue(activity.findViewById<TextView>(R.id.tvHistoryDate).text.startsWith("2024-01-04"))

        orgHold.performClick()
        shown(activity, "社保基金一一八组合")
        // The holdings request must carry the marked day as yyyyMMdd. The "?" keeps the dates
        // path, which shares this prefix, out of the match.
        assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_intelligence/ticker/renownedOrg/hold?") && it.contains("tradeDate=20240104") })
        // The holdings panel must take up space, not merely exist.
        assertTrue(activity.findViewById<View>(R.id.org_hold_layout).height > 0)

        // the day's two minutes
        answers["/rrp_market/mobile/timeSharing/history"] = """{"code":1,"data":{
            "price":{"dataDate":"2024-01-04","highPrice":1705.0,"lowPrice":1680.0,"prevClosePrice":1690.0},
            "points":[{"barTime":"0930","closePrice":1695.0},{"barTime":"0931","closePrice":1698.5}]}}"""
        dayTimeSharing.performClick()
        val history = activity.findViewById<ViewGroup>(R.id.fl_kline_history_time_sharing_container)
        // A local function that looks the view up on each call, so it finds the date view once
        // that view has been added.
        fun historyDate() = history.findViewById<TextView>(R.id.tv_current_date)
        // The result of idleUntil is not used here; the assertions below check the same
        // conditions.
        LocalServer.idleUntil { layOut(activity); historyDate()?.isShown == true && historyDate().height > 0 }
        assertEquals("2024-01-04", historyDate()?.text.toString())
        assertTrue(historyDate().isShown && historyDate().height > 0)
        assertTrue(history.height > 0)
        val minutes = history.findViewById<CombinedChart>(R.id.time_sharing_chart)
        // the day's minutes that have a price (the rest of the day's 241 are empty)
        fun prices() = minutes.lineData?.getDataSetByIndex(0)?.let { set ->
            (0 until set.entryCount).map { set.getEntryForIndex(it).y }.filterNot { it.isNaN() }
        }
        // Waits until exactly the two served closes remain, in bar order.
        LocalServer.idleUntil { prices() == listOf(1695f, 1698.5f) }
        assertEquals("asked ${server.asked}", listOf(1695f, 1698.5f), prices())
        // The history request must name the marked day in yyyyMMdd form.
        assertTrue(server.asked.any { it.contains("/timeSharing/history") && it.contains("20240104") })
    }
}
