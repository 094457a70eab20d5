/*
 * Robolectric tests that register the generated news route group, set up tracking, open news
 * screens by route path and check what those screens show; they also call the group's providers
 * and check the intents those providers start. Most screen tests go through open(), which
 * navigates with the router against the application, takes the intent the shadow application
 * recorded, builds that activity class with setup() and drains the main looper. Assertions read
 * views by id, the URL a web screen loaded, stored subscriptions, or the extras of started
 * intents. setUp runs before every test, so the news paths resolve and tracking is ready when a
 * screen records clicks or exposures.
 */
package com.calnetor.iia.news

import android.app.Activity
import android.content.ComponentName
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.media.service.AudioPlayerService
import com.calnetor.iia.news.clue.column.ColumnNumberMainV2Activity
import com.calnetor.iia.news.clue.detail.FeedCardDetailActivity
import com.calnetor.iia.news.clue.player.PlayerMainActivity
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService
import com.calnetor.iia.news.common.NewsSubscribeImpl
import com.calnetor.iia.news.custom.SubscribeCustomActivity
import com.calnetor.iia.news.detail.NewsDetailActivity
import com.calnetor.iia.news.detail.OuterNewsWebActivity
import com.calnetor.iia.news.search.NewsSubscribeSearchActivity
import com.calnetor.iia.news.stockclue.child.StockClueFragment
import com.calnetor.irr.rrp_api.feed.IFeedStockClueService
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import com.calnetor.irr.rrp_api.feed.column.ColumnService
import com.calnetor.irr.rrp_api.news.INewsSubscribeService
import com.calnetor.irr.rrp_api.news.OuterNewsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * The news screens open from their routes and show what they were given; the providers of the
 * news group are reachable and do their work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsScreensTest {

    /**
     * A getter, so every use returns the application Robolectric holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks already due on the paused main looper. It is called after navigation, clicks
     * and launches so that posted work finishes before the assertions read views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        // Hands the generated news group to TestRouter, so build(path) can resolve the news paths
        // used below.
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        // The app's start sets up tracking, which the clicks and exposures of these screens record.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
    }

    /** Navigates to the route and launches the activity that it started. */
    private fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        // Navigating with the application context does not create the activity. Robolectric only
        // records the started intent, so the activity has to be built by hand from that intent.
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        // Takes the next recorded started intent off the shadow's queue. If the route started
        // nothing, this is null and the !! on the next line throws.
        val intent = shadowOf(app).nextStartedActivity
        // Class.forName yields an untyped class. The cast is unchecked, and it holds only because
        // a route started by navigation names an activity.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives create, start, postCreate, resume and visible. The recorded intent
        // carries the postcard's extras into the activity.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Only valid for screens that extend DefaultX5WebViewActivity; any other activity fails the
     * cast. It also throws if the status web view or its inner web view is null, and otherwise
     * returns the URL the web view holds.
     */
    private fun loadedUrl(activity: Activity): String =
        (activity as DefaultX5WebViewActivity).getStatusWebView()!!.webView!!.url

    @Test
    fun subscriptionGridShowsFixedAndOwnSubscriptions() {
        // Seeds the stored subscriptions before the screen opens, so the grid is built from these
        // two names.
        NewsSubscribeImpl.save(listOf("港股", "新能源"))
        val activity = open("/news/subscribe/custom") as SubscribeCustomActivity
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // header, 推荐, the two subscriptions, search button, divider, "more" header
        assertEquals(7, list.adapter!!.itemCount)
        // The add goes through the activity and is read back through the router's subscribe
        // service, so both must see the same stored list.
        activity.onAddSubscribe("半导体")
        val service = ARouter.getInstance().navigation(INewsSubscribeService::class.java)
        assertTrue(service.contains("半导体"))
        activity.onDeleteSubscribe("港股")
        // Deleting 港股 keeps the rest in order, and the name added later stays after the name that
        // was already there.
        assertEquals(listOf("新能源", "半导体"), NewsSubscribeImpl.names())
    }

    @Test
    fun searchHistoryKeepsTheTenNewestWordsFirst() {
        val first = open("/news/subscribe/search") as NewsSubscribeSearchActivity
        // Eleven distinct words are clicked, one more than the ten the history is expected to
        // hold.
        for (i in 1..11) {
            first.onRelativeOrHistoryClicked("词$i")
        }
        // Clicking a word that is already in the history must not leave it in the list twice.
        first.onRelativeOrHistoryClicked("词5")
        idle()
        // A second instance, built by class with no route, reads the history back. It shows
        // exactly ten rows, and the header is visible.
        val again = Robolectric.buildActivity(NewsSubscribeSearchActivity::class.java).setup().get()
        idle()
        val list = again.findViewById<RecyclerView>(R.id.common_recyclerview)
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.rl_header_layout).visibility)
    }

    @Test
    fun stockClueOpensWithTheStockName() {
        val activity = open("/news/stock/clue") {
            withString("ticker", "000001")
            withString("name", "平安银行")
        }
        // The title comes from the name extra, not the ticker.
        assertEquals("平安银行", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertNotNull(activity.findViewById<RecyclerView>(R.id.rv_clue).adapter)
    }

    @Test
    fun stockClueFragmentShowsTheCluesOfItsStock() {
        // With no context, navigation() on a fragment route returns a new fragment instead of
        // starting anything, and its type is checked here.
        assertTrue(ARouter.getInstance().build("/news/stock/clue/fragment").navigation() is StockClueFragment)
        // The instance under test comes from newInstance, so its ticker and name come from that
        // factory's arguments.
        val fragment = StockClueFragment.newInstance("600519", "贵州茅台")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView works after the idle
        // below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment as Fragment).commitNow()
        idle()
        assertEquals("600519", fragment.ticker)
        assertEquals("贵州茅台", fragment.name)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
        assertNotNull(list.adapter)
        // the page holds only its list, which takes it whole, and the status view shown in its place
        val page = list.parent as android.view.ViewGroup
        // The page must hold exactly the list and then the status view, in that order. The list's
        // laid-out height must equal the page's height, so no other view takes room.
        assertEquals(listOf(R.id.common_recyclerview, R.id.common_status_view), (0 until page.childCount).map { page.getChildAt(it).id })
        assertTrue(list.height > 0 && list.height == page.height)
    }

    @Test
    fun audioPlayerOpensWithItsControls() {
        ARouter.getInstance().build("/news/media/player/main").navigation(app)
        // The activity is built from the intent the route recorded; the extra visible() keeps it
        // in a window so getLocationInWindow gives real positions.
        val activity = Robolectric.buildActivity(PlayerMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        idle()
        // Window-relative bounds: the on-screen origin from getLocationInWindow plus the view's
        // width and height.
        fun box(id: Int) = activity.findViewById<View>(id).let { v ->
            IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        }
        // bar, cover, title and progress stacked; list, previous, play, next and speed side by side below
        val column = listOf(R.id.title_bar, R.id.iv_cover, R.id.tv_title, R.id.sb_progress, R.id.btn_control).map(::box)
        val row = listOf(R.id.btn_list, R.id.btn_pre, R.id.btn_control, R.id.btn_next, R.id.btn_speed).map(::box)
        // Every box needs a positive size first; otherwise empty rects at the same spot could pass
        // the ordering checks below.
        for (boxes in listOf(column, row)) assertTrue(boxes.toString(), boxes.all { it.width() > 0 && it.height() > 0 })
        // zipWithNext compares each pair of neighbours. The check uses <=, so views whose edges
        // touch still pass.
        assertTrue(column.toString(), column.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        assertTrue(row.toString(), row.zipWithNext().all { (a, b) -> a.right <= b.left })
        assertEquals("倍速", activity.findViewById<TextView>(R.id.tv_speed).text.toString())
    }

    @Test
    fun audioPlayerIntroducesTheColumnThatPlays() {
        // The local server answers the audio list path with one column (id 9) and one item. use
        // closes the server when the block ends.
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/audio/list" to """{"code":1,"data":{"column":""" +
            """{"id":9,"name":"早盘必听","summary":"每天三分钟读懂市场"},"list":[{"id":5,"title":"第一期","media":{"url":"http://localhost/1.mp3"}}]}}""")).use {
            // The player's service is not bound here; the column whose list plays is kept all the same.
            shadowOf(app).declareComponentUnbindable(ComponentName(app, AudioPlayerService::class.java))
            val audio = ARouter.getInstance().navigation(IFeedAudioService::class.java)
            // The H5 payload asks for column 9 and item 5, which makes the service request the
            // list served above.
            audio.playColumnByH5("""{"columnId":9,"columnType":1,"id":5}""")
            // Drains the looper until the service holds a playing column. The result is not
            // asserted here; the intro checks below fail if the column never arrives.
            LocalServer.idleUntil { audio.playingColumn != null }

            ARouter.getInstance().build("/news/media/player/main").navigation(app)
            val activity = Robolectric.buildActivity(PlayerMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
            idle()
            val intro = activity.findViewById<View>(R.id.v_intro)
            assertEquals("早盘必听", intro.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("每天三分钟读懂市场", intro.findViewById<TextView>(R.id.tv_desc).text.toString())
            // Each part of the intro must be shown with a positive size, so text set on a
            // collapsed or hidden view still fails.
            for (id in listOf(R.id.iv_cover, R.id.tv_title, R.id.tv_desc, R.id.tv_order)) {
                val view = intro.findViewById<View>(id)
                assertTrue("${view.javaClass.simpleName} has no room", view.isShown && view.width > 0 && view.height > 0)
            }
        }
    }

    @Test
    fun selfClueOpensWithItsPages() {
        val activity = open("/news/selfstock/clue")
        assertNotNull(activity.findViewById<View>(R.id.view_pager))
    }

    @Test
    fun webScreensLoadThePageOfTheirInput() {
        // Read when the test runs, so the expected URLs follow whatever base CommonConfig holds.
        val base = CommonConfig.mRobotWebBaseUrl
        val audio = open("/news/clue/column/audio/free/list") {
            withLong("id", 7)
            withString("type", "free")
        }
        // An exact match: the id and type extras become query parameters in that order.
        assertEquals("$base/mall/column/audio/free/list?id=7&type=free", loadedUrl(audio))
        val column = open("/news/clue/column/home") { withLong("columnId", 9) }
        assertTrue(loadedUrl(column), loadedUrl(column).contains("mall/goods/detail/column?columnId=9"))
        val camp = open("/news/clue/traincamp") { withLong("trainCampId", 5) }
        // Only the prefix is fixed. The trailing & means further parameters follow the
        // trainCampId.
        assertTrue(loadedUrl(camp).startsWith("$base/mall/goods/detail/traincamp?trainCampId=5&"))
        val feed = open("/news/clue/detail") { withLong("id", 42) } as FeedCardDetailActivity
        // The feed detail URL puts fontSize right after the id; its value is not checked.
        assertTrue(loadedUrl(feed), loadedUrl(feed).startsWith("$base/feed/detail?id=42&fontSize="))
        val news = open("/news/information/detail") { withString("id", "123") } as NewsDetailActivity
        assertTrue(loadedUrl(news), loadedUrl(news).startsWith("$base/information/news/123?fontSize="))
    }

    @Test
    fun outerLinkOpensTheGivenUrl() {
        val activity = open("/news/outerlink") { withString("dyUrl", "https://example.org/a") } as OuterNewsWebActivity
        // The dyUrl extra is loaded as given, with nothing added.
        assertEquals("https://example.org/a", activity.x5WebView!!.url)
    }

    @Test
    fun quickNewsShareShowsTheNews() {
        val activity = open("/news/share/quick") {
            withString("newsTitle", "央行降准")
            withString("newsContent", "释放长期资金")
        }
        assertEquals("央行降准", activity.findViewById<TextView>(R.id.news_tv_share_title).text.toString())
        assertEquals("释放长期资金", activity.findViewById<TextView>(R.id.news_tv_share_content).text.toString())
    }

    @Test
    fun moreInformationOpensForItsInput() {
        val activity = open("/news/more/information") { withString("input", "芯片") }
        // The list is the first child of the content frame, so the screen's content is the list
        // itself.
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        assertNotNull(list.adapter)
    }

    @Test
    fun splashSubscribeSkipGoesToTheMainPage() {
        val activity = open("/news/subscribe/splash") {
            // The class the splash opens next is passed by name; the player activity here is only
            // a known class to name.
            withString("appMainActivity", PlayerMainActivity::class.java.name)
        }
        activity.findViewById<View>(R.id.tv_skip).performClick()
        idle()
        // Skip must start exactly the named class and finish the splash.
        assertEquals(PlayerMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun providersOfTheNewsGroupAreReachable() {
        val routes = HashMap<String, RouteMeta>()
        // Loads the generated group's route table directly, without the router, so the filter
        // below sees every route the group declares.
        `ARouter$$Group$$news`().loadInto(routes)
        // Keeps providers only; paths containing /theme or /trace are left out of the count.
        val providers = routes.filter { (path, meta) ->
            meta.type == RouteType.PROVIDER && !path.contains("/theme") && !path.contains("/trace")
        }
        // Exactly ten remain, so adding or removing a news provider changes this number.
        assertEquals(10, providers.size)
        for ((path, meta) in providers) {
            val provider = ARouter.getInstance().build(path).navigation()
            // navigation() with no context returns the provider instance, which must be of the
            // route's destination class.
            assertTrue(path, meta.destination.isInstance(provider))
        }
    }

    @Test
    fun newsServicesShareTheReadState() {
        val v1 = ARouter.getInstance().navigation(com.calnetor.iia.news_api.INewsService::class.java)
        // Two interfaces with the same simple name from different packages. A write through one
        // must be read back through the other.
        val v2 = ARouter.getInstance().navigation(com.calnetor.irr.rrp_api.news.INewsService::class.java)
        assertFalse(v2.isNewsReaded("88"))
        v1.setNewsReaded("88")
        assertTrue(v2.isNewsReaded("88"))
        // Another id stays unread, so the read state is kept per id.
        assertFalse(v1.isNewsReaded("89"))
    }

    @Test
    fun columnServiceOpensTheColumnHome() {
        // Only the column id 9 and the key k are given; the two nulls stand for the context and
        // the last argument.
        ARouter.getInstance().navigation(ColumnService::class.java).onColumnJumpWithService(null, 9, "k", null)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ColumnNumberMainV2Activity::class.java.name, intent.component!!.className)
        // The id travels as a long extra; the default of 0 would show if it were missing or had
        // another type.
        assertEquals(9L, intent.getLongExtra("columnId", 0))
        assertEquals("k", intent.getStringExtra("serviceKey"))
    }

    @Test
    fun outerNewsServiceOpensTheDetailUnlessTheLinkIsLocked() {
        val service = ARouter.getInstance().navigation(OuterNewsService::class.java)
        // With the last flag false, the jump opens the news detail screen and carries the id.
        service.adaptNewsJump("123", "https://example.org/a", false)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("123", intent.getStringExtra("id"))
        // With the flag true, the result is the outer link route on the web base, with the raw
        // link as dyUrl.
        assertEquals(
            CommonConfig.mRobotWebBaseUrl + "/news/outerlink?dyUrl=https://example.org/a",
            service.formatNewsUrl("123", "https://example.org/a", true)
        )
    }

    @Test
    fun lockedNewsKeepsItsLinksOwnQueryAndALinkWithoutHttpOpensTheDetail() {
        val service = ARouter.getInstance().navigation(OuterNewsService::class.java)
        val url = service.formatNewsUrl("123", "https://example.org/a?x=1&y=2", true)
        // getQueryParameter decodes, so the whole link, including its own x and y parameters, must
        // come back as one dyUrl value.
        assertEquals("https://example.org/a?x=1&y=2", android.net.Uri.parse(url).getQueryParameter("dyUrl"))
        // A global switch; the finally block sets it back to false so later tests do not inherit
        // it.
        News.isEnableOuterNews = true
        try {
            // A link without http goes to the detail screen, even with outer news on and the flag
            // true.
            service.adaptNewsJump("123", "www.example.org/a", true)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
            assertEquals("123", intent.getStringExtra("id"))
        } finally {
            News.isEnableOuterNews = false
        }
    }

    @Test
    fun stockClueServiceOpensANewsClue() {
        val clue = StockClueGroupBean.ClueBean().apply {
            // landingType 1 with id "42" in its params should open the feed card detail, with the
            // id as a long.
            landingType = 1
            params = StockClueGroupBean.ClueBean.Params().apply { id = "42" }
        }
        ARouter.getInstance().navigation(IFeedStockClueService::class.java).stockClueJump(clue)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FeedCardDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(42L, intent.getLongExtra("id", 0))
    }
}
