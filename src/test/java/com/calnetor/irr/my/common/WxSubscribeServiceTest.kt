/*
 * Runs the smart trace page against a JDK HttpServer on a free localhost port that answers the
 * push-manage path. GET returns the trace push as on; any other method records its body and again
 * answers on. The test points the gateway at that server, sets up Utils, Tracking and a token,
 * opens /news/trace/home and waits for the switch to show the served state. It then clicks the
 * switch and checks that isPush false was sent for INTELLIGENT_TRACE while the switch still ends
 * up on. tearDown resets the gateway, stops the server and drops the token.
 */
package com.calnetor.irr.my.common

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.iia.news.R
import com.calnetor.iia.news.trace.main.SmartTraceMainActivity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The smart trace page's push switch, through the WeChat subscribe service: it shows the push
 * setting the server keeps, and a change is sent to the server and the switch follows its answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class WxSubscribeServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system choose a free port, and a backlog of 0 takes the default.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    @After
    fun tearDown() {
        // Clears the gateway so that later tests do not reach a stopped server.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
        User.setTokenBean(null)
    }

    @Test
    fun theTracePushSwitchShowsAndSetsTheServersPushSetting() {
        // The handler runs on the server's own thread while the test reads on its thread, hence a
        // concurrent list.
        val sent = CopyOnWriteArrayList<String>()
        // HttpServer contexts match by path prefix, so both the GET and the change land here.
        server.createContext("/rrp_adventure/mobile/message/push/manage") { exchange ->
            // The server keeps the trace push on, whatever it is asked.
            val answer = if (exchange.requestMethod == "GET")
                """{"code":1,"data":{"collection":[{"type":"INTELLIGENT_TRACE","isPush":true}]}}"""
            else {
                sent.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                """{"code":1,"data":{"type":"INTELLIGENT_TRACE","isPush":true}}"""
            }
            // The exact byte count is sent as the content length before the body is written.
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The port is only known once the server has been bound, so it is read from its address.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
        Utils.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // A bare access token is enough for the page's requests to be made as a signed-in user.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))

        ARouter.getInstance().build("/news/trace/home").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        // Confirms that the route resolves to the trace page before building it from the same
        // Intent.
        assertEquals(SmartTraceMainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SmartTraceMainActivity::class.java, intent).setup().get()
        val switch = activity.findViewById<SwitchButton>(R.id.news_sb_switch)
        // The switch turns on only after the GET answer arrives.
        idleUntil { switch.isChecked }
        assertTrue(switch.isChecked && switch.isShown && switch.width > 0 && switch.height > 0)

        // Turned off by the user: the change reaches the server, which keeps it on.
        switch.performClick()
        // Waits for both the outgoing off request and the switch settling on the server's answer.
        idleUntil { sent.any { it.contains("\"isPush\":false") } && switch.isChecked }
        assertTrue(sent.any { it.contains("\"isPush\":false") && it.contains("INTELLIGENT_TRACE") })
        // Drains the main looper so that any late update would show before the final check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isChecked)
    }
}
