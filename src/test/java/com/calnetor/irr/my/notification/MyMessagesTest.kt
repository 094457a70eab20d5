/*
 * Drives the two notification lists through their routes against an HTTP server on a free local
 * port. The server answers only the webmail list path with real data: an empty list when the query
 * names DATA_REMIND, and one SELECTED_REPORT mail otherwise. Every other path gets "{}". Each
 * request URI goes into a queue shared with the handler, and setUp empties that queue, points the
 * gateway at the server and initialises the test router before any navigation. A test routes,
 * takes the intent that the route started, builds the activity from it, and waits on the view tree
 * for the served data before it checks the request and the rows.
 */
package com.calnetor.irr.my.notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.Config
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.common.CommonNotifyListActivity
import com.calnetor.irr.my.notification.data.NotifyDataListActivity
import com.calnetor.irr.my.simplepage.SettingActivity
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
import org.robolectric.annotation.Config as RobolectricConfig
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A message list ("/rrpmy/notice/common/list" with its style): the served mails of that style are
 * listed, and a tap opens the link the mail carries; the data reminders' list with none shows its no-data picture.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class MyMessagesTest {

    /**
     * A getter rather than a stored value, so each read yields the application that Robolectric
     * set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // Holds each request's path and query in arrival order. It sits in the companion so that
        // the single server's handler can reach it, and because setUp clears it, first() means the
        // first request of the current test.
        private val asked = ConcurrentLinkedQueue<String>()

        /** One server for the class: the mail service keeps the gateway address it was first built with. */
        private val server: HttpServer by lazy {
            // Port 0 lets the system pick a free port, which is read back through
            // server.address.port; a backlog of 0 leaves the system default.
            HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/") { exchange ->
                    asked.add(exchange.requestURI.toString())
                    // Chooses the body. Any path but the list gets "{}". The list answers zero
                    // mails when the query mentions DATA_REMIND, as the data-reminder test asks,
                    // and otherwise one mail whose url is the settings route.
                    val answer = if (exchange.requestURI.path != "/paas_message/webmail/list.json") "{}"
                    else if (exchange.requestURI.query.contains("DATA_REMIND")) """{"code":0,"content":{"totalcount":0,"newList":[]}}"""
                    else """{"code":0,"content":{"totalcount":1,"newList":[{"id":5,"subject":"精选研报更新",
                           "content":"三篇新研报已到","url":"/rrpmy/settings","style":"SELECTED_REPORT","receiveTimestamp":0}]}}"""
                    // toByteArray encodes as UTF-8, so the body's Chinese text takes several bytes
                    // per character; the length sent in the headers must be this byte count, not
                    // the string length.
                    val bytes = answer.toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    // use closes the response body, which completes the exchange for the client.
                    exchange.responseBody.use { it.write(bytes) }
                }
                start()
            }
        }
    }

    @Before
    fun setUp() {
        // Cleared before each test so that first() and any() see only this test's requests.
        asked.clear()
        // Set before anything builds a request, so the pages reach this server instead of the
        // configured gateway.
        Config.INSTANCE.setGateWayBaseUrl("http://localhost:${server.address.port}")
        TestRouter.init(app)
    }

    @After
    fun tearDown() {
        // Clears the gateway so that later test classes do not keep this server's address.
        Config.INSTANCE.setGateWayBaseUrl(null)
    }

    /**
     * Searches the view tree depth first for the first TextView whose text equals the string
     * exactly. The return inside forEach leaves the whole function at the first hit, and the
     * result is null when nothing matches.
     */
    private fun findText(v: View, text: String): TextView? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) (0 until v.childCount).forEach { i -> findText(v.getChildAt(i), text)?.let { return it } }
        return null
    }

    @Test
    fun theServedMessagesAreListedAndATapOpensTheirLink() {
        // The route only records the intent it starts on the shadow application; the next lines
        // take that intent and build the activity from it.
        ARouter.getInstance().build("/rrpmy/notice/common/list").withString("notifyStyle", "SELECTED_REPORT").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonNotifyListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(CommonNotifyListActivity::class.java, intent).setup().visible().get()
        // The elvis turns a missing view into width 0, so the condition holds only once the served
        // content is found and laid out with a width. (?: binds tighter than >.)
        idleUntil { findText(activity.window.decorView, "三篇新研报已到")?.width ?: 0 > 0 }

        // The first recorded request must be the list call, and its query must carry the style
        // that was passed as notifyStyle.
        assertTrue(asked.first().startsWith("/paas_message/webmail/list.json?") && asked.first().contains("styles=SELECTED_REPORT"))
        // "精选研报" is not in the served mail, so finding it shows that the page labels the style
        // with a text of its own.
        assertTrue(findText(activity.window.decorView, "精选研报") != null)
        val content = findText(activity.window.decorView, "三篇新研报已到")!!
        assertTrue(content.isShown && content.width > 0 && content.height > 0)
        assertEquals("精选研报更新", findText(activity.window.decorView, "精选研报更新")!!.text.toString())

        // Climbs from the content text to the view whose parent is the RecyclerView, which is the
        // row item; the tap is sent to that row, not to the text.
        var row: View = content
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The mail's url "/rrpmy/settings" leads to SettingActivity, so this page is the one the
        // tap started.
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDataRemindListWithNoMessagesShowsItsNoDataPicture() {
        // The data reminders have their own route and activity. The DATA_REMIND style makes the
        // server answer an empty list.
        ARouter.getInstance().build("/rrpmy/notice/data/remind").withString("notifyStyle", "DATA_REMIND").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NotifyDataListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(NotifyDataListActivity::class.java, intent).setup().visible().get()
        val picture = activity.findViewById<View>(R.id.iv_drawable)
        // The picture must be shown with a real size, not merely be present in the layout.
        assertTrue(idleUntil { picture.isShown && picture.width > 0 && picture.height > 0 })
        // any() rather than first(), since the page may make other requests before the list call.
        assertTrue(asked.any { it.contains("styles=DATA_REMIND") })
    }
}
