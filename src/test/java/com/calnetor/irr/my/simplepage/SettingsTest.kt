/*
 * Exercises the settings page and the pages its rows open: sign-out with its confirmation and
 * logout event, the version row, the remind and column-push switches, the recommendation switch,
 * the help list and the personal-information page. setUp initialises the router and tracking and
 * sets a token and an account, so each test starts signed in unless it clears User itself. Tests
 * that need the network start a LocalServer or an HttpServer for their own paths and close it
 * afterwards. Pages are built from the intent that their route or a row click started, as they
 * would be opened in the app.
 */
package com.calnetor.irr.my.simplepage

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.stockmarket.ScreenProbe
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.alibaba.android.arouter.routes.`ARouter$$Group$$dycloud`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.rrp.cloud.user.privacy.GlobalPersonalPrivacyActivity
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.R
import com.calnetor.irr.my.common.view.MineItemViewV2
import com.calnetor.irr.my.notification.settings.RecommendSettingsActivity
import com.calnetor.irr.my.notification.settings.RemindSettingsActivity
import com.calnetor.irr.my.notification.settings.clue.ClueRemindSettingsActivity
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import com.calnetor.irr.rrp_api.settings.ISettingService
import com.calnetor.common_view.widget.DYTitleBar
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The settings page: signed in it offers sign-out, which forgets the token and the account and
 * tells the other screens; the version row opens the version page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SettingsTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestRouter.init(app)
        // Tracking is set up before any page is built, as the app's start does.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Parsed from JSON through Gson to build the beans without their constructors; only
        // access_token and userId are filled.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7"}""", AccountBean::class.java))
    }

    /**
     * Counts the LogoutEvents delivered by the bus. Only the sign-out test registers it, and that
     * test expects exactly one.
     */
    class LogoutListener {
        var count = 0

        @Subscribe
        fun onLogout(event: LogoutEvent) {
            count++
        }
    }

    /**
     * True only for a view that is shown and laid out with a nonzero width and height.
     */
    private fun View.hasRoom() = isShown && width > 0 && height > 0

    @Test
    fun signOutForgetsTheUserAndPostsTheLogoutEvent() {
        val listener = LogoutListener()
        // Registered before any click, so an event posted during the sign-out is counted.
        BusManager.getBus().register(listener)
        // Opened by its route, as the my page opens it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rrpmy/settings").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        // Runs the work posted to the main looper during setup, so the rows reflect the signed-in
        // state.
        shadowOf(Looper.getMainLooper()).idle()
        val logout = activity.findViewById<TextView>(R.id.item_logout)
        assertEquals("退出登录", logout.text.toString())
        assertTrue(logout.hasRoom())

        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The user is still signed in before the dialog is confirmed: the click only asks.
        assertTrue(User.isLogin())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After the positive button, the token and the account are both gone, one event has
        // reached the listener, and the page is finishing.
        assertFalse(User.isLogin())
        assertNull(User.getAccountBean())
        assertEquals(1, listener.count)
        assertTrue(activity.isFinishing)
        // Unregistered so that the listener is not kept on the bus for later tests.
        BusManager.getBus().unregister(listener)
    }

    @Test
    fun signedOutThereIsNoSignOutAndTheVersionRowOpensTheVersionPage() {
        // Undoes setUp's sign-in, so the page is built signed out.
        User.clear()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // GONE, so the sign-out row takes no space at all.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.item_logout).visibility)

        val version = activity.findViewById<MineItemViewV2>(R.id.item_check_version)
        assertTrue(version.hasRoom())
        version.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The version row starts VersionActivity directly, without a route.
        assertEquals(VersionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun theTitledPagesRemindRowOpensTheServedSwitches() {
        // Push-manage answers EDITOR_SELECTIVE on and ACTIVITY_NOTICE off. use closes the server
        // after the block, even when an assertion fails.
        LocalServer(mapOf("/rrp_adventure/mobile/message/push/manage" to
            """{"code":1,"data":{"collection":[{"type":"EDITOR_SELECTIVE","isPush":true},{"type":"ACTIVITY_NOTICE","isPush":false}]}}""")).use { server ->
            val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
            val title = settings.findViewById<DYTitleBar>(R.id.common_title_bar).titleTextView
            assertEquals("设置", title.text.toString())
            assertTrue(title.hasRoom())

            settings.findViewById<View>(R.id.item_notify_settings).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(RemindSettingsActivity::class.java.name, intent.component!!.className)
            val remind = Robolectric.buildActivity(RemindSettingsActivity::class.java, intent).setup().visible().get()
            val bar = remind.findViewById<DYTitleBar>(R.id.common_title_bar)
            assertEquals("提醒设置", bar.titleText)
            assertTrue(bar.titleTextView.hasRoom() && bar.leftButton.hasRoom())
            val list = remind.findViewById<RecyclerView>(R.id.recycler_view)
            // Finds the attached row whose title equals the enum's title, or null while it is not
            // laid out.
            fun row(type: RemindTypeEnum) = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == type.title }
            // Waits for both a request to the server and the editor row, so the row is checked
            // with served data.
            LocalServer.idleUntil { server.asked.isNotEmpty() && row(RemindTypeEnum.EDITOR_SELECTIVE) != null }
            val editor = row(RemindTypeEnum.EDITOR_SELECTIVE)!!
            assertTrue(editor.findViewById<View>(R.id.tv_title).hasRoom())
            val switch = editor.findViewById<android.widget.CompoundButton>(R.id.btn_switch)
            // Checked because the served isPush for EDITOR_SELECTIVE is true.
            assertTrue(switch.hasRoom() && switch.isChecked)

            // The rows follow one another on the first screen, thin dividers between them.
            row(RemindTypeEnum.CLUE_COLUMN_PUSH)!!.performClick()
            // The clue-column row opens its own settings page.
            assertEquals(ClueRemindSettingsActivity::class.java.name,
                shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theColumnPushPageOffersToTurnAllOffAndTurnsThemOffOnTheServer() {
        // Builds the column list with the same needPush on all three columns, so one call can
        // describe all on or all off.
        fun columns(push: Boolean) = """{"code":1,"data":[{"id":1,"name":"龙头追踪","needPush":$push},
                {"id":2,"name":"早盘精选","needPush":$push},{"id":3,"name":"尾盘异动","needPush":$push}]}"""
        // Kept mutable: the test later replaces the column answer in this map and expects the
        // server's next answer to use it.
        val answers = mutableMapOf("/rrp_mammon/mobile/column/all" to columns(true),
            "/rrp_mammon/mobile/column/push/batch" to """{"code":1}""")
        LocalServer(answers).use { server ->
            val page = Robolectric.buildActivity(ClueRemindSettingsActivity::class.java).setup().visible().get()
            // The title bar's right button carries the turn-all action.
            val button = page.titleBar.rightButton
            // the served columns shown (their answer handled) before the tap
            ScreenProbe.shown(page, "尾盘异动", server)
            assertEquals("全部关闭", button.text.toString())
            assertTrue(button.hasRoom())

            // the server's columns once it has turned them all off
            answers["/rrp_mammon/mobile/column/all"] = columns(false)
            // One tap sends the batch request and then reloads the columns, which now come back
            // all off.
            button.performClick()
            // Collects every CompoundButton in the tree. It does not descend into a
            // CompoundButton, and a view that is neither a button nor a group gives an empty list.
            fun switches(v: View): List<android.widget.CompoundButton> = if (v is android.widget.CompoundButton) listOf(v)
                else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { switches(g.getChildAt(it)) } }.orEmpty()
            // the button then offers to turn all on, and the rows' switches show the served columns off
            val off = { button.text.toString() == "全部开启" && switches(page.window.decorView).let { it.size == 3 && it.none { s -> s.isChecked } } }
            // Waits until the button text and all three switches show the off state together.
            LocalServer.idleUntil(off)
            // The batch request must carry ops=-1, which the test takes to mean turning all
            // columns off.
            assertTrue(server.asked.toString(), off() && server.asked.any { it.contains("/column/push/batch") && it.contains("ops=-1") })
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun theRecommendRowOpensItsLabelledSwitchUnderTheBarAndTurningItOffAsksFirst() {
        // Built with no server; this test reads and writes the recommend setting through
        // ISettingService, not over the network.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        settings.findViewById<View>(R.id.item_recommend_settings).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RecommendSettingsActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(RecommendSettingsActivity::class.java, intent).setup().visible().get()
        val bar = page.findViewById<DYTitleBar>(R.id.common_title_bar)
        assertEquals("个性化推荐设置", bar.titleText)
        assertTrue(bar.titleTextView.hasRoom() && bar.leftButton.hasRoom())
        val switch = page.findViewById<android.widget.CompoundButton>(R.id.btn_switch)
        assertTrue(switch.hasRoom() && switch.isChecked)
        // The label is the switch parent's first child, so label and switch share one row.
        val label = (switch.parent as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals("个性化内容推荐", label.text.toString())
        assertTrue(label.hasRoom())
        // Window coordinates put the bar and the switch in one frame. For example, a bar at y 0
        // and 144 px tall requires the switch to start at 144 or lower.
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        val switchAt = IntArray(2).also { switch.getLocationInWindow(it) }
        assertTrue(barAt[1] + bar.height <= switchAt[1])

        // Obtains the setting service from ARouter by its interface, the same lookup the page can
        // use.
        val service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ISettingService::class.java)
        switch.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The setting is still on while the dialog is open.
        assertTrue(service.isRecommend)
        // Here the dialog's negative button is the one that accepts turning recommendations off.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isRecommend)
        bar.leftButton.performClick()
        // The bar's left button finishes the page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun helpListShowsTheServersTopicsAndOpensOne() {
        // A separate HttpServer on a free port, with one context for the helps path only.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/usermaster/whitelist/helps") { exchange ->
            val bytes = """{"data":{"data":[{"id":12,"title":"如何绑定手机号","subtitle":"在账号与安全中绑定"}]}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The finally block clears the gateway and stops the server even when an assertion fails.
        try {
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl("http://localhost:${server.address.port}")
            val activity = Robolectric.buildActivity(UserSettingHelpActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            // Waits until the adapter holds the served topic.
            LocalServer.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            // The activity is not made visible, so the list is measured and laid out by hand at
            // 1080×1920 px to create and size its rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val row = list.getChildAt(0)
            val title = row.findViewById<TextView>(R.id.help_title)
            assertEquals("如何绑定手机号", title.text.toString())
            assertEquals("在账号与安全中绑定", row.findViewById<TextView>(R.id.help_abstract).text.toString())
            assertTrue(title.width > 0 && title.height > 0)

            row.performClick()
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(UserSettingHelpDetailActivity::class.java.name, detail.component!!.className)
            // The detail page receives the served id 12 as the int extra "id"; -1 would mean it
            // was missing.
            assertEquals(12, detail.getIntExtra("id", -1))
        } finally {
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(null)
            server.stop(0)
        }
    }

    @Test
    fun thePersonalInformationRowOpensTheCollectedListPage() {
        // Adds the dycloud route group, through which the privacy row reaches the cloud's page.
        TestRouter.addGroup(app, `ARouter$$Group$$dycloud`())
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = activity.findViewById<MineItemViewV2>(R.id.item_personal_privacy)
        assertTrue(row.hasRoom())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GlobalPersonalPrivacyActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(GlobalPersonalPrivacyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The page loads mRobotWebBaseUrl followed by "/collect-list".
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/collect-list", page.getStatusWebView()!!.webView!!.url)
    }
}
