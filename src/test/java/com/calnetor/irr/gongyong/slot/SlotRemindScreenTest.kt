/*
 * Drives the monitor's reminder list through its route, against a local server that answers the
 * recent-indicator path with protobuf bytes. Each test stores its server in the `server` field
 * before opening the screen, and tearDown closes whichever server that field holds at the end. The
 * first test checks that a row's slot and indicator names are shown and that tapping the indicator
 * leads to the indicator-card route. The other two check paging: a full 20-row first page makes a
 * scroll ask for skip=2, and an explicit onMore adds a second page without dropping the first.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.After
import androidx.fragment.app.FragmentActivity
import com.calnetor.irr.gongyong.modules.slot.view.remind.fragment.LastMonthUpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.calnetor.common.LocalServer
import com.calnetor.irr.gongyong.comm.view.CListView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** The monitor's reminders, opened by their route: the last month's updates of the user's indicators, and a tap on one opens its card. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotRemindScreenTest {

    /**
     * Nullable so tearDown can skip the close when a test fails before it creates a server.
     */
    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun lastMonthUpdatesShowAndOpenTheIndicatorCard() {
        // One update row that links an indicator to its slot. The slot name is what the first
        // shown check waits for, and the indicator name is what gets tapped.
        val item = DataDetailNewProto.RecentUpdateIndicatorInSlotItem.newBuilder()
            .setIndicatorItem(DataDetailNewProto.DataDetailNewList.newBuilder().setName("社会消费品零售总额").setIndicId("M001")
                .setFrequency("月").setPeriodDate("2026-11-30 00:00:00").setDataValue(3.5).setPreDataValue(3.2).setDataUnit("%"))
            .setSlotItem(DataDetailNewProto.SimpleSlotItem.newBuilder().setSlotId(9).setSlotName("消费监控").setGroupName("宏观"))
        val reply = ResultProto.Result.newBuilder().setCode(1)
            .setRecentUpdateIndicatorInSlotInfo(DataDetailNewProto.RecentUpdateIndicatorInSlotInfo.newBuilder().addItem(item))
        // The reply is turned into bytes up front, so the server is handed raw protobuf for this
        // path rather than a built message.
        server = GyProbe.Server(mapOf("/personalDataCenter/recent/indics" to reply.build().toByteArray()))
        val activity = GyProbe.open("/home/data/monitor/remind_list")
        GyProbe.shown(activity, "消费监控", server)
        assertEquals("/home/data/slot/indicator_card", GyProbe.tap(GyProbe.shown(activity, "社会消费品零售总额")))
    }

    /**
     * Builds a serialized reply of `rows` identical update items, all with indicator id M002 and
     * slot id 9. The default of 1 gives a short page, well below the 20 rows the paging test
     * needs.
     */
    private fun updates(name: String, slot: String, rows: Int = 1) = ResultProto.Result.newBuilder().setCode(1)
        .setRecentUpdateIndicatorInSlotInfo(DataDetailNewProto.RecentUpdateIndicatorInSlotInfo.newBuilder()
            .addAllItem(List(rows) { DataDetailNewProto.RecentUpdateIndicatorInSlotItem.newBuilder()
                .setIndicatorItem(DataDetailNewProto.DataDetailNewList.newBuilder().setName(name).setIndicId("M002").setFrequency("月"))
                .setSlotItem(DataDetailNewProto.SimpleSlotItem.newBuilder().setSlotId(9).setSlotName(slot)).build() })).build().toByteArray()

    /** A full first page (20 rows, the reply gives no total) leaves more to load: scrolling to its end asks for page 2. */
    @Test
    fun aFullFirstPageLoadsTheNextOnScroll() {
        // Twenty rows fill the first page, and the reply gives no total, so the list has to assume
        // another page may exist.
        server = GyProbe.Server(mapOf("/personalDataCenter/recent/indics" to updates("社会消费品零售总额", "消费监控", 20)))
        val activity = GyProbe.open("/home/data/monitor/remind_list")
        GyProbe.shown(activity, "消费监控", server)
        val list = GyProbe.first(activity.window.decorView, CListView::class.java)!!
        // The failure message lists every request seen. Each pass selects the last row and lays
        // the activity out again, so the list can reach its end-of-list check. The wait stops once
        // any request carries skip=2.
        assertTrue(server!!.asked.toString(), LocalServer.idleUntil {
            list.setSelection(list.count - 1)
            GyProbe.layOut(activity)
            server!!.asked.any { it.contains("skip=2") }
        })
    }

    /** The next page is added below the first page's rows, which stay. */
    @Test
    fun moreUpdatesKeepTheFirstPage() {
        server = GyProbe.Server(mapOf("/personalDataCenter/recent/indics" to updates("社会消费品零售总额", "消费监控")))
        val activity = GyProbe.open("/home/data/monitor/remind_list") as FragmentActivity
        GyProbe.shown(activity, "消费监控", server)
        // A new server with a different slot name is made before onMore. Seeing both slot names
        // afterwards shows the new rows were added rather than swapped in.
        server = GyProbe.Server(mapOf("/personalDataCenter/recent/indics" to updates("工业增加值", "工业监控")))
        // The list fragment may sit inside another fragment, so the search covers the activity's
        // fragments and each one's child fragments.
        val page = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<LastMonthUpdateFragment>().first()
        page.onMore()
        GyProbe.shown(activity, "工业监控", server)
        // The first page's slot name must still be found after the second page has arrived.
        assertNotNull(GyProbe.find(activity.window.decorView, "消费监控"))
    }
}
