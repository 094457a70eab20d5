/*
 * Drives the global search screen in Robolectric against a LocalServer that answers request paths
 * with canned JSON, and reaches that screen the way the home's search box does. setUp registers
 * the router with RouteRecorder's group, starts tracking and clears the stored history, so each
 * test sees only the history it adds. openFromHome hosts HomeMainFragment in a bare AppCompat
 * activity, taps the search box, checks the route and the started intent, and then builds
 * SearchMainActivity from that intent. selectTab and screenPosition let a test switch result tabs
 * and compare where texts sit on screen. The last two tests drive the overview tab,
 * SearchTypeCastFragment, both directly and through the search bar, and wait with idleUntil for
 * its kMapBasicInfo.
 */
package com.calnetor.irr.gongyong.globalsearch

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.v2.history.common.SearchHistoryManager
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.SearchMainActivity
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.typecast.SearchTypeCastFragment
import com.calnetor.irr.home.main.HomeMainFragment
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The global search as the home's search box opens it: the history page with the served hot words
 * and the earlier searches, newest first; a keyword shows the result tabs with what the server
 * gives each; an empty keyword asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class GlobalSearchTest {

    /**
     * A getter, so each use reads the application that Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestRouter.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Clearing here matters because the first test asserts the order of exactly the two
        // history entries it adds.
        SearchHistoryManager.clearAllHistory()
    }

    /**
     * Returns an AppCompatActivity that is created, started, resumed and visible, ready to host
     * fragments.
     */
    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, because AppCompat views need an AppCompat
        // theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().visible().get()
    }

    /** Taps the home's search box and starts the screen it opened. */
    private fun openFromHome(): Activity {
        val home = host()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeMainFragment()).commitNow()
        // Clearing first makes nextStartedActivity below return the activity this tap started, not
        // an earlier one.
        shadowOf(app).clearNextStartedActivities()
        // The route recorded for the tap must be the global search route before its intent is
        // used.
        assertEquals("/rrphome/search/global_search", ScreenProbe.tap(home.findViewById(com.calnetor.irr.home.R.id.tvSearch)))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchMainActivity::class.java.name, intent.component!!.className)
        // The started intent itself is passed on, so any extras the home put in it reach the
        // search screen.
        return Robolectric.buildActivity(SearchMainActivity::class.java, intent).setup().visible().get()
    }

    /** Turns the result pager to the tab titled title, as a tap on its tab does. */
    private fun selectTab(activity: Activity, title: String) {
        val pager = activity.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage)
        // Throws NoSuchElementException when no page title equals title; setting currentItem makes
        // the switch that a tab tap would make.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
    }

    /**
     * Packs a view's on-screen position into one sortable number, row first. A view at x 20, y 300
     * gives 300 * 10000 + 20 = 3000020. A smaller value means higher up, or further left on the
     * same row, as long as x stays under 10000.
     */
    private fun screenPosition(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { it[1] * 10000 + it[0] }

    @Test
    fun theSearchBoxOpensTheHistoryAndAKeywordShowsTheServedResultsOfEachTab() {
        // 宁德时代 is added after 光伏, so with the newest first it must show above 光伏.
        SearchHistoryManager.addHistory("光伏")
        SearchHistoryManager.addHistory("宁德时代")
        // The fund hot path answers an empty list; every other path answers one item whose text
        // one tab must show.
        LocalServer(mapOf(
            "/rrp_adventure/mobile/whitelist/search/hot" to """{"code":1,"data":{"querys":["储能电池"]}}""",
            "/rrp_adventure/mobile/whitelist/v2/searchExReport" to """{"searchResultDetail":{"externalReportSearchCount":1,"externalReportSearchResult":[
                {"erId":301,"title":"锂电行业深度报告","orgName":"某证券","publishDate":"2026-12-01"}]}}""",
            "/rrp_adventure/mobile/whitelist/v2/search" to """{"searchResultDetail":{"announcementSearchCount":1,"announcementSearchResult":[
                {"aid":401,"title":"关于签订锂电池供货合同的公告","secShortName":"某某股份","publishDate":"2026-12-02"}]}}""",
            "/rrp_adventure/mobile/whitelist/searchInfo" to """{"code":1,"searchResultDetail":{"searchNewsResult":{"count":1,"searchNewsItemList":[
                {"rNewsId":"501","highlightTitle":"锂电池产能扩张提速","source":"某某财经","bigVName":"某分析师","publishTime":1700000000000}]}}}""",
            "/rrp_fund/mobile/whitelist/fund/search" to """{"code":0,"data":{"fundItems":[{"fundCode":"159755","fundName":"电池主题ETF","fundType":"指数型"}]}}""",
            "/rrp_fund/mobile/whitelist/fund/hot" to """{"code":0,"data":{"fundItems":[]}}""")).use { server ->
            val search = openFromHome()
            // The served hot word must show on the history page.
            ScreenProbe.shown(search, "储能电池", server)
            val earlier = ScreenProbe.shown(search, "宁德时代", server)
            assertTrue(screenPosition(earlier) < screenPosition(ScreenProbe.shown(search, "光伏", server)))

            val bar = search.findViewById<DYSearchBar>(R.id.searchBar)
            // The empty keyword goes through the same listener that a real search uses.
            bar.getISearchBarListener().onSearch("")
            // Idling runs anything the empty search posted before the asked list is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(server.asked.toString(), server.asked.none { it.contains("/search/complex") || it.contains("/v2/search") })

            bar.getISearchBarListener().onSearch("锂电池")
            // Layout gives the pager a real size; a zero height would mean the result tabs got no
            // room.
            ScreenProbe.layOut(search)
            assertTrue(search.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage).height > 0)
            selectTab(search, "券商研报")
            ScreenProbe.shown(search, "锂电行业深度报告", server)
            selectTab(search, "公告")
            ScreenProbe.shown(search, "关于签订锂电池供货合同的公告", server)
            // The announcement tab's request must carry both its search mode and the keyword
            // parameter; on failure the message lists every URL asked.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("searchMode=ANNOUNCEMENT") && it.contains("keyword=%E9%94%82%E7%94%B5%E6%B1%A0") })
            // 信息 and 基金 were made off screen after the keyword came: each asks when turned to
            selectTab(search, "信息")
            ScreenProbe.shown(search, "锂电池产能扩张提速", server)
            selectTab(search, "基金")
            ScreenProbe.shown(search, "电池主题ETF", server)
        }
    }

    private val complex = "/rrp_adventure/mobile/whitelist/search/complex"

    @Test
    fun aKeywordHandedToTheOverviewTabBeforeItIsAddedIsSearchedWhenItShows() {
        // The overview tab's complex request is answered with a basic info naming the keyword.
        LocalServer(mapOf(complex to """{"kMapBasicInfo":{"fixedString":"锂电池"}}""")).use { server ->
            val tab = SearchTypeCastFragment()
            // The keyword is handed over while the fragment still has no view and no host.
            tab.doSearch("锂电池")
            host().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            // The Boolean from idleUntil is asserted, so a condition that never comes true fails
            // the test and shows the asked URLs.
            assertTrue(server.asked.toString(), idleUntil { tab.kMapBasicInfo?.fixedString == "锂电池" })
        }
    }

    @Test
    fun theOverviewTabShowsTheNewKeywordSearchedWhileTheLastWasStillAsked() {
        // Stays shut until released, so the first keyword's answer remains pending while the
        // second search is made.
        val gate = CountDownLatch(1)
        // An entry whose value getter waits on gate for up to 30 seconds, so reading the 光伏 answer
        // blocks until countDown is called or the wait times out.
        val held = object : Map.Entry<String, String> {
            override val key = "$complex?input=%E5%85%89%E4%BC%8F"
            override val value get() = """{"kMapBasicInfo":{"fixedString":"光伏"}}""".also { gate.await(30, TimeUnit.SECONDS) }
        }
        val answers = object : AbstractMap<String, String>() {
            // The held entry comes first in the set, ahead of the plain complex path that answers
            // 风电.
            override val entries = setOf(held) + mapOf(complex to """{"kMapBasicInfo":{"fixedString":"风电"}}""").entries
        }
        LocalServer(answers).use { server ->
            val search = openFromHome()
            val bar = search.findViewById<DYSearchBar>(R.id.searchBar)
            bar.getISearchBarListener().onSearch("光伏")
            ScreenProbe.layOut(search)
            // Waits until the 光伏 request has reached the server before the next keyword is
            // searched.
            assertTrue(server.asked.toString(), idleUntil { server.asked.any { it.startsWith(held.key) } })
            bar.getISearchBarListener().onSearch("风电")
            // Releases the 光伏 answer only after 风电 has been searched, so that answer arrives late.
            gate.countDown()
            // single() fails if the screen holds no overview tab or more than one.
            val tab = (search as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SearchTypeCastFragment>().single()
            // The tab must end on 风电; the late 光伏 answer must not replace it.
            assertTrue(server.asked.toString(), idleUntil { tab.kMapBasicInfo?.fixedString == "风电" })
        }
    }
}
