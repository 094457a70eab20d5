/*
 * Opens the stock detail through its route and checks the popups of its chart controls. setUp
 * fixes the server time, fills the stock table through IStockTableService and sets the quote and
 * k-line answers before any page opens. tearDown puts the time back. popupRows taps an anchor,
 * takes the popup the shadow application last saw, lays its content out within a bounded size and
 * returns each named row, or null for a row that is missing or has no room.
 */
package com.calnetor.iia.stockmarket.marketv3

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.find
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * The stock detail's chart popups list their choices: the chart tab's 更多 its k-line periods (年K
 * asks for the year bars), the k-line's sub-chart switch its indicators.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ChartTypePopupListsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // A Sunday: the chart loads once and does not poll.
        IiaTimeManager.syncServerTime(Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 7, 12, 0, 0) }.timeInMillis)
        server = LocalServer(answers)
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        // initDb reads the stock table answer; blockingFirst waits for its first value, which must
        // be true before any page opens.
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"600519","name":"贵州茅台","lastPrice":1712.34,"change":12.3,"changePct":0.0072,"highPrice":1720.5,"lowPrice":1690.25,"openPrice":1700.0,"prevClosePrice":1700.04,"status":"已收盘","date":"2024-01-05","time":"15:00:00"}}"""
        answers["/rrp_market/mobile/kline"] = """{"code":1,"data":{"isStart":true,"kline":[
            {"date":"2024-01-04","open":1690.0,"close":1700.04,"high":1705.0,"low":1680.0,"volume":1000,"barTime":"15:00:00"},
            {"date":"2024-01-05","open":1700.0,"close":1712.34,"high":1720.5,"low":1690.25,"volume":1200,"barTime":"15:00:00"}]}}"""
    }

    @After
    fun tearDown() {
        server.close()
        // Puts the server time back to now, so later tests do not keep the fixed day.
        IiaTimeManager.syncServerTime(System.currentTimeMillis())
    }

    /** The stock detail with its quote shown. */
    private fun detail(): Activity = open("/stock/detail") { withString("ticker", "600519") }.also { shown(it, "1712.34", server) }

    /** Taps anchor, lays out the popup it opens as a wrapping window does and returns its rows with room (their minWidth at least). */
    private fun popupRows(anchor: View, vararg names: String): Map<String, TextView?> {
        anchor.performClick()
        // Gives the popup's show a short idle before the popup is read.
        LocalServer.idleFor(100)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue("the popup did not open", popup != null && popup.isShowing)
        val content = popup.contentView
        // AT_MOST lets the content take its wrapped size, up to 1080 by 1920; it is then laid out
        // at exactly that measured size.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        // A row narrower than its own minWidth, or with no height, maps to null, so the assertion
        // message names it.
        return names.associateWith { name -> find(content, name)?.takeIf { it.width >= it.minWidth && it.height > 0 } }
    }

    @Test
    fun moreListsTheKlinePeriodsAndYearKAsksTheYearBars() {
        val activity = detail()
        // The more button must list four long periods and four minute periods: eight rows in all.
        val rows = popupRows(activity.findViewById(R.id.tvChartMore), "季K", "年K", "1分", "5分", "15分", "30分", "60分", "120分")
        assertTrue("rows without room: $rows", rows.values.all { it != null })

        rows.getValue("年K")!!.performClick()
        // idleUntil returns whether the condition became true, so a failure prints the requests
        // made.
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { server.asked.any { it.contains("/kline?") && it.contains("klineType=YEAR") } })
        // After the pick, the more button shows the chosen period as its text.
        assertTrue(activity.findViewById<TextView>(R.id.tvChartMore).text == "年K")
    }

    @Test
    fun theKlinesSubChartSwitchListsItsIndicators() {
        val activity = detail()
        // The day k-line tab is found inside the chart tab bar, and the walk climbs to the view
        // that takes the click.
        var tab: View = find(activity.findViewById(R.id.tlChart), "日K")!!
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        tab.performClick()
        // Looked up anew on each call and null while hidden, so the wait ends only once the
        // sub-chart switch is shown.
        val button = { activity.findViewById<TextView?>(R.id.btn_change_sub_type)?.takeIf { it.isShown } }
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { button() != null })
        val rows = popupRows(button()!!, "成交量", "成交额", "MACD", "KDJ", "BOLL", "RSI", "BIAS")
        assertTrue("rows without room: $rows", rows.values.all { it != null })

        rows.getValue("KDJ")!!.performClick()
        // The chosen indicator replaces the switch's text.
        assertTrue(button()!!.text == "KDJ")
    }
}
