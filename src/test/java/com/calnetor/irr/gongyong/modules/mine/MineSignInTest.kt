package com.calnetor.irr.gongyong.modules.mine

import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto.Result
import com.calnetor.common.HostedActivities
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.tracking.Tracking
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
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager
import com.calnetor.irr.gongyong.modules.user.login.LoginActivity
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.LoginReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * 个人中心 in gongyong's menu, signed out, under the program's Application: its header opens gongyong's own
 * sign-in with the page's reason, and once signed in there the header welcomes the account's user.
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

    /** The process ends: what the start and the sign-in set up goes with it. */
    @After
    fun processEnds() {
        CommonPush::class.java.getDeclaredField("mAlYunPush").apply { isAccessible = true }.set(CommonPush.INSTANCE, null)
        (ScanKitManager::class.java.getDeclaredField("intercepts").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        MenuIrrActivity.sCurMenuTab = EAppMenuTab.SEARCH
        CurrentUser.setInstance(null)
    }

    @Test
    fun theHeaderOpensTheSignInWithItsReasonAndThenWelcomesTheUser() {
        MenuIrrActivity.sCurMenuTab = EAppMenuTab.SEARCH
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            RouteHelper.launchUrl("irr://app/main/app")
            val menu = Robolectric.buildActivity(MenuIrrActivity::class.java, GyProbe.nextStarted()).setup().visible()
            GyProbe.tap(menu.get().findViewById(R.id.t_menu_4))
            val mine = menu.get().currentActivity as MineActivity
            GyProbe.layOut(menu.get())
            GyProbe.tap(server.shown(mine, mine.getString(R.string.register_or_login)))

            val intent = GyProbe.nextStarted()!!
            assertEquals(LoginActivity::class.java.name, intent.component?.className)
            assertEquals(LoginReason.COMMENT, intent.getSerializableExtra("login_reason"))
            menu.pause().stop()
            val login = GyProbe.started(intent)
            login.findViewById<EditText>(R.id.et_account).setText("zhangsan")
            login.findViewById<EditText>(R.id.et_password).setText("pass1234")
            GyProbe.tap(login.findViewById(R.id.btn_login))
            assertTrue("not signed in; asked ${server.asked}", LocalServer.idleUntil { login.isFinishing })

            menu.restart().resume()
            server.shown(mine, "欢迎您 张三")
        }
    }

    /** 资讯's 订阅 tab signed out: 去登录, a correct sign-in, and the tab shown again lists the groups the server holds. */
    @Test
    fun theSubscriptionTabAfterASignInListsTheServedGroups() {
        val groups = Result.newBuilder().setCode(1).setInfoNewsSubscribeRuleList(InfoNewsSubscribeRuleList.newBuilder()
            .addInfoNewsSubscribeRule(InfoNewsSubscribeRule.newBuilder().setUid(7).setKeywords("低空经济").setName("低空经济"))).build()
        GyProbe.Server(GyProbe.signInAnswers() + mapOf("/newsSubscribeRule/list" to groups, "/uploadLoaclRules" to groups)).use { server ->
            ARouter.getInstance().build("/main/home/info").withInt(InformationActivity.TAB_INDEX, 0).navigation(RuntimeEnvironment.getApplication())
            val info = Robolectric.buildActivity(InformationActivity::class.java, GyProbe.nextStarted()).setup().visible()
            val subscribe = info.get().getString(R.string.tab_title_subscribe)
            GyProbe.tap(server.shown(info.get(), subscribe))
            GyProbe.tap(server.shown(info.get(), "去登录"))
            val login = GyProbe.started(shadowOf(info.get()).nextStartedActivityForResult.intent)
            info.pause().stop()
            login.findViewById<EditText>(R.id.et_account).setText("zhangsan")
            login.findViewById<EditText>(R.id.et_password).setText("pass1234")
            GyProbe.tap(login.findViewById(R.id.btn_login))
            assertTrue("not signed in; asked ${server.asked}", LocalServer.idleUntil { login.isFinishing })
            assertTrue("asked ${server.asked}", LocalServer.idleUntil { NewsSubscriptionDataManager.INSTANCE.contains("低空经济") })

            info.restart().resume()
            GyProbe.tap(server.shown(info.get(), info.get().getString(R.string.tab_title_company)))
            GyProbe.tap(server.shown(info.get(), subscribe))
            server.shown(info.get(), "低空经济")
        }
    }
}
