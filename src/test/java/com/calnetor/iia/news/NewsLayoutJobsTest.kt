/*
 * Layout tests for news screens. Each test serves the screen's requests from a local HttpServer,
 * opens the screen by its ARouter route and waits for data to bind. It then checks that texts are
 * shown with a nonzero size, where views sit relative to one another, and that taps reach their
 * targets. setUp initialises Utils, registers the news routes, starts Tracking and the server, and
 * points the gateway base url at the server. tearDown resets the url, stops the server and clears
 * any login token a test set. answer registers responses before a screen opens, and StockTable
 * lets the trace editor turn tickers into names.
 */
package com.calnetor.iia.news

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.news.common.bean.ThemeCorePotentialBean
import com.calnetor.iia.news.search.NewsSubscribeSearchActivity
import com.calnetor.iia.news.theme.potential.home.ThemeMainPotentialViewModel
import com.calnetor.iia.news.theme.potential.list.ThemePotentialListFragment
import com.calnetor.iia.news.trace.edit.SmartTraceEditActivity
import com.calnetor.iia.news.trace.stock.pages.info.TraceInfoFragment
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.MarketEnum
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

/**
 * The news screens that the layouts give room to: each opens from its route,
 * its requests answered by a server on this machine, and shows what it was sent at a size that can
 * be seen and tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsLayoutJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Answers by the end of the request's path (the query left off); other requests get 404. */
    private val answers = HashMap<String, Pair<Int, String>>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The first entry whose key ends the path is used. failedSearch registers "/", which
            // ends every path, so in that test every request gets its 500 response. Paths that
            // match nothing get 404 with an empty body.
            val (status, body) = synchronized(answers) { answers.entries.firstOrNull { path.endsWith(it.key) }?.value } ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // HttpServer treats a length of -1 as no body, which the empty 404 and 500 replies
            // need. A length of 0 would instead mean a chunked body of unknown length.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
        // Some tests log in by setting a token bean. Clearing it here stops the login state
        // carrying into later tests.
        User.setTokenBean(null)
    }

    /**
     * Locked on the same map that the handler reads from the server's own threads.
     */
    private fun answer(pathEnd: String, body: String, status: Int = 200) = synchronized(answers) { answers[pathEnd] = status to body }

    /**
     * Fails early if the route resolves to an activity other than cls. Otherwise it launches that
     * intent visible, so the views are measured and laid out before the size checks.
     */
    private fun <T : Activity> open(path: String, cls: Class<T>, extras: Postcard.() -> Postcard = { this }): T {
        ARouter.getInstance().build(path).extras().navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /**
     * isShown alone passes for views of zero size, so the size check proves the view actually took
     * room in the layout.
     */
    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    private fun assertShownText(root: View, id: Int, text: String) {
        val view = root.findViewById<TextView>(id)
        assertEquals(text, view.text.toString())
        assertShown(view)
    }

    /**
     * Null until the adapter has bound and laid out its first row, which the idleUntil waits poll
     * for.
     */
    private fun firstRow(list: RecyclerView): View? = if (list.childCount > 0) list.getChildAt(0) else null

    @Test
    fun traceRowsShowTheirEventsAndTheRowIsTheTapTarget() {
        // A token bean is set so that any check on the login state finds a user for this screen.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        // trimMargin strips each continuation line up to and including its leading "|", so the
        // JSON body is sent without the margin.
        answer("/intelligent/trace/event/list", """{"code":1,"data":{"list":[{"eventId":5,"externalId":"e5","ticker":"600000","shortName":"浦发银行",
            |"title":"<tag>股票</tag>发布年报","classify":"财报","dateTime":1704168000000,"date":1704168000000}],"actualTotal":1,"isLastPage":true}}""".trimMargin())
        val activity = open("/news/trace/home", com.calnetor.iia.news.trace.main.SmartTraceMainActivity::class.java)
        // The trace home holds its pages as fragments, and the info page's list is found in that
        // fragment's own view.
        val info = activity.supportFragmentManager.fragments.filterIsInstance<TraceInfoFragment>().first()
        val list = info.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
        assertTrue(idleUntil { firstRow(list)?.findViewById<View>(R.id.news_cl_item_root) != null })
        val row = firstRow(list)!!
        assertShown(row)
        // A row shorter than the list shows that one item does not fill the list's whole height.
        assertTrue(row.height < list.height)
        val target = row.findViewById<ViewGroup>(R.id.news_cl_item_root)
        assertShown(target)
        // the row's texts lie in its tap target
        assertShownText(target, R.id.news_tv_label, "财报")
        assertTrue(target.findViewById<TextView>(R.id.news_tv_trace_intro).text.toString().contains("浦发银行"))
        // The texts lie inside the root and the root carries the listener, so a tap on any of the
        // row's texts lands on the row's click target.
        assertTrue(target.hasOnClickListeners())
    }

    @Test
    fun potentialListShowsItsThemesInItsPager() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        answer("/theme/core/potential/plate/date", """{"code":1,"data":{"list":[1704168000000]}}""")
        answer("/theme/core/potential/plate/v2", """{"code":1,"data":[{"themeId":3,"themeName":"算力","event":"政策","chgPct":0.02,"hasAuth":true,"time":1704168000000}]}""")
        val activity = open("/news/theme/potential/list", com.calnetor.iia.news.theme.potential.list.ThemePotentialListActivity::class.java)
        // The pager creates its fragment later, so the test waits until a
        // ThemePotentialListFragment exists with its view created before looking for its list.
        assertTrue(idleUntil { activity.supportFragmentManager.fragments.any { it is ThemePotentialListFragment && it.view != null } })
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ThemePotentialListFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
        assertTrue(idleUntil { firstRow(list) != null })
        assertShown(activity.findViewById(R.id.modulecommon_tab_viewpage))
        assertShown(firstRow(list)!!)
        assertShownText(firstRow(list)!!, R.id.news_tv_title, "算力")
        // the status view that nothing drives lays no 刷新 across the rows
        assertFalse(page.requireView().findViewById<View>(R.id.tv_btn_refresh).isShown)
    }

    @Test
    fun potentialListTakesTheNewerListWhenItsFirstThemeStays() {
        answer("/theme/core/potential/plate/date", """{"code":1,"data":{"list":[1704168000000]}}""")
        val activity = open("/news/theme/potential/list", com.calnetor.iia.news.theme.potential.list.ThemePotentialListActivity::class.java)
        assertTrue(idleUntil { activity.supportFragmentManager.fragments.any { it is ThemePotentialListFragment && it.view != null } })
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ThemePotentialListFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
        // Data is pushed straight into the page's view model, and only the date request goes to
        // the server.
        val data = ViewModelProvider(page)[ThemeMainPotentialViewModel::class.java].data
        // Builds a theme with the given id and change. chgPctStr is set to the change as text, so
        // 0.02 is shown as "0.02".
        fun theme(id: Int, chg: Double) = ThemeCorePotentialBean(chg, null, null, null, id, "主题$id", null, true, null, null).apply { chgPctStr = "$chg" }
        data.value = Pair(1, mutableListOf(theme(3, 0.01)))
        assertTrue(idleUntil { firstRow(list) != null })
        // the same first theme with a new change and one theme more
        data.value = Pair(1, mutableListOf(theme(3, 0.02), theme(4, 0.03)))
        assertTrue(idleUntil { list.childCount == 2 })
        // Row 0 must read 0.02, not the earlier 0.01 from the first list.
        assertEquals("0.02", firstRow(list)!!.findViewById<TextView>(R.id.news_tv_chg).text.toString())
    }

    @Test
    fun stockClueListShowsItsClues() {
        answer("/whitelist/stock/clue/list", """{"code":1,"data":[{"subName":"公告","subType":1,"hasMore":false,"clues":[{"title":"发布年报","tagName":"年报"}]}]}""")
        val activity = open("/news/stock/clue", com.calnetor.iia.news.stockclue.main.StockClueMainActivity::class.java) {
            withString("ticker", "600000").withString("name", "浦发银行")
        }
        // The name passed with the route is shown as the screen's title.
        assertShownText(activity.window.decorView, R.id.tv_title, "浦发银行")
        val list = activity.findViewById<RecyclerView>(R.id.rv_clue)
        assertTrue(idleUntil { firstRow(list) != null })
        assertShown(list)
        // Each clue row shows the clue's tag as its title and the clue's own title as its detail.
        assertShownText(firstRow(list)!!, R.id.tv_title, "年报")
        assertShownText(firstRow(list)!!, R.id.tv_detail, "发布年报")
    }

    @Test
    fun searchResultRowsLayTheirTextsSideBySideAndTitleAboveBody() {
        answer("/whitelist/searchInfo", """{"code":1,"searchResultDetail":{"searchNewsResult":{"count":1,"searchNewsItemList":[
            |{"rNewsId":"9","highlightTitle":"芯片龙头发布年报","highlightBody":["营收同比增长三成"],"source":"证券时报"}]}}}""".trimMargin())
        val activity = open("/news/subscribe/search", NewsSubscribeSearchActivity::class.java)
        // Runs the search directly, as if a history or related word had been tapped.
        activity.onRelativeOrHistoryClicked("芯片")
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // Returns the first row that holds a view with the given id. The list mixes a tips row
        // with news rows, and they are told apart by the ids they contain.
        fun row(id: Int) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(id) != null }
        assertTrue(idleUntil { row(R.id.tv_content) != null })

        val tips = row(R.id.tv_tips)!!
        assertShown(tips.findViewById(R.id.tv_tips))
        // The tips text must end at or before the left edge of the button, so the two do not
        // overlap.
        assertTrue(tips.findViewById<View>(R.id.tv_tips).right <= tips.findViewById<View>(R.id.tv_btn).left)
        val news = row(R.id.tv_content)!!
        // The news row must end within the list's height, so it is fully visible.
        assertTrue(news.bottom <= list.height)
        assertShownText(news, R.id.tv_title, "芯片龙头发布年报")
        assertShownText(news, R.id.tv_content, "营收同比增长三成")
        assertShownText(news, R.id.tv_source, "证券时报")
        val (title, body, source) = listOf(R.id.tv_title, R.id.tv_content, R.id.tv_source).map { news.findViewById<View>(it) }
        assertTrue(title.bottom <= body.top && body.bottom <= source.top)

        // the word searched is a history row, its name beside its delete button
        val again = Robolectric.buildActivity(NewsSubscribeSearchActivity::class.java).setup().visible().get()
        val history = again.findViewById<RecyclerView>(R.id.common_recyclerview)
        // History rows come from the search made above, so the list must show at least one row
        // once the screen has loaded.
        assertTrue(idleUntil { history.childCount > 0 })
        val word = history.getChildAt(0)
        assertShownText(word, R.id.tv_name, "芯片")
        assertShown(word.findViewById(R.id.iv_delete))
        // The name must end before the delete button starts, so the two sit side by side.
        assertTrue(word.findViewById<View>(R.id.tv_name).right <= word.findViewById<View>(R.id.iv_delete).left)
    }

    @Test
    fun failedSearchShowsItsFailedState() {
        // The key "/" ends every path, so every request gets 500 with an empty body.
        answer("/", "", 500)
        val activity = open("/news/subscribe/search", NewsSubscribeSearchActivity::class.java)
        activity.onRelativeOrHistoryClicked("芯片")
        val status = activity.findViewById<View>(R.id.common_status_view)
        val retry = status.findViewById<View>(R.id.tv_btn_refresh)
        // The retry button appears only once the failed response reaches the screen, so the test
        // waits for it before checking the status view.
        assertTrue(idleUntil { retry.isShown })
        assertShown(status)
        assertShown(retry)
    }

    @Test
    fun newsShareCapturesItsCard() {
        val activity = open("/news/share/quick", com.calnetor.iia.news.main_v2.flash.share.NewsShareActivity::class.java) {
            withString("newsTitle", "央行降准").withString("newsContent", "释放长期资金")
        }
        val card = activity.findViewById<ViewGroup>(R.id.news_cl_container)
        assertShown(card)
        assertShownText(card, R.id.news_tv_share_title, "央行降准")
        assertShownText(card, R.id.news_tv_share_content, "释放长期资金")
        // the capture runs after 800 ms and fails only when the card has no size
        LocalServer.idleFor(2000)
        // The failure toast text is the capture's failure message. Any other latest toast means
        // the capture did not fail.
        assertNotEquals("分享图片加载失败", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // the title's share button offers the share again
        val share = activity.titleBar.rightButton
        assertShown(share)
        // Counting the shown dialogs before the click lets the check prove that exactly one new
        // dialog opened.
        val dialogs = ShadowDialog.getShownDialogs().size
        share.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun groupPopupOpensFromTheGroupNameAndClosesOutside() {
        val activity = open("/news/selfstock/clue", com.calnetor.iia.news.selfclue.SelfClueMainActivity::class.java)
        val group = activity.findViewById<View>(R.id.tv_group)
        assertShown(group)
        group.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric keeps the latest popup window the application showed, so the popup opened by
        // the tap can be reached.
        val popup: PopupWindow = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val outside = popup.contentView.findViewById<View>(R.id.view_outside)
        // The popup's content holds its own view_outside. Clicking it must dismiss the popup.
        outside.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
    }

    /** The stock table of the servicestock module, which no module in the build provides yet. */
    class StockTable : IStockTableService {
        /**
         * Lookups return a bean only for these two tickers. Any other code gives null, which
         * queryStockListSafe drops from its list.
         */
        private val names = mapOf("600000" to "浦发银行", "000001" to "平安银行")
        private fun bean(ticker: String) = names[ticker]?.let { StockBean().apply { code = ticker; name = it } }
        override fun init(context: Context?) {}
        override fun initDb(): Observable<Boolean> = Observable.just(true)
        override fun queryStock(ticker: String, market: EStockMarket?) = bean(ticker)
        override fun query(secId: String) = bean(secId)
        override fun queryStockListSafe(tickers: Array<String>, market: EStockMarket?): Observable<List<StockBean>> =
            Observable.just(tickers.mapNotNull { bean(it) })
        override fun search(input: String, limit: Int, market: EStockMarket?): Observable<List<StockBean>> = Observable.just(emptyList())
        override fun getStockInfoByType(code: String?, type: MarketEnum?): Observable<StockBean> = Observable.empty()
    }

    @Test
    fun traceEditRowsSelectAndDelete() {
        // Registers StockTable as the provider at /servicestock/table in group servicestock. The
        // editor's lookups of the passed tickers then resolve to the two names above.
        TestRouter.addGroup(app) { atlas ->
            atlas["/servicestock/table"] = RouteMeta.build(RouteType.PROVIDER, StockTable::class.java, "/servicestock/table", "servicestock", null, -1, Int.MIN_VALUE)
        }
        val activity = open("/news/trace/edit", SmartTraceEditActivity::class.java) {
            withInt("goodsId", 7).withString("tickers", "600000,000001")
        }
        val list = activity.findViewById<RecyclerView>(R.id.news_rv_smart_trace_edit)
        assertTrue(idleUntil { list.childCount == 2 })
        val row = list.getChildAt(0)
        // The row view is itself the item root, so performClick on it is a tap on the row's
        // target.
        assertEquals(R.id.news_cl_item_root, row.id)
        assertShown(row)
        assertShownText(row, R.id.news_tv_title, "浦发银行")
        assertShownText(row, R.id.news_tv_desc, "600000")

        row.performClick()
        val delete = activity.findViewById<TextView>(R.id.news_tv_delete)
        // Selecting one row puts the selection count, 1, into the delete label.
        assertEquals("删除(1)", delete.text.toString())
        assertShown(delete)
        delete.performClick()
        // Confirms with the delete dialog's positive button. Afterwards only the row for 000001
        // remains, and the label loses its count.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { list.childCount == 1 })
        assertEquals("平安银行", list.getChildAt(0).findViewById<TextView>(R.id.news_tv_title).text.toString())
        assertEquals("删除", delete.text.toString())
    }

    @Test
    fun traceEditSelectAllClearsTheRowsSelectedOneByOne() {
        TestRouter.addGroup(app) { atlas ->
            atlas["/servicestock/table"] = RouteMeta.build(RouteType.PROVIDER, StockTable::class.java, "/servicestock/table", "servicestock", null, -1, Int.MIN_VALUE)
        }
        val activity = open("/news/trace/edit", SmartTraceEditActivity::class.java) {
            withInt("goodsId", 7).withString("tickers", "600000,000001")
        }
        val list = activity.findViewById<RecyclerView>(R.id.news_rv_smart_trace_edit)
        assertTrue(idleUntil { list.childCount == 2 })
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        val delete = activity.findViewById<TextView>(R.id.news_tv_delete)
        // Tapping both rows selects them, which shows a count of 2.
        assertEquals("删除(2)", delete.text.toString())
        // every row is selected, so select-all clears them
        activity.findViewById<View>(R.id.news_tv_select_all).performClick()
        // With every row selected, select-all clears the selection, so the label drops its count.
        assertEquals("删除", delete.text.toString())
    }

    @Test
    fun outerLinkCopiesItsAddressAndGoesBack() {
        val activity = open("/news/outerlink", com.calnetor.iia.news.detail.OuterNewsWebActivity::class.java) { withString("dyUrl", "https://example.org/a") }
        val back = activity.findViewById<View>(R.id.btn_back)
        val copy = activity.findViewById<View>(R.id.btn_link)
        assertShown(back)
        assertShown(copy)
        assertShown(activity.findViewById(R.id.common_webview))
        // The copy button puts the dyUrl passed with the route on the clipboard unchanged.
        copy.performClick()
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("https://example.org/a", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The back button must finish the page.
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newsDetailBarSitsAboveTheBodyThatFillsTheHeightLeft() {
        val activity = open("/news/information/detail", com.calnetor.iia.news.detail.NewsDetailActivity::class.java) { withString("id", "123") }
        val bar = activity.findViewById<View>(R.id.common_title_bar)
        val screen = bar.parent as View
        assertShown(bar)
        // The bar starts at the top edge of its parent.
        assertEquals(0, bar.top)
        // The page and its loading view (each shown in turn) take the height below the bar.
        for (body in listOf(activity.findViewById<View>(R.id.common_webview), activity.findViewById(R.id.common_status_view))) {
            // Each body is forced visible and relaid out, so its position can be checked even
            // while the screen would normally show the other one.
            body.visibility = View.VISIBLE
            screen.requestLayout()
            shadowOf(Looper.getMainLooper()).idle()
            assertShown(body)
            assertTrue("${body.javaClass.simpleName} ${body.top} under ${bar.bottom}", body.top >= bar.bottom)
            // The body's bottom must equal its parent's height, so the body reaches the bottom
            // edge.
            assertEquals(screen.height, body.bottom)
        }
        val back = (bar as com.calnetor.common_view.widget.DYTitleBar).leftButton
        assertShown(back)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun clueDetailStacksItsBarOrVideoAboveTheBodyThatFillsTheHeightLeft() {
        fun open(id: Long) = open("/news/clue/detail", com.calnetor.iia.news.clue.detail.FeedCardDetailActivity::class.java) { withLong("id", id) }
        // Positions are taken in window coordinates, so views under different parents can be
        // compared directly.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        fun bottom(view: View) = top(view) + view.height
        // Id 41 has no registered answer, so its request gets a 404. This test only checks that
        // the bar sits above a body with a height.
        val text = open(41)
        val bar = text.findViewById<View>(R.id.common_title_bar)
        assertShown(bar)
        val textBody = text.findViewById<View>(R.id.common_webview)
        assertTrue("body ${top(textBody)} under ${bottom(bar)}", top(textBody) >= bottom(bar) && textBody.height > 0)

        // A video clue: its block (back, player, more) takes the bar's place, the body below it.
        answer("/whitelist/video/customized/42", """{"code":1,"data":{"id":42,"contentType":3,"media":{"url":"https://video.example/42.mp4"}}}""")
        val activity = open(42)
        val body = activity.findViewById<View>(R.id.common_webview)
        val screen = activity.findViewById<View>(R.id.fl_container)
        val video = activity.findViewById<View>(R.id.cl_video_container)
        // The video block appears only after the served detail is bound, so the test waits for it.
        // Once it shows, the title bar must be hidden.
        assertTrue(idleUntil { video.isShown })
        assertFalse(activity.findViewById<View>(R.id.common_title_bar).isShown)
        val player = activity.findViewById<View>(R.id.video_player)
        for (view in listOf(activity.findViewById(R.id.video_left_button), player, activity.findViewById<View>(R.id.video_right_button))) {
            assertShown(view)
            // Back, player and more must each lie fully inside the video block.
            assertTrue(top(view) >= top(video) && bottom(view) <= bottom(video))
        }
        // The player sits below the back button.
        assertTrue(top(player) >= bottom(activity.findViewById(R.id.video_left_button)))
        assertTrue("body ${top(body)} under ${bottom(video)}", top(body) >= bottom(video) && body.height > 0)
        // The body's bottom must match the bottom of fl_container, so the body fills the height
        // that is left.
        assertEquals(bottom(screen), bottom(body))
    }

    @Test
    fun fontSheetOfTheNewsShareSheetIsDoneFromItsButton() {
        val activity = open("/news/information/detail", com.calnetor.iia.news.detail.NewsDetailActivity::class.java) { withString("id", "123") }
        activity.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.common_title_bar).rightButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<TextView>()
        fun walk(view: View) {
            if (view is TextView) texts.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        (texts.first { it.text.toString() == "调整字体" }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        val done = sheet.findViewById<TextView>(R.id.btn_done)
        assertEquals("完成", done.text.toString())
        assertShown(done)
        done.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The done button must close the font sheet.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun traceSelfRowShowsEachStockAndItsChangeOpensTheEditor() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        // One goods package is served with two stocks and a changeChance of 2. The row must list
        // both stock names, and the change text must show the two changes left.
        answer("/intelligent/trace/stockPool", """{"code":1,"data":[{"goodsId":7,"name":"追踪包","duration":"M","endTime":1704168000000,"changeChance":2,
            |"hasChanged":false,"limitNum":5,"stockList":[{"ticker":"600000","tickerName":"浦发银行","chg":0.01},{"ticker":"000001","tickerName":"平安银行","chg":-0.01}]}]}""".trimMargin())
        val activity = open("/news/trace/self", com.calnetor.iia.news.trace.self.SmartTraceSelfActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        assertTrue(idleUntil { firstRow(list) != null })
        val row = firstRow(list)!!
        assertShownText(row, R.id.tv_self_cell_title, "追踪包")
        val stocks = row.findViewById<ViewGroup>(R.id.common_ll_container)
        // Only the stock slots that are shown count. Hidden spare slots in the container are
        // skipped before the names are read.
        assertEquals(listOf("浦发银行", "平安银行"), (0 until stocks.childCount).map { stocks.getChildAt(it) }.filter { it.isShown }.map {
            assertShown(it)
            it.findViewById<TextView>(R.id.tv_stock_name).text.toString()
        })
        val change = row.findViewById<ViewGroup>(R.id.rl_change_container)
        assertShown(change)
        assertShownText(change, R.id.rl_change_count, "还剩2次更换机会")
        change.performClick()
        // The editor is started for a result and must carry the package's tickers joined by
        // commas.
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SmartTraceEditActivity::class.java.name, edit.component!!.className)
        assertEquals("600000,000001", edit.getStringExtra("tickers"))
    }

    @Test
    fun traceSubscribeShowsItsGoodsAndLeavesEmptySlotsBlank() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        answer("/whitelist/goods/info", """{"code":1,"data":[{"name":"追踪包","summary":"五只股票","symbol":"trace5","ordered":false,"minGoodsPrice":{"price":990}}]}""")
        val activity = open("/news/trace/choice", com.calnetor.iia.news.trace.subscribe.SmartTraceSubscribeActivity::class.java) { withString("goodsId", "7") }
        val name = activity.findViewById<TextView>(R.id.tv_goods_name0)
        assertTrue(idleUntil { name.text.toString() == "追踪包" })
        assertShown(name)
        assertShownText(activity.window.decorView, R.id.tv_goods_buy0, "立即买入")
        assertShown(activity.findViewById(R.id.rl_goods_container0))
        // Only one goods entry is served, so the later slots' texts stay empty.
        assertEquals("", activity.findViewById<TextView>(R.id.tv_goods_name1).text.toString())
        assertEquals("", activity.findViewById<TextView>(R.id.tv_goods_value2).text.toString())
    }
}
