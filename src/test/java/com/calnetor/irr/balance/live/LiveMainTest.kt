/*
 * Signs a user in by setting a token and an account, serves a fixed sign, routes to the live room
 * by its route constant and builds the activity from the intent that the navigation started. The
 * test waits until the web view's url carries a sign, then checks that the url joins the room id,
 * the served sign, the user id and the user name. setUp must init Utils and the router before any
 * navigation, and tearDown clears the user so the account set here does not reach other tests.
 */
package com.calnetor.irr.balance.live

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.rrp_api.RrpApiRouter
import com.google.gson.Gson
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

/**
 * The live room ("/video/live/main" with its roomId), reached through the registered route tables:
 * it opens on its room and, for a signed-in user, loads the room with the sign the server gave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class LiveMainTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        Utils.init(app)
        // Only the sign path has an answer.
        server = LocalServer(mapOf("/rrp_mammon/mobile/live/sign" to """{"code":1,"data":{"sign":"s-42"}}"""))
        TestRouter.init(app)
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7","userName":"lee"}""", AccountBean::class.java))
    }

    @After
    fun tearDown() {
        // User is reached without an instance, so its token and account outlive this test unless
        // cleared.
        User.clear()
        server.close()
    }

    @Test
    fun liveRoomOpensOnItsRoomAndLoadsTheServedSign() {
        ARouter.getInstance().build(RrpApiRouter.LIVE_MAIN_PAGE).withString("roomId", "777").navigation()
        // nextStartedActivity takes the intent the navigation started, off the queue of started
        // activities.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LiveMainActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(LiveMainActivity::class.java, intent).setup().get()
        // The room id arrives as the route's string extra and is read back unchanged.
        assertEquals("777", activity.roomId)
        val web = activity.getStatusWebView()!!.webView!!
        LocalServer.idleUntil { web.url.orEmpty().contains("sign=") }

        assertTrue(server.asked.any { it.startsWith("/rrp_mammon/mobile/live/sign") })
        val url = web.url
        // Worked through: room 777, sign s-42 and user u-7 give the url's start, and the user name
        // lee appears as a nickname parameter further on.
        assertTrue(url, url.startsWith("https://live.polyv.cn/watch/777?sign=s-42&userid=u-7&"))
        assertTrue(url, url.contains("&nickname=lee&"))
    }
}
