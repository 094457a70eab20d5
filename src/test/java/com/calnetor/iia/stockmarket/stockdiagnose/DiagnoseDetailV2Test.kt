/*
 * Checks the stock diagnosis pages as an unpaid, signed-in user and as a signed-out user. Each
 * test puts a token in User and fills the answers map, which the LocalServer built in setUp
 * serves, then opens a version-2 page either through IStockDiagnoseService or through
 * ScreenProbe.open. The test then reads the page's text, the requests the server received, and the
 * route paths that RouteRecorder records when controls are tapped. tearDown clears the token and
 * closes the server, so a test that sets no token starts signed out. The switches helper taps the
 * floating icon and reports whether the page moved to the other version and finished.
 */
package com.calnetor.iia.stockmarket.stockdiagnose

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.layOut
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.StockDiagnoseDetailV2Activity
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowDialog

/**
 * The diagnosis page, opened through the diagnosis service as the stock pages open it: an unpaid
 * user sees the stock's overview but not the paid trend factors, and is offered the purchase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class DiagnoseDetailV2Test {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        // Tracking is set up before any page opens, in the production environment, with the flag
        // true and no fourth argument.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        // The token is cleared after every test; the signed-out test relies on this.
        User.setTokenBean(null)
        server.close()
    }

    @Test
    fun anUnpaidUserSeesTheOverviewWithoutTheTrendFactorsAndIsOfferedThePurchase() {
        // Only access_token is set; the server's auth answer reports hasAuth false and purchased
        // false, which makes this user unpaid.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        answers["/rrp_mammon/mobile/whitelist/stockDiag/auth"] = """{"code":1,"data":{"hasAuth":false,"purchased":false}}"""
        // changePct 0.0072 is expected next to lastPrice 1712.34 as "1712.34 +0.72%".
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/overall"] = """{"code":1,"data":{"name":"贵州茅台","ticker":"600519",
            "mkt":{"lastPrice":1712.34,"changePct":0.0072,"marketValue":2.15E12,"pettm":30.2,"roettm":0.31,"reportType":"A","year":2023}}}"""

        ARouter.getInstance().navigation(IStockDiagnoseService::class.java).jumpDiagnoseDetailPage("600519", "贵州茅台")
        // The service opens the page through ARouter, so the test waits for the version-2 path to
        // be recorded before it reads the started intent.
        LocalServer.idleUntil { RouteRecorder.paths.contains("/stockmarket/stock/stockDiagnose/v2") }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("600519", intent.getStringExtra("ticker"))
        val activity = Robolectric.buildActivity(StockDiagnoseDetailV2Activity::class.java, intent).setup().visible().get()

        shown(activity, "1712.34 +0.72%", server)
        // An unpaid user's page must never request the trend factor overview.
        assertFalse(server.asked.any { it.contains("/trend/factor/overview") })

        // The purchase offer is a dialog, so it is read from ShadowDialog instead of from the
        // activity's views.
        val offer = ShadowDialog.getLatestDialog()
        assertTrue("no purchase offer", offer != null && offer.isShowing)
        offer.findViewById<android.view.View>(R.id.stock_btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RouteRecorder.paths.contains("/mall/goods/detail/tools"))
        // The purchase route is opened with type SENIOR_DIAGNOSE.
        assertEquals("SENIOR_DIAGNOSE", shadowOf(app).nextStartedActivity?.getStringExtra("type"))

        // Tapping the stock name in the overview leads to the stock detail route.
        assertEquals("/stock/detail", tap(shown(activity, "贵州茅台", server)))
    }

    @Test
    fun aSignedOutUserIsSentToSignIn() {
        // No token is set here, so opening the page must route to sign-in and finish the page.
        val activity = open("/stockmarket/stock/stockDiagnose/v2") { withString("ticker", "600519") }

        assertTrue(RouteRecorder.paths.contains("/dycloud/mobile/input"))
        assertTrue(activity.isFinishing)
    }

    /** The base plane card's controls read their words with room and open what they name: 更多 its detail, 立即开通 the purchase. */
    @Test
    fun theBasePlaneCardsMoreAndOpenControlsHaveTheirWords() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        answers["/rrp_mammon/mobile/whitelist/stockDiag/auth"] = """{"code":1,"data":{"hasAuth":false,"purchased":false}}"""
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/overall"] = """{"code":1,"data":{"name":"贵州茅台","ticker":"600519","mkt":{"lastPrice":1712.34}}}"""
        val activity = open("/stockmarket/stock/stockDiagnose/v2") { withString("ticker", "600519") }

        // The two controls are found by their words and must each lead to their own route.
        assertEquals("/stockmarket/stock/stockDiagnose/v2/baseplane/detail", tap(shown(activity, "更多", server)))
        assertEquals("/mall/goods/detail/tools", tap(shown(activity, "立即开通", server)))
    }

    /** The analyst tab shows a rating that names no target price. */
    @Test
    fun theAnalystTabShowsARatingWithoutATargetPrice() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        answers["/rrp_mammon/mobile/whitelist/stockDiag/auth"] = """{"code":1,"data":{"hasAuth":false,"purchased":false}}"""
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/overall"] = """{"code":1,"data":{"name":"贵州茅台","ticker":"600519","mkt":{"lastPrice":1712.34}}}"""
        // The grade answer has a comment and a kline but no targetPrice field.
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/org/insGradeResult"] =
            """{"code":1,"data":{"comment":"机构一致看好","kline":[{"tradeDate":"2024-01-02","closePrice":1700.0}]}}"""
        val activity = open("/stockmarket/stock/stockDiagnose/v2") { withString("ticker", "600519") }

        // Tapping the holding tab and then the rating tab brings up the analyst view.
        tap(shown(activity, "机构持股", server))
        tap(shown(activity, "分析师评级", server))
        shown(activity, "机构一致看好", server)
    }

    /** Loaded again, the analyst chart draws its eight target-price lines once. */
    @Test
    fun theAnalystChartLoadedAgainKeepsOneSetOfTargetLines() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        answers["/rrp_mammon/mobile/whitelist/stockDiag/auth"] = """{"code":1,"data":{"hasAuth":false,"purchased":false}}"""
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/overall"] = """{"code":1,"data":{"name":"贵州茅台","ticker":"600519","mkt":{"lastPrice":1712.34}}}"""
        // This answer includes targetPrice with min, cur, max and avg, from which the chart draws
        // its target lines.
        val grade = """{"code":1,"data":{"comment":"机构一致看好","targetPrice":{"min":1600.0,"cur":1712.34,"max":2100.0,"avg":1900.0},
            "kline":[{"tradeDate":"2024-01-02","closePrice":1700.0}]}}"""
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/org/insGradeResult"] = grade
        val activity = open("/stockmarket/stock/stockDiagnose/v2") { withString("ticker", "600519") }
        tap(shown(activity, "机构持股", server))
        tap(shown(activity, "分析师评级", server))
        shown(activity, "机构一致看好", server)

        // Only the comment changes, so the new comment on screen confirms that the second answer
        // was loaded and bound.
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/org/insGradeResult"] = grade.replace("机构一致看好", "机构维持看好")
        tap(shown(activity, "机构持股", server))
        tap(shown(activity, "分析师评级", server))
        shown(activity, "机构维持看好", server)
        // After two loads the left axis must hold 8 limit lines, not 16; a second load must not
        // add another set.
        assertEquals(8, activity.findViewById<DyCombinedChart>(R.id.analyst_chart).getAxisLeft(0).limitLines.size)
    }

    /** An unpaid user's float shows its icon with room; a tap on it switches to the first version's page, and back. */
    @Test
    fun theFloatsIconHasRoomAndSwitchesToTheFirstVersion() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        answers["/rrp_mammon/mobile/whitelist/stockDiag/auth"] = """{"code":1,"data":{"hasAuth":false,"purchased":false}}"""
        val activity = open("/stockmarket/stock/stockDiagnose/v2") { withString("ticker", "600519").withString("stockName", "贵州茅台") }

        // Version 2 goes to version 1 when its icon is tapped, and must finish itself.
        assertTrue(switches(activity, "/stockmarket/stock/stockDiagnose/v1"))
        // the first version's page floats the same icon, which switches back
        val v1 = Robolectric.buildActivity(StockDiagnoseWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        assertTrue(switches(v1, "/stockmarket/stock/stockDiagnose/v2"))
        // The diagnosis service's stored version is written with 0 after both switches.
        ARouter.getInstance().navigation(IStockDiagnoseService::class.java).storeUsedVersion(0)
    }

    /** The first version's page, which handles no close, floats its icon without one. */
    @Test
    fun theFirstVersionsFloatShowsNoClose() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        val v1 = open("/stockmarket/stock/stockDiagnose/v1") { withString("ticker", "600519").withString("stockName", "贵州茅台") }
        val icon = v1.findViewById<View>(R.id.stock_iv_float_icon)

        // The icon must be shown and have size, while the close button stays hidden.
        assertTrue(LocalServer.idleUntil { layOut(v1); icon.isShown && icon.width > 0 && icon.height > 0 })
        assertFalse(v1.findViewById<View>(R.id.stock_iv_float_close_btn).isShown)
    }

    /**
     * Returns true only when the tap records the route to and the page is finishing.
     */
    private fun switches(page: Activity, to: String): Boolean {
        val icon = page.findViewById<View>(R.id.stock_iv_float_icon)
        // The icon is laid out until it is shown with size; a tap on an icon without room would
        // not prove anything.
        assertTrue(LocalServer.idleUntil { layOut(page); icon.isShown && icon.width > 0 && icon.height > 0 })
        // Clearing the recorded paths first means only the tap's own route can satisfy the check.
        RouteRecorder.paths.clear()
        icon.performClick()
        return LocalServer.idleUntil { RouteRecorder.paths.contains(to) } && page.isFinishing
    }

    /** The industry and theme grids give each served plate a cell with room. */
    @Test
    fun theIndustryAndThemeGridsGiveEachPlateACellWithRoom() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        answers["/rrp_mammon/mobile/whitelist/stockDiag/auth"] = """{"code":1,"data":{"hasAuth":false,"purchased":false}}"""
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/overall"] = """{"code":1,"data":{"name":"贵州茅台","ticker":"600519","mkt":{"lastPrice":1712.34}}}"""
        // Two industries and one theme are served, so each grid should hold at least one cell.
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/industry/theme"] = """{"code":1,"data":{
            "industryInfo":[{"indexSymbol":"801120","industryName":"食品饮料","chg":0.012},{"indexSymbol":"851231","industryName":"白酒","chg":0.02}],
            "changeAreaTheme":[{"themeID":"t1","themeName":"消费龙头","tag":"热","chgPct":0.01}]}}"""
        val activity = open("/stockmarket/stock/stockDiagnose/v2") { withString("ticker", "600519") }

        for (plate in listOf("食品饮料", "白酒", "消费龙头")) shown(activity, plate, server)
        for (card in listOf(R.id.stock_diagnose_industry_card, R.id.stock_diagnose_subject_card)) {
            // Both cards use the same recycler id, so each lookup starts from its own card.
            val grid = activity.findViewById<View>(card).findViewById<RecyclerView>(R.id.stock_recycler)
            val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
            // The message lists each cell's size against the grid's size; the check fails when a
            // grid has no cells or any cell has zero width or height.
            assertTrue("cells ${cells.map { "${it.width}x${it.height}" }} in ${grid.width}x${grid.height}",
                cells.isNotEmpty() && cells.all { it.width > 0 && it.height > 0 })
        }
    }
}
