/*
 * Robolectric tests that drive news features through the ARouter routes and providers set up by
 * TestRouter. They resolve a trace link to its activity, check the potential-theme view model's
 * polling against a local HTTP server on a virtual Rx clock, check that a share click reaches the
 * debug tracking message list, and check a share from the news detail sheet to WeChat. setUp
 * prepares the context, router and tracking before each test, and tearDown clears the user token
 * and resyncs the server time to the device clock, because tests change both. Each test asserts on
 * a side effect: a started intent, recorded request paths, received messages or the WeChat API's
 * queued request.
 */
package com.calnetor.iia.news

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.news.detail.NewsDetailActivity
import com.calnetor.iia.news.theme.ThemeMainV2Activity
import com.calnetor.iia.news.theme.potential.home.ThemeMainPotentialViewModel
import com.calnetor.iia.news.trace.detail.SmartTraceDetailActivity
import com.calnetor.common_view.widget.DYTitleBar
import android.widget.TextView
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.tencent.mm.sdk.modelmsg.SendMessageToWX
import com.tencent.mm.sdk.modelmsg.WXWebpageObject
import com.calnetor.servicethirdparty.ServiceThirdParty
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg
import com.calnetor.whoseyourdaddy_api.msg.IwydMsgReceiver
import com.calnetor.whoseyourdaddy_api.msg.WydTrackMsg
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler

