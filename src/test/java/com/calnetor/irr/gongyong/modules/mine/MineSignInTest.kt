package com.calnetor.irr.gongyong.modules.mine

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto.Result
import com.calnetor.common.HostedActivities
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_push.CommonPush
import com.calnetor.iia.module_common.scan.ScanKitManager
import com.calnetor.irr.application.AppLike
import com.calnetor.irr.application.StartRunner
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.router.RouteHelper
import com.calnetor.irr.gongyong.modules.launch.EAppMenuTab
import com.calnetor.irr.gongyong.modules.launch.MenuIrrActivity
import com.calnetor.irr.gongyong.modules.mine.activity.MineActivity
import com.calnetor.irr.gongyong.modules.news.InformationActivity
import com.calnetor.irr.gongyong.modules.user.login.LoginActivity
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.LoginReason
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * 个人中心 in gongyong's menu, signed out, under the program's Application: its header opens gongyong's own
 * sign-in with the page's reason, and once signed in there the header welcomes the account's user and 资讯's
 * 订阅 lists the user's groups.
 */
@RunWith(StartRunner.Host::class)
@Config(application = AppLike::class, shadows = [HostedActivities::class])
class MineSignInTest {

    companion object {
        /** Before the Application starts, the tracking and the gateway ask this machine. */
        @JvmStatic
        fun beforeStart() {
            Tracking.INSTANCE.setTrackBaseUrl(TestRouter.here() + "/")
            Tracking.INSTANCE.setRrpMammonUrl(TestRouter.here() + "/rrp_mammon/mobile")
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(TestRouter.here())
        }
    }

    /** The subscription groups the server holds for the signed-in user. */
    private val groups = Result.newBuilder().setCode(1).setInfoNewsSubscribeRuleList(InfoNewsSubscribeRuleList.newBuilder()
        .addInfoNewsSubscribeRule(InfoNewsSubscribeRule.newBuilder().setUid(7).setKeywords("低空经济").setName("低空经济"))).build()
        .let { mapOf("/newsSubscribeRule/list" to it, "/uploadLoaclRules" to it) }

