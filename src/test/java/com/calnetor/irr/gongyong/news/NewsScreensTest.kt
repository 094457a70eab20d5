package com.calnetor.irr.gongyong.news

import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto.AnnouncementPage
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto.Announcement
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsPageProto.InfoNewsPage
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto.InfoNews
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.irr.gongyong.modules.news.InformationActivity
import com.calnetor.irr.gongyong.modules.news.personal.announce.AnnounceListActivity
import com.calnetor.irr.gongyong.news.GongyongServer.Companion.tapRow
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The news and announcements screen: its news tabs list the news a server on this machine sends, and a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, Any>()
    private lateinit var server: GongyongServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        server = GongyongServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun page(id: Long, title: String, source: String) = InfoNewsPage.newBuilder()
        .addList(InfoNews.newBuilder().setInfoNewsId(id).setTitle(title).setSource(source).setPublishtime(System.currentTimeMillis()))
        .build().toByteArray()

    @Test
    fun macroTabListsTheDailyNewsAndOpensOne() {
        answers["/mobile/whitelist/news/?type=daily&page=1&pageSize=20&category=2"] = page(11, "央行公开市场操作", "央行网站")
        val activity = open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0) }
        server.shown(activity, "央行公开市场操作")
        assertEquals("/information/detail", tap(server.shown(activity, "央行网站")))
    }

    @Test
    fun companyTabListsCompanyNewsOnceChosen() {
        answers["/mobile/whitelist/searchNews?type=daily"] = page(12, "公司发布年报", "证券时报")
        val activity = open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0) }
        tap(server.shown(activity, app.getString(com.calnetor.irr.gongyong.R.string.tab_title_company)))
        server.shown(activity, "公司发布年报")
        assertEquals("/information/detail", tap(server.shown(activity, "证券时报")))
    }

    @Test
    fun industryTabListsIndustryNewsOnceChosen() {
        answers["/mobile/whitelist/news/?type=daily&page=1&pageSize=20&category=1"] = page(13, "光伏装机量创新高", "产经日报")
        val activity = open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0) }
        tap(server.shown(activity, app.getString(com.calnetor.irr.gongyong.R.string.tab_title_chanjing)))
        server.shown(activity, "光伏装机量创新高")
        assertEquals("/information/detail", tap(server.shown(activity, "产经日报")))
    }

    @Test
    fun announcementListShowsTheDaysAnnouncementsOpensOneAndTheSearch() {
        answers["/mobile/whitelist/announcements"] = AnnouncementPage.newBuilder().addList(Announcement.newBuilder()
            .setAid(31).setTitle("关于召开股东大会的通知").setStockName("贵州茅台").setPublishDate(System.currentTimeMillis()))
            .build().toByteArray()
        val activity = Robolectric.buildActivity(AnnounceListActivity::class.java).setup().visible().get()
        assertEquals("/information/detail", tapRow(server.shown(activity, "关于召开股东大会的通知")))
        assertEquals("/rrphome/information/search/announcement", tap(activity.titleBar.rightButton))
    }
}
