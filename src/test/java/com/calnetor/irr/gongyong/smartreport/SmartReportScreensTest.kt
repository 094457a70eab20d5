/*
 * Exercises the smart report entrance and the report page through their routes, with the router
 * recording paths and a local server answering JSON from the mutable `answers` map. setUp creates
 * the server over that same map object, so entries a test adds after setUp are still served. The
 * entrance test chains the recommend and forecast replies, then checks the tapped card's route and
 * its ticker extra. The report page test only checks the URL its WebView loaded.
 */
package com.calnetor.irr.gongyong.smartreport

import android.webkit.WebView
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.irr.gongyong.GyProbe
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

/** The smart research reports: the entrance's forecast cards served from a server on this machine, and one ticker's report page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SmartReportScreensTest {

    /**
     * A getter, so each read fetches the application of the running test rather than keeping one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shared by reference with the server built in setUp, which is why tests can fill it
     * afterwards.
     */
    private val answers = mutableMapOf<String, Any>()
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        // Clearing the recorded paths keeps one test's navigations out of the next test's checks.
        RouteRecorder.paths.clear()
        server = GyProbe.Server(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun entranceShowsTheRecommendedForecastsAndOpensTheTappedTickersReport() {
        answers["/rrp_adventure/mobile/whitelist/intelligence/report/recommend"] = """{"code":1,"tickers":["600519"]}"""
        answers["/rrp_adventure/mobile/whitelist/intelligence/report/forecast"] = """{"code":1,"stockEarningsForecastBaseInfo":{"dataItems":[
            {"ticker":"600519","year":"2027","stockPredictPrice":1888.8,"stockPriceRose":0.12,"incomeRose":0.2,"EPSRose":0.1,"netProfitRose":0.15}]}}"""
        val activity = open("/rrphome/search/function_intel_report/entrance")
        server.shown(activity, "热门推荐")
        // The forecast price of 1888.8 is expected with two decimals.
        server.shown(activity, "1888.80")
        // The forecast request must carry the ticker that the recommend reply listed.
        assertTrue(server.asked.any { it.contains("tickers=600519") })
        assertEquals("/rrphome/search/function_intel_report", tap(server.shown(activity, "2027年")))
        // The activity started by the tap must carry the card's ticker as its tickerCode extra.
        assertEquals("600519", shadowOf(app).nextStartedActivity.getStringExtra("tickerCode"))
    }

    @Test
    fun reportPageLoadsTheReportOfTheTickerItWasOpenedWith() {
        val activity = open("/rrphome/search/function_intel_report") { withString("tickerCode", "600519") }
        val web = ScreenProbe.first<WebView>(activity.window.decorView)!!
        // Only the end of the loaded URL is checked, so the base address can differ. The message
        // shows the URL that was actually loaded.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/intelligencereport/600519"))
    }
}
