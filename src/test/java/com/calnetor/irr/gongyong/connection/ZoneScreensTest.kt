/*
 * Checks a user's zone and the report and meeting time lines reached from it, with a local server
 * serving publish counts, one report and one meeting. setUp builds those answers before each test,
 * and tearDown closes whatever server the field last held. Two tests close that server early and
 * serve other report answers. The zone is started directly by Robolectric from an intent, while
 * the time lines open through the router with the account and zone type as extras. The paging
 * tests call onMore and onRefresh directly and read the pageIndex values from the recorded
 * requests.
 */
package com.calnetor.irr.gongyong.connection

import android.content.Intent
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.modules.comment.EZoneType
import com.calnetor.irr.gongyong.modules.connection.comment.activity.ZoneActivity
import com.calnetor.irr.gongyong.modules.connection.comment.activity.ZoneReportListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A user's zone: the counts of what they published, and their report and meeting time lines, served from this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ZoneScreensTest {

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(app)
        // Route recording lets ScreenProbe.tap return the route a tap opens.
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        // Counts of 4 comments, 7 reports and 2 meetings. The zone test waits for 7篇 and 2篇 and
        // taps the 7篇 entry.
        val counts = ResultProto.Result.newBuilder().setCode(1).setMinePublishInfoCountsInfo(
            MinePublishInfosProto.MinePublishInfoCountsInfo.newBuilder().setCommentCount(4).setReportCount(7).setMeetingCount(2))
        // The report carries the comment 值得一读 and the meeting the source 研究所; the tests wait only
        // for the titles.
        val reports = ResultProto.Result.newBuilder().setCode(1).setMineReportsInfo(
            MinePublishInfosProto.MineReportsInfo.newBuilder().setCount(1).addReportsList(MinePublishInfosProto.MineReportItem.newBuilder()
                .setTitle("城商行资产质量跟踪").setRid(31).setType("report").setInsertTime(1765700000000).setComment("值得一读")))
        val meetings = ResultProto.Result.newBuilder().setCode(1).setMineMeetingsInfo(
            MinePublishInfosProto.MineMeetingsInfo.newBuilder().setCount(1).addMeetings(MinePublishInfosProto.MineMeetingItem.newBuilder()
                .setTitle("周一晨会纪要").setMid(41).setType("report").setSource("研究所").setInsertTime(1765700000000)))
        server = GyProbe.Server(linkedMapOf(
            "/personal/count" to counts.build().toByteArray(),
            "type=reports" to reports.build().toByteArray(),
            "type=meetings" to meetings.build().toByteArray(),
        ))
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun zoneShowsServedCountsAndOpensTheReportLine() {
        val intent = Intent(app, ZoneActivity::class.java).putExtra("bundle_account", "lisi").putExtra("bundle_comment_username", "李四")
        // Built from an explicit intent instead of the router, and taken through setup and visible
        // so its views sit in a shown window.
        val zone = Robolectric.buildActivity(ZoneActivity::class.java, intent).setup().visible().get()
        server.shown(zone, "李四")
        // 2篇 is the meeting count of 2 as the zone shows it.
        server.shown(zone, "2篇")
        assertEquals("/zone/report", ScreenProbe.tap(server.shown(zone, "7篇")))
    }

    @Test
    fun reportLineListsServedReportsAndOpensOne() {
        val line = ScreenProbe.open("/zone/report") {
            // bundle_zone_type carries the EZoneType as a Serializable; REPORT with /zone/report
            // gives the report line.
            withString("bundle_account", "lisi").withSerializable("bundle_zone_type", EZoneType.REPORT)
        }
        assertEquals("/morning/report/detail", ScreenProbe.tap(server.shown(line, "城商行资产质量跟踪")))
    }

    @Test
    fun reportLineAfterARefreshLoadsTheSecondPage() {
        server.close()
        // a full page of 20 out of 21, so the second page completes the list and the list asks for no third
        val item = MinePublishInfosProto.MineReportItem.newBuilder()
            .setTitle("城商行资产质量跟踪").setRid(31).setType("report").setInsertTime(1765700000000).build()
        // Every request gets this same answer, so the second page also brings 20 rows: 40 in all,
        // against a total of 21.
        val reports = ResultProto.Result.newBuilder().setCode(1).setMineReportsInfo(
            MinePublishInfosProto.MineReportsInfo.newBuilder().setCount(21).addAllReportsList(List(20) { item }))
        // Only the report list is served; the server from setUp was closed above.
        server = GyProbe.Server(linkedMapOf("type=reports" to reports.build().toByteArray()))
        val line = ScreenProbe.open("/zone/report") {
            withString("bundle_account", "lisi").withSerializable("bundle_zone_type", EZoneType.REPORT)
        } as ZoneReportListActivity
        server.shown(line, "城商行资产质量跟踪")
        // Lists the pageIndex=N part of every report request, in the order asked; !! fails the
        // test if a report request lacks pageIndex.
        val pages = { server.asked.filter { "type=reports" in it }.map { Regex("pageIndex=\\d+").find(it)!!.value } }
        // the list may ask for more by itself; each call is ignored while another answer is awaited
        LocalServer.idleUntil { if (pages().size < 2) line.onMore(); pages().size == 2 }
        // A refresh starts again from page 1, and the next onMore asks for page 2 again.
        LocalServer.idleUntil { if (pages().size < 3) line.onRefresh(); pages().size == 3 }
        LocalServer.idleUntil { if (pages().size < 4) line.onMore(); pages().size == 4 }
        // Pages 1 and 2 from the first load and more, then 1 and 2 again after the refresh.
        assertEquals(listOf("pageIndex=1", "pageIndex=2", "pageIndex=1", "pageIndex=2"), pages())
    }

    /** A refresh after every report was removed shows none of the old rows. */
    @Test
    fun reportLineRefreshedWithNoReportsDropsTheOldRows() {
        val line = ScreenProbe.open("/zone/report") {
            withString("bundle_account", "lisi").withSerializable("bundle_zone_type", EZoneType.REPORT)
        } as ZoneReportListActivity
        server.shown(line, "城商行资产质量跟踪")
        server.close()
        val none = ResultProto.Result.newBuilder().setCode(1).setMineReportsInfo(MinePublishInfosProto.MineReportsInfo.newBuilder().setCount(0))
        // The replacement server answers the refresh with a total of 0 and no rows.
        server = GyProbe.Server(linkedMapOf("type=reports" to none.build().toByteArray()))
        // onRefresh is repeated until the new server records a request, since requests to the
        // closed server are not in its asked collection.
        LocalServer.idleUntil { if (server.asked.isEmpty()) line.onRefresh(); server.asked.isNotEmpty() }
        // Lays the window out on every pass so the find sees the current rows, and passes once no
        // view shows the old title.
        assertTrue(LocalServer.idleUntil { GyProbe.layOut(line); GyProbe.find(line.window.decorView, "城商行资产质量跟踪") == null })
    }

    @Test
    fun meetingLineListsServedMeetingsAndOpensOne() {
        val line = ScreenProbe.open("/zone/meeting") {
            withString("bundle_account", "lisi").withSerializable("bundle_zone_type", EZoneType.MEETING)
        }
        // A meeting row opens the same report detail as a report row.
        assertEquals("/morning/report/detail", ScreenProbe.tap(server.shown(line, "周一晨会纪要")))
    }
}
