/*
 * Checks the calendar end to end against a local HTTP server that answers every request with one
 * protobuf result holding a single economy event. setUp builds that reply, starts the server, and
 * points the module's base URL and Retrofit client at it before the test navigates; tearDown
 * clears the URL and stops the server. The test opens the calendar by its route and waits for the
 * event's row. It taps the row to check the detail intent, runs the detail to check its remind
 * button, then checks the calendar's back button.
 */
package com.calnetor.irr.gongyong.calendar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.model.network.RetrofitClient
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data.EconomicDataDetailActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/** The investment calendar, opened by its route: its first tab lists the day's economic events from the server, their values under captions, and a tap opens one, whose remind toggle shows; its bar names it and goes back. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h1200dp")
class CalendarScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled on the server's handler thread and read on the test thread, hence a concurrent queue;
     * it only feeds the failure message.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Registers the route group with the recorder, so the routes a tap navigates to land in
        // RouteRecorder.paths, which is read after the remind tap.
        TestRouter.addGroup(app, RouteRecorder.group)
        val indicator = CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator.newBuilder()
            .setEcoName("非农就业人数").setSrcName("美国劳工部").setUnit("万人")
        // The event's id e1 is what the row must pass on to the detail screen.
        val event = CalendarEventProto.CalendarEvent.newBuilder()
            .setType(CalendarEventProto.EventType.ECONOMY).setEventId("e1").setPublishDate("2026-12-15")
            .setEcoEvent(CalendarEventProto.ECOCalendarEvent.newBuilder()
                .setPublishTime("2026-12-15 21:30:00").setRegionCD("美国").addIndicators(indicator))
        val reply = ResultProto.Result.newBuilder().setCode(1)
            .setCalendarEventPage(CalendarEventProto.CalendarEventPage.newBuilder().addCalendarEvents(event).setTotal(1))
            .setAvailableDates(CalendarEventProto.AvailableDates.newBuilder().addDates("20261215"))
            .build().toByteArray()
        // Port 0 lets the system pick a free port, which is read back when the base URL is set.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Every path gets the same reply, whatever the calendar asks for, so the screen's requests
        // need no routing; each address is recorded for the failure message.
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        Config.INSTANCE.setBaseUrl("http://localhost:${server.address.port}/")
        // The client is made again after the base URL changes, the same order GyProbe.Server
        // keeps.
        RetrofitClient.INSTANCE.createClient()
    }

    @After
    fun tearDown() {
        // Clears the address so a later test does not reach this stopped server.
        Config.INSTANCE.setBaseUrl("")
        server.stop(0)
    }

    private fun shown(root: View, text: String): View? = when {
        // Matches the whole text, not a part, and only a view that is shown and has a size, so
        // text that is hidden or laid out with no room does not count.
        root is TextView && root.text.toString() == text && root.isShown && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown && root.width > 0 -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun routeOpensCalendarWithServedEvents() {
        ARouter.getInstance().build("/rrphome/search/function_calendar").navigation(app)
        // Robolectric only records the router's start of the calendar; the recorded intent is then
        // built into a running activity.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val calendar = Robolectric.buildActivity(type, intent).setup().visible().get()
        val root = calendar.window.decorView
        // the values of the row's bottom line under their captions
        val ok = LocalServer.idleUntil { shown(root, "21:30") != null && shown(root, "美国") != null && listOf("公布", "前值", "预测").all { shown(root, it) != null } }
        // ok is false when the wait gave up; the message lists the laid-out texts and the requests
        // asked.
        assertTrue("not among ${texts(root)}; asked $asked", ok)

        // A tap on the row opens the event's economic detail.
        var row: View = shown(root, "21:30")!!
        // Climbs from the time's text to the list's direct child, the row, whose position
        // performItemClick needs.
        while (row.parent !is ListView) row = row.parent as View
        val list = row.parent as ListView
        list.performItemClick(row, list.getPositionForView(row), 0)
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(EconomicDataDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("e1", detail.getStringExtra("bundle_event_id"))
        // The detail's remind toggle shows; signed out, a tap asks to sign in.
        val remind = Robolectric.buildActivity(EconomicDataDetailActivity::class.java, detail).setup().visible().get().findViewById<View>(R.id.rightButton)
        assertTrue(remind.isShown && remind.width > 0 && remind.height > 0)
        // Clearing first makes the first recorded path the one the tap took.
        RouteRecorder.paths.clear()
        remind.performClick()
        assertEquals("/dycloud/mobile/input", RouteRecorder.paths.firstOrNull())

        // The calendar's bar names it, and its back leaves the screen.
        assertTrue(shown(root, "日历") != null)
        val back = calendar.findViewById<View>(R.id.leftButton)
        assertTrue(back.isShown && back.width > 0 && back.height > 0)
        back.performClick()
        assertTrue(calendar.isFinishing)
    }
}
