package com.calnetor.irr.gongyong.calendar

import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.CalendarEvent
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.EventType
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig

/** The calendar's IPO, report and unlock tabs, reached by their tab titles, and the economic event detail that a row of the first tab opens. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class CalendarTabsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    /** Serves events to the requests of the tab whose event types begin with types. */
    private fun serve(types: String, vararg events: CalendarEvent.Builder): GyProbe.Server {
        val page = CalendarEventProto.CalendarEventPage.newBuilder().setTotal(events.size)
        events.forEach { page.addCalendarEvents(it) }
        val reply = ResultProto.Result.newBuilder().setCode(1).setCalendarEventPage(page)
            .setAvailableDates(CalendarEventProto.AvailableDates.newBuilder().addDates("20261215"))
        return GyProbe.Server(mapOf(types to reply.build().toByteArray())).also { server = it }
    }

    /** Opens the calendar by the home entry's route, taps the tab titled title, and taps the remind bell of the row showing text: logged out, it asks for a login. */
    private fun tabShowsAndBellAsksLogin(title: Int, text: String) {
        val activity = GyProbe.open("/rrphome/search/function_calendar")
        // the tab's own view takes the tap
        (GyProbe.shown(activity, app.getString(title)).parent as android.view.View).performClick()
        var row = GyProbe.shown(activity, text, server).parent as android.view.View
        while (row.findViewById<android.view.View>(R.id.iv_remindOn) == null) row = row.parent as android.view.View
        assertEquals("/dycloud/mobile/input", GyProbe.tap(row.findViewById(R.id.iv_remindOn)))
    }

    @Test
    fun ipoTabListsServedIssues() {
        serve("IPO", CalendarEvent.newBuilder().setType(EventType.EQUIPO).setEventId("i1").setName("首发上市").setPublishDate("20261215")
            .setIpoEvent(CalendarEventProto.IPOCalendarEvent.newBuilder().setSecShortName("新芯科技").setIssuePrice(12.5)))
        tabShowsAndBellAsksLogin(R.string.equipo_fa_xing, "新芯科技")
    }

    @Test
    fun reportTabListsServedReports() {
        serve("FORECAST", CalendarEvent.newBuilder().setType(EventType.QUARTERLYREPORT).setEventId("r1").setName("平安银行年报").setPublishDate("20261215"))
        tabShowsAndBellAsksLogin(R.string.achieve_report, "平安银行年报")
    }

    @Test
    fun unlockTabListsServedUnlocks() {
        serve("LIFTED", CalendarEvent.newBuilder().setEventId("l1").setName("万科A限售股解禁").setPublishDate("20261215"))
        tabShowsAndBellAsksLogin(R.string.xianshou_jiejing, "万科A限售股解禁")
    }

    @Test
    fun economicDetailShowsServedEvent() {
        val indicator = CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator.newBuilder()
            .setEcoName("非农就业人数").setSrcName("美国劳工部").setUnit("万人").setPreValue(25.0)
        val event = CalendarEvent.newBuilder().setType(EventType.ECONOMY).setEventId("e1").setName("美国非农数据")
            .setPublishDate("2026-12-15").setEcoEvent(CalendarEventProto.ECOCalendarEvent.newBuilder()
                .setPublishTime("2026-12-15 21:30:00").setRegionCD("美国").setDesc("就业报告").addIndicators(indicator))
        server = GyProbe.Server(mapOf("/whitelist/calendar/events" to ResultProto.Result.newBuilder().setCode(1).setCalendarEvent(event).build().toByteArray()))
        // as the economy tab's row opens it
        val activity = GyProbe.open("/calendar/economic/detail") {
            withString("bundle_event_id", "e1").withString("bundle_event_begindate", "2026-12-15")
                .withString("bundle_event_enddate", "2026-12-15").withBoolean("bundle_event_remind", false)
        }
        GyProbe.shown(activity, "美国劳工部", server)
        GyProbe.shown(activity, "就业报告", server)
        val remind = activity.findViewById<android.view.View>(R.id.rightButton)
        assertEquals("/dycloud/mobile/input", GyProbe.tap(remind))
    }
}
