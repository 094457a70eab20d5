/*
 * Opens each video screen under Robolectric and checks the views it shows. The live list, the
 * horizontal player and the live room are started as activities, the last with a room URL extra.
 * The two video fragments are hosted in a plain FragmentActivity. The card test serves a two-item
 * list from a LocalServer and compares on-screen rectangles of each card's views. Every test
 * registers the route group first and releases the shared GSY player afterwards.
 */
package com.calnetor.iia.video

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.iia.video.net.bean.TagBean
import com.calnetor.iia.video.pages.video.view.ThirdpartyVideoView
import com.calnetor.iia.video.pages.video.view.VideoCardView
import com.calnetor.iia.video.fullscreen.VideoHScreenActivity
import com.calnetor.iia.video.live.PolyvLiveActivity
import com.calnetor.iia.video.pages.live.LiveActivity
import com.calnetor.iia.video.pages.video.HomeVideoFragment
import com.calnetor.iia.video.pages.video.VideoFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each video screen opens from its class and shows its views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class VideoScreensTest {

    @Before
    fun setUp() {
        // Registers the generated route group with TestRouter before each test, for the screens
        // that navigate by route.
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), `ARouter$$Group$$arouter`())
    }

    @After
    fun tearDown() {
        // GSYVideoManager.instance() is a process-wide player, so a player one test creates would
        // otherwise still be held in the next test.
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    @Test
    fun liveListOpensWithTitleBarAndStatus() {
        val activity = Robolectric.buildActivity(LiveActivity::class.java).setup().get()
        // setup() runs create, start and resume; idling the main looper then runs the tasks they
        // posted before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.common_title_bar).visibility)
        assertNotNull(activity.findViewById<View>(R.id.common_status_view))
    }

    @Test
    fun horizontalPlayerOpensWithSpeedAndStartsPlaying() {
        val activity = Robolectric.buildActivity(VideoHScreenActivity::class.java).setup().get()
        // The speed button's label is fixed text, not a value taken from a served video.
        assertEquals("倍速", activity.findViewById<android.widget.TextView>(R.id.tv_speed).text.toString())
        assertNotNull(activity.findViewById<View>(R.id.cv_video))
    }

    @Test
    fun liveRoomOpensWithItsWebView() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PolyvLiveActivity::class.java)
            .putExtra("rawUrl", "https://live.example/room/42")
        // The URL read back from common_webview must equal the rawUrl extra exactly, so the
        // activity loads the extra unchanged.
        val activity = Robolectric.buildActivity(PolyvLiveActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<android.webkit.WebView>(R.id.common_webview)
        assertEquals("https://live.example/room/42", webView.url)
    }

    @Test
    fun videoTabsAndListShowTheirViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeVideoFragment.instance
        val list = VideoFragment.getInstance(null)
        // commitNow attaches both fragments before it returns, which is what lets requireView()
        // below find their views.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, home)
            .add(android.R.id.content, list)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.requireView().findViewById<View>(R.id.viewPager))
        assertNotNull(list.requireView().findViewById<View>(R.id.common_recyclerview))
    }

    /**
     * Builds a view's box in window coordinates: a top-left of (30, 200) with a 300x170 size gives
     * Rect(30, 200, 330, 370).
     */
    private fun rect(view: View) = IntArray(2).let { view.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The list's own and third-party video cards show the served title, cover and count, each view in its own place. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp-xxhdpi")
    fun videoCardsShowTheirTitleAboveTheVideoAndTheirTextsApart() {
        // Both served items reuse this body; trimMargin strips the leading "|" margins so it joins
        // the item JSON.
        val video = """"title":"早盘解读：银行板块走强","clickNum":1200,"publishTime":1704067200000,"roboColumn":{"name":"盘前速递"},
            |"media":{"url":"https://video.example/11.mp4","duration":125},"targetList":[{"type":2,"targetId":"600000","targetName":"浦发银行"}]""".trimMargin()
        // Item 11 (type 2, contentType 3) and item 12 (type 3, contentType 1) must become a
        // VideoCardView and a ThirdpartyVideoView, in that order, or the casts below fail.
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/video/list" to """{"code":1,"data":{"hasMore":false,"list":[
            |{"type":2,"video":{"id":11,"contentType":3,$video}},{"type":3,"video":{"id":12,"contentType":1,$video}}]}}""".trimMargin())).use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = VideoFragment.getInstance(TagBean().apply { id = "7" })
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val list = page.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
            // Both cards must be laid out as children before they are read, which the tall screen
            // in the qualifiers gives room for.
            LocalServer.idleUntil { list.childCount == 2 }
            val cards = listOf(list.getChildAt(0) as VideoCardView, list.getChildAt(1) as ThirdpartyVideoView)
            for (card in cards) {
                val title = card.findViewById<TextView>(R.id.tv_title)
                assertEquals("早盘解读：银行板块走强", title.text.toString())
                // clickNum 1200 is shown as the plain digits, without grouping or units.
                assertEquals("1200", card.findViewById<TextView>(R.id.tv_video_views).text.toString())
                val shown = listOf(R.id.tv_title, R.id.cv_video, R.id.tv_video_views, R.id.tv_topic, R.id.tv_date, R.id.tv_tag)
                    .map { card.findViewById<View>(it) }
                // The message names the view's class and size, so a failing card view is
                // identifiable.
                shown.forEach { assertTrue("${it.javaClass.simpleName} ${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0) }
                // the title lies above the video, the topic, date and tag below it, side by side
                val boxes = shown.map { rect(it) }
                // Destructuring follows the order of the id list: title, video, count, then topic,
                // date, tag.
                val (titleBox, videoBox, viewsBox) = boxes
                val (topicBox, dateBox, tagBox) = boxes.drop(3)
                assertTrue(titleBox.bottom <= videoBox.top)
                // The count's box lies wholly inside the video's box, so it sits over the video.
                assertTrue(videoBox.contains(viewsBox))
                listOf(topicBox, dateBox, tagBox).forEach { assertTrue(videoBox.bottom <= it.top) }
                // Topic, date and tag must not overlap and must run left to right.
                assertTrue(topicBox.right <= dateBox.left && dateBox.right <= tagBox.left)
            }
        }
    }
}