/**
 * News jobs that go through the registered routes and providers: a link rewritten to its screen,
 * the market-hours polling, the share tracking and a share from the news page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsRoutesTest {

    /**
     * A getter, so every use reads Robolectric's application for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by ms (20 by default) and runs every task due by then, so
     * short delayed posts also run.
     */
    private fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun setUp() {
        // The shared context comes first, then the router that every navigation here resolves
        // through, then tracking, which the share tests record into.
        Utils.init(app)
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
    }

    @After
    fun tearDown() {
        // A token set by one test must not leave the next one signed in.
        User.setTokenBean(null)
        // The polling test moves server time to a Wednesday, so it is put back to the device clock
        // here.
        IiaTimeManager.syncServerTime(System.currentTimeMillis())
    }

    @Test
    fun traceEventLinkOpensTheTraceDetailWithItsLink() {
        // as TraceEventListRvWrapper's event tap builds it
        val link = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/intel/track/detail").buildUpon()
            .appendQueryParameter("ticker", "600000").appendQueryParameter("externalId", "9").build()
        // Navigates without a context; the started intent is read from the shadow application's
        // queue.
        ARouter.getInstance().build(link).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SmartTraceDetailActivity::class.java.name, intent.component!!.className)
        // The whole link, query parameters included, travels as the rawUrl extra.
        assertEquals(link.toString(), intent.getStringExtra("rawUrl"))
    }

    /** A weekday of this week at hour:minute, on the device's clock as the market rule reads it. */
    private fun wednesdayAt(hour: Int, minute: Int): Long = Calendar.getInstance(Locale.CHINA).apply {
        set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.timeInMillis

    @Test
    fun potentialListLoadsOnceAndPollsInMarketHoursOnly() {
        // The server's handler thread adds paths while the test thread counts them, hence a
        // concurrent queue.
        val asked = ConcurrentLinkedQueue<String>()
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.path)
            // Answers 404 with no body, because the test counts requests and ignores their
            // results.
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        val ticks = TestScheduler()
        // Computation work now runs on a virtual clock, so the view model's timed ticks fire only
        // when the test triggers or advances it.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        fun listAsks() = asked.count { it.startsWith("/rrp_intelligence/mobile/theme/core/potential/plate/v2") }
        try {
            // Points the gateway at the local server.
            CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
            User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })

            // closed: the first tick loads the list once, later ticks do not poll
            IiaTimeManager.syncServerTime(wednesdayAt(23, 38))
            val closed = ThemeMainPotentialViewModel(true)
            closed.refresh()
            // Runs what is due at the current virtual time, which is the first tick that loads the
            // list.
            ticks.triggerActions()
            assertTrue(idleUntil { listAsks() == 1 })
            // Nine virtual seconds would give three 3-second polls if the market were open; the
            // sleep and idle give any such request time to reach the server before the count.
            ticks.advanceTimeBy(9, TimeUnit.SECONDS)
            Thread.sleep(300)
            idle()
            closed.stop()
            // The message lists every recorded path if the count is wrong.
            assertEquals(asked.toString(), 1, listAsks())

            // open: it polls every 3 s
            IiaTimeManager.syncServerTime(wednesdayAt(10, 0))
            // The count carries on from the closed case: its load makes 2, and one poll after 3 s
            // makes 3.
            val open = ThemeMainPotentialViewModel(true)
            open.refresh()
            ticks.triggerActions()
            assertTrue(idleUntil { listAsks() == 2 })
            ticks.advanceTimeBy(3, TimeUnit.SECONDS)
            assertTrue(idleUntil { listAsks() == 3 })
            open.stop()
        } finally {
            // Runs even on failure so the virtual scheduler, gateway URL and server do not leak
            // into other tests.
            RxJavaPlugins.reset()
            CommonConfig.gateWayBaseUrl = ""
            server.stop(0)
        }
    }

    @Test
    fun themeShareFeedsTheDebugTrackingList() {
        val got = ArrayList<IwydMsg>()
        WhoseYourDaddy.INSTANCE.init(app, false, true)
        // Collects every tracking message the debug tool forwards.
        WhoseYourDaddy.msgCenter.registerReceive(WydTrackMsg::class.java, object : IwydMsgReceiver {
            override fun onNewMsg(msg: IwydMsg) {
                got.add(msg)
            }

            override fun onClear() {
            }
        })
        ShadowSettings.setCanDrawOverlays(true)
        WhoseYourDaddy.INSTANCE.open()
        try {
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            val activity = Robolectric.buildActivity(ThemeMainV2Activity::class.java).setup().visible().get()
            idle()
            activity.findViewById<View>(R.id.iv_share).performClick()
            idle()
            // Exactly one received message may be named 分享; other tracking messages are ignored.
            val msg = got.map { it as WydTrackMsg }.single { it.name == "分享" }
            assertEquals("""{"type":"深研风口"}""", msg.info)
        } finally {
            // Closes the debug tool whether or not the assertions pass.
            WhoseYourDaddy.INSTANCE.close()
        }
    }

    @Test
    fun newsDetailSheetSharesToWeChat() {
        ServiceThirdParty.init(app, "wx-app", "gh-program", R.drawable.common_ic_share_logo)
        // The intent from the route is fed into the activity below, so it starts with the id
        // extra.
        ARouter.getInstance().build("/news/information/detail").withString("id", "123").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().visible().get()
        idle()
        // A depth-first search that returns the first DYTitleBar in the view tree.
        fun find(view: View): View? = when {
            view is DYTitleBar -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(activity.window.decorView) as DYTitleBar).rightButton.performClick()
        idle()
        // Returns the parent of the TextView labelled 微信, which is the cell that takes the click.
        fun cell(view: View): View? = when {
            view is TextView && view.text.toString() == "微信" -> view.parent as View
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cell(view.getChildAt(it)) }
            else -> null
        }
        // Searches the window of the dialog opened last.
        cell(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        idle()
        val api = ServiceThirdParty.getWeiXin().wxApi
        // Reads the API's private field unsent by reflection; it must hold exactly one request.
        val unsent = api.javaClass.getDeclaredField("unsent").apply { isAccessible = true }.get(api) as List<*>
        val req = unsent.single() as SendMessageToWX.Req
        val url = (req.message.mediaObject as WXWebpageObject).webpageUrl
        // The message shows the actual URL if the prefix does not match.
        assertTrue(url, url.startsWith(CommonConfig.mRobotWebBaseUrl + "/information/news/123"))
    }
}
