package com.calnetor.irr.gongyong.modules.mine

import android.app.Activity
import android.view.View
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.mine.activity.SettingActivity
import com.calnetor.irr.gongyong.modules.mine.activity.ShareAppActivity
import com.calnetor.irr.gongyong.utils.SocialShareHelper
import com.calnetor.irr.my.notification.settings.RemindSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The personal centre, opened by its route: signed out it offers the login, and its bell opens its route;
 * its settings and share items open their screens (the settings offer the logout and the remind settings to a
 * signed-in user only, and their bar goes back; an update offer answered after they are left shows no dialog);
 * the share page's link is the program's share address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MineScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun signedOutOffersLoginAndOpensNoticesAndSharing() {
        GyProbe.Server(mapOf()).use { server ->
            val screen = open("/main/home/mine")
            server.shown(screen, screen.getString(R.string.register_or_login))
            assertEquals("/notice/center/main", tap(screen.findViewById(R.id.iv_notice)))
            assertEquals("/user/share", tap(server.shown(screen, screen.getString(R.string.mine_share_app))))
            val share = GyProbe.started()
            assertEquals(ShareAppActivity::class.java, share.javaClass)
            server.shown(share, "微信好友")
            server.shown(share, "朋友圈")
            // its link is the program's share address, and a tap opens it
            val link = "https://share.example/home/download_redirect.html"
            share.findViewById<View>(R.id.tv_link).performClick()
            assertEquals(link, GyProbe.nextStarted()!!.dataString)
            server.shown(share, link)
            // a share reply that comes after the helper is cleared shows no toast
            SocialShareHelper(share).apply { initService(); clear() }.run {
                networkFinished("/news/shareAndComment", null, 1, null)
                onErrorResponse("/news/shareAndComment", "", "", null)
            }
            val settings = openSettings(screen, server)
            assertNull(GyProbe.find(settings.window.decorView, "退出登录"))
            // the settings' bar shows its back, which leaves
            val back = settings.findViewById<View>(R.id.leftButton)
            assertTrue(back.isShown && back.width > 0 && back.height > 0)
            back.performClick()
            assertTrue(settings.isFinishing)
        }
    }

    @Test
    fun signedInGreetsTheServedAccount() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            val screen = open("/main/home/mine")
            server.shown(screen, "欢迎您 张三")
            server.shown(screen, "华信证券")
            assertEquals("/user/info", tap(server.shown(screen, "欢迎您 张三")))
            val settings = openSettings(screen, server)
            server.shown(settings, "退出登录")
            // the remind settings item opens irr/my's remind settings
            assertEquals("/rrpmy/settings/remind", tap(server.shown(settings, "提醒设置")))
            assertEquals(RemindSettingsActivity::class.java.name, GyProbe.nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun anUpdateOfferAnsweredAfterTheSettingsAreLeftShowsNoDialog() {
        val offer = """{"code":0,"data":{"notifyType":1,"content":"发现新版本","installUrl":"https://example.com/app.apk"}}"""
        GyProbe.Server(mapOf("/whitelist/app/handshake" to offer)).use { server ->
            val settings = openSettings(open("/main/home/mine"), server)
            settings.findViewById<View>(R.id.item_check_version_mine).performClick()
            settings.onBackPressed()
            assertTrue(LocalServer.idleUntil { server.asked.any { it.contains("/whitelist/app/handshake") } })
            LocalServer.idleFor(1000)
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    /** Taps the settings item and starts the screen it opened, which lists its items. */
    private fun openSettings(screen: Activity, server: GyProbe.Server): Activity {
        assertEquals("/user/settings", tap(server.shown(screen, screen.getString(R.string.mine_setting))))
        val settings = GyProbe.started()
        assertEquals(SettingActivity::class.java, settings.javaClass)
        server.shown(settings, "清除缓存")
        server.shown(settings, "关于我们")
        return settings
    }
}
