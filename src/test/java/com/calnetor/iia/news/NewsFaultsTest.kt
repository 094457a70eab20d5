/*
 * Robolectric checks of faults across the news screens. Each test opens its screen through ARouter
 * while the gateway base url points at a local HttpServer. setUp registers the news routes, starts
 * Tracking, empties its track table, starts the server on a free port and points
 * CommonConfig.gateWayBaseUrl at it. tearDown clears that url and stops the server, so no test
 * passes the address on to the next. Every request path is recorded in asked, and answers maps
 * exact paths to response bodies. open launches a routed screen and find locates a view by its
 * text.
 */
package com.calnetor.iia.news

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.dao.DaoManager
import com.calnetor.common.tracking.ui.TrackListActivity
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.news.clue.detail.FeedCardDetailActivity
import com.calnetor.iia.news.common.NewsSubscribeImpl
import com.calnetor.iia.news.detail.NewsDetailActivity
import com.calnetor.iia.news_api.INewsService
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService
import com.calnetor.servicethirdparty.ServiceThirdParty
import com.calnetor.iia.news.theme.ThemeMainV2Activity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Faults through the news screens: a screen's own title, the first-start
 * subscription choices, the page track's info and level, the services' addresses, the share click.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsFaultsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Concurrent, because the server's handler threads add to it while the test thread reads it.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    /**
     * Keyed by the exact request path, without the query string. A test fills it before opening
     * the screen that makes the request.
     */
    private val answers = HashMap<String, String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Emptied so that the track queries below see only the records made by the current test.
        DaoManager.getTrackDao().deleteAll()
        // Every request is recorded; a path given an answer gets it, any other an empty success.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            asked.add(path)
            val bytes = (answers[path] ?: """{"code":0}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Port 0 asks for any free port. The port is read back here so the screens' requests reach
        // this server.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * Navigating through ARouter only records the started intent. The intent is taken back and
     * built into a real activity, which is set up and made visible. The main looper is then
     * drained so the first frame's work has run. extras lets a test add the route's arguments to
     * the postcard.
     */
    private fun open(path: String, extras: Postcard.() -> Unit = {}): ActivityController<Activity> {
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Depth-first search for the first TextView whose text equals text. Returns null when nothing
     * under root matches.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun feedDetailBarShowsTheTitleTheScreenSets() {
        val activity = open("/news/clue/detail") { withLong("id", 42) }.get() as FeedCardDetailActivity
        // No title is passed with the route, so the expected text must come from the screen
        // itself.
        assertEquals("投资线索", activity.titleBar.titleTextView.text.toString())
    }

    @Test
    fun firstStartSplashOffersTheServedColumnsAndKeepsTheChecked() {
        // Three columns are served, but the splash list is expected to hold a title row plus only
        // two columns. So one served column counts as fixed and is not offered.
        answers["/rrp_adventure/mobile/whitelist/news/column/list"] =
            """{"code":1,"data":{"columnList":[{"columnId":1,"columnName":"推荐","showStyle":1},""" +
                """{"columnId":2,"columnName":"港股","showStyle":1},{"columnId":3,"columnName":"新能源","showStyle":1}]}}"""
        // Starts from no saved subscriptions, so the saved names afterwards reflect only this
        // click.
        NewsSubscribeImpl.save(emptyList())
        val activity = open("/news/subscribe/splash").get()
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // the title and the two columns that are not fixed
        assertTrue(idleUntil { list.adapter?.itemCount == 3 })
        // One more drain after the count matches, so the rows are laid out with a size before the
        // checkbox is measured.
        shadowOf(Looper.getMainLooper()).idle()
        val box = find(list, "港股") as CheckBox
        assertTrue(box.width > 0 && box.height > 0)
        box.performClick()
        activity.findViewById<View>(R.id.tv_open).performClick()
        // Only the checked column may be saved, and confirming must close the splash.
        assertEquals(listOf("港股"), NewsSubscribeImpl.names())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newsDetailPageTrackShowsItsInfoAndLevelInTheTrackList() {
        // the program's start keeps the stack of open screens, which gives a page its level
        ActivityStackManager.init(app)
        val controller = open("/news/information/detail") { withString("id", "123") }
        // The pause is expected to produce the page record queried below.
        controller.pause()
        // the page record is stored in the background
        assertTrue(idleUntil { Tracking.INSTANCE.helper.queryAllTrackByType(1, true).isNotEmpty() })
        val tracks = Tracking.INSTANCE.helper.queryAllTrackByType(1, true)
        assertEquals("123", tracks.single().info)
        assertTrue(tracks.single().pLevel >= 1)
        val listScreen = Robolectric.buildActivity(TrackListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The track list's first ViewPager child is taken as its RecyclerView. It is given an
        // explicit 1080 by 1920 measure and layout because the list screen was never made visible,
        // and without this no row would exist to read.
        val pages = listScreen.findViewById<ViewPager>(com.calnetor.common.tracking.R.id.viewPager).getChildAt(0) as RecyclerView
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 1080, 1920)
        val detail = pages.getChildAt(0).findViewById<TextView>(com.calnetor.common.tracking.R.id.tv_event_detail).text.toString()
        // The row's detail text must carry both the stored level and the info id. The message
        // prints the whole text when the check fails.
        assertTrue(detail, detail.contains("层级：${tracks.single().pLevel}") && detail.contains("info：123"))
    }

    @Test
    fun tappingWechatInTheNewsShareStoresAShareClick() {
        // The program's start sets up the third-party services that the share goes to.
        ServiceThirdParty.init(app, "wx-app", "gh-program", R.drawable.common_ic_share_logo)
        val activity = open("/news/information/detail") { withString("id", "123") }.get() as NewsDetailActivity
        activity.titleBar.rightButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (find(ShadowDialog.getLatestDialog().window!!.decorView, "微信")!!.parent as View).performClick()
        // The result of the wait is not asserted. The assertion below it prints every click name
        // if the share click is missing.
        idleUntil { Tracking.INSTANCE.helper.queryAllTrackByType(2, true).any { it.cName == "详情-更多-微信" } }
        val clicks = Tracking.INSTANCE.helper.queryAllTrackByType(2, true).map { it.cName }
        assertTrue(clicks.toString(), clicks.contains("详情-更多-微信"))
    }

    @Test
    fun requestsReachEachServiceOnceUnderMobile() {
        Robolectric.buildActivity(ThemeMainV2Activity::class.java).setup().get()
        // Each call is subscribed with empty handlers only to fire its request. The server answers
        // each path with its default empty success.
        ARouter.getInstance().navigation(IThemeTuyereService::class.java).fetchThemeTuyereAndCache(0L, true, false)?.subscribe({}, {})
        ARouter.getInstance().navigation(INewsService::class.java).getStockNews("600519", 1, 10).subscribe({}, {})
        val wanted = listOf("/rrp_intelligence/mobile/whitelist/theme/", "/rrp_market_adv/mobile/whitelist/market/",
            "/rrp_info/mobile/whitelist/stock/")
        // Each wanted prefix must start at least one recorded path. Passing asked as the message
        // prints every path seen when the check fails.
        assertTrue(asked.toString(), idleUntil { wanted.all { w -> asked.any { it.startsWith(w) } } })
        assertTrue(asked.toString(), asked.none { it.contains("/mobile/mobile/") })
    }
}
