package com.calnetor.iia.video

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.video.fullscreen.VideoFullScreenActivity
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
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The fullscreen player that the feed detail's fullscreen button opens shows the videos of that
 * feed, served from a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class VideoFullScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Before
    fun setUp() {
        TestRouter.init(app)
    }

    @After
    fun tearDown() {
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    @Test
    fun fullscreenPlayerShowsTheFeedsVideoThenTheFollowingOnes() {
        val asked = ConcurrentLinkedQueue<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        fun serve(path: String, body: String) = server.createContext(path) { exchange ->
            asked.add(exchange.requestURI.toString())
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        serve("/rrp_mammon/mobile/whitelist/video/customized/42",
            """{"code":1,"data":{"id":42,"title":"早盘解读","authorName":"投研君","thumbsUpCount":7,"publishTime":1700000000000,"media":{"url":"https://video.example/42.mp4"}}}""")
        serve("/rrp_mammon/mobile/whitelist/video/fullScreen/list",
            """{"code":1,"data":{"hasMore":false,"list":[{"id":42,"title":"早盘解读"},{"id":43,"title":"午间复盘","media":{"url":"https://video.example/43.mp4"}}]}}""")
        server.start()
        try {
            CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
            // as FeedCardDetailActivity's fullscreen button navigates
            ARouter.getInstance().build("/rrpvideo/fullscreen/player")
                .withString("id", "42")
                .navigation()
            val intent = shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val player = Robolectric.buildActivity(cls, intent).setup().get() as VideoFullScreenActivity
            val pager = player.findViewById<ViewPager2>(R.id.vp_video)
            LocalServer.idleUntil { pager.adapter!!.itemCount == 2 }
            idle()
            assertEquals(2, pager.adapter!!.itemCount)
            assertTrue(asked.last().contains("feedId=42"))

            val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
            val title = page.findViewById<TextView>(R.id.tv_title)
            assertEquals("早盘解读", title.text.toString())
            assertTrue(title.width > 0 && title.height > 0)
            assertEquals("@投研君", page.findViewById<TextView>(R.id.tv_author).text.toString())
            assertEquals("7", page.findViewById<TextView>(R.id.tv_stars).text.toString())
        } finally {
            CommonConfig.gateWayBaseUrl = ""
            server.stop(0)
        }
    }
}
