/*
 * Checks the self-stock screens that edit a group's stocks, manage groups, and show group news and
 * announcements. setUp starts an empty GyProbe.Server and a SelfStockTestServer with three groups
 * and their stock lists, and sets a token. It then waits for the self-stock service's net sync, so
 * every screen opens with two stocks in super group 1 and one in group 2. selfStockPage hosts
 * SelfStockMainFragment in a bare FragmentActivity and keeps its controller in pages. tearDown
 * pauses, stops and destroys each kept page before stopping both servers and clearing the token.
 * Deletes are checked both on the DELETE requests the server records and on the texts still shown.
 */
package com.calnetor.irr.gongyong.selfstock

import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.modules.selfstock.SelfStockInformationActivity
import com.calnetor.irr.gongyong.modules.selfstock.view.edit.StockPoolEditActivity
import com.calnetor.irr.gongyong.modules.selfstock.view.group.StockGroupManageActivity
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.common.LocalServer
import com.calnetor.irr.selfstock.SelfStockTestServer
import com.calnetor.irr.selfstock.main.SelfStockMainFragment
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The self-stock screens that edit the current group's stocks, manage the groups and show the
 * groups' news and announcements, opened from the self-stock page's buttons and by their callers'
 * routes, with the self-stock lists served from this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h800dp")
class SelfStockManageScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var gy: GyProbe.Server
    private lateinit var server: SelfStockTestServer
    /**
     * Controllers of the hosted pages, kept so tearDown can take each one through destroy.
     */
    private val pages = mutableListOf<org.robolectric.android.controller.ActivityController<FragmentActivity>>()

    /**
     * Group 1 is the super group 全部自选; the manage screen is expected to leave it out.
     */
    private val groups = """{"code":1,"data":[{"groupId":1,"groupName":"全部自选","isSuper":true},{"groupId":2,"groupName":"银行"},{"groupId":3,"groupName":"观察"}]}"""
    private val pufa = """{"code":"600000","name":"浦发银行","secid":"600000.SH"}"""
    private val pingan = """{"code":"000001","name":"平安银行","secid":"000001.SZ"}"""
    /**
     * Group 1 gets the stocks passed in; group 2 always holds 600000. Passing only that stock
     * describes the lists after 000001 is deleted.
     */
    private fun stocks(all: String) = """{"code":1,"data":[{"groupId":1,"stocks":[$all]},{"groupId":2,"stocks":[$pufa]}]}"""

    @Before
    fun setUp() {
        Utils.init(app)
        gy = GyProbe.Server(mapOf())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = SelfStockTestServer()
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        server.answer("/personal/stockgroups", groups)
        server.answer("/personal/selfstocks", stocks("$pufa,$pingan"))
        var synced = false
        // syncFromNet emits a flag; the test waits until it has emitted true, so the groups and
        // stocks are stored before any screen opens.
        ARouter.getInstance().navigation(ISelfStockService::class.java).syncFromNet(true).subscribe { synced = it }
        assertTrue(LocalServer.idleUntil { synced })
    }

    @After
    fun tearDown() {
        // the self-stock page asks for its quotes until it is gone
        pages.forEach { it.pause().stop().destroy() }
        server.stop()
        gy.close()
        // Clears the token so later tests start signed out.
        User.setTokenBean(null)
    }

    /** The self-stock tab as the menu shows it. */
    private fun selfStockPage(): View {
        // setup() creates and resumes the host activity, commitNow attaches the fragment at once
        // so its views exist when this returns, and visible() attaches the window.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { pages.add(it) }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, SelfStockMainFragment()).commitNow()
        controller.visible()
        return controller.get().findViewById(android.R.id.content)
    }

    private fun press(row: View) {
        // A down and an up 50 ms apart at (5, 5) inside the row; after it, the delete button
        // counts one chosen stock.
        val now = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    @Test
    fun editButtonOpensTheGroupsStocksAndDeleteRemovesTheChosenOneOnTheServer() {
        val bar = selfStockPage().findViewById<DYTitleBar>(R.id.common_title_bar)
        // The title bar's left button leads to the stock pool edit route.
        assertEquals("/rrphome/stock/stock_pool_edit", GyProbe.tap(bar.leftButton))
        val screen = GyProbe.started()
        assertTrue(screen is StockPoolEditActivity)
        GyProbe.shown(screen, "全部自选")
        GyProbe.shown(screen, "浦发银行")
        val pingAn = GyProbe.shown(screen, "平安银行")
        GyProbe.shown(screen, "000001")

        // When the stock DELETE arrives, the group list is answered again with only 600000 in
        // group 1, so the reload after the delete leaves 000001 out.
        server.onRequest = { method, path ->
            if (method == "DELETE" && path.endsWith("/personal/selfstock")) server.answer("/personal/selfstocks", stocks(pufa))
        }
        server.answer("/personal/selfstock", """{"code":1}""")
        // The stock's row is two parents up from its name's text view.
        press(pingAn.parent.parent as View)
        GyProbe.shown(screen, "删除(1)")
        screen.findViewById<View>(R.id.ll_delete).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(LocalServer.idleUntil { server.requested("DELETE").isNotEmpty() })
        // Exactly one DELETE was sent, carrying secId 000001.SZ and the super group's id 1.
        assertTrue(server.requested("DELETE").single().contains("secIds=000001.SZ&groupId=1"))
        // Waits until no shown text names the deleted stock, while the other stock stays.
        assertTrue(LocalServer.idleUntil { ScreenTexts.none(screen, "平安银行") })
        GyProbe.shown(screen, "浦发银行")
    }

    @Test
    fun olderStockTabsEditButtonOpensTheSameEditPage() {
        val tab = GyProbe.open("/main/home/stock")
        // The older tab reaches the same edit activity through its own route.
        assertEquals("/home/stock/stock_pool_edit", GyProbe.tap(tab.findViewById(R.id.leftButton)))
        val screen = GyProbe.started()
        assertTrue(screen is StockPoolEditActivity)
        GyProbe.shown(screen, "平安银行")
    }

    @Test
    fun groupPickersManageButtonListsTheUsersGroupsAndDeletesOneOnTheServer() {
        // Tapping the title text opens the group picker popup.
        selfStockPage().findViewById<DYTitleBar>(R.id.common_title_bar).titleTextView.performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("/rrphome/stock/group/manage", GyProbe.tap(popup.contentView.findViewById(R.id.tv_group_manager)))
        val screen = GyProbe.started()
        assertTrue(screen is StockGroupManageActivity)
        GyProbe.shown(screen, "银行")
        val watch = GyProbe.shown(screen, "观察")
        // The manage screen lists the normal groups but not the super group.
        assertTrue(ScreenTexts.none(screen, "全部自选"))

        // Group deletion is answered with code 1.
        server.answer("/personal/stockgroup", """{"code":1}""")
        // The delete button sits in the row that holds the group's name view.
        GyProbe.tap((watch.parent as View).findViewById(R.id.btnDelete))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(LocalServer.idleUntil { server.requested("DELETE").isNotEmpty() })
        // The single DELETE request goes to the group path.
        assertTrue(server.requested("DELETE").single().contains("/personal/stockgroup"))
        assertTrue(LocalServer.idleUntil { ScreenTexts.none(screen, "观察") })
        GyProbe.shown(screen, "银行")
    }

    @Test
    fun informationButtonOpensTheGroupsNewsAndANewsOpensItsPage() {
        // trimMargin strips the leading | of the second line, so the JSON is sent without it.
        server.answer("/selfstock/news", """{"code":1,"data":{"total":1,"list":[{"id":"n1","title":"浦发银行发布年报","publishDate":${System.currentTimeMillis()},
            |"stockList":[{"ticker":"600000","stockName":"浦发银行","changePct":0.0123}]}]}}""".trimMargin())
        assertEquals("/rrpselfstock/information", GyProbe.tap(selfStockPage().findViewById(R.id.rl_information)))
        val screen = GyProbe.started()
        assertTrue(screen is SelfStockInformationActivity)
        GyProbe.shown(screen, "全部自选")
        // The news title is waited for against gy, the GyProbe server, then tapped.
        GyProbe.tap(GyProbe.shown(screen, "浦发银行发布年报", gy))
        // The news opens as an activity checked by class name rather than by a recorded route.
        assertEquals("com.calnetor.iia.news.detail.NewsDetailActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun informationOpensOnTheTabItsCallerNames() {
        server.answer("/selfstock/announcements", """{"code":1,"data":{"total":1,"list":[{"id":7,"title":"浦发银行年度报告","publishDate":${System.currentTimeMillis()},
            |"stockid":"600000.SH","stockMarketInfo":{"stockName":"浦发银行","changePct":0.0123}}]}}""".trimMargin())
        // The tab extra 1 must select the pager's second page, which shows the served
        // announcement.
        val screen = GyProbe.open("/rrpselfstock/information") { withInt("tab", 1) }
        assertEquals(1, screen.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage).currentItem)
        GyProbe.shown(screen, "浦发银行年度报告")
    }

    /**
     * Reads text straight from the view tree, so a removed row no longer counts.
     */
    private object ScreenTexts {
        /** No shown text of the screen holds part. */
        fun none(screen: android.app.Activity, part: String): Boolean = !texts(screen.window.decorView).any { it.contains(part) }

        /**
         * Only TextViews that are shown count; groups are walked child by child, and any other
         * view adds nothing.
         */
        private fun texts(root: View): List<String> = when {
            root is android.widget.TextView && root.isShown -> listOf(root.text.toString())
            root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
            else -> listOf()
        }
    }
}
