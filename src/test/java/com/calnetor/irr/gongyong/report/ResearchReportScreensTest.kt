/*
 * Drives the broker research report screens under Robolectric. Each test writes a reply per
 * request path into `answers`, opens a screen by its route, and checks three things: the served
 * text, the route a tap leads to, and the requests the local server saw. setUp starts the test
 * router with the recorder group, clears recorded paths and starts a GyProbe.Server over the
 * shared answers map, so entries written before a screen opens are the ones served. tearDown
 * closes that server and clears the current user, so the token and account saved by the reader
 * tests do not carry into later tests. Replies are JSON text for the list and protobuf bytes or
 * messages for the other paths.
 */
package com.calnetor.irr.gongyong.report

import android.view.View
import android.widget.EditText
import com.calnetor.bdb.rrp.common.pb.bean.ExternalReportInfosProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.StocksPropListProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksTableUpdateManager
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.tapRow
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The broker research reports: the report list served from a server on this machine, and its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ResearchReportScreensTest {

    /**
     * A getter, so each use reads the application of the Robolectric run in progress rather than
     * one captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reply per request path, handed to the server in setUp; the map is shared, so tests fill it
     * after setUp but before opening the screen that asks.
     */
    private val answers = mutableMapOf<String, Any>()
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(app)
        // The recorder group is registered so navigations are recorded; clearing the paths keeps
        // an earlier test's routes out of this test's comparisons.
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        server = GyProbe.Server(answers)
    }

    @After
    fun tearDown() {
        server.close()
        // Removes the token and account info the reader tests save, so the next test starts with
        // no signed-in user.
        CurrentUser.getInstance().clearUserInfo()
    }

    @Test
    fun reportListShowsTheServedReportsAndOpensOneAndItsBroker() {
        // One report, published now, carrying a title, a rating, a broker name and one author; the
        // list is expected to show the title, the rating and the broker.
        answers["/mobile/whitelist/getExternalReports"] = """{"code":1,"searchResultDetail":{"externalReportSearchCount":1,
            "externalReportSearchResult":[{"erId":501,"title":"光伏行业深度报告","orgName":"中信证券","ratingContent":"买入",
            "publishTimeStm":${System.currentTimeMillis()},"authorList":[{"authorName":"王明","aid":9}]}]}}"""
        val activity = open("/home/search/research_report")
        val title = server.shown(activity, "光伏行业深度报告")
        server.shown(activity, "买入")
        // A tap on the broker name leads to the institution detail route, not to the report
        // itself.
        assertEquals("/research/institution/detail", tap(server.shown(activity, "中信证券")))
        // tapRow taps the row that holds the title view, and that leads to the report detail
        // route.
        assertEquals("/outreport/detail", tapRow(title))
        // Matched with startsWith, so any query the list adds after the path still counts.
        assertTrue(server.asked.any { it.startsWith("/mobile/whitelist/getExternalReports") })
    }

    @Test
    fun brokerReportReaderShowsTheReportsAnalystsAndOpensItsComments() {
        // A token and an account name are saved before the reader opens, so it runs signed in;
        // tearDown clears both.
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        CurrentUser.getInstance().setAccountInfo(Gson().fromJson("""{"userName":"u1"}""", AccountBean::class.java))
        // Protobuf bytes for the reader's request: the report title, one analyst with id 9 and the
        // related stock 601012, all expected on screen.
        answers["/mobile/whitelist/externalReport"] = ResultProto.Result.newBuilder().setCode(1)
            .setExternalReportInfos(ExternalReportInfosProto.ExternalReportInfos.newBuilder().setArticleTitle("光伏行业深度报告")
                .addAuthorList(ExternalReportInfosProto.ExternalReportAuthorItem.newBuilder().setAuthorName("王明").setAuthorId(9))
                .setStockName("隆基绿能").setStockId("601012"))
            .build().toByteArray()
        // The report id reaches the reader as the int extra quanshang_report_id; the check below
        // looks for 501 in the request it sends.
        val activity = open("/research/quanshang/pdf") { withInt("quanshang_report_id", 501) }
        server.shown(activity, "王明")
        server.shown(activity, "隆基绿能")
        assertTrue(server.asked.any { it.startsWith("/mobile/whitelist/externalReport") && it.contains("501") })
        // The comment container leads to the comment list route.
        assertEquals("/comment/list", tap(activity.findViewById(com.calnetor.irr.gongyong.R.id.rl_comment_container)))
    }

    @Test
    fun readerCommentDialogSendsWithItsWordedButton() {
        // Only a token is saved here before the reader opens; no account name is set in this test.
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        val activity = open("/research/quanshang/pdf") { withInt("quanshang_report_id", 501) }
        tap(activity.findViewById(com.calnetor.irr.gongyong.R.id.tv_btn_comment))
        // The latest dialog is the one the comment button just opened.
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        // The dialog's root is measured 1080 wide and laid out, so its views have sizes before the
        // send button is looked up by its word.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val send = GyProbe.find(root, "发送")!!
        // With the comment box still empty, send is disabled.
        assertFalse(send.isEnabled)
        dialog.findViewById<EditText>(com.calnetor.irr.gongyong.R.id.et_comment).setText("看好光伏")
        tap(send)
        // Sending goes over the network, so the test waits until a request names /comment/send
        // with id 501 and carries the typed text; if it never comes, the message lists every
        // request made.
        assertTrue(server.asked.toString(), LocalServer.idleUntil { server.asked.any { it.contains("/comment/send?id=501") && it.contains("看好光伏") } })
        // A successful send closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun filterListsThePickedStockAndItsDeleteRemovesIt() {
        // the stock table, downloaded and stored as the program does
        answers["/whitelist/stocks"] = ResultProto.Result.newBuilder().setCode(1).setStocksPropList(StocksPropListProto.StocksPropList.newBuilder()
            .setTimestamp("20261215093000").addStockProp(StocksPropListProto.StocksPropList.StockProp.newBuilder()
                .setTicker("600519").setShortNM("贵州茅台").setPinyin("gzmt").setSecId("600519.XSHG").setState("L"))).build()
        // Downloads the stock table and waits until code 600519 is stored, so the filter's stock
        // field has an entry to suggest.
        StocksTableUpdateManager.getInstance().sendRefreshStockRequest()
        LocalServer.idleUntil { StockDao(app).findCode("600519").isNotEmpty() }
        val filter = open("/research/report/filter")
        // the broker field searches its table, empty before its first download
        filter.findViewById<EditText>(com.calnetor.irr.R.id.et_org).setText("中信")
        // The pinyin initials gzmt match the stored stock and raise the suggestion drop-down.
        filter.findViewById<EditText>(com.calnetor.irr.R.id.et_ticket).setText("gzmt")
        // the stock table's suggestion, picked in the drop-down
        val popup = shadowOf(app).latestPopupWindow.contentView
        // The drop-down's content is measured and laid out at most 1080 by 1920, so its rows can
        // be found by text and tapped.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
        tapRow(GyProbe.find(popup, "贵州茅台")!!)
        // After the pick, the stock shows as a row of the filter.
        val row = server.shown(filter, "贵州茅台")
        // The filter's delete icon removes the picked stock.
        tap(filter.findViewById(com.calnetor.irr.R.id.iv_delete))
        // the row leaves once its removal has run
        assertTrue(LocalServer.idleUntil { GyProbe.layOut(filter); !row.isAttachedToWindow })
    }
}
