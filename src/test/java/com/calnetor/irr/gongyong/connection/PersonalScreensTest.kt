/*
 * Opens a colleague's personal page, a tabbed activity, through the router for account lisi. A
 * local server serves its three tabs, reports, meeting notes and comments, each with one row per
 * page, told apart by a type= query value. setUp serves a total of 1, then gives CurrentUser an
 * account with a company name once the server is built. The paging test rebuilds the server with a
 * total of 2 so every list has more to load after its first row. It then checks the second row's
 * isHideDate flag in each tab's fragment.
 */
package com.calnetor.irr.gongyong.connection

import com.calnetor.bdb.rrp.common.pb.bean.AccountsInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity
import com.calnetor.irr.gongyong.comm.view.CListView
import com.calnetor.irr.gongyong.modules.comment.bean.BaseZoneBean
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.base.BasePersonalFragment
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.comment.CommentPersonalFragment
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.morningmeeting.MorningMeetingPersonalFragment
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.researchreport.ResearchReportPersonalFragment
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A colleague's personal page, opened as the morning meeting's name tag opens it for a signed-in
 * user: their reports, meeting notes and comments, served from this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PersonalScreensTest {

    /**
     * Assigned by serve, so rebuilding the answers also replaces the server.
     */
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        // A total of 1 matches the single row per list, so no list has more to load.
        serve(1)
        // the server starts with no one signed in, as a new program does: the account comes after it
        CurrentUser.getInstance().setAccountInfo(AccountBean().apply { companyName = "远景证券" })
    }

    /** Serves one row per list, each page, with [count] as the lists' total. */
    private fun serve(count: Int) {
        // One timestamp for every row, so the rows on every page fall on the same day, which the
        // paging test depends on.
        val time = 1765700000000
        // Contacts are answered with only a timestamp and no rows.
        val contacts = ResultProto.Result.newBuilder().setCode(1)
            .setContactInfo(AccountsInfoProto.ContactInfo.newBuilder().setLatestTimestamp(time))
        // setCount is the list's total while each page brings one row. With count 2, the first
        // page leaves one more row to load.
        val reports = ResultProto.Result.newBuilder().setCode(1).setMineReportsInfo(
            MinePublishInfosProto.MineReportsInfo.newBuilder().setCount(count).addReportsList(MinePublishInfosProto.MineReportItem.newBuilder()
                .setTitle("城商行资产质量跟踪").setRid(31).setType("report").setInsertTime(time)))
        val meetings = ResultProto.Result.newBuilder().setCode(1).setMineMeetingsInfo(
            MinePublishInfosProto.MineMeetingsInfo.newBuilder().setCount(count).addMeetings(MinePublishInfosProto.MineMeetingItem.newBuilder()
                .setTitle("周一晨会纪要").setMid(41).setType("report").setInsertTime(time).setPublishDate(time)))
        val comments = ResultProto.Result.newBuilder().setCode(1).setMineCommentsInfo(
            MinePublishInfosProto.MineCommentsInfo.newBuilder().setCount(count).addComments(MinePublishInfosProto.MineCommentItem.newBuilder()
                .setComment("这篇的假设偏乐观").setTitle("银行业展望").setCid(51).setType("news").setInsertTime(time)))
        // The three lists are matched by their type= query value rather than by a path.
        server = GyProbe.Server(linkedMapOf(
            "/account/getAllContacts" to contacts.build().toByteArray(),
            "type=reports" to reports.build().toByteArray(),
            "type=meetings" to meetings.build().toByteArray(),
            "type=comments" to comments.build().toByteArray(),
        ))
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * bundle_account names the person as lisi and bundle_comment_username gives the shown name 李四.
     * The cast fails the test if the route opens anything other than a BaseMagicTabActivity.
     */
    private fun open() = ScreenProbe.open("/contact/personal/info/page") {
        withString("bundle_account", "lisi").withString("bundle_comment_username", "李四")
    } as BaseMagicTabActivity

    @Test
    fun pageShowsTheNameAndTheServedReports() {
        val page = open()
        server.shown(page, "李四")
        // A report row opens the report detail.
        assertEquals("/morning/report/detail", ScreenProbe.tap(server.shown(page, "城商行资产质量跟踪")))
    }

    @Test
    fun meetingTabShowsServedMeetingNotes() {
        val page = open()
        // Index 1 is the meetings tab, in the order the paging test pairs below.
        page.setTabIndex(1, false)
        assertEquals("/morning/report/detail", ScreenProbe.tap(server.shown(page, "周一晨会纪要")))
    }

    @Test
    fun commentTabShowsServedCommentsAndOpensTheirSource() {
        val page = open()
        page.setTabIndex(2, false)
        server.shown(page, "这篇的假设偏乐观")
        // The comment's source title 银行业展望 opens /information/detail rather than the report
        // detail.
        assertEquals("/information/detail", ScreenProbe.tap(server.shown(page, "银行业展望")))
    }

    @Test
    fun aSecondPageOfTheSameDayShowsNoSecondDateHeader() {
        // serve builds a new server, so the one from setUp is closed first.
        server.close()
        serve(2)
        val page = open()
        // Tabs in index order 0 to 2, each paired with its first row's text and the fragment class
        // that lists it.
        val tabs = listOf("城商行资产质量跟踪" to ResearchReportPersonalFragment::class.java,
            "周一晨会纪要" to MorningMeetingPersonalFragment::class.java, "这篇的假设偏乐观" to CommentPersonalFragment::class.java)
        for ((tab, shown) in tabs.withIndex()) {
            page.setTabIndex(tab, false)
            server.shown(page, shown.first)
            // single with isInstance picks the one fragment of this tab's class, and fails if that
            // fragment is missing or present twice.
            val fragment = page.supportFragmentManager.fragments.single { shown.second.isInstance(it) } as BasePersonalFragment<*, *>
            val list = ScreenProbe.first<CListView>(fragment.requireView())!!
            // Reports a scroll whose first visible row is 0 and whose visible and total counts
            // equal the list's count, so the whole list is in view; this is the scroll used to
            // reach the next page.
            list.onScroll(list, 0, list.count, list.count)
            // The second page's row brings the fragment's list to two.
            assertTrue(LocalServer.idleUntil { fragment.list.size >= 2 })
            // Both rows share one insert time, so the second row must hide its date. The row text
            // names the failing tab.
            assertTrue(shown.first, (fragment.list[1] as BaseZoneBean).isHideDate)
        }
    }
}
