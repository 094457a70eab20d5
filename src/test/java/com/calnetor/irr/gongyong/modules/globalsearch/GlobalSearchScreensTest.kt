package com.calnetor.irr.gongyong.modules.globalsearch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.HeaderViewListAdapter
import android.widget.EditText
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.google.protobuf.MessageLite
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.GyProbe.tapRow
import com.calnetor.irr.gongyong.comm.view.CListView
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.ResearchDataAdapter
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchActivity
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
        val screen = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity::class.java))
        val input = GyProbe.first(screen.findViewById<DYSearchBar>(R.id.searchBar), EditText::class.java)!!
        input.setText("光伏")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tap(shown(screen, title))
        return screen
    }

    @Test
    fun indicatorsShowAndOpenTheirCard() {
        val indicators = ResultProto.Result.newBuilder().setCode(1).setMyDataList(MyDataListProto.MyDataList.newBuilder()
                .setTotal(1).addMyData(MyDataListProto.MyDataList.MyData.newBuilder().setIndicID("I1")
                        .setIndicName("光伏组件产量").setUnit("万千瓦").setFrequency("月").setDataValue(120.5)))
                .build().toByteArray()
        GyProbe.Server(mapOf("/mobile/whitelist/indicator/search" to indicators)).use { server ->
            val screen = server.searchIn("数据")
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
            tap(server.shown(screen, "价格"))
            server.shown(screen, "光伏装机再创新高")
            assertTrue("asked ${server.asked}", server.asked.any { URLDecoder.decode(it, "UTF-8").contains("价格动态") })
        }
    }

    @Test
    fun researchDataShowAndOpenTheirAbstractToTheSignedOut() {
        GyProbe.Server(mapOf("/mobile/whitelist/v2/researchTable" to results)).use { server ->
            val screen = server.searchIn("数据")
            tap(server.shown(screen, screen.getString(R.string.search_research_data)))
            assertEquals("/outreport/detail", tapRow(server.shown(screen, "全球光伏装机量")))
        }
    }

    @Test
    fun innerStudiesShowToATenantAndOpenTheirReport() {
        GyProbe.Server(GyProbe.signInAnswers() + mapOf("/mobile/whitelist/v2/searchReport" to results)).use { server ->
            server.signIn()
            val screen = server.searchIn("内部研究")
            assertEquals("/morning/report/detail", tapRow(server.shown(screen, "光伏调研纪要")))
        }
    }

    @Test
    fun innerStudiesOfAQueryAnsweredAfterTheNextQueryStayOutOfItsList() {
        val held = java.util.concurrent.CountDownLatch(1)
        val late = SearchResultDetailProto.SearchResultDetail.parseFrom(results)
        val next = SearchResultDetailProto.SearchResultDetail.newBuilder().setReportSearchCount(1)
                .addReportSearchResult(SearchResultDetailProto.ReportSearchResult.newBuilder().setRid(17).setTitle("风电调研纪要")).build()
        // the server answers "光伏" only once "风电" has been searched
        val answers = mapOf("searchReport?query=%E5%85%89%E4%BC%8F" to object : MessageLite by late {
            override fun toByteArray(): ByteArray = late.toByteArray().also { held.await(40, java.util.concurrent.TimeUnit.SECONDS) }
        }, "searchReport" to next)
        GyProbe.Server(GyProbe.signInAnswers() + answers).use { server ->
            server.signIn()
            val screen = server.searchIn("内部研究")
            assertTrue("asked ${server.asked}", idleUntil { server.asked.any { it.contains("searchReport") } })
            val input = GyProbe.first(screen.findViewById<DYSearchBar>(R.id.searchBar), EditText::class.java)!!
            input.setText("风电")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            shadowOf(Looper.getMainLooper()).idle()
            held.countDown()
            server.shown(screen, "风电调研纪要")
            assertNull(GyProbe.find(screen.window.decorView, "光伏调研纪要"))
        }
    }

    @Test
    fun researchDataRetriedAfterAFailedPageGoOnFromTheFirstPage() {
        fun page(title: String) = SearchResultDetailProto.SearchResultDetail.newBuilder().setIndicFromReportSearchCount(2)
                .addIndicFromReportSearchResult(SearchResultDetailProto.IndicFromReportSearch.newBuilder().setTitle(title).setRrID(14)).build()
        fun lists(v: View): List<CListView> = if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } + listOfNotNull(v as? CListView) else listOf()
        val first = "researchTable?keyword=%E5%85%89%E4%BC%8F&pageNum=1&"
        GyProbe.Server(mapOf(first to page("全球光伏装机量"))).use { server ->
            val screen = server.searchIn("数据")
            tap(server.shown(screen, screen.getString(R.string.search_research_data)))
            // one of two rows shows; the second page fails and the failed state offers a retry
            val list = lists(screen.window.decorView).first { (it.adapter as HeaderViewListAdapter).wrappedAdapter is ResearchDataAdapter }
            val retry = (list.parent as View).findViewById<View>(R.id.tv_btn_refresh)
            assertTrue("asked ${server.asked}", idleUntil { GyProbe.layOut(screen); retry.isShown })
            GyProbe.Server(mapOf(first to page("全球光伏装机量"), "researchTable" to page("全球风电装机量"))).use { again ->
                tap(retry)
                again.shown(screen, "全球风电装机量")
            }
        }
    }

    /**
     * Opens the tab of title (and its inner tab sub), holds the reply to the request at first (of "光伏") until "风电"
     * is searched as typed, then answers each: the held reply's row never joins the new keyword's list.
     */
    private fun earlierKeywordStaysOut(title: String, sub: Int?, first: String, path: String, late: MessageLite, now: MessageLite) {
        val gate = CountDownLatch(1)
        val held = object : MessageLite by late { override fun toByteArray() = late.toByteArray().also { gate.await(30, TimeUnit.SECONDS) } }
        GyProbe.Server(mapOf(first to held, path to now)).use { server ->
            val screen = server.searchIn(title)
            sub?.let { tap(server.shown(screen, screen.getString(it))) }
            assertTrue("asked ${server.asked}", idleUntil { server.asked.any { it.contains(first) } })
            val input = GyProbe.first(screen.findViewById<DYSearchBar>(R.id.searchBar), EditText::class.java)!!
            input.setText("风电")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            shadowOf(Looper.getMainLooper()).idle()
            gate.countDown()
            server.shown(screen, "风电装机")
            LocalServer.idleFor(500)
            GyProbe.layOut(screen)
            assertNull(GyProbe.find(screen.window.decorView, "光伏装机"))
        }
    }

    @Test
    fun researchDataOfAnEarlierKeywordStayOutOfTheNewList() {
        fun page(title: String) = SearchResultDetailProto.SearchResultDetail.newBuilder().setIndicFromReportSearchCount(1)
                .addIndicFromReportSearchResult(SearchResultDetailProto.IndicFromReportSearch.newBuilder().setTitle(title).setRrID(14)).build()
        earlierKeywordStaysOut("数据", R.string.search_research_data, "researchTable?keyword=%E5%85%89%E4%BC%8F&", "researchTable",
                page("全球光伏装机量"), page("全球风电装机量"))
    }

    @Test
    fun newsOfAnEarlierKeywordStayOutOfTheNewList() {
        fun page(title: String) = SearchResultDetailProto.SearchResultDetail.newBuilder().setSearchNewsResult(SearchResultDetailProto.SearchNewsInfoResult.newBuilder()
                .setCount(1).addSearchNewsItemList(SearchResultDetailProto.SearchNewsItem.newBuilder().setRNewsId(13).setTitle(title))).build()
        earlierKeywordStaysOut("新闻", null, "searchInfo?query=%E5%85%89%E4%BC%8F&", "searchInfo", page("光伏装机再创新高"), page("风电装机再创新高"))
    }
}
