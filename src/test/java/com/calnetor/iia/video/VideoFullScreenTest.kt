/*
 * Checks the fullscreen and horizontal video players. The first and third tests serve the video
 * detail and fullscreen list paths, navigate the fullscreen route with id 42, build the started
 * activity and wait until its ViewPager2 holds two pages. The third test then jumps to the second
 * page, checks with placedApart that its views have room and do not overlap, and follows its
 * horizontal button. The second test recreates the horizontal player after opening its speed
 * picker. tearDown releases GSYVideoManager's player after every test.
 */
package com.calnetor.iia.video

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.video.fullscreen.VideoFullScreenActivity
import com.calnetor.iia.video.fullscreen.VideoHScreenActivity
import com.calnetor.iia.video.fullscreen.dialog.VideoSpeedEnum
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Runs the main looper's tasks that fall due within the next 50 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Before
    fun setUp() {
        TestRouter.init(app)
    }

    @After
    fun tearDown() {
        // GSYVideoManager is reached through a shared instance, so its player is released to keep
        // one test's playback out of the next.
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    @Test
    fun fullscreenPlayerShowsTheFeedsVideoThenTheFollowingOnes() {
        val asked = ConcurrentLinkedQueue<String>()
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Each context records the full request URI with its query, so that feedId can be checked,
        // and answers with the body's exact byte length.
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
            // Points the app's requests at this server. The finally block clears the setting and
            // stops the server even when an assert fails.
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
            // Two is the number of entries in the list answer.
            LocalServer.idleUntil { pager.adapter!!.itemCount == 2 }
            idle()
            assertEquals(2, pager.adapter!!.itemCount)
            // Whichever request came last must carry the feed id as feedId.
            assertTrue(asked.last().contains("feedId=42"))

            // Child 0 of the ViewPager2 is its RecyclerView, whose child 0 is the first page in
            // view.
            val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
            val title = page.findViewById<TextView>(R.id.tv_title)
            assertEquals("早盘解读", title.text.toString())
            assertTrue(title.width > 0 && title.height > 0)
            // The author name gets an @ prefix, and thumbsUpCount 7 is shown as 7.
            assertEquals("@投研君", page.findViewById<TextView>(R.id.tv_author).text.toString())
            assertEquals("7", page.findViewById<TextView>(R.id.tv_stars).text.toString())
        } finally {
            CommonConfig.gateWayBaseUrl = ""
            server.stop(0)
        }
    }

    @Test
    fun speedPickerShownWhenTheHorizontalPlayerIsRecreatedLeavesTheNextPickWorking() {
        val player = Robolectric.buildActivity(VideoHScreenActivity::class.java, Intent(app, VideoHScreenActivity::class.java)).setup()
        player.get().findViewById<View>(R.id.tv_speed).performClick()
        idle()

        // recreate builds a new activity instance, so the speed view is looked up again from
        // player.get(). The view from before belongs to the destroyed activity.
        player.recreate()
        idle()
        val speed = player.get().findViewById<TextView>(R.id.tv_speed)
        speed.performClick()
        idle()
        // The picker is found under the activity's fragment tag, and the cast fails if something
        // else holds that tag.
        val picker = player.get().supportFragmentManager.findFragmentByTag("VideoHScreenActivity") as DialogFragment
        picker.requireView().findViewById<View>(R.id.btn_speed_15).performClick()
        assertEquals(VideoSpeedEnum.SPEED_1_5.intro, speed.text.toString())
    }

    /**
     * Builds the view's rectangle in window coordinates from its location and size.
     */
    private fun box(view: View) = IntArray(2).let { view.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The shown views of ids each have room and none lies over another. */
    private fun placedApart(root: View, vararg ids: Int) {
        // Each view must be shown with width and height above zero, and the failure message names
        // its id entry.
        val boxes = ids.map { root.findViewById<View>(it) }.onEach {
            assertTrue("${root.resources.getResourceEntryName(it.id)} ${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0)
        }.map { box(it) }
        // Each pair is checked once, with j > i. Rect.intersects counts only overlap that has
        // area, so views that merely touch pass.
        for (i in boxes.indices) for (j in i + 1 until boxes.size) {
            assertFalse("${boxes[i]} ${boxes[j]}", Rect.intersects(boxes[i], boxes[j]))
        }
    }

    /**
     * A page of the fullscreen pager shows its texts and controls apart, with no goods bar for a
     * video without goods; its horizontal button opens the horizontal player, whose video fills
     * the screen under its back button and texts.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun bothPlayersPlaceTheirViewsApartAndShowNoGoodsBarWithoutGoods() {
        // use closes the LocalServer at the end of the block. trimMargin strips the indent and bar
        // before authorName and leaves a newline, which JSON treats as whitespace. Video 43 has no
        // goods.
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/video/customized/42" to """{"code":1,"data":{"id":42,"title":"早盘解读"}}""",
            "/rrp_mammon/mobile/whitelist/video/fullScreen/list" to """{"code":1,"data":{"hasMore":false,"list":[{"id":43,"title":"午间复盘",
            |"authorName":"投研君","thumbsUpCount":7,"media":{"url":"https://video.example/43.mp4","width":1920,"height":1080}}]}}""".trimMargin())).use {
            ARouter.getInstance().build("/rrpvideo/fullscreen/player").withString("id", "42").navigation()
            val intent = shadowOf(app).nextStartedActivity
            val player = Robolectric.buildActivity(VideoFullScreenActivity::class.java, intent).setup().get()
            val pager = player.findViewById<ViewPager2>(R.id.vp_video)
            LocalServer.idleUntil { pager.adapter!!.itemCount == 2 }
            // Jumps straight to video 43 without a scroll animation.
            pager.setCurrentItem(1, false)
            idle()
            // The page is looked up by adapter position 1 rather than by child index.
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
            placedApart(page, R.id.tv_author, R.id.tv_title, R.id.tv_update_time, R.id.iv_star, R.id.tv_stars,
                R.id.btn_share, R.id.btn_speed, R.id.btn_detail, R.id.iv_change_horizontal)
            listOf(R.id.btn_goods_cover, R.id.tv_goods_name, R.id.btn_goods_detail).forEach { assertFalse(page.findViewById<View>(it).isShown) }

            page.findViewById<View>(R.id.iv_change_horizontal).performClick()
            val next = shadowOf(app).nextStartedActivity
            val horizontal = Robolectric.buildActivity(VideoHScreenActivity::class.java, next).setup().get()
            // The parent of the video view stands for the area the player should fill.
            val root = horizontal.findViewById<View>(R.id.cv_video).parent as View
            // Equal boxes mean the video covers its whole parent.
            assertEquals(box(root), box(horizontal.findViewById(R.id.cv_video)))
            // The back button must end within the top-left quarter: its right edge under a quarter
            // of the width and its bottom under a quarter of the height.
            assertTrue(box(horizontal.findViewById(R.id.iv_back)).let { it.right < root.width / 4 && it.bottom < root.height / 4 })
            placedApart(root, R.id.iv_back, R.id.tv_title, R.id.tv_speed, R.id.iv_star, R.id.tv_star, R.id.iv_share)
            assertEquals("午间复盘", horizontal.findViewById<TextView>(R.id.tv_title).text.toString())
            assertFalse(horizontal.findViewById<View>(R.id.tv_goods_name).isShown)
        }
    }
}
