/*
 * Checks the research report lists reached by two routes that both read /reports, then a report's
 * author fallback and the user list's month picker. setUp serves one protobuf report list, and
 * tearDown closes whichever server is current. listsAndOpens opens a route and waits for the
 * served title. It climbs from the title to its ListView row and clicks it through the list, then
 * expects the morning report detail as the last recorded route. The author test swaps in a server
 * whose report has no real name.
 */
package com.calnetor.irr.gongyong.research

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.calnetor.bdb.rrp.common.pb.bean.ReportListProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.research.view.ReportMonthDatePopWindow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The research report lists (the user's reports and the inner reports), opened by their routes: served reports show, and a tap opens the report; the month picker shows its buttons. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class ResearchReportScreensTest {

    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        // The real name and priority are set here; the author test builds its own report without a
        // real name.
        val report = ReportListProto.ReportList.ReportInfo.newBuilder().setReportId(77).setTitle("新能源行业深度报告")
            .setRealname("张三").setUpdateTime(1765800000000L).setPriority(3.0)
        val reply = ResultProto.Result.newBuilder().setCode(1)
            .setReportList(ReportListProto.ReportList.newBuilder().setTotalCount(1).addReportInfo(report))
        // The list endpoint is answered with the message as raw bytes.
        server = GyProbe.Server(mapOf("/reports" to reply.build().toByteArray()))
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun listsAndOpens(path: String) {
        val activity = GyProbe.open(path)
        // Climb from the title's text view to the list's direct child, the row view that
        // performItemClick needs.
        var row = GyProbe.shown(activity, "新能源行业深度报告", server) as android.view.View
        while (row.parent !is ListView) row = row.parent as android.view.View
        val list = row.parent as ListView
        // Clicking through the list calls its item-click listener with the row's position, the
        // route the test then reads.
        list.performItemClick(row, list.getPositionForView(row), 0)
        // The last recorded path is the navigation the click made.
        val route = com.calnetor.common.RouteRecorder.paths.last()
        assertEquals("/morning/report/detail", route)
    }

    @Test
    fun userReportsListServedReports() = listsAndOpens("/user/research/report")

    @Test
    fun innerReportsListServedReports() = listsAndOpens("/home/search/inner_research_report")

    /** A report that names no author shows the app's name in its author line. */
    @Test
    fun aReportWithoutAnAuthorShowsTheAppName() {
        // The setUp server is closed before a new one answers /reports; tearDown then closes the
        // replacement.
        server.close()
        val report = ReportListProto.ReportList.ReportInfo.newBuilder().setReportId(78).setTitle("光伏行业周报").setUpdateTime(1765800000000L)
        server = GyProbe.Server(mapOf("/reports" to ResultProto.Result.newBuilder().setCode(1)
            .setReportList(ReportListProto.ReportList.newBuilder().setTotalCount(1).addReportInfo(report)).build().toByteArray()))
        val activity = GyProbe.open("/user/research/report")
        var row = GyProbe.shown(activity, "光伏行业周报", server) as View
        while (row.parent !is ListView) row = row.parent as View
        // With no real name set, the row's author line shows the app_name string.
        assertEquals(activity.getString(R.string.app_name), row.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** The user's reports take their date range from the title's calendar button, the picker's only way in; its 重置 and 确定 read their words, and 确定 closes it. */
    @Test
    fun userReportsOpenTheDateRangePickerFromTheTitle() {
        val activity = GyProbe.open("/user/research/report")
        // Lays the activity out so the title button has a width and height to check.
        GyProbe.layOut(activity)
        val pick = activity.findViewById<TextView>(R.id.rightButton)
        // compoundDrawables[2] is the right-hand drawable, the calendar icon the doc comment
        // names.
        assertTrue(pick.isShown && pick.width > 0 && pick.height > 0 && pick.compoundDrawables[2] != null)
        GyProbe.tap(pick)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup is ReportMonthDatePopWindow && popup.isShowing)
        val content = popup.contentView
        // The picker's content is laid out at 1080 by 1920 so its words can be found.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        content.layout(0, 0, 1080, 1920)
        assertNotNull(GyProbe.find(content, "重置"))
        GyProbe.tap(GyProbe.find(content, "确定")!!)
        // 确定 dismisses the picker.
        assertFalse(popup.isShowing)
    }
}
