package com.calnetor.irr.home.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.routes.`ARouter$$Group$$feed`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.follow.HomeFollowFragment
import com.google.android.material.tabs.TabLayout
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
 * The home's follow tab, in the home as the menu adds it: for a logged-out user it lists the served
 * feeds under the recommended columns header that the tab adds itself, which loads the served columns on the
 * first visit, and whose 换一批 shows the next columns on each tap.
 */
@RunWith(RobolectricTestRunner::class)
// tall enough for the five recommended columns and the feed below them
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h1600dp")
class HomeFollowTabTest {

    private val card = """{"id":11,"title":"茅台提价点评","type":2,"contentType":1,"publishTime":1700000000000,"roboColumn":{"id":3,"name":"龙头追踪"}}"""

    @After
    fun tearDown() {
        User.clear()
    }

    private fun home(): Pair<AppCompatActivity, HomeMainFragment> {
        val app = RuntimeEnvironment.getApplication()
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        TestRouter.addGroup(app, `ARouter$$Group$$feed`())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().visible().get()
        val home = HomeMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return activity to home
    }

    /** The shown text view holding text in the view tree under root. */
    private fun shownText(root: View?, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    private inline fun <reified T : Fragment> page(home: HomeMainFragment): T? =
        home.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun theFollowTabListsTheServedFeedsUnderItsColumnHeaderForALoggedOutUser() {
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/list/v3" to """{"code":1,"data":{"hasMore":false,"list":[$card]}}""",
                "/rrp_mammon/mobile/whitelist/discovery/columns" to """{"code":1,"data":[{"id":5,"name":"价值投资研究","summary":"每周深度","followCount":120},
                    ${(2..7).joinToString(",") { """{"id":${it + 10},"name":"专栏$it"}""" }}]}""")).use { server ->
            val (activity, home) = home()
            val tabs = activity.findViewById<TabLayout>(R.id.home_tab_layout)
            LocalServer.idleUntil { tabs.tabCount > 0 }
            (0 until tabs.tabCount).first { tabs.getTabAt(it)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text == "关注" }
                .let { tabs.getTabAt(it)!!.select() }
            fun title() = shownText(page<HomeFollowFragment>(home)?.view, "茅台提价点评")
            LocalServer.idleUntil { title() != null }
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/feed/list/v3") })
            val title = title()!!
            assertTrue(title.width > 0 && title.height > 0)
            // on the first visit the header card fetches and shows the recommended columns
            val follow = page<HomeFollowFragment>(home)?.view
            assertTrue(server.asked.toString(), LocalServer.idleUntil { listOf("推荐专栏", "换一批", "价值投资研究", "120人关注").all { shownText(follow, it) != null } })
            assertTrue(listOf("推荐专栏", "价值投资研究").all { shownText(follow, it)!!.let { v -> v.width > 0 && v.height > 0 } })
            // 换一批 pages through the seven columns five at a time, each tap showing others.
            val list = follow!!.findViewById<RecyclerView>(R.id.rv_recommend)
            fun columns() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
            assertEquals(listOf("价值投资研究") + (2..5).map { "专栏$it" }, columns())
            for (page in listOf(6..7, 4..7, 2..6)) {
                shownText(follow, "换一批")!!.performClick()
                LocalServer.idleUntil { columns() == page.map { "专栏$it" } }
                assertEquals(page.map { "专栏$it" }, columns())
            }
        }
    }
}
