/*
 * Hosts each stock-detail tab page on a bare FragmentActivity through host, which gives the page a
 * request manager and ticker before attaching it. Each test opens a local server for the page's
 * path and closes it with use. It then checks that the served rows appear and that the page's more
 * row or button leads to the full-list route. The tall screen qualifier keeps the more row inside
 * the window.
 */
package com.calnetor.irr.gongyong.stock

import com.calnetor.irr.gongyong.GyProbe
import androidx.fragment.app.FragmentActivity
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto
import com.calnetor.bdb.rrp.common.pb.bean.InformationProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailAnnounceFragment
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailNewFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/**
 * The stock detail's tab pages. Their pager (in the stock detail page) stays out of the build, so
 * each is put on a plain activity and given its ticker as the pager's adapter gives it.
 */
@RunWith(RobolectricTestRunner::class)
// tall enough for a page of rows and the list's "more" row below them
@RoboConfig(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h2000dp")
class StockDetailPagesTest {

    @Before
    fun setUp() = GyProbe.startRouter()

    /**
     * The ticker and request manager must be set before commitNow attaches the page, so its first
     * load already has them. commitNow attaches at once, so the page's views exist when the
     * activity is returned.
     */
    private fun host(page: StockDetailBaseFragment<*, *>): FragmentActivity {
        page.setRequestManager(StockDetailManager())
        page.setTicker("600519", "贵州茅台", false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return activity
    }

    @Test
    fun newsPageShowsTheServedArticlesAndMoreOpensTheFullList() {
        // A count of 8 with only 5 articles served, so the reply claims more articles than it
        // lists.
        val articles = InformationProto.InformationList.newBuilder().setCount(8)
        for (i in 1..5) articles.addInformation(InformationProto.InformationList.Information.newBuilder()
            .setInfoId(i.toLong()).setTitle("茅台新闻$i").setSource("新华社").setPublishTimestamp(System.currentTimeMillis()))
        GyProbe.Server(mapOf("/whitelist/stock/article" to ResultProto.Result.newBuilder().setCode(1).setInformationList(articles).build())).use { server ->
            val screen = host(StockDetailNewFragment())
            GyProbe.shown(screen, "茅台新闻1", server)
            assertEquals("/stock/detail/news/info", GyProbe.tap(GyProbe.shown(screen, "查看更多", server)))
        }
    }

    @Test
    fun announcementPageShowsTheServedAnnouncementsAndMoreOpensTheFullList() {
        // A total of 9 while 5 announcements are listed, again more than the page holds.
        val page = AnnouncementPageProto.AnnouncementPage.newBuilder().setTotal(9)
        for (i in 1..5) page.addList(AnnouncementProto.Announcement.newBuilder().setAid(i.toLong()).setTitle("茅台公告$i").setPublishDate(System.currentTimeMillis()))
        GyProbe.Server(mapOf("/whitelist/announcements" to page.build())).use { server ->
            val screen = host(StockDetailAnnounceFragment())
            GyProbe.shown(screen, "茅台公告1", server)
            assertEquals("/home/stock/detail/announcement/list", GyProbe.tap(GyProbe.shown(screen, "查看更多", server)))
        }
    }

    /**
     * All count reports of the stock, as the report search answers: the list then loads no next
     * page that would push its "more" row down.
     */
    private fun reports(count: Int): ResultProto.Result {
        // The count equals the number of rows built. For example, reports(6) gives six rows and a
        // count of 6, leaving nothing to page in.
        val detail = SearchResultDetailProto.SearchResultDetail.newBuilder().setExternalReportSearchCount(count)
        for (i in 1..count) detail.addExternalReportSearchResult(SearchResultDetailProto.ExternalReportSearchResult.newBuilder()
            .setErId(i).setTitle("茅台研报$i").setOrgName("中金公司").setPageCount(20).setPublishTimeStm(System.currentTimeMillis()))
        return ResultProto.Result.newBuilder().setCode(1).setSearchResultDetail(detail).build()
    }

    @Test
    fun researchPageShowsTheServedReportsAndMoreOpensThePictureList() {
        // Both report tabs use this path, with six reports here and five below. Their fragment
        // classes share a simple name, so they are written with full package names.
        GyProbe.Server(mapOf("/getYanbaoWithPageByStocks" to reports(6))).use { server ->
            val screen = host(com.calnetor.irr.gongyong.modules.stock.view.yanbao.StockDetailResearchFragment())
            GyProbe.shown(screen, "茅台研报1", server)
            GyProbe.shown(screen, "中金公司", server)
            assertEquals("/research/report/picture/list", GyProbe.tap(GyProbe.shown(screen, "查看更多", server)))
        }
    }

    @Test
    fun reportPageShowsTheServedReportsAndMoreOpensTheRelatedList() {
        GyProbe.Server(mapOf("/getYanbaoWithPageByStocks" to reports(5))).use { server ->
            val screen = host(com.calnetor.irr.gongyong.modules.stock.view.report.StockDetailResearchFragment())
            GyProbe.shown(screen, "茅台研报1", server)
            assertEquals("/stock/relative/report/list", GyProbe.tap(GyProbe.shown(screen, "查看更多", server)))
        }
    }

    @Test
    fun relationMapPageShowsTheMapAndItsButtonOpensTheWholeMap() {
        GyProbe.Server(mapOf()).use {
            // Built through newInstance with an id argument rather than the plain constructor.
            val screen = host(com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailRelationMapFragment.newInstance("c42"))
            // The map's view is looked up by an id from the irr R class.
            val map = screen.findViewById<android.view.View>(com.calnetor.irr.R.id.react_webview)
            GyProbe.shown(screen, "查看完整图谱")
            // The map view must have been laid out with a non-zero size before its button is
            // tapped.
            org.junit.Assert.assertTrue(map.width > 0 && map.height > 0)
            assertEquals("/relationmap/detail", GyProbe.tap(GyProbe.shown(screen, "查看完整图谱")))
        }
    }
}
