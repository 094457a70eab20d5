/*
 * Checks that video routes reach their screens with the caller's extras. Each test navigates a
 * route through ARouter, builds the activity Robolectric recorded as started, and inspects it. The
 * live list test serves a 500 and then a 200 from a local HttpServer. It expects the failure text
 * first, a retry when the status view is tapped, and the content after that. tearDown releases the
 * shared GSY player.
 */
package com.calnetor.iia.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.video.fullscreen.VideoHScreenActivity
import com.calnetor.iia.video.pages.live.LiveActivity
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.shuyu.gsyvideoplayer.GSYVideoManager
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
import org.robolectric.shadows.ShadowPackageParser
import java.net.InetSocketAddress
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The video routes that callers navigate reach their screens with the caller's extras.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class VideoRoutesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Builds the activity named by the next started intent, then runs 50 ms of main-looper time.
     * It fails when nothing was started.
     */
    private fun startedActivity(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    @Before
    fun setUp() {
        TestRouter.init(app)
    }

    @After
    fun tearDown() {
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    @Test
    fun horizontalPlayerShowsTheVideoItWasGivenAndItsSpeedPicker() {
        // A video with one related good, so the goods name is expected on the player.
        val bean = FeedListBean.DataBean.ListBean().apply {
            id = 11
            title = "早盘解读"
            media = FeedListBean.DataBean.ListBean.MediaBean().apply { url = "https://video.example/11.mp4" }
            relatedGoods = listOf(FeedListBean.DataBean.ListBean.Goods().apply { name = "投研课" })
        }
        // as VideoPagerAdapterV2's horizontal button navigates
        ARouter.getInstance().build("/rrpvideo/horizontal/player")
            .withObject("videoBean", bean)
            .withString("feedId", "11")
            .navigation()
        val player = startedActivity() as VideoHScreenActivity
        // drawn for a wide screen, it opens in landscape: the packed manifest's entry, as Android parses it
        val entry = ShadowPackageParser.callParsePackage(Paths.get(app.applicationInfo.sourceDir)).activities.first { it.className == player.componentName.className }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, entry.info.screenOrientation)
        val title = player.findViewById<TextView>(R.id.tv_title)
        assertEquals("早盘解读", title.text.toString())
        assertTrue(title.width > 0)
        assertEquals("投研课", player.findViewById<TextView>(R.id.tv_goods_name).text.toString())

        // 倍速 opens the picker at the right edge; a speed tapped there is shown on the button
        val speed = player.findViewById<TextView>(R.id.tv_speed)
        // Clicked and then idled so the dialog fragment is attached before it is looked up by tag.
        speed.performClick()
        idle()
        val dialog = player.supportFragmentManager.findFragmentByTag("VideoHScreenActivity") as DialogFragment
        val option = dialog.requireView().findViewById<View>(R.id.btn_speed_15)
        // A positive width shows that the picker's view was laid out.
        assertTrue(option.width > 0)
        option.performClick()
        assertEquals("1.5X", speed.text.toString())
    }

    @Test
    fun liveListShowsTheNetworkProblemAndRetriesOnTap() {
        val asked = ConcurrentLinkedQueue<String>()
        // Answered in order: first a 500 with no body, then one tag. Any further request gets a
        // 404.
        val answers = ConcurrentLinkedQueue(listOf(500 to "", 200 to """{"code":1,"data":[{"id":3,"name":"回放"}]}"""))
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Only the path is recorded, because the request count is what gets checked.
        server.createContext("/rrp_mammon/mobile/whitelist/liveshow/tags") { exchange ->
            asked.add(exchange.requestURI.path)
            val (status, body) = answers.poll() ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // For HttpServer, a length of -1 sends no body at all, which the empty 500 answer
            // uses. Otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // Aims the app at this server. The finally block clears the setting and stops the
            // server even when an assert fails.
            CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
            // as LiveRecommendCardView's 更多 navigates
            ARouter.getInstance().build("/rrpvideo/live/list").navigation()
            val live = startedActivity() as LiveActivity
            val status = live.findViewById<View>(R.id.common_status_view)
            val text = status.findViewById<TextView>(R.id.tv_content)
            // The first request meets the 500, so the status view must show the network problem
            // text.
            idleUntil { text.text.toString() == app.getString(R.string.network_problem) }
            assertEquals(app.getString(R.string.network_problem), text.text.toString())
            assertTrue(text.width > 0)

            // Tapping the status view retries, and the second request gets the tag list.
            status.performClick()
            idleUntil { status.visibility == View.GONE }
            // Exactly two requests: the failed one and the retry.
            assertEquals(2, asked.size)
            assertEquals(View.VISIBLE, live.findViewById<View>(R.id.group_content).visibility)
        } finally {
            CommonConfig.gateWayBaseUrl = ""
            server.stop(0)
        }
    }
}
