/*
 * Drives the search screens against a local HttpServer whose handler answers each request from a
 * map of path endings to JSON bodies. Each test registers its answers, opens a page or tab in a
 * plain FragmentActivity, then polls with idleUntil until the served data shows. Searches go
 * through that activity's SearchMainViewModel, which tests read after a click or call directly to
 * search. setUp must run before any page opens, because it points CommonConfig.gateWayBaseUrl at
 * the server and empties the kept history; tearDown restores the URL and stops the server. Started
 * activities are read from Robolectric's shadow application instead of being launched.
 */
package com.calnetor.iia.search

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.v2.common.router.ISearchService
import com.calnetor.iia.search.v2.history.SearchHistoryFragment
import com.calnetor.iia.search.v2.history.common.SearchHistoryManager
import com.calnetor.iia.search.v2.main.SearchMainViewModel
import com.calnetor.irr.rrp_api.search.ISearchHistoryService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

/**
 * The search history page: hot words and report hot stocks from a server on this machine, a hot
 * word starting a search that the history keeps, and the history cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchHistoryJobsTest {

    /**
     * Read afresh from Robolectric on each use, so it is always the application of the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Path endings mapped to the JSON served for them; the test thread writes through answer and
     * the server's handler threads read, so both sides lock on the map itself.
     */
    private val answers = HashMap<String, String>()
    /**
     * Created in setUp, so each test gets its own server on its own port.
     */
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        // Port 0 lets the system pick a free port, read back from server.address below; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The body comes from the first entry, in HashMap order, whose key the path ends with.
            // A path matching none gets null and so a 404; for example, a request ending in
            // /whitelist/search/hot gets the hot-word JSON.
            val body = synchronized(answers) { answers.entries.firstOrNull { path.endsWith(it.key) }?.value }
            val bytes = body?.toByteArray() ?: ByteArray(0)
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer there is no body, which covers the 404 and an empty
            // answer; otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Every request the app makes now reaches this server; paths a test leaves unanswered fail
        // with 404, such as the hot stocks in the second test.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
        // Kept history outlives a single test, so it is emptied here to let exact-list assertions
        // start from nothing.
        SearchHistoryManager.clearAllHistory()
    }

    @After
    fun tearDown() {
        // Restored so a later test in the same process does not reach this stopped server.
        CommonConfig.gateWayBaseUrl = ""
        // The 0 means no wait for exchanges still open.
        server.stop(0)
    }

    /**
     * Putting a new body under the same path ending is how a test changes what the next request of
     * that kind returns.
     */
    private fun answer(pathEnd: String, body: String) = synchronized(answers) { answers[pathEnd] = body }

    /**
     * A view passes only if it and all its ancestors are visible and attached, and layout gave it
     * a nonzero size; the failure message carries that size.
     */
    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text, or null
     * when there is none. It does not check visibility, so a hidden match still counts.
     */
    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Opens the history page as the search page does: in its host, hot words searching in place. */
    private fun openHistory(): Pair<FragmentActivity, SearchHistoryFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val fragment = SearchHistoryFragment().apply { arguments = Bundle().apply { putBoolean("isHotJumpGlobal", false) } }
        // commitNow attaches the fragment at once, so requireView works right after this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "SearchHistoryFragment").commitNow()
        return activity to fragment
    }

    @Test
    fun hotWordsAndHotStocksShowAndAHotWordSearchesAndIsKept() {
        // Hot words come as a list under querys, and each should show as its own text.
        answer("/whitelist/search/hot", """{"code":1,"data":{"querys":["光伏","储能电池"]}}""")
        // One stock with 12 reports and 5 institutions, expected below as a single report-count
        // line.
        answer("/whitelist/report/hot/stocks", """{"code":1,"data":[{"statKey":"600519","statName":"贵州茅台","resReportNum":12,"orgNum":5,"applies":1.5}]}""")
        val (activity, fragment) = openHistory()
        val root = fragment.requireView()
        // idleUntil keeps pending work running until the condition holds and returns whether it
        // did.
        assertTrue(idleUntil { findText(root, "储能电池") != null })
        assertShown(findText(root, "储能电池")!!)
        assertTrue(idleUntil { root.findViewById<TextView>(R.id.tv_stock_name).text.toString() == "贵州茅台" })
        assertShown(root.findViewById(R.id.tv_stock_name))
        // Worked example: resReportNum 12 and orgNum 5 from the served stock become this one text,
        // the two counts with their units.
        assertEquals("12篇研报 5家机构", root.findViewById<TextView>(R.id.tv_stock_report_count).text.toString())

        // Clicking a hot word searches through the activity's SearchMainViewModel, whose
        // searchActionData then holds the word.
        findText(root, "光伏")!!.performClick()
        val main = ViewModelProvider(activity)[SearchMainViewModel::class.java]
        assertEquals("光伏", main.searchActionData.value)
        // The search also keeps the word, which then appears as a row in the history list.
        assertTrue(idleUntil { root.findViewById<RecyclerView>(R.id.recyclerView).findViewById<TextView>(R.id.search_tv_history_keyword) != null })
        val kept = root.findViewById<RecyclerView>(R.id.recyclerView).findViewById<TextView>(R.id.search_tv_history_keyword)
        assertEquals("光伏", kept.text.toString())
        assertShown(kept)
        // The manager holds exactly the one searched word, so the row came from stored history.
        assertEquals(listOf("光伏"), SearchHistoryManager.getHistoryData())
    }

    @Test
    fun aKeptKeywordSearchesAgainAndTheHistoryClears() {
        // Stored before the page opens, so the page's first history load contains it.
        SearchHistoryManager.addHistory("芯片")
        // The hot list is empty and the hot stocks path is left unanswered (404), so the history
        // is the only source of rows.
        answer("/whitelist/search/hot", """{"code":1,"data":{"querys":[]}}""")
        val (activity, fragment) = openHistory()
        // Each history answer puts a new list in place of the last.
        val list = { fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // Waits for the stored keyword's row; the click that follows goes to the keyword's parent,
        // which is the row itself.
        assertTrue(idleUntil { list().findViewById<TextView>(R.id.search_tv_history_keyword) != null })
        (list().findViewById<TextView>(R.id.search_tv_history_keyword).parent as View).performClick()
        // A kept keyword searches the same way a hot word does, landing in searchActionData.
        assertEquals("芯片", ViewModelProvider(activity)[SearchMainViewModel::class.java].searchActionData.value)

        // The clear icon sits inside the list, so it is found again through list on every poll.
        assertTrue(idleUntil { list().findViewById<View>(R.id.ivClearHistory)?.isShown == true })
        val clear = list().findViewById<View>(R.id.ivClearHistory)
        assertShown(clear)
        clear.performClick()
        // Clearing asks first, and the positive button of the latest dialog confirms it.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Once confirmed, no keyword row remains and the stored history is empty as well.
        assertTrue(idleUntil { list().findViewById<View>(R.id.search_tv_history_keyword) == null })
        assertEquals(emptyList<String>(), SearchHistoryManager.getHistoryData())
    }

    @Test
    fun aTypedQueryShowsTheColumnsAndCluesFoundAndAClueOpensItsDetail() {
        // The column name is wrapped in em highlight tags; the texts expected below are the same
        // names with the tags removed.
        answer("/whitelist/search/column", """{"code":1,"data":{"requestId":"r1","hits":[{"columnId":7,"columnName":"<em>光伏</em>观察","columnLogo":"","columnSummary":"每日光伏","columnIsFree":true}]}}""")
        // One clue with feedId 42 and one stock target, whose name must also show among the
        // results.
        answer("/whitelist/search/clue", """{"code":1,"data":{"requestId":"r2","hits":[{"feedId":42,"feedTitle":"<em>光伏</em>装机创新高","feedSummary":"一季度新增装机",
            |"feedPublishTime":1704168000000,"targetList":[{"tag":"STOCK","type":1,"targetId":"601012","targetName":"隆基绿能"}]}]}}""".trimMargin())
        val activity = Robolectric.buildActivity(com.calnetor.iia.search.v2.column.SearchColumnFeedActivity::class.java).setup().visible().get()
        val bar = activity.findViewById<com.calnetor.common_view.widget.DYSearchBar>(R.id.search_bar)
        // Setting the text and then firing the search action on the inner edit text runs the
        // search, the same as the keyboard's search key.
        bar.editText.setText("光伏")
        bar.editText.editText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val results = activity.findViewById<View>(R.id.fl_list)
        assertTrue(idleUntil { findText(results, "光伏装机创新高") != null })
        assertShown(findText(results, "光伏装机创新高")!!)
        assertShown(findText(results, "光伏观察")!!)
        assertShown(findText(results, "隆基绿能")!!)
        // Results take the place of the history area, which is gone, and the typed word is kept in
        // history.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_history).visibility)
        assertEquals(listOf("光伏"), SearchHistoryManager.getHistoryData())

        // Opening a clue records a start of the feed detail with the clue's feedId, 42, as the id
        // extra; getLongExtra returns 0 only when that extra is missing.
        activity.findViewById<View>(R.id.clueLayout).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.calnetor.iia.news.clue.detail.FeedCardDetailActivity", detail.component!!.className)
        assertEquals(42L, detail.getLongExtra("id", 0))
    }

    /** Hosts a result tab as the search page does and searches the keyword. */
    private fun searchIn(tab: androidx.fragment.app.Fragment, keyword: String, relationMap: Boolean = false): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // commitNow makes the tab's view exist before the search begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The search runs on the activity-scoped SearchMainViewModel after the relation-map flag
        // is set; the flag defaults to false, and only the relation map test turns it on.
        ViewModelProvider(activity)[SearchMainViewModel::class.java].apply { setRelationMapEnable(relationMap) }.search(keyword)
        return activity
    }

    @Test
    fun theVideoTabShowsTheVideosFoundAndAVideoOpensItsClue() {
        // The video tab also asks for lives, and an empty list leaves the video hit as the only
        // result.
        answer("/whitelist/search/live", """{"code":1,"data":{"lives":[]}}""")
        // One video hit with feedId 9, its title highlighted with em tags that the shown title
        // drops.
        answer("/whitelist/search/video", """{"code":1,"data":{"hits":[{"feedId":9,"feedTitle":"<em>光伏</em>视频解读","columnId":3,"columnName":"能源频道","feedPublishTime":1704168000000}]}}""")
        val tab = com.calnetor.iia.search.v2.video.VideoSearchFragment.newInstance()
        searchIn(tab, "光伏")
        assertTrue(idleUntil { findText(tab.requireView(), "光伏视频解读") != null })
        val title = findText(tab.requireView(), "光伏视频解读")!!
        assertShown(title)
        assertShown(findText(tab.requireView(), "能源频道")!!)
        (title.parent.parent as View).performClick()
        // The click goes to the title's grandparent, the row, which records a start of the feed
        // detail with feedId 9 as id.
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.calnetor.iia.news.clue.detail.FeedCardDetailActivity", detail.component!!.className)
        assertEquals(9L, detail.getLongExtra("id", 0))
    }

    @Test
    fun theVideoTabShowsANewSearchAfterItsViewIsMadeAgain() {
        answer("/whitelist/search/live", """{"code":1,"data":{"lives":[]}}""")
        answer("/whitelist/search/video", """{"code":1,"data":{"hits":[{"feedId":9,"feedTitle":"光伏视频解读","columnId":3,"columnName":"能源频道","feedPublishTime":1704168000000}]}}""")
        val tab = com.calnetor.iia.search.v2.video.VideoSearchFragment.newInstance()
        val activity = searchIn(tab, "光伏")
        assertTrue(idleUntil { findText(tab.requireView(), "光伏视频解读") != null })
        // Another page over the tab and back: the same tab makes a new view.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        // commit is asynchronous, so executePendingTransactions makes the replace happen before
        // the pop; popBackStackImmediate then runs the pop at once.
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.popBackStackImmediate()
        // The answer changes before the second search, so the second title can only come from that
        // search reaching the rebuilt view.
        answer("/whitelist/search/video", """{"code":1,"data":{"hits":[{"feedId":10,"feedTitle":"储能视频解读","columnId":3,"columnName":"能源频道","feedPublishTime":1704168000000}]}}""")
        ViewModelProvider(activity)[SearchMainViewModel::class.java].search("储能")
        // Passes only if the new view follows searches made after it was built, not just the first
        // one.
        assertTrue(idleUntil { findText(tab.requireView(), "储能视频解读") != null })
        assertShown(findText(tab.requireView(), "储能视频解读")!!)
    }

    @Test
    fun aVideoSearchThatFindsNothingShowsTheEmptyLayoutInPlaceOfTheLastResults() {
        answer("/whitelist/search/live", """{"code":1,"data":{"lives":[]}}""")
        answer("/whitelist/search/video", """{"code":1,"data":{"hits":[{"feedId":9,"feedTitle":"光伏视频解读","columnId":3,"columnName":"能源频道","feedPublishTime":1704168000000}]}}""")
        val tab = com.calnetor.iia.search.v2.video.VideoSearchFragment.newInstance()
        val activity = searchIn(tab, "光伏")
        assertTrue(idleUntil { findText(tab.requireView(), "光伏视频解读") != null })
        // The second search finds no videos.
        answer("/whitelist/search/video", """{"code":1,"data":{"hits":[]}}""")
        ViewModelProvider(activity)[SearchMainViewModel::class.java].search("储能")
        // The empty message must show, and the first search's title must no longer be found
        // anywhere in the view.
        assertTrue(idleUntil { findText(tab.requireView(), "暂无相关视频") != null })
        assertShown(findText(tab.requireView(), "暂无相关视频")!!)
        assertEquals(null, findText(tab.requireView(), "光伏视频解读"))
    }

    @Test
    fun aLiveBookedWhileNotificationsAreOffStaysUnbooked() {
        // Notifications are turned off for the app before the tab opens.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // One live with booked false, so its row offers the reminder button.
        answer("/whitelist/search/live", """{"code":1,"data":{"lives":[{"liveId":5,"title":"光伏直播","startTime":1704168000000,"booked":false}]}}""")
        answer("/whitelist/search/video", """{"code":1,"data":{"hits":[]}}""")
        val tab = com.calnetor.iia.search.v2.video.VideoSearchFragment.newInstance()
        searchIn(tab, "光伏")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_result)
        assertTrue(idleUntil { list.findViewById<View>(R.id.iv_subscribe)?.isShown == true })
        // Tapping the reminder with notifications off brings up a dialog, whose negative button
        // declines.
        list.findViewById<View>(R.id.iv_subscribe).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Drawn again, the row still offers the reminder: nothing was booked.
        list.adapter!!.notifyDataSetChanged()
        // Rebinding every row and letting pending work run redraws the row from what the adapter
        // now holds.
        LocalServer.idleFor(200)
        assertShown(list.findViewById(R.id.iv_subscribe))
    }

    @Test
    fun theFundTabShowsANewSearchAfterItsViewIsMadeAgain() {
        // Hot funds are empty, so the searched fund is the only one that shows.
        answer("/whitelist/fund/hot", """{"code":0,"data":{"fundItems":[]}}""")
        answer("/whitelist/fund/search", """{"code":0,"data":{"fundItems":[{"fundCode":"159755","fundName":"电池主题ETF","fundType":"指数型"}]}}""")
        val tab = com.calnetor.iia.search.v2.fund.FundsSearchFragment.newInstance()
        val activity = searchIn(tab, "电池")
        assertTrue(idleUntil { findText(tab.requireView(), "电池主题ETF") != null })
        // Another page over the tab and back: the same tab makes a new view.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        // Same recreation as in the video tab test: the replace runs now, then the pop brings the
        // tab back with a new view.
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.popBackStackImmediate()
        // The second answer and search must reach the rebuilt view, or the new fund name never
        // shows.
        answer("/whitelist/fund/search", """{"code":0,"data":{"fundItems":[{"fundCode":"515790","fundName":"光伏ETF","fundType":"指数型"}]}}""")
        ViewModelProvider(activity)[SearchMainViewModel::class.java].search("光伏")
        assertTrue(idleUntil { findText(tab.requireView(), "光伏ETF") != null })
        assertShown(findText(tab.requireView(), "光伏ETF")!!)
    }

    @Test
    fun theRelationMapTabLoadsTheMapOfTheCompanyTheKeywordNames() {
        // companyId 42 in the exist answer should end up as the last segment of the page the web
        // view loads.
        answer("/whitelist/relationMap/exist", """{"code":1,"relationMapExistInfo":{"companyId":42}}""")
        val tab = com.calnetor.iia.search.v2.main.tab.SearchRelationMapFragment()
        // relationMap true sets relation-map mode on the ViewModel before this search.
        searchIn(tab, "隆基绿能", relationMap = true)
        val web = tab.requireView().findViewById<com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView>(R.id.common_webview)
        // Worked example: companyId 42 gives a url ending in /relation/simple/42; url stays null
        // until a page is loaded.
        assertTrue(idleUntil { web.url?.endsWith("/relation/simple/42") == true })
    }

    @Test
    fun theServiceIsRegisteredForBothItsInterfacesAndKeepsWhatOtherPagesSearched() {
        // Each interface is looked up through ARouter, and getting the same instance back means
        // one object serves both.
        val search = ARouter.getInstance().navigation(ISearchService::class.java)
        val history = ARouter.getInstance().navigation(ISearchHistoryService::class.java)
        assertSame(search, history)
        history.addHistory("宁德时代")
        // A word added through the history interface is read back through the search interface;
        // blockingFirst waits for the first emission.
        assertEquals(listOf("宁德时代"), search.getSearchHistory(true).blockingFirst())
    }
}
