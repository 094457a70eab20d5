/*
 * Opens home-folder screens by route or by intent against a GyProbe.Server that serves
 * protobuf-built or JSON answers by request path. Each test then checks that the served text shows
 * and where a tap routes. setUp starts the router with RouteRecorder's group so that taps record
 * their routes. Each test stores its server in the field, so tearDown closes it even when an
 * assertion fails. The announcement test also calls the list fragment's loading methods directly,
 * and the theme list test measures where the search bar sits in the window.
 */
package com.calnetor.irr.gongyong.home

import android.content.Intent
import android.view.View
import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto
import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.ThemeProto
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.home.activity.HomeSearchActivity
import com.calnetor.irr.rrp_api.RrpApiRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home folder's list screens, opened by the routes their home boxes take, with their lists served from this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class HomeScreensTest {

    /**
     * Set by each test through also; it stays null when a test starts no server, which the safe
     * call in tearDown allows.
     */
    private var server: GyProbe.Server? = null

    @Before
    fun setUp() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
    }

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun announceEventTabListsServedNoticesAndTitleOpensStock() {
        // One performance notice for stock 600000; its stock name is the text the list must show.
        val notice = EventsForStocksProto.PerformanceNoticeItem.newBuilder()
            .setStockId(600000).setStockName("浦发银行").setForecastCont("净利润预增50%")
            .setUpdateTime("2026-12-14 18:00:00").setPublishDate("2026-12-14")
        // A code 1 result that wraps the notice; the server answers with these bytes.
        val reply = ResultProto.Result.newBuilder().setCode(1)
            .setEventsForStocksInfo(EventsForStocksProto.EventsForStocksInfo.newBuilder().addPerformanceNoticeInfo(notice))
            .build().toByteArray()
        val server = GyProbe.Server(mapOf("/getEventsByStocks" to reply)).also { this.server = it }

        val screen = ScreenProbe.open("/home/announceEvent/tab")
        // The view that was found is kept, because the final tap goes to it.
        val title = server.shown(screen, "浦发银行")
        // a reload answered before its loading view shows (50 ms later) leaves the list shown
        val page = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.calnetor.irr.gongyong.modules.home.event.AnnounceEventListFragment>().first()
        // showLoading followed at once by onNormal, as happens when a reload answers immediately.
        page.showLoading()
        page.onNormal()
        // Advancing the main looper by 100 ms passes the 50 ms delay, so a loading view still
        // scheduled would have appeared by now.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(android.view.View.GONE, page.requireView().findViewById<android.view.View>(com.calnetor.irr.gongyong.R.id.net_state).visibility)
        // Tapping the stock title must route to the stock detail.
        assertEquals("/stock/detail", ScreenProbe.tap(title))
    }

    /** Signed out, the home tab's boxes show what the server recommends: the hot events and the themes. */
    @Test
    fun homeTabBoxesShowTheServedHotTrendAndThemes() {
        val notice = EventsForStocksProto.PerformanceNoticeItem.newBuilder()
            .setStockId(600000).setStockName("浦发银行").setUpdateTime("2026-12-14 18:00:00.0")
        // A hot trend answer that holds the notice under its events.
        val hot = ResultProto.Result.newBuilder().setCode(1).setRecommendHotTrend(KeyWordListProto.RecommendHotTrend.newBuilder()
            .setEvents(EventsForStocksProto.EventsForStocksInfo.newBuilder().addPerformanceNoticeInfo(notice))).build()
        val theme = ThemeProto.ThemeEntireInfoItem.newBuilder()
            .setBasicInfo(ThemeProto.ThemeBasicInfoItem.newBuilder().setThemeId(42).setThemeName("人工智能").setEvent("政策发布"))
        // A theme list answer with one theme, id 42, named 人工智能.
        val themeNews = ResultProto.Result.newBuilder().setCode(1)
            .setThemeEntireInfoList(ThemeProto.ThemeEntireInfoList.newBuilder().addThemeEntireInfoList(theme)).build()
        val server = GyProbe.Server(mapOf("/whitelist/recommend/hot" to hot, "/whitelist/theme" to themeNews)).also { this.server = it }

        // HomeSearchActivity is started by intent, with no user signed in.
        val home = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity::class.java))
        server.shown(home, "浦发银行")
        server.shown(home, "人工智能")
    }

    /**
     * The JSON form of a theme answer, shared by the last two tests: one theme with one linked
     * stock, 科大讯飞.
     */
    private val themes = """{"code":1,"themeEntireInfoList":{"themeEntireInfoList":[{"basicInfo":{"themeId":42,"themeName":"人工智能",""" +
        """"event":"政策发布","curHotIndex":2.5,"curMktDelta":0.0123},"themeStockList":[{"secShortName":"科大讯飞","tickerSymbol":"002230"}]}]}}"""

    @Test
    fun themeNewsListsServedThemesAndStockOpensItsPage() {
        val server = GyProbe.Server(mapOf("/whitelist/theme" to themes)).also { this.server = it }

        val screen = ScreenProbe.open("/home/themeNews/list")
        server.shown(screen, "人工智能")
        // the page's own search bar, with its title and back, is its top bar: no empty bar above it
        server.shown(screen, "主题新闻")
        // Returns the window y position of the view with the given id.
        val top = { id: Int -> IntArray(2).also { screen.findViewById<View>(id).getLocationInWindow(it) }[1] }
        // Equal tops mean the search bar starts right at the top of the content.
        assertEquals(top(android.R.id.content), top(R.id.searchBar))
        // The stock row routes to the home stock detail, not to the stock detail that the notice
        // list uses.
        assertEquals("/home/stock/detail", ScreenProbe.tap(server.shown(screen, "科大讯飞")))
    }

    /** The hot themes' link of the home entries, the my page and the shortcut opens the theme news. */
    @Test
    fun theHotThemesLinkOpensTheThemeNews() {
        val server = GyProbe.Server(mapOf("/whitelist/theme" to themes)).also { this.server = it }
        // The route constant must open the same list with the served theme.
        server.shown(ScreenProbe.open(RrpApiRouter.THEME_NEWS_LIST), "人工智能")
    }
}
