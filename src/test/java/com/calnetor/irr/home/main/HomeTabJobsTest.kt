/*
 * Drives the home's tab pages against a local server. Each test serves the answers a page asks
 * for, builds the home as the menu does, and selects a tab by its title once the server-driven
 * strip has it. It then waits, through ScreenProbe, for a served text to appear. The
 * function-entry test goes further: it taps entries, checks the route each returns and the
 * activity it starts, and builds the question centre from the started intent to see its tabs and
 * served answer.
 */
package com.calnetor.irr.home.main

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.balance.qa.QACenterActivity
import com.calnetor.irr.gongyong.modules.home.theme.ThemeNewsTabActivity
import com.calnetor.irr.home.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home tab's pages as a new user meets them: the 脱水研报, 视频 and 7x24 tabs show what the
 * server gives them with room, and the function entries show the served entries, a tap opening
 * what each names (问答广场 the question centre).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class HomeTabJobsTest {

    @Before
    fun setUp() {
        // The router is set up on this application before the recording group is added to it.
        TestRouter.init(RuntimeEnvironment.getApplication())
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        Tracking.INSTANCE.init(RuntimeEnvironment.getApplication(), Environment.PRD, true, null)
    }

    /** The home tab added to its host as the main menu adds it. */
    private fun home(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeMainFragment()).commitNow()
        return activity
    }

    /** Taps the home tab titled title. */
    private fun selectTab(activity: AppCompatActivity, title: String) {
        val tabs = activity.findViewById<TabLayout>(R.id.home_tab_layout)
        // Kept as a lambda rather than a value, so each call reads the current tabs; the strip
        // fills only after the server answers, so an early lookup finds nothing.
        val tab = { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull {
            it.customView?.findViewById<TextView>(R.id.tv_tab)?.text == title } }
        // Waits until a tab with exactly this title exists; selecting before then would fail on
        // the !!.
        LocalServer.idleUntil { tab() != null }
        tab()!!.select()
    }

    private fun shown(activity: AppCompatActivity, text: String, server: LocalServer): TextView =
        ScreenProbe.shown(activity, text, server)

    @Test
    fun theReportTabShowsTheServedReportHome() {
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/ai/paper/v5/intro" to
            """{"code":1,"data":{"describe":"专家每日精选研报","followAndPush":false,"goodsId":7}}""")).use { server ->
            val activity = home()
            selectTab(activity, "脱水研报")
            // The served describe text must appear once the tab is chosen.
            shown(activity, "专家每日精选研报", server)
        }
    }

    @Test
    fun theVideoTabGivesItsListTheRoomBelowTheTags() {
        LocalServer(mapOf(
            "/rrp_mammon/mobile/whitelist/video/myPrograms" to """{"code":1,"data":{"list":[{"id":"5","name":"精选"}]}}""",
            "/rrp_mammon/mobile/whitelist/video/list" to """{"code":1,"data":{"hasMore":false,"list":[
                {"type":3,"video":{"id":81,"title":"芯片行业深度解读","contentType":1}},
                {"type":3,"video":{"id":82,"title":"新能源车销量点评","contentType":1}}]}}""")).use { server ->
            val activity = home()
            selectTab(activity, "视频")
            shown(activity, "芯片行业深度解读", server)
            shown(activity, "新能源车销量点评", server)
            // A positive height for the list's pager is what gives the served videos room below
            // the program tags.
            assertTrue(activity.findViewById<ViewPager>(R.id.viewPager).height > 0)
        }
    }

    @Test
    fun theFunctionEntriesShowTheServedEntriesAndATapOpensWhatItNames() {
        LocalServer(mapOf("/rrp_adventure/mobile/mobile/whitelist/homeFunctionsList" to """{"code":0,"data":{"version":1,"functionsList":[
            {"funcId":"脱水研报","title":"脱水研报","routePath":"/report/trump/home"},
            {"funcId":"热门主题","title":"热门主题","routePath":"/theme/newslist"},
            {"funcId":"问答广场","title":"问答广场","routePath":"/rrpqa/question/home"}]}}""",
            "/rrp_mammon/mobile/qaSquare/answer/awarded" to """{"code":1,"data":{"list":[
                {"questionId":41,"belongQuestion":"茅台还能涨吗？","authorNickname":"价值老王","bountyStr":"50","content":"看好提价"}]}}""")).use { server ->
            val activity = home()
            val card = activity.findViewById<View>(R.id.home_func_card)
            val theme = shown(activity, "热门主题", server)
            // Checked only after the wait for 热门主题, when the served entries have been laid out in
            // the card.
            assertTrue(card.height > 0)
            assertTrue(ScreenProbe.find(card, "脱水研报") != null)
            // Empties Robolectric's started-activity queue, so the next read sees only the
            // activity the tap starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            // ScreenProbe.tap gives back the route the tap took, here the served routePath of
            // 热门主题.
            assertEquals("/theme/newslist", ScreenProbe.tap(theme))
            assertEquals(ThemeNewsTabActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

            // 问答广场 opens the question centre: its tabs, the award-winning one with the served answer.
            assertEquals("/rrpqa/question/home", ScreenProbe.tap(shown(activity, "问答广场", server)))
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(QACenterActivity::class.java.name, intent.component!!.className)
            // Built from the captured intent, so the question centre gets the same data the tap
            // gave it.
            val qa = Robolectric.buildActivity(QACenterActivity::class.java, intent).setup().visible().get()
            // Three tab titles and the author nickname from the served awarded answer must each be
            // shown.
            listOf("精华问答", "获奖问答", "最新提问", "价值老王").forEach { ScreenProbe.shown(qa, it, server) }
        }
    }

    @Test
    fun theFlashTabListsTheServedFlashNews() {
        LocalServer(mapOf("/rrp_adventure/mobile/whitelist/news/flash" to """{"code":1,"data":{"newsAggrList":[{"date":1765700000000,"newsList":[
            {"newsId":91,"newsTitle":"央行开展逆回购操作","newsSummary":"公开市场净投放","newsEffectiveTime":1765700000000},
            {"newsId":92,"newsTitle":"两市成交额突破万亿","newsEffectiveTime":1765690000000}]}]}}""")).use { server ->
            val activity = home()
            selectTab(activity, "7x24")
            shown(activity, "央行开展逆回购操作", server)
            shown(activity, "两市成交额突破万亿", server)
            // The flash request must have hotNews=false as its first query parameter.
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_adventure/mobile/whitelist/news/flash?hotNews=false") })
        }
    }
}
