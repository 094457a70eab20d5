/*
 * Opens the funds flow page by its route for one ticker and waits for the history request with
 * days=20. It then checks that the text 近20日 sits on the period view, opens that view's popup and
 * picks 近60日. The test passes only when a days=60 request follows and the period view shows 近60日
 * afterwards.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow

import android.view.View
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stock`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.find
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The funds flow history's period button shows the period the page starts on, and opens the others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class HistoryFundsPeriodTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), `ARouter$$Group$$stock`())
        // An empty answer map: the test checks the requests and the period label, not any served
        // rows.
        server = LocalServer(emptyMap())
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun thePeriodButtonShowsTheStartingPeriodAndPicksAnother() {
        val activity = open("/stock/funds/flow") { withString("ticker", "600519") }
        // The result of idleUntil is asserted, so the test fails when the starting request for
        // this ticker and 20 days never goes out.
        assertTrue(LocalServer.idleUntil { server.asked.any { it.contains("/ticker/fundsFlow/history?ticker=600519&days=20") } })

        val period = shown(activity, "近20日", server)
        assertTrue(period.id == R.id.tvPeriod)
        period.performClick()
        // Gives the click time to bring up the popup before the latest popup window is read.
        LocalServer.idleFor(100)
        // The popup's content is not part of the activity's window, so it is measured within
        // 1080×1920 and laid out by hand before its rows are searched.
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, rows.measuredWidth, rows.measuredHeight)
        find(rows, "近60日")!!.performClick()
        // The failure message lists the server's requests, so a request for another period shows
        // what was asked instead.
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { server.asked.any { it.contains("days=60") } })
        assertTrue(period.text == "近60日")
    }
}
