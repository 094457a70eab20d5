package com.calnetor.irr.balance.cowfeeding

import android.app.NotificationManager
import android.provider.Settings
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.rrp_api.RrpApiRouter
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
import org.robolectric.annotation.Config
import java.util.concurrent.ConcurrentHashMap

/**
 * The cattle-feeding page ("/cattle/battle/home", as the self-stock monitor opens it): it loads the
 * cattle web page, reports the notification task with notifications on, and the page's adoption
 * call reports the daily login task, whose answer updates the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class CowFeedingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer
    private val answers = ConcurrentHashMap(mapOf("/rrp_mammon/mobile/cattle/state/refresh" to """{"code":1,"data":true}"""))

    @Before
    fun setUp() {
        Utils.init(app)
        server = LocalServer(answers)
        TestRouter.init(app)
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun cattlePageLoadsItsWebPageAndReportsItsTasks() {
        ARouter.getInstance().build(RrpApiRouter.COW_FEEDING).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CowFeedingActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(CowFeedingActivity::class.java, intent).create()
        val activity = controller.get()
        val web = activity.getStatusWebView()!!.webView!!
        assertTrue(web.url, web.url.orEmpty().endsWith("/cattle/battle/home?hideNavBar=1"))
        controller.start().postCreate(null).resume().visible()
        // The two requests go out side by side (the task is not answered yet, so the page is not updated).
        LocalServer.idleUntil {
            server.asked.count { it.endsWith("/points/task/complete") } == 1 && server.asked.contains("/rrp_mammon/mobile/cattle/state/refresh")
        }
        assertTrue(server.asked.contains("/rrp_mammon/mobile/cattle/state/refresh"))

        // With notifications off, the adoption opens their settings, and the task's answer updates the page.
        answers["/rrp_mammon/mobile/points/task/complete"] = """{"code":1,"data":{}}"""
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        activity.getJsNativeCallBack()!!.onJsCall("adoptCattle", null, null)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val page = shadowOf(web.view as WebView)
        assertTrue(LocalServer.idleUntil { page.lastLoadedUrl == "javascript:window._roboApp.viewWillUpdate()" })
        assertEquals(2, server.asked.count { it.endsWith("/points/task/complete") })
    }
}
