/*
 * Reaches routed pages the way a user does, from the screen that links to them. Each test serves
 * JSON or protobuf answers from a local server and taps an entry through ScreenProbe or GyProbe.
 * It checks the route path the tap returns and the intent it starts, then builds that activity
 * from the intent. Last it checks what the page shows or asks for. setUp resets the router, the
 * recording route group, tracking, the started-activity queue and the cached home config before
 * each test.
 */
package com.calnetor.irr

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.announce.financialreport.kechuang.KeChuangFinancialHomeActivity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.balance.clue.ClueExtractionActivity
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.home.common.RequestKt
import com.calnetor.irr.gongyong.modules.connection.comment.activity.ZoneCommentListActivity
import com.calnetor.irr.home.homev3.stockfeed.StockFeedListActivity
import com.calnetor.irr.home.main.HomeMainFragment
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
 * Pages whose paths their callers name, reached as a user reaches them: home's 图解科创板 entry
 * opens the 科创板 page, a clue card's stock its clues (对应线索), and 我的点评 the comments page of
 * the signed-in account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class RoutedPagesTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestRouter.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Empties the queue so that a start left from setup cannot be mistaken for a tap's start.
        shadowOf(app).clearNextStartedActivities()
        // The home's all-products config is kept for the process: another test's answer would stand in for the entries served here.
        listOf("allProductsConfigCache", "allProductsConfigRequest").forEach {
            // Top-level Kotlin properties compile to static fields of RequestKt, so set(null,
            // null) clears them; getDeclaredField throws if either name is absent.
            RequestKt::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun homesScienceBoardEntryOpensTheScienceBoardPage() {
        LocalServer(mapOf("/rrp_adventure/mobile/mobile/whitelist/homeFunctionsList" to
            """{"code":0,"data":{"version":1,"functionsList":[{"funcId":"图解科创板"}]}}""")).use { server ->
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme must be set before setup() creates the activity, because AppCompat
            // requires an AppCompat theme at creation.
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            val activity = controller.setup().visible().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeMainFragment()).commitNow()
            val entry = ScreenProbe.shown(activity, "图解科创板", server)
            // Cleared after the home page has loaded, so the next started activity is the one the
            // tap starts.
            shadowOf(app).clearNextStartedActivities()
            // tap returns the route path the entry navigated to.
            assertEquals("/starmarket/home", ScreenProbe.tap(entry))
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(KeChuangFinancialHomeActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(KeChuangFinancialHomeActivity::class.java, intent).setup().get()
            // The page loads the route path appended to CommonConfig.mRobotWebBaseUrl.
            assertEquals(CommonConfig.mRobotWebBaseUrl + "/starmarket/home", page.getStatusWebView()!!.webView!!.url)
        }
    }

    @Test
    fun aClueCardsStockOpensItsCluesWithItsTicker() {
        // The info key carries its query, so it answers only ticker 600519.
        LocalServer(mapOf(
            "/rrp_mammon/mobile/clue/stock/top5" to """{"code":1,"data":[{"ticker":"600519","secShortName":"贵州茅台"}]}""",
            "/rrp_mammon/mobile/clue/stock/info?ticker=600519" to """{"code":1,"data":{"ticker":"600519","secShortName":"贵州茅台","dimenInfo":{"feedCount":1}}}""",
            "/rrp_mammon/mobile/whitelist/stock/feed" to """{"code":1,"data":{"ticker":"600519","secShortName":"贵州茅台",
                "feedCount":1,"feeds":[{"id":21,"title":"白酒旺季","type":2,"contentType":1,"publishTime":1700000000000}]}}""")).use { server ->
            val activity = Robolectric.buildActivity(ClueExtractionActivity::class.java).setup().visible().get()
            val stock = activity.findViewById<TextView>(com.calnetor.irr.balance.R.id.tv_stock)
            // The card's stock name must be in place before its button is tapped.
            LocalServer.idleUntil { stock.text.toString() == "贵州茅台" }
            val all = activity.findViewById<View>(com.calnetor.irr.balance.R.id.btn_check_all_feed_list)
            shadowOf(app).clearNextStartedActivities()
            assertEquals("/stockfeed/list", ScreenProbe.tap(all))
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(StockFeedListActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(StockFeedListActivity::class.java, intent).setup().visible().get()
            ScreenProbe.shown(page, "白酒旺季", server)
            // startsWith allows further parameters after the ticker; on failure, the message lists
            // every request.
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/stock/feed?ticker=600519") })
        }
    }

    @Test
    fun myCommentsOpensTheCommentsPageOfTheSignedInAccount() {
        GyProbe.fresh()
        // A Result with code 1 holding one comment; insertTime is in milliseconds.
        val comments = ResultProto.Result.newBuilder().setCode(1).setMineCommentsInfo(
            MinePublishInfosProto.MineCommentsInfo.newBuilder().setCount(1).addComments(MinePublishInfosProto.MineCommentItem.newBuilder()
                .setComment("估值偏高").setTitle("白酒行业周报").setCid(51).setType("news").setInsertTime(1765700000000)))
        // Adds the comments answer to the sign-in answers as one more key-to-result pair, building
        // a new map.
        GyProbe.Server(GyProbe.signInAnswers() + ("type=comments" to comments.build())).use { server ->
            server.signIn()
            val mine = GyProbe.open("/main/home/mine")
            // Finds the personal_comment text on the mine page, taps it, and expects the
            // /user/comments route.
            assertEquals("/user/comments", GyProbe.tap(server.shown(mine, mine.getString(com.calnetor.irr.gongyong.R.string.personal_comment))))
            val intent = GyProbe.nextStarted()!!
            assertEquals(ZoneCommentListActivity::class.java.name, intent.component!!.className)
            // The account that the extra names must match the userName sent with the comments
            // request checked below.
            assertEquals("zhangsan", intent.getStringExtra("bundle_account"))
            assertTrue(intent.getBooleanExtra("bundleIsMyComment", false))
            val page = GyProbe.started(intent)
            server.shown(page, "估值偏高")
            // The comments page asks for type=comments for that same account.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("type=comments") && it.contains("userName=zhangsan") })
        }
    }
}
