/*
 * Sets up tracking, the router with its recording group and the common module, then lets the
 * window queue show pop-ups. reminder() logs in, serves the goods/pop answer, adds the home and
 * waits until the tagged dialog inside the clue page is shown. The test then reads the dialog's
 * texts and taps its button. The user and the pop-up flag are reset after each test, so a later
 * test in this JVM starts logged out with pop-ups off.
 */
package com.calnetor.irr.home.main

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendV2Fragment
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home's pop-ups, in the home as the menu adds it and with pop-ups let through as the menu
 * lets them: a logged-in user's report trial reminder over the clue tab, with its title, and its
 * button opening the served link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class HomePopupsTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        TestRouter.addGroup(app, RouteRecorder.group)
        // As the program's start does: the pop-up queue shows its windows on the top page it tracks.
        ModuleCommon.init(app, Environment.PRD, true)
        // Set only after ModuleCommon.init, so the queue is already set up when pop-ups are let
        // through; tearDown turns it back off.
        WindowQueueManager.instance().isPopEnable = true
    }

    @After
    fun tearDown() {
        User.clear()
        WindowQueueManager.instance().isPopEnable = false
    }

    /**
     * Logs in with a token bean parsed from JSON that carries only an access_token; reminder()
     * calls this before the home is built.
     */
    private fun logIn() = User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))

    private fun home(): Pair<AppCompatActivity, HomeMainFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().visible().get()
        val home = HomeMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return activity to home
    }

    private fun opensOnTap(button: View, path: String) {
        assertTrue(button.isShown && button.width > 0 && button.height > 0)
        // Cleared first, so the one recorded path can only come from this click.
        RouteRecorder.paths.clear()
        button.performClick()
        LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
        // Exactly one route may open, and it must be the given path, e.g. /mall/home from the
        // served jumpUrl.
        assertEquals(listOf(path), RouteRecorder.paths.toList())
    }

    /** The reminder dialog shown over the clue tab for the served goods pop-up. */
    private fun reminder(pop: String, tag: String): View {
        logIn()
        LocalServer(mapOf("/rrp_mammon/mobile/goods/pop" to """{"code":1,"data":$pop}""")).use { server ->
            val (_, home) = home()
            // The dialog sits two levels down: the home's child fragments hold the clue page,
            // whose own child manager holds the dialog under tag. It is a local function so each
            // poll looks it up afresh and yields null until every level exists.
            fun dialog() = home.childFragmentManager.fragments.filterIsInstance<HomeRecommendV2Fragment>().firstOrNull()
                ?.childFragmentManager?.findFragmentByTag(tag)?.view
            LocalServer.idleUntil { dialog()?.isShown == true }
            // The pop-up request must carry pop=true as its first query parameter.
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/goods/pop?pop=true") })
            return dialog()!!
        }
    }

    @Test
    fun aReportTrialPopsUpItsReminderWithItsTitle() {
        // The served content wraps its number in <em> markup, and the assertion below expects the
        // shown text without it: 体验<em>1天</em> reads 体验1天.
        val dialog = reminder("""{"type":"TRUMP_EXPERIENCE_ANY","title":"研报体验","content":"体验<em>1天</em>","jumpUrl":"/mall/home"}""", "report_experience_remind_dialog")
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        assertEquals("研报体验", title.text.toString())
        assertTrue(title.width > 0 && title.height > 0)
        assertEquals("体验1天", dialog.findViewById<TextView>(R.id.tv_remind).text.toString())
        opensOnTap(dialog.findViewById(R.id.btn1), "/mall/home")
    }
}
