/*
 * Uses the shared ScreenProbe steps, which take the server only for their failure messages. The
 * search tests load the stock table from the served answer through IStockTableService before
 * opening the search, type a name and wait for the matching row. The champion test serves only
 * accChgPct and dimension, with no display strings, so the page itself must work out each period's
 * label and the signed percentage.
 */
package com.calnetor.iia.stockmarket.foresight

import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.find
import com.calnetor.iia.stockmarket.ScreenProbe.layOut
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.calnetor.iia.stockmarket.ScreenProbe.tap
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
 * The index forecast's stock search, opened as the forecast pages open it, finds stocks in the
 * stock table the server filled and opens the forecast of the one tapped; the main page's
 * champion card names each period and its gain as the forecast service works them out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ForesightSearchAndChampionTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun typedNameListsTheMatchingStockAndOpensItsForecast() {
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"},
            {"code":"000858","name":"五粮液","secid":"000858.XSHE","pinyin":"wly","type":"stock","market":"XSHE"}]}"""
        // blockingFirst waits for the table load to report, and runs before the search opens, so
        // the typed name is matched against the served stocks.
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        val activity = open("/stockmarket/stock/search")
        // Only the first served stock's name holds the typed text, so only code 600519 should be
        // listed.
        activity.findViewById<DYSearchBar>(R.id.search_bar).editText.setText("茅台")

        shown(activity, "600519", server)
        // ScreenProbe.tap climbs to the nearest parent that listens and returns the first route
        // not under /arouter/.
        assertEquals("/rrpforesigth/diagnose", tap(shown(activity, "贵州茅台", server)))
        assertEquals("600519", shadowOf(app).nextStartedActivity?.getStringExtra("ticker"))
    }

    @Test
    fun theAddIconOfAFoundStockMarksItOnceItIsAdded() {
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        val activity = open("/stockmarket/stock/search")
        activity.findViewById<DYSearchBar>(R.id.search_bar).editText.setText("茅台")
        // A local function so the icon is looked up again each time, next to the code text in the
        // same row container.
        fun icon() = (find(activity.window.decorView, "600519")!!.parent as View).findViewById<ImageView>(R.id.iv_add)
        shown(activity, "600519", server)

        icon().performClick()
        // idleUntil's result feeds the assertion, which holds once the icon's drawable was made
        // from the selected add resource.
        assertTrue(LocalServer.idleUntil { layOut(activity); shadowOf(icon().drawable).createdFromResId == R.drawable.common_ic_add_selected })
    }

    @Test
    fun championCardShowsThePeriodAndGainTheServiceWorksOut() {
        // Worked cases: 0.1234 must show as "+12.34%" and -0.021 as "-2.10%", and each dimension
        // must become its period's label.
        answers["/rrp_mammon/mobile/index/foresight/champion"] = """{"code":1,"data":[
            {"accChgPct":0.1234,"dimension":"year","indexName":"中证500","secId":"000905.ZICN"},
            {"accChgPct":-0.021,"dimension":"quarter","indexName":"上证50","secId":"000016.ZICN"}]}"""
        val activity = open("/rrpforesight/main")

        shown(activity, "年冠军", server)
        shown(activity, "+12.34%", server)
        shown(activity, "季冠军", server)
        shown(activity, "-2.10%", server)
        // Tapping area 4 opens the detail page with the year champion's secId, which ties that
        // area to the year entry here.
        assertEquals("/stock/index/detail", tap(activity.findViewById(R.id.v_area_4)))
        assertEquals("000905.ZICN", shadowOf(app).nextStartedActivity?.getStringExtra("secId"))
    }
}
