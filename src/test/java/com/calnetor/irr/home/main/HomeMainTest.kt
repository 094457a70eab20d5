package com.calnetor.irr.home.main

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program's home tab, added to its host as the menu adds it: the tab strip follows the
 * report permission the server gives (the AI report tab instead of account opening; discovery and
 * stock picking stay hidden), each tab as wide as its title, and a tap on a tab turns the pager to
 * its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class HomeMainTest {

    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map {
        tabs.getTabAt(it)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text.toString()
    }

    @Test
    fun theTabsFollowTheServedReportPermissionAndATapTurnsThePager() {
        val answers = mapOf("/rrp_mammon/mobile/whitelist/user/ams/auth" to
            """{"code":1,"data":{"hasAuth":true,"hasLogin":true,"isAmsTenant":true}}""")
        LocalServer(answers).use { server ->
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            val activity = controller.setup().visible().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeMainFragment()).commitNow()
            val tabs = activity.findViewById<TabLayout>(R.id.home_tab_layout)
            LocalServer.idleUntil { titles(tabs).contains("AI研报") }
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/whitelist/user/ams/auth?authSource=STOCK_EVALUATION") })
            val shown = titles(tabs)
            assertTrue(shown.toString(), shown.containsAll(listOf("关注", "线索", "7x24", "视频", "AI研报")))
            assertFalse(shown.toString(), shown.contains("开户") || shown.contains("发现") || shown.contains("AI选股"))
            assertTrue(tabs.height > 0 && tabs.width > 0)
            // each tab is as wide as its title, so the first three sit side by side in the strip
            val strip = (0..2).map { tabs.getTabAt(it)!!.view }
            strip.zipWithNext { a, b -> assertTrue("${a.right} ${b.left}", a.right <= b.left) }
            assertTrue("${strip.last().right} of ${tabs.width}", strip.last().right <= tabs.width)
            strip.forEach { assertTrue(it.findViewById<TextView>(R.id.tv_tab).width > 0) }

            val news = shown.indexOf("7x24")
            tabs.getTabAt(news)!!.select()
            LocalServer.idleUntil { activity.findViewById<ViewPager>(R.id.vp_container).currentItem == news }
            assertEquals(news, activity.findViewById<ViewPager>(R.id.vp_container).currentItem)
        }
    }

    @Test
    fun aRebuiltViewShowsTheHomePagesAgain() {
        LocalServer(emptyMap()).use {
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            val fm = controller.setup().visible().get().supportFragmentManager
            val fragment = HomeMainFragment()
            fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fm.beginTransaction().detach(fragment).commitNow()
            fm.beginTransaction().attach(fragment).commitNow()
            assertTrue((fragment.requireView().findViewById<ViewPager>(R.id.vp_container).adapter?.count ?: 0) > 0)
        }
    }
}
