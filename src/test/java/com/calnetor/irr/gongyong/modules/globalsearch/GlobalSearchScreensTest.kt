/*
 * Drives each tab of the search screen against a local server. The searchIn helper starts the
 * screen by class, searches a keyword and taps a tab. The result tests then wait for a served row
 * and check the route that a tap on it leads to. One protobuf result holds one item of each kind
 * and is served under different paths, because each tab reads only its own part. The keyword tests
 * use earlierKeywordStaysOut to hold the answer to a first search until a second search has run,
 * then check that the late rows stay out of the new list. Another test checks a retry after a
 * failed second page.
 */
package com.calnetor.irr.gongyong.modules.globalsearch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.HeaderViewListAdapter
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto
import com.calnetor.common.LocalServer
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.GyProbe.tapRow
import com.calnetor.irr.gongyong.comm.view.CListView
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.ResearchDataAdapter
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchActivity
import com.google.gson.Gson
import com.google.protobuf.MessageLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search (its screen is started by the news and report searches that extend it; opened by its
 * class): a keyword is searched, a tab opens its page, the served results show and a tap opens one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class GlobalSearchScreensTest {

    /**
     * Holds one announcement, one broker report, one news item, one indicator and one report, each
     * with a count of 1. It is built once as bytes and served for every search path below.
     */
    private val results = SearchResultDetailProto.SearchResultDetail.newBuilder()
            .setAnnouncementSearchCount(1).addAnnouncementSearchResult(SearchResultDetailProto.AnnouncementSearchResult.newBuilder()
                    .setAid(11).setTitle("隆基绿能年度报告").setPublishTime(System.currentTimeMillis()))
            .setExternalReportSearchCount(1).addExternalReportSearchResult(SearchResultDetailProto.ExternalReportSearchResult.newBuilder()
                    .setErId(12).setTitle("光伏行业深度报告").setOrgName("中信证券").setPublishTimeStm(System.currentTimeMillis()))
            .setSearchNewsResult(SearchResultDetailProto.SearchNewsInfoResult.newBuilder().setCount(1)
                    .addSearchNewsItemList(SearchResultDetailProto.SearchNewsItem.newBuilder().setRNewsId(13)
                            .setTitle("光伏装机再创新高").setSource("证券时报").setPublishTime(System.currentTimeMillis())))
            .setIndicFromReportSearchCount(1).addIndicFromReportSearchResult(SearchResultDetailProto.IndicFromReportSearch.newBuilder()
                    .setTitle("全球光伏装机量").setImgUrl("http://localhost/t.png").setRrID(14).setTableID(15).setPageNum(3))
            .setReportSearchCount(1).addReportSearchResult(SearchResultDetailProto.ReportSearchResult.newBuilder()
                    .setRid(16).setTitle("光伏调研纪要").setRealname("张三").setPublishDate("2026-12-15"))
            .build().toByteArray()

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    /**
     * Opens the search, searches "光伏" as typed and opens the tab of title.
     */
    private fun GyProbe.Server.searchIn(title: String): Activity {
        // Started by class with an explicit intent, not by route.
        val screen = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity::class.java))
        val input = GyProbe.first(screen.findViewById<DYSearchBar>(R.id.searchBar), EditText::class.java)!!
        input.setText("光伏")
        // The editor action stands for pressing search on the keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The tab label must be shown before it is tapped.
        tap(shown(screen, title))
        return screen
    }

    @Test
    fun indicatorsShowAndOpenTheirCard() {
        // Indicators come from their own path as a MyDataList, not from the shared results.
        val indicators = ResultProto.Result.newBuilder().setCode(1).setMyDataList(MyDataListProto.MyDataList.newBuilder()
                .setTotal(1).addMyData(MyDataListProto.MyDataList.MyData.newBuilder().setIndicID("I1")
                        .setIndicName("光伏组件产量").setUnit("万千瓦").setFrequency("月").setDataValue(120.5)))
                .build().toByteArray()
        GyProbe.Server(mapOf("/mobile/whitelist/indicator/search" to indicators)).use { server ->
            val screen = server.searchIn("数据")
            // tapRow taps the row that holds the name and returns the route it led to.
            assertEquals("/home/data/slot/indicator_card", tapRow(server.shown(screen, "光伏组件产量")))
        }
    }

    @Test
    fun announcementsShowAndOpenTheirDetail() {
        GyProbe.Server(mapOf("/mobile/whitelist/v2/search" to results)).use { server ->
            val screen = server.searchIn("公告")
            assertEquals("/information/detail", tapRow(server.shown(screen, "隆基绿能年度报告")))
        }
    }

    @Test
    fun brokerReportsShowAndOpenTheirAbstract() {
        GyProbe.Server(mapOf("/mobile/whitelist/v2/searchExReport" to results)).use { server ->
            val screen = server.searchIn("券商研报")
            // the abstract's route, as the program's path replacement gives it
            assertEquals("/outreport/detail", tapRow(server.shown(screen, "光伏行业深度报告")))
        }
    }

    @Test
    fun newsShowAndOpenTheirDetail() {
        GyProbe.Server(mapOf("/mobile/whitelist/searchInfo" to results)).use { server ->
            val screen = server.searchIn("新闻")
            assertEquals("/information/detail", tapRow(server.shown(screen, "光伏装机再创新高")))
        }
    }

    @Test
    fun priceNewsAreAskedForTheirGenreAndShow() {
        GyProbe.Server(mapOf("/mobile/whitelist/searchInfo" to results)).use { server ->
            val screen = server.searchIn("新闻")
            // Taps the genre filter inside the news tab.
            tap(server.shown(screen, "价格"))
            server.shown(screen, "光伏装机再创新高")
            // Request paths are percent-encoded, so they are decoded before looking for the genre
            // name.
            assertTrue("asked ${server.asked}", server.asked.any { URLDecoder.decode(it, "UTF-8").contains("价格动态") })
        }
    }

    @Test
    fun researchDataShowAndOpenTheirAbstractToTheSignedOut() {
        GyProbe.Server(mapOf("/mobile/whitelist/v2/researchTable" to results)).use { server ->
            val screen = server.searchIn("数据")
            // The research data list is picked inside the 数据 tab by its label from resources.
            tap(server.shown(screen, screen.getString(R.string.search_research_data)))
            assertEquals("/outreport/detail", tapRow(server.shown(screen, "全球光伏装机量")))
        }
    }

    @Test
    fun innerStudiesShowToATenantAndOpenTheirReport() {
        // The sign-in answers are merged with the search answer, so one server serves both.
        GyProbe.Server(GyProbe.signInAnswers() + mapOf("/mobile/whitelist/v2/searchReport" to results)).use { server ->
            server.signIn()
            val screen = server.searchIn("内部研究")
            assertEquals("/morning/report/detail", tapRow(server.shown(screen, "光伏调研纪要")))
        }
    }

    @Test
    fun innerStudiesOfAnEarlierKeywordStayOutOfTheNewList() {
        // One report with the given title and a count of 1, so each answer fills the list with a
        // single row.
        fun page(title: String) = SearchResultDetailProto.SearchResultDetail.newBuilder().setReportSearchCount(1)
                .addReportSearchResult(SearchResultDetailProto.ReportSearchResult.newBuilder().setRid(16).setTitle(title)).build()
        // The first key is the first search's percent-encoded query; the general searchReport key
        // answers the later search.
        earlierKeywordStaysOut("searchReport?query=%E5%85%89%E4%BC%8F", "searchReport", ::page, GyProbe.signInAnswers()) { server ->
            server.signIn()
            server.searchIn("内部研究")
        }
    }

    @Test
    fun innerStudiesOfTheNewSearchPageLeaveOutAnEarlierKeyword() {
        fun page(title: String) = SearchResultDetailProto.SearchResultDetail.newBuilder().setReportSearchCount(1)
                .addReportSearchResult(SearchResultDetailProto.ReportSearchResult.newBuilder().setRid(16).setTitle(title)).build()
        // Signs in by setting a token and an account flagged zuHuAccount directly on User, not
        // through the server.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"zuHuAccount":true}""", AccountBean::class.java))
        try {
            // No extra answers are passed; this variant opens the page by route and searches
            // through the bar's listener.
            earlierKeywordStaysOut("searchReport?query=%E5%85%89%E4%BC%8F", "searchReport", ::page) {
                val screen = GyProbe.open("/rrphome/search/global_search")
                // Calls the search bar's listener, as the bar would on a search.
                screen.findViewById<DYSearchBar>(R.id.searchBar).getISearchBarListener().onSearch("光伏")
                val pager = screen.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage)
                // Selects the page by its title; first throws if no page is titled 内部研究.
                pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "内部研究" }
                screen
            }
        } finally {
            // Clears the user even on failure, so the next test starts signed out.
            User.clear()
        }
    }

    @Test
    fun researchDataRetriedAfterAFailedPageGoOnFromTheFirstPage() {
        // A count of 2 with a single row, so the list holds one of two rows and asks for a second
        // page.
        fun page(title: String) = SearchResultDetailProto.SearchResultDetail.newBuilder().setIndicFromReportSearchCount(2)
                .addIndicFromReportSearchResult(SearchResultDetailProto.IndicFromReportSearch.newBuilder().setTitle(title).setRrID(14)).build()
        // Collects every CListView under v, with children before the view itself.
        fun lists(v: View): List<CListView> = if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } + listOfNotNull(v as? CListView) else listOf()
        // This key matches only the request for page 1.
        val first = "researchTable?keyword=%E5%85%89%E4%BC%8F&pageNum=1&"
        GyProbe.Server(mapOf(first to page("全球光伏装机量"))).use { server ->
            val screen = server.searchIn("数据")
            tap(server.shown(screen, screen.getString(R.string.search_research_data)))
            // one of two rows shows; the second page fails and the failed state offers a retry
            val list = lists(screen.window.decorView).first { (it.adapter as HeaderViewListAdapter).wrappedAdapter is ResearchDataAdapter }
            // The retry button is looked up in the list's parent.
            val retry = (list.parent as View).findViewById<View>(R.id.tv_btn_refresh)
            // Lays out on each try, so isShown reflects the failed state once it appears.
            assertTrue("asked ${server.asked}", idleUntil { GyProbe.layOut(screen); retry.isShown })
            // A second server also answers other researchTable requests, with a different title.
            GyProbe.Server(mapOf(first to page("全球光伏装机量"), "researchTable" to page("全球风电装机量"))).use { again ->
                tap(retry)
                // The new title is served only under the general researchTable key, and it must
                // show after the retry.
                again.shown(screen, "全球风电装机量")
            }
        }
    }

    /**
     * Opens a search page with open, holds the reply to the request at first (of "光伏") until "风电" is searched as
     * typed, then answers each from page: the held reply's row never joins the new keyword's list.
     */
    private fun earlierKeywordStaysOut(first: String, path: String, page: (String) -> MessageLite,
                                       answers: Map<String, Any> = mapOf(), open: (GyProbe.Server) -> Activity) {
        // Released once the second search has run; until then the first reply waits.
        val gate = CountDownLatch(1)
        val late = page("光伏装机量")
        // Delegates every member to late but blocks toByteArray on the gate for up to 30 seconds,
        // so serving the first request's reply waits for the gate.
        val held = object : MessageLite by late { override fun toByteArray() = late.toByteArray().also { gate.await(30, TimeUnit.SECONDS) } }
        // The first key gets the held reply, and the general path key gets the new keyword's page.
        GyProbe.Server(answers + mapOf(first to held, path to page("风电装机量"))).use { server ->
            val screen = open(server)
            // The first request must be in flight before the second search starts.
            assertTrue("asked ${server.asked}", idleUntil { server.asked.any { it.contains(first) } })
            val input = GyProbe.first(screen.findViewById<DYSearchBar>(R.id.searchBar), EditText::class.java)!!
            input.setText("风电")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Runs the second search's main-thread work before the first reply is released.
            shadowOf(Looper.getMainLooper()).idle()
            // Lets the stale reply through after the new search.
            gate.countDown()
            server.shown(screen, "风电装机量")
            // Gives the late reply time to arrive and be handled.
            LocalServer.idleFor(500)
            GyProbe.layOut(screen)
            // No view may show the first keyword's row.
            assertNull(GyProbe.find(screen.window.decorView, "光伏装机量"))
        }
    }

    @Test
    fun researchDataOfAnEarlierKeywordStayOutOfTheNewList() {
        fun page(title: String) = SearchResultDetailProto.SearchResultDetail.newBuilder().setIndicFromReportSearchCount(1)
                .addIndicFromReportSearchResult(SearchResultDetailProto.IndicFromReportSearch.newBuilder().setTitle(title).setRrID(14)).build()
        // The research data list is reached through the 数据 tab and then its research data label.
        earlierKeywordStaysOut("researchTable?keyword=%E5%85%89%E4%BC%8F&", "researchTable", ::page) { server ->
            server.searchIn("数据").also { tap(server.shown(it, it.getString(R.string.search_research_data))) }
        }
    }

    @Test
    fun newsOfAnEarlierKeywordStayOutOfTheNewList() {
        fun page(title: String) = SearchResultDetailProto.SearchResultDetail.newBuilder().setSearchNewsResult(SearchResultDetailProto.SearchNewsInfoResult.newBuilder()
                .setCount(1).addSearchNewsItemList(SearchResultDetailProto.SearchNewsItem.newBuilder().setRNewsId(13).setTitle(title))).build()
        earlierKeywordStaysOut("searchInfo?query=%E5%85%89%E4%BC%8F&", "searchInfo", ::page) { it.searchIn("新闻") }
    }
}