    /** The process ends: what the start and the sign-in set up goes with it. */
    @After
    fun processEnds() {
        // Reflection empties CommonPush's private mAlYunPush on its singleton and clears
        // ScanKitManager's static intercepts list, returning both statics to their state before
        // the application start.
        CommonPush::class.java.getDeclaredField("mAlYunPush").apply { isAccessible = true }.set(CommonPush.INSTANCE, null)
        (ScanKitManager::class.java.getDeclaredField("intercepts").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // Resets the static menu tab and drops the CurrentUser instance, so no test depends on the
        // tab or the user that an earlier test left.
        MenuIrrActivity.sCurMenuTab = EAppMenuTab.SEARCH
        CurrentUser.setInstance(null)
    }

    @Test
    fun theHeaderOpensTheSignInWithItsReasonAndThenWelcomesTheUser() {
        MenuIrrActivity.sCurMenuTab = EAppMenuTab.SEARCH
        // Adding the maps merges the sign-in answers with both subscription paths, and on a
        // duplicate key the right-hand map wins.
        GyProbe.Server(GyProbe.signInAnswers() + groups).use { server ->
            RouteHelper.launchUrl("irr://app/main/app")
            // Under Robolectric the launch only records the started intent. That intent is then
            // built into a real menu and made visible, so its tab items can be tapped.
            val menu = Robolectric.buildActivity(MenuIrrActivity::class.java, GyProbe.nextStarted()).setup().visible()
            GyProbe.tap(menu.get().findViewById(R.id.t_menu_4))
            val mine = menu.get().currentActivity as MineActivity
            GyProbe.layOut(menu.get())
            GyProbe.tap(server.shown(mine, mine.getString(R.string.register_or_login)))

            val intent = GyProbe.nextStarted()!!
            assertEquals(LoginActivity::class.java.name, intent.component?.className)
            assertEquals(LoginReason.COMMENT, intent.getSerializableExtra("login_reason"))
            // The menu is paused and stopped while the login screen is in front and restarted
            // after that screen finishes, so the same MineActivity instance is the one checked for
            // the greeting.
            menu.pause().stop()
            val login = GyProbe.started(intent)
            login.findViewById<EditText>(R.id.et_account).setText("zhangsan")
            login.findViewById<EditText>(R.id.et_password).setText("pass1234")
            GyProbe.tap(login.findViewById(R.id.btn_login))
            // Login runs asynchronously, so this polls until the login screen finishes, and on
            // timeout the message lists every request the server was asked.
            assertTrue("not signed in; asked ${server.asked}", LocalServer.idleUntil { login.isFinishing })

            menu.restart().resume()
            server.shown(mine, "欢迎您 张三")
            // 资讯's 订阅, first opened now, lists the user's groups
            val info = GyProbe.open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0) }
            // The info screen is opened only now, so its subscribe tab loads after the sign-in and
            // must list the served group.
            GyProbe.tap(server.shown(info, info.getString(R.string.tab_title_subscribe)))
            server.shown(info, "低空经济")
        }
    }

    /** Signed in, either sign-out (gongyong's 设置 → 退出登录 → 确定, or the app's 我的 → 设置) leaves 个人中心 signed out. */
    @Test
    fun eitherSignOutLeavesThePersonalCentreSignedOut() {
        MenuIrrActivity.sCurMenuTab = EAppMenuTab.SEARCH
        // server.signIn() signs in before the menu is launched, so the mine screen opens already
        // greeting the user.
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            RouteHelper.launchUrl("irr://app/main/app")
            val menu = Robolectric.buildActivity(MenuIrrActivity::class.java, GyProbe.nextStarted()).setup().visible()
            GyProbe.tap(menu.get().findViewById(R.id.t_menu_4))
            val mine = menu.get().currentActivity as MineActivity
            server.shown(mine, "欢迎您 张三")
            GyProbe.tap(server.shown(mine, mine.getString(R.string.mine_setting)))
            // Each pass reaches the settings a different way: first the activity started by
            // gongyong's settings tap, then the app's /rrpmy/settings route. Each pass then signs
            // out through the confirm dialog.
            for (settings in listOf({ GyProbe.started() }, { GyProbe.open("/rrpmy/settings") })) {
                menu.pause()
                GyProbe.tap(server.shown(settings(), "退出登录"))
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Idling the main looper runs whatever the confirm posted to the main thread
                // before the menu resumes and the header is checked.
                shadowOf(Looper.getMainLooper()).idle()
                menu.resume()
                server.shown(mine, mine.getString(R.string.register_or_login))
                // Signing in again and setting an access token lets the second pass start signed
                // in. After the last pass, User.clear() removes that user.
                server.signIn()
                User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
            }
            User.clear()
        }
    }

    /** 资讯's 订阅 tab signed out: 去登录, a correct sign-in, and the tab, shown again, lists the groups the server holds. */
    @Test
    fun theSubscriptionTabAfterASignInListsTheServedGroups() {
        GyProbe.Server(GyProbe.signInAnswers() + groups).use { server ->
            ARouter.getInstance().build("/main/home/info").withInt(InformationActivity.TAB_INDEX, 0).navigation(RuntimeEnvironment.getApplication())
            val info = Robolectric.buildActivity(InformationActivity::class.java, GyProbe.nextStarted()).setup().visible()
            GyProbe.tap(server.shown(info.get(), info.get().getString(R.string.tab_title_subscribe)))
            GyProbe.tap(server.shown(info.get(), "去登录"))
            // The tab starts the login for a result, so its intent is read from the
            // started-for-result record rather than from nextStarted().
            val login = GyProbe.started(shadowOf(info.get()).nextStartedActivityForResult.intent)
            info.pause().stop()
            login.findViewById<EditText>(R.id.et_account).setText("zhangsan")
            login.findViewById<EditText>(R.id.et_password).setText("pass1234")
            GyProbe.tap(login.findViewById(R.id.btn_login))
            assertTrue("not signed in; asked ${server.asked}", LocalServer.idleUntil { login.isFinishing })

            // Restarting and resuming the info screen must make the tab list the group the server
            // holds, without the tab being tapped again.
            info.restart().resume()
            server.shown(info.get(), "低空经济")
        }
    }
}
