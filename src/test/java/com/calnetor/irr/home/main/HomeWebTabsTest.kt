/*
 * Checks which web page each server-gated home tab loads. pagesOf serves the given answers, builds
 * the home and waits until every wanted title is in the strip. It then selects the tabs in the
 * given order and records the url of the web page each brings up. A test logs the user in itself
 * when a permission needs it, and the user is cleared after each test.
 */
package com.calnetor.irr.home.main

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.LocalServer
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.irr.home.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home tab's web pages, reached by a tap on their tabs as the server's permissions show them:
 * the meeting summaries and AI report for a user who has both, account opening for one without the
 * report permission, and the AI picks for all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class HomeWebTabsTest {

    @After
    fun tearDown() {
        // The token set by the logged-in test must not carry over into the test that expects no
        // report permission.
        User.clear()
    }

    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map {
        tabs.getTabAt(it)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text.toString()
    }

    /** Opens home, taps each tab and gives the url its page loaded. */
    private fun pagesOf(answers: Map<String, String>, vararg tabTitles: String): Map<String, String?> {
        LocalServer(answers).use {
            // Tracking is started inside the server's scope, before the activity is built.
            Tracking.INSTANCE.init(RuntimeEnvironment.getApplication(), Environment.PRD, true, null)
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            val activity = controller.setup().visible().get()
            val home = HomeMainFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
            val tabs = activity.findViewById<TabLayout>(R.id.home_tab_layout)
            // Waiting for all the titles at once keeps the per-tab loop below from running ahead
            // of the server's permission answers.
            LocalServer.idleUntil { titles(tabs).containsAll(tabTitles.toList()) }
            // associateWith visits the titles in argument order, so each tab is selected only
            // after the previous one's page has loaded, and it maps each title to its page's url.
            return tabTitles.associateWith { title ->
                assertTrue(titles(tabs).toString(), titles(tabs).contains(title))
                tabs.getTabAt(titles(tabs).indexOf(title))!!.select()
                // Only a resumed web fragment whose WebView already has a url counts, so web pages
                // that exist in the child manager but have not come up are skipped; the lookup is
                // repeated on every poll.
                fun page() = home.childFragmentManager.fragments.filterIsInstance<DefaultX5WebViewFragment>()
                    .firstOrNull { it.isResumed && it.statusWebView?.webView?.url != null }
                LocalServer.idleUntil { page() != null }
                val web = page()?.statusWebView?.webView
                // The page's height comes from its content, which is not drawn here; its width is the screen's.
                assertTrue(title, web != null && web.width > 0)
                web?.url
            }
        }
    }

    @Test
    fun aUserWithBothPermissionsGetsTheMeetingAndAiReportPages() {
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        val pages = pagesOf(mapOf(
            "/rrp_mammon/mobile/whitelist/user/ams/auth" to """{"code":1,"data":{"hasAuth":true,"hasLogin":true,"isAmsTenant":true}}""",
            "/rrp_info/mobile/meeting/auth" to """{"code":1,"data":true}"""), "会议纪要", "AI研报", "AI推荐")
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/meeting/list", pages["会议纪要"])
        // Unlike the other two addresses, the AI report address carries the query inFragment=1.
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/report/ai-report/list?inFragment=1", pages["AI研报"])
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/ai-recommend/list", pages["AI推荐"])
    }

    @Test
    fun withoutTheReportPermissionTheAccountOpeningPageShows() {
        // No token is set, and the served auth answer carries only hasAuth set to false.
        val pages = pagesOf(mapOf("/rrp_mammon/mobile/whitelist/user/ams/auth" to """{"code":1,"data":{"hasAuth":false}}"""), "开户")
        assertEquals("https://m.app.example/pages/static?id=10028", pages["开户"])
    }
}
