/*
 * Checks the hot theme track screen's list mode. One theme row is served for the hotTrack/list
 * path, the route is opened with a topic, and the second mode button is clicked before anything is
 * looked for. A column header is then clicked and the test waits for a request sorted by that
 * field. Finally, tapping the theme must route to theme detail with its id.
 */
package com.calnetor.iia.stockmarket.theme

import android.os.Looper
import android.view.View
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The hot themes' list mode, shown by the hot-track screen's mode switch, lists the themes a
 * server on this machine sends, asks again in the order of a tapped column and opens a theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ThemeHotTrackListTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun listModeShowsTheThemesSortsByATappedColumnAndOpensATheme() {
        answers["/rrp_intelligence/mobile/whitelist/theme/hotTrack/list"] = """{"code":1,"data":[{"themeId":42,"themeName":"存储芯片",
            "chgPct":0.035,"ticker":"603986","secShortName":"兆易创新","stockChgPct":0.1,"turnoverRate":0.05,"feed":{}}]}"""
        val activity = open("/news/theme/track/hot") { withString("topic", "半导体") }
        // The looper is idled so that anything the switch posted runs before the lookups.
        activity.findViewById<View>(R.id.news_rb_track_switch_mode_2).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        shown(activity, "兆易创新", server)
        // chgPct 0.035 is shown signed with two decimals, as +3.50%.
        shown(activity, "+3.50%", server)
        assertTrue(server.asked.any { it.startsWith("/rrp_intelligence/mobile/whitelist/theme/hotTrack/list?topic=") })

        shown(activity, "换手率", server).performClick()
        // The result of idleUntil is not checked here. The assert below fails with the requests
        // made listed in its message.
        LocalServer.idleUntil { server.asked.any { it.contains("sortField=turnoverRate") } }
        assertTrue("asked ${server.asked}", server.asked.any { it.contains("sortField=turnoverRate") })

        assertEquals("/news/theme/detail", tap(shown(activity, "存储芯片", server)))
        // themeId 42 arrives as the long extra id, and the default of 0 makes a missing extra
        // fail.
        assertEquals(42L, shadowOf(app).nextStartedActivity?.getLongExtra("id", 0))
    }
}
