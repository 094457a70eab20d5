/*
 * Opens the stock page by route and checks what its F10 and finance tabs show from LocalServer
 * answers. setUp registers RouteRecorder, initialises Tracking, starts the server, and seeds the
 * stock table for the stock page's ticker before any page opens. openTab navigates, builds the
 * started activity, waits for the pager's adapter, selects a tab by title and idles. The local
 * shown helper then retries a layout and text search under LocalServer.idleUntil until the text
 * appears with a size.
 */
package com.calnetor.iia.stockmarket.marketv3.stock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.RouteRecorder
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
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

/**
 * The stock page's F10 and finance tabs, opened by the stock route, show what the F10 service asks
 * a server on this machine for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockTabsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        // initDb must report true before any stock page opens.
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Exact 1080x1920 measure and layout, since Robolectric gives views no size on its own.
     */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Depth-first search for the first shown TextView whose text contains part.
     */
    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked.toSet()}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    /** The stock page opened by its route, on its tab of that title. */
    private fun openTab(title: String = "F10"): Activity {
        ARouter.getInstance().build("/stock/detail").withString("ticker", "600519").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
        val pager = activity.findViewById<ViewPager>(R.id.vp_stock_detail)
        // The adapter is set later, so the test idles until it exists before choosing a page.
        LocalServer.idleUntil { pager.adapter != null }
        // first throws NoSuchElementException when no page has the given title.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
        // Idles so the selected tab's content is created and sends its requests.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun f10TabShowsTheCompanyProfile() {
        answers["/rrp_intelligence/mobile/whitelist/stock/f10/introduction"] =
            """{"code":1,"data":{"area":"贵州省","listDate":"2001-08-27","staffNum":30000,"nincome":60000000000,"profile":"白酒的生产与销售"}}"""

        val activity = openTab()

        shown(activity, "贵州省")
        shown(activity, "2001-08-27")
        // staffNum 30000 is expected as plain digits.
        shown(activity, "30000")
        // The introduction request must carry the stock's ticker.
        assertTrue(server.asked.any { it.contains("/stock/f10/introduction") && it.contains("600519") })
    }

    @Test
    fun f10TabShowsTheManagersAndThemes() {
        answers["/rrp_intelligence/mobile/whitelist/stock/f10/manager"] =
            """{"code":1,"data":[{"managerName":"张三","position":"董事长","servingYear":5,"backgroundDesc":"高级经济师"}]}"""
        answers["/rrp_intelligence/mobile/whitelist/stock/f10/theme"] =
            """{"code":1,"data":[{"themeName":"白酒概念","relDesc":"高端白酒龙头","topList":[{"ticker":"000858","stockName":"五粮液","changePct":0.01}]}]}"""
        val activity = openTab()

        shown(activity, "董事长")
        shown(activity, "张三")
        val managers = activity.findViewById<View>(R.id.seniorManagerCard)
        // The empty-list view stays GONE when at least one manager is answered.
        assertEquals(View.GONE, managers.findViewById<View>(R.id.tv_empty).visibility)
        // A tap on the manager opens the résumé under the name.
        managers.findViewById<View>(R.id.smv_1).performClick()
        shown(activity, "高级经济师")
        // The theme name and its top stock come from the separate theme answer.
        shown(activity, "白酒概念")
        shown(activity, "五粮液")
    }

    @Test
    fun financeTabShowsTheMainIndicators() {
        answers["/rrp_intelligence/mobile/whitelist/stock/f10/financial"] =
            """{"code":1,"data":{"reportType":"A","year":"2023","revenue":1.2E11,"revenueYOY":18.0,"roe":30.5,"eps":49.93}}"""
        val activity = openTab("财务")

        // 指标分析, the finance tab's first page: the card's title with the report, then its rows.
        shown(activity, "2023年报")
        shown(activity, "营业收入")
        // revenue 1.2E11 divided by 1E8 gives 1200, expected as "1200.00亿".
        shown(activity, "1200.00亿")
        // roe 30.5 is already a percentage and is expected as "30.50%", not multiplied by 100 as
        // the quote's chgPct is.
        shown(activity, "30.50%")
        // eps 49.93 is expected with two decimals and a "元" suffix.
        shown(activity, "49.93元")
        // The financial request must carry the stock's ticker.
        assertTrue(server.asked.any { it.contains("/stock/f10/financial") && it.contains("600519") })
    }
}
