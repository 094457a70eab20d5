/*
 * Drives the calendar's other tabs, its economic detail, the remind dialog and the month picker
 * against GyProbe.Server. That server's answers are keyed by parts of the request address, and any
 * unmatched request gets 404. Each test registers its server, opens a screen by route as a caller
 * would, waits for served text and taps; signed-in tests set an OAuth token bean directly.
 * tearDown closes the server, which clears the base URLs, and drops the token so the next test
 * starts signed out.
 */
package com.calnetor.irr.gongyong.calendar

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.CalendarEvent
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto.EventType
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The calendar's IPO, report and unlock tabs, reached by their tab titles, the economic event detail that a row of the first tab opens, a row's remind time dialog and the month picker. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class CalendarTabsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept so tearDown can close it; each test sets it, either through serve or directly.
     */
    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
        // The signed-in tests set a token; without this reset the next test would start signed in.
        User.setTokenBean(null)
    }

    /** Serves events to the requests of the tab whose event types begin with types. */
    private fun serve(types: String, vararg events: CalendarEvent.Builder): GyProbe.Server =
        GyProbe.Server(mapOf(types to calendarReply(*events))).also { server = it }

    private fun calendarReply(vararg events: CalendarEvent.Builder): ByteArray {
        // total matches the number of events; with none, as the month picker test serves, the page
        // is empty with total 0.
        val page = CalendarEventProto.CalendarEventPage.newBuilder().setTotal(events.size)
        events.forEach { page.addCalendarEvents(it) }
        // Every reply carries code 1 and one available date, whatever events it holds.
        val reply = ResultProto.Result.newBuilder().setCode(1).setCalendarEventPage(page)
            .setAvailableDates(CalendarEventProto.AvailableDates.newBuilder().addDates("20261215"))
        return reply.build().toByteArray()
    }

    /** Opens the calendar by the home entry's route, taps the tab titled title, and taps the remind bell of the row showing text: logged out, it asks for a login. */
    private fun tabShowsAndBellAsksLogin(title: Int, text: String) {
        // GyProbe.open navigates by the route and builds the activity the router started.
        val activity = GyProbe.open("/rrphome/search/function_calendar")
        // the tab's own view takes the tap
        (GyProbe.shown(activity, app.getString(title)).parent as android.view.View).performClick()
        // Passing the server puts the requests asked into the failure message if the text never
        // shows.
        var row = GyProbe.shown(activity, text, server).parent as android.view.View
        // Climbs from the row's text to the nearest ancestor holding the bell, which is the row.
        while (row.findViewById<android.view.View>(R.id.iv_remindOn) == null) row = row.parent as android.view.View
        // GyProbe.tap returns the first recorded route after the tap that is not one of ARouter's
        // own; signed out, the bell leads to the login input.
        assertEquals("/dycloud/mobile/input", GyProbe.tap(row.findViewById(R.id.iv_remindOn)))
    }

    @Test
    fun ipoTabListsServedIssues() {
        // The key IPO matches any request address holding it; the short name, not the event name,
        // is the text the row must show.
        serve("IPO", CalendarEvent.newBuilder().setType(EventType.EQUIPO).setEventId("i1").setName("首发上市").setPublishDate("20261215")
            .setIpoEvent(CalendarEventProto.IPOCalendarEvent.newBuilder().setSecShortName("新芯科技").setIssuePrice(12.5)))
        tabShowsAndBellAsksLogin(R.string.equipo_fa_xing, "新芯科技")
    }

    @Test
    fun reportTabListsServedReports() {
        // Answered for requests whose address holds FORECAST, while the event's own type is
        // QUARTERLYREPORT.
        serve("FORECAST", CalendarEvent.newBuilder().setType(EventType.QUARTERLYREPORT).setEventId("r1").setName("平安银行年报").setPublishDate("20261215"))
        tabShowsAndBellAsksLogin(R.string.achieve_report, "平安银行年报")
    }

    @Test
    fun unlockTabListsServedUnlocks() {
        // No type is set; the row still has to show under the tab whose requests hold LIFTED.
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
        // Only the detail's event request is answered; any other request of the page gets 404.
        server = GyProbe.Server(mapOf("/whitelist/calendar/events" to ResultProto.Result.newBuilder().setCode(1).setCalendarEvent(event).build().toByteArray()))
        // as the economy tab's row opens it
        val activity = GyProbe.open("/calendar/economic/detail") {
            withString("bundle_event_id", "e1").withString("bundle_event_begindate", "2026-12-15")
                .withString("bundle_event_enddate", "2026-12-15").withBoolean("bundle_event_remind", false)
        }
        // The indicator's source and the event's description are both served text, so each wait
        // proves the reply was read.
        GyProbe.shown(activity, "美国劳工部", server)
        GyProbe.shown(activity, "就业报告", server)
        val remind = activity.findViewById<android.view.View>(R.id.rightButton)
        // rightButton is the detail's remind toggle; signed out, it routes to the login input.
        assertEquals("/dycloud/mobile/input", GyProbe.tap(remind))
    }

    /** Signed in, a row's bell opens the remind time dialog: its steps set the minutes sent with the new reminder. */
    @Test
    fun signedInTheBellSendsTheRemindTimeChosenInItsDialog() {
        val event = CalendarEvent.newBuilder().setType(EventType.ECONOMY).setEventId("e1").setPublishDate("20261215")
            .setEcoEvent(CalendarEventProto.ECOCalendarEvent.newBuilder().setPublishTime("2026-12-15 21:30:00").setRegionCD("美国")
                .addIndicators(CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator.newBuilder().setEcoName("非农就业人数")))
        // The push settings check answers with an empty collection, the add request with a code-1
        // protobuf result, and the calendar list with the one event.
        server = GyProbe.Server(mapOf(
            "/message/push/manage" to """{"code":1,"data":{"collection":[]}}""",
            "/reminders/calendar/events/add" to ResultProto.Result.newBuilder().setCode(1).build(),
            "/getCalendarList" to calendarReply(event)))
        // A token is all these tests set to count as signed in; no sign-in request is made.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "t1" })
        val activity = GyProbe.open("/rrphome/search/function_calendar")
        var row = GyProbe.shown(activity, "21:30", server).parent as View
        while (row.findViewById<View>(R.id.iv_remindOn) == null) row = row.parent as View
        row.findViewById<View>(R.id.iv_remindOn).performClick()
        // idleUntil returns whether the condition came true, so a dialog that never shows fails
        // here.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val add = dialog.findViewById<View>(R.id.btn_add)
        assertTrue(add.isShown && add.width > 0)
        add.performClick()
        add.performClick()
        dialog.findViewById<View>(R.id.btn_remove).performClick()
        add.performClick()
        // Three taps up and one down leave two steps up, and the field then reads 10, the minutes
        // expected in the request body.
        assertEquals("10", dialog.findViewById<EditText>(R.id.et_value).text.toString())
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.remind_setting_succeed) })
        // asked holds each address with its body, so the JSON body's reminderTime can be matched.
        assertTrue(server!!.asked.toString(), server!!.asked.any { it.contains("/reminders/calendar/events/add") && it.contains("\"reminderTime\":10") })
    }

    /** Signed in, a row's bell says so when the remind settings check fails, instead of doing nothing. */
    @Test
    fun signedInTheBellSaysWhenTheSettingsCheckFails() {
        // The event has no indicator; only its time and region are needed to find the row.
        val event = CalendarEvent.newBuilder().setType(EventType.ECONOMY).setEventId("e1").setPublishDate("20261215")
            .setEcoEvent(CalendarEventProto.ECOCalendarEvent.newBuilder().setPublishTime("2026-12-15 21:30:00").setRegionCD("美国"))
        // no answer for the settings check
        server = GyProbe.Server(mapOf("/getCalendarList" to calendarReply(event)))
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "t1" })
        val activity = GyProbe.open("/rrphome/search/function_calendar")
        var row = GyProbe.shown(activity, "21:30", server).parent as View
        while (row.findViewById<View>(R.id.iv_remindOn) == null) row = row.parent as View
        row.findViewById<View>(R.id.iv_remindOn).performClick()
        // With no answer for the settings check, that request gets 404, and the bell must show the
        // request-failed toast.
        assertTrue(server!!.asked.toString(), idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.request_fail) })
    }

    /** Signed in, the economic detail's bell adds the reminder its dialog sets and turns on; a second tap deletes it. */
    @Test
    fun signedInTheDetailsBellAddsTheReminderAndASecondTapDeletesIt() {
        val event = CalendarEvent.newBuilder().setType(EventType.ECONOMY).setEventId("e1").setPublishDate("2026-12-15")
            .setEcoEvent(CalendarEventProto.ECOCalendarEvent.newBuilder().setPublishTime("2026-12-15 21:30:00").setDesc("就业报告"))
        // One code-1 result answers both the add and the delete.
        val done = ResultProto.Result.newBuilder().setCode(1).build()
        // A message works as an answer as well as bytes or text: GyProbe.Server turns a message
        // into its bytes and sends text as JSON.
        server = GyProbe.Server(mapOf("/message/push/manage" to """{"code":1,"data":{"collection":[]}}""",
            "/reminders/calendar/events/add" to done, "/reminders/calendar/events/delete" to done,
            "/whitelist/calendar/events" to ResultProto.Result.newBuilder().setCode(1).setCalendarEvent(event).build()))
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "t1" })
        // as the economy tab's row opens it
        val activity = GyProbe.open("/calendar/economic/detail") {
            withString("bundle_event_id", "e1").withString("bundle_event_begindate", "2026-12-15")
                .withString("bundle_event_enddate", "2026-12-15").withBoolean("bundle_event_remind", false)
        }
        GyProbe.shown(activity, "就业报告", server)
        val bell = activity.findViewById<View>(R.id.rightButton)
        // The first tap, with the event passed as not reminded, goes to the remind dialog.
        bell.performClick()
        // the page's wait dialog may still show while its news loads: wait for the reminder's own
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tv_ok) != null } == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // The bell turns selected once the add succeeds, and the success toast shows.
        assertTrue(server!!.asked.toString(), idleUntil { bell.isSelected && ShadowToast.getTextOfLatestToast() == app.getString(R.string.remind_setting_succeed) })
        // the bar's taps count once in a while: the second comes later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RxJavaUtils.CLICK_INTERVAL_MS))
        bell.performClick()
        // The second tap, on a selected bell, deletes without going through a dialog, and the bell
        // turns unselected.
        assertTrue(server!!.asked.toString(), idleUntil { !bell.isSelected && ShadowToast.getTextOfLatestToast() == app.getString(R.string.cancel_remind_succeed) })
        // The delete names the event by a query parameter, eventId=e1.
        assertTrue(server!!.asked.toString(), server!!.asked.any { it.contains("/reminders/calendar/events/delete?eventId=e1") })
    }

    /** The date button opens the month picker over the calendar; a tap on its shaded rest closes it. */
    @Test
    fun dateButtonOpensTheMonthPickerWhoseShadeClosesIt() {
        // Requests holding ECONOMY get an empty page, so the screen loads without rows.
        serve("ECONOMY")
        val activity = GyProbe.open("/rrphome/search/function_calendar")
        activity.findViewById<View>(R.id.iv_setting_date).performClick()
        // The month picker opens as a popup window, the latest one the application shadow
        // recorded.
        val popup = shadowOf(app).latestPopupWindow
        val months = popup.contentView.findViewById<RecyclerView>(R.id.view_recycler)
        // Waits until a month row is laid out, so the picker has content before its shade is
        // checked.
        assertTrue(idleUntil { months.childCount > 0 && months.getChildAt(0).width > 0 })
        val shade = popup.contentView.findViewById<View>(R.id.ll_bgview)
        assertTrue(shade.isShown && shade.height > 0)
        // A tap on the shade around the months dismisses the popup at once.
        shade.performClick()
        assertFalse(popup.isShowing)
    }
}
