/*
 * Covers the help list and the help detail screens, each opened by route against a GyProbe.Server
 * that serves JSON for the exact paths they ask. The list test taps a served entry and reads the
 * next started intent to check that it targets the detail activity and carries the entry's id as a
 * string. The detail test serves content for that same id 7 and waits for the web view to load it.
 */
package com.calnetor.irr.gongyong.modules.help

import android.webkit.WebView
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.nextStarted
import com.calnetor.irr.gongyong.GyProbe.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The help list and a help entry, opened by their routes with the served entries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class HelpScreensTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun listShowsServedEntriesAndTapOpensTheEntry() {
        GyProbe.Server(mapOf("/mobile_master/whitelist/helps" to
                """{"code":1,"data":{"totalcount":1,"data":[{"id":7,"title":"如何添加自选股","subtitle":"在行情页点加号"}]}}""")).use { server ->
            val screen = open("/user/setting/help")
            server.shown(screen, "在行情页点加号")
            tap(server.shown(screen, "如何添加自选股"))
            // The served numeric id 7 must reach the detail screen as the string "7" under
            // KEY_HELP_ID, the same extra the detail test passes.
            val detail = nextStarted()!!
            assertEquals(UserSettingHelpDetailActivity::class.java.name, detail.component!!.className)
            assertEquals("7", detail.getStringExtra(UserSettingHelpDetailActivity.KEY_HELP_ID))
        }
    }

    @Test
    fun entryShowsTitleAndServedContent() {
        GyProbe.Server(mapOf("/mobile_master/whitelist/help/7" to """{"code":1,"data":{"content":"<p>点加号</p>"}}""")).use { server ->
            val screen = open("/user/help/detail") { withString(UserSettingHelpDetailActivity.KEY_HELP_ID, "7") }
            server.shown(screen, screen.getString(R.string.my_user_help))
            val web = screen.findViewById<WebView>(R.id.help_detail_content)
            var html: String? = null
            // The content arrives asynchronously, so this polls until the web view's shadow
            // records a loadDataWithBaseURL call and then keeps its data.
            LocalServer.idleUntil {
                html = shadowOf(web).lastLoadDataWithBaseURL?.data
                html != null
            }
            assertEquals("<p>点加号</p>", html)
            assertTrue(web.isShown)
        }
    }
}
