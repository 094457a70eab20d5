/*
 * Opens the analyst detail page by its route with the author name and id, as a report-rank row
 * would, against a GyProbe.Server answering each request from a fixed table. The table's author
 * JSON fills the header, and its report JSON, statement protobuf and two news protobufs fill the
 * five tabs. Each test switches to one tab with setTabIndex, waits for a served title through
 * server.shown, then taps the row and compares the returned route. setUp must run in its order:
 * router, signed-out user, tracking, then the recorder group, so taps are recorded as routes.
 * tearDown closes the server after each test.
 */
package com.calnetor.irr.gongyong.zhuhu

import com.calnetor.bdb.rrp.common.pb.bean.KMapExternalReportInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The analyst page, opened as the report rank's row opens it, with its header and its five tabs
 * served from this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AnalystScreensTest {

    private lateinit var server: GyProbe.Server

    /**
     * Builds a one-item news search reply as protobuf bytes, so two tabs can share it with
     * different titles.
     */
    private fun news(title: String) = ResultProto.Result.newBuilder().setCode(1)
        .setSearchResultDetail(SearchResultDetailProto.SearchResultDetail.newBuilder().setNNewsSearchCount(1)
            .setSearchNewsResult(SearchResultDetailProto.SearchNewsInfoResult.newBuilder().setCount(1)
                .addSearchNewsItemList(SearchResultDetailProto.SearchNewsItem.newBuilder()
                    .setRNewsId(5).setTitle(title).setPublishTime(1765700000000).setSource("新华社"))))
        .build().toByteArray()

    @Before
    fun setUp() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        // The sign-in route asserted in the first test depends on this cleared user.
        User.clear() // signed out, whatever an earlier test left
        Tracking.INSTANCE.init(RuntimeEnvironment.getApplication(), Environment.PRD, true, null)
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        // The followNum of 12 is what the header later shows as "关注：12"; the tests wait for it as
        // proof the author reply arrived.
        val author = """{"code":1,"kMapExternalReportBasicInfo":{"id":"88","authorName":"张三","authorResume":"十年银行业研究",""" +
            """"organization":"远景证券研究所","education":"硕士","followNum":12,"wechatID":"wx88"}}"""
        val reports = """{"code":1,"searchResultDetail":{"externalReportSearchCount":1,"externalReportSearchResult":[""" +
            """{"erId":77,"title":"银行业深度报告","orgName":"远景证券","ratingContent":"买入","publishTimeStm":1765700000000}]}}"""
        val viewpoints = ResultProto.Result.newBuilder().setCode(1)
            .setKMapExternalReportStatementInfo(KMapExternalReportInfoProto.KMapExternalReportStatementInfo.newBuilder().setTotal(1)
                .addStatementItems(KMapExternalReportInfoProto.KMapExternalReportArticleItem.newBuilder()
                    .setArticleType("news").setArticleId(9).setArticleTitle("息差见底的判断").setPublishTime("20261214")
                    .setArticleSource("远景证券").setSourceClassification(0)
                    .addStatementList(KMapExternalReportInfoProto.KMapExternalReportStatementItem.newBuilder()
                        .setStatementType(1).setStatement("明年息差企稳"))))
            .build().toByteArray()
        // linkedMapOf keeps the keys in the order written; "siteName=" and "type=NEWS" are query
        // parts rather than paths.
        server = GyProbe.Server(linkedMapOf(
            "/whitelist/externalReport/author/88" to author,
            "/whitelist/getExternalReportsByAuthor" to reports,
            "/whitelist/statement/getStatements" to viewpoints,
            "siteName=" to news("公众号的银行周报"),
            "type=NEWS" to news("张三谈银行业"),
        ))
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Passes the name and id as route extras; the cast fails fast if the route opens any other
     * activity.
     */
    private fun open() = ScreenProbe.open("/contact/analyst/detail") {
        withString("authorName", "张三").withString("authorId", "88")
    } as BaseMagicTabActivity

    @Test
    fun reportTabListsServedReportsUnderTheServedHeader() {
        // No tab is set, so the report row is found on the tab the page opens with.
        val page = open()
        server.shown(page, "关注：12")
        assertEquals("/outreport/detail", GyProbe.tapRow(server.shown(page, "银行业深度报告")))
        // Following asks for a sign-in first.
        assertEquals("/dycloud/mobile/input", ScreenProbe.tap(page.findViewById(R.id.tv_attention)))
    }

    @Test
    fun profileTabShowsTheServedProfile() {
        val page = open()
        server.shown(page, "关注：12")
        // Index 0 is the profile tab; the organization name comes from the served author reply.
        page.setTabIndex(0, false)
        server.shown(page, "远景证券研究所")
        // Four tabs away the pager drops the profile page's view; back there, its new view shows the rows again.
        page.setTabIndex(4, false)
        page.setTabIndex(0, false)
        server.shown(page, "远景证券研究所")
    }

    @Test
    fun viewpointTabListsServedStatementsAndOpensTheArticle() {
        val page = open()
        // Index 2 is the viewpoint tab, filled from the statement protobuf whose article id is 9.
        page.setTabIndex(2, false)
        assertEquals("/information/detail", GyProbe.tapRow(server.shown(page, "息差见底的判断")))
    }

    @Test
    fun officialAccountTabListsTheServedAccountsArticles() {
        val page = open()
        server.shown(page, "关注：12")
        // Index 3 is the official account tab; its row must carry the "siteName=" reply's title,
        // not the news tab's.
        page.setTabIndex(3, false)
        assertEquals("/information/detail", GyProbe.tapRow(server.shown(page, "公众号的银行周报")))
    }

    @Test
    fun newsTabListsServedNewsOfTheAnalyst() {
        val page = open()
        // Index 4 is the news tab, answered by the "type=NEWS" entry.
        page.setTabIndex(4, false)
        assertEquals("/information/detail", GyProbe.tapRow(server.shown(page, "张三谈银行业")))
    }
}
