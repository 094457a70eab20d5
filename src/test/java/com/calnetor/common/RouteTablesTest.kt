/*
 * Checks under Robolectric that the route tables the program registers at start resolve. It checks
 * that each provider in the tables is reached by its interface and that annotated paths open the
 * right activities or fragments. It also checks the network client, the debug network log, token
 * signing and push registration once routing is in place. setUp runs for every test, so each one
 * starts from the program's own tables with providers created afresh. Tests that serve answers
 * start an HttpServer or LocalServer on a free localhost port and stop it in a finally or use
 * block, because servers and singletons outlive a test in this JVM.
 */
package com.calnetor.common

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.RouteTables
import com.calnetor.common.net.Client
import com.calnetor.common.net.Environment
import com.calnetor.common.net.error.ServerException
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common_push.CommonPush
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail.EnergyPerformanceDetailActivity
import com.calnetor.iia.search.v2.history.SearchHistoryFragment
import com.calnetor.irr.my.collection.brokerreport.CollectionBrokerReportActivity
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg
import com.calnetor.whoseyourdaddy_api.msg.IwydMsgReceiver
import com.calnetor.whoseyourdaddy_api.msg.WydNetLogMsg
import com.sun.net.httpserver.HttpServer
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.net.InetSocketAddress

/**
 * The route tables as the program's start registers them: providers found by their interfaces,
 * and the jobs that rest on them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RouteTablesTest {

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before TestRouter.init. That call clears ARouter's routes and providers, registers
        // the program's tables and points outside hosts at a local 404 server.
        Utils.init(app)
        TestRouter.init(app)
    }

    @Test
    fun everyProviderOfTheTablesIsFoundByItsInterface() {
        // TABLES is a private static array of table class names, so it is read by reflection with
        // access forced open.
        val field = RouteTables::class.java.getDeclaredField("TABLES").apply { isAccessible = true }
        val providers = HashMap<String, RouteMeta>()
        for (name in field.get(null) as Array<*>) {
            // Each table class is built through its public no-argument constructor.
            val table = Class.forName(name as String).getConstructor().newInstance()
            // Only provider groups are loaded, keyed by the fully qualified name of the interface
            // each provider serves; route groups are skipped.
            if (table is IProviderGroup) table.loadInto(providers)
        }
        // These eight interfaces must all be among the keys; extra keys from other tables still
        // pass.
        assertTrue(providers.keys.containsAll(listOf(
            "com.calnetor.whoseyourdaddy_api.WydService", "com.calnetor.whoseyourdaddy_api.crash.ICrashService",
            "com.alibaba.android.arouter.facade.service.SerializationService",
            "com.alibaba.android.arouter.facade.service.PathReplaceService",
            "com.calnetor.irr.rrp_api.share.IShareService", "com.calnetor.irr.rrp_api.track.ITrackService",
            "com.calnetor.irr.rrp_api.privacy.PrivacyService", "com.calnetor.irr.rrp_api.video.IVideoService")))
        // For every indexed interface, navigation by class must return an instance of that route's
        // destination class; the interface name is the failure message, so a missing provider
        // names itself.
        for ((type, meta) in providers) {
            assertTrue(type, meta.destination.isInstance(ARouter.getInstance().navigation(Class.forName(type))))
        }
    }

    @Test
    fun routesOfAnnotatedScreensResolveThroughTheirModulesTables() {
        // ReportOverviewFragment's path to the signed-in user's broker report collection
        val collection = TestRouter.routed(app, "/my/collection/brokerreport", Bundle())
        // routed returns the next activity intent Robolectric recorded, so its component is the
        // activity class the path resolved to.
        assertEquals(CollectionBrokerReportActivity::class.java.name, collection.component?.className)
        // a group of its own ("core"), found through the paper module's root table
        val detail = TestRouter.routed(app, "/core/energyPerformanceDetail", Bundle().apply { putString("date", "2024-05-06") })
        assertEquals(EnergyPerformanceDetailActivity::class.java.name, detail.component?.className)
        assertEquals("2024-05-06", detail.getStringExtra("date"))
        // the search history page that the fund and stock risk searches embed
        assertTrue(ARouter.getInstance().build("/searchv2/common/history/fragment").navigation() is SearchHistoryFragment)
    }

    @Test
    fun requestsThroughTheClientReachTheOpenDebugNetworkLog() {
        // Collects every WydNetLogMsg the message center delivers; onClear has nothing to drop
        // here.
        val got = ArrayList<IwydMsg>()
        WhoseYourDaddy.INSTANCE.init(app, false, true)
        WhoseYourDaddy.msgCenter.registerReceive(WydNetLogMsg::class.java, object : IwydMsgReceiver {
            override fun onNewMsg(msg: IwydMsg) {
                got.add(msg)
            }

            override fun onClear() {
            }
        })
        // Port 0 lets the system pick a free port. The context answers every /api/list request
        // with status 200 and a fixed JSON body, giving its exact byte length.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api/list") { exchange ->
            val bytes = """{"code":1}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Overlay permission is set to granted before the debug tool is opened; close() in finally
        // undoes open() even when an assertion fails.
        ShadowSettings.setCanDrawOverlays(true)
        WhoseYourDaddy.INSTANCE.open()
        try {
            // Rebuilt after open(), and the call below goes through this newly built client.
            Client.INSTANCE.createClient()
            val url = "http://localhost:${server.address.port}/api/list?page=1"
            Client.INSTANCE.client.newCall(Request.Builder().url(url).build()).execute().close()
            // Log messages may be delivered through the main looper, so idling it runs any posted
            // deliveries before got is read.
            ShadowLooper.idleMainLooper()
            // single fails unless exactly one logged message carries this exact URL, query
            // included; messages for other requests are ignored. The status is compared as the
            // string "200".
            val msg = got.map { it as WydNetLogMsg }.single { it.url == url }
            assertEquals(url, msg.url)
            assertEquals("200", msg.status)
            assertEquals("""{"code":1}""", msg.response)
        } finally {
            WhoseYourDaddy.INSTANCE.close()
            server.stop(0)
        }
    }

    @Test
    fun aRebuiltClientKeepsTheCacheThatServicesOnTheEarlierClientStillUse() {
        LocalServer(mapOf("/api/list" to """{"code":1}""")).use { server ->
            val earlier = Client.INSTANCE.client
            Client.INSTANCE.createClient()
            // The rebuilt client must share the very same Cache object as the earlier one, not an
            // equal copy.
            assertSame(earlier.cache, Client.INSTANCE.client.cache)
            // The earlier client still completes a call after the rebuild and reads the served
            // body; use closes the response.
            earlier.newCall(Request.Builder().url("${server.url}/api/list").build()).execute().use {
                assertEquals("""{"code":1}""", it.body!!.string())
            }
        }
    }

    @Test
    fun aServerErrorCodeInAJsonAnswerWithoutCharsetFailsTheCall() {
        // The answer is JSON whose code is 500.
        LocalServer(mapOf("/api/list" to """{"code":500}""")).use { server ->
            val call = Client.INSTANCE.client.newCall(Request.Builder().url("${server.url}/api/list").build())
            // execute must throw ServerException instead of returning the response.
            assertThrows(ServerException::class.java) { call.execute() }
        }
    }

    @Test
    fun aTokenSavedBeforeARestartSignsTheFirstRequest() {
        val manager = com.calnetor.common.user.UserManager.INSTANCE
        // Setting tokenBean stores the token. Clearing the private mTokenBean field afterwards
        // leaves only the stored copy, so the request must read it back from storage.
        manager.tokenBean = com.calnetor.common.user.Oauth2TokenBean().apply { access_token = "a-1" }
        // as after a restart: the token is in storage and not yet read
        manager.javaClass.getDeclaredField("mTokenBean").apply { isAccessible = true }.set(manager, null)
        // Records the Authorization header of each request; a length of -1 sends headers with no
        // body.
        val auth = ArrayList<String?>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api/list") { exchange ->
            auth.add(exchange.requestHeaders.getFirst("Authorization"))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val url = "http://localhost:${server.address.port}/api/list"
            Client.INSTANCE.client.newCall(Request.Builder().url(url).build()).execute().close()
            // Exactly one request arrives, and it carries the stored token behind the Bearer
            // prefix.
            assertEquals(listOf("Bearer a-1"), auth)
        } finally {
            // Cleared in finally so the token does not sign requests in later tests.
            manager.tokenBean = null
            server.stop(0)
        }
    }

    @Test
    fun pushRegistersOnlyOnceThePrivacyPolicyIsAgreed() {
        // Notifications are enabled so that whether registration happens here turns only on the
        // privacy agreement.
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).setNotificationsEnabled(true)
        val push = CommonPush.INSTANCE.init(app, Environment.PRD, "1", "2", "device", false).initAlYun("key", "secret")
        // Counts the log lines under the CalnetorPush tag that mark a push init start, one for
        // each registration that went through.
        fun registrations() = ShadowLog.getLogsForTag("CalnetorPush").count { it.msg == "AlYunPush init start" }
        try {
            // Before agreement, start() must log no registration.
            push.start()
            assertEquals(0, registrations())
            // as the privacy dialog's agree button records it
            AppPrivacyManager.restoreAgreeStatus()
            // After the agreement is restored, the same start() registers, and the count across
            // both calls is exactly one.
            push.start()
            assertEquals(1, registrations())
        } finally {
            // the push singleton outlives the test in this JVM
            CommonPush::class.java.getDeclaredField("mAlYunPush").apply { isAccessible = true }.set(push, null)
        }
    }
}
