package com.calnetor.irr.gongyong.news

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.modules.news.SearchAnnounceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig

/**
 * The news search (opened as the news screens open it), the announcement search (as 资讯 and the announcement list
 * open it) and the report search (opened as the report list opens it):
 * the first keyword typed and searched is asked of the server at once, its results show and a tap opens one.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class NewsReportSearchScreensTest {

    private var server: GyProbe.Server? = null

    private val results = SearchResultDetailProto.SearchResultDetail.newBuilder()
        .setSearchNewsResult(SearchResultDetailProto.SearchNewsInfoResult.newBuilder().setCount(1)
            .addSearchNewsItemList(SearchResultDetailProto.SearchNewsItem.newBuilder().setRNewsId(13)
                .setTitle("光伏装机再创新高").setSource("证券时报").setPublishTime(System.currentTimeMillis())))
        .setExternalReportSearchCount(1).addExternalReportSearchResult(SearchResultDetailProto.ExternalReportSearchResult.newBuilder()
            .setErId(12).setTitle("光伏行业深度报告").setOrgName("中信证券").setPublishTimeStm(System.currentTimeMillis()))
        .setAnnouncementSearchCount(1).addAnnouncementSearchResult(SearchResultDetailProto.AnnouncementSearchResult.newBuilder()
            .setAid(14).setTitle("光伏股份关于中标项目的公告").setPublishTime(System.currentTimeMillis()))
        .build().toByteArray()

    @After
    fun tearDown() {
        server?.close()
    }

    /** Opens path as its callers do and searches "光伏" once, as typed in the search bar. */
    private fun searchOnce(path: String): Activity {
        server = GyProbe.Server(mapOf("/whitelist/searchInfo" to results, "/whitelist/v2/searchExReport" to results,
            "/whitelist/v2/search" to results))
        val screen = GyProbe.open(path)
        val input = ScreenProbe.first<EditText>(screen.findViewById(R.id.searchBar))!!
        input.setText("光伏")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return screen
    }

    @Test
    fun newsSearchShowsTheFirstSearchsNewsAndOpensOne() {
        val screen = searchOnce("/home/information/search/news")
        assertEquals("/information/detail", GyProbe.tap(GyProbe.shown(screen, "光伏装机再创新高", server)))
    }

    @Test
    fun reportSearchShowsTheFirstSearchsReportsAndOpensOne() {
        val screen = searchOnce("/report/search/list")
        // the abstract's route, as the program's path replacement gives it
        assertEquals("/outreport/detail", GyProbe.tap(GyProbe.shown(screen, "光伏行业深度报告", server)))
    }

    /** 资讯's path opens it, and so does the announcement list's. */
    @Test
    fun announcementSearchShowsTheFirstSearchsAnnouncementsAndOpensOne() {
        val screen = searchOnce("/home/information/search/announcement")
        val listsPage = TestRouter.routed(RuntimeEnvironment.getApplication(), "/rrphome/information/search/announcement", Bundle())
        assertEquals(SearchAnnounceActivity::class.java.name, listsPage.component!!.className)
        assertEquals("/information/detail", GyProbe.tap(GyProbe.shown(screen, "光伏股份关于中标项目的公告", server)))
    }
}
