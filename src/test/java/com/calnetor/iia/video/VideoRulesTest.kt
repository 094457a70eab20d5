/*
 * Checks video helpers and pages directly. Utils formatting and SpeedSwitchDialog are driven with
 * plain values. ScrollCalculatorHelper is given a hand-built list of five player rows and a play
 * band, with Wi-Fi or mobile data set through setWifi before each scroll-state call.
 * VideoServiceImpl is checked for its mobile-data toast and its per-address progress.
 * VideoFragment runs against a local server that answers failure, rows or an empty list in queue
 * order. tearDown releases the shared GSY player after each test.
 */
package com.calnetor.iia.video

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.video.fullscreen.dialog.SpeedSwitchDialog
import com.calnetor.iia.video.net.bean.TagBean
import com.calnetor.iia.video.pages.video.VideoFragment
import com.calnetor.iia.video.fullscreen.dialog.VideoSpeedEnum
import com.calnetor.iia.video.service.VideoServiceImpl
import com.calnetor.iia.video.utils.ScrollCalculatorHelper
import com.calnetor.iia.video.utils.Utils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The video rules: formatting of times and counts, the speed picker, and auto-play of the list
 * row that comes to rest in the play band.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class VideoRulesTest {

    @After
    fun tearDown() {
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    @Test
    fun formatsDurationsAndCounts() {
        // Minutes and seconds are padded to two digits, so 125 s = 2 × 60 + 5 gives 02:05. An hour
        // field appears at 3725 s = 3600 + 120 + 5.
        assertEquals("00:05", Utils.formatVideoTime(5))
        assertEquals("02:05", Utils.formatVideoTime(125))
        assertEquals("01:02:05", Utils.formatVideoTime(3725))
        // Counts stay plain up to 9999. 12345 / 10000 = 1.2345 shows as 1.2万, while 1234567 /
        // 10000 = 123.4567 shows as 123万 with no decimal, and 100000000 shows as 1亿.
        assertEquals("9999", Utils.formatCount(9999))
        assertEquals("1.2万", Utils.formatCount(12345))
        assertEquals("123万", Utils.formatCount(1234567))
        assertEquals("1亿", Utils.formatCount(100000000))
        assertEquals("2kw", Utils.formatCountWithEng(23456789))
    }

    @Test
    fun speedDialogReportsOnlyAChangedSpeed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<VideoSpeedEnum>()
        // The callback collects each speed the dialog reports.
        val dialog = SpeedSwitchDialog(activity) { picked.add(it) }
        dialog.show()
        dialog.findViewById<View>(R.id.btn_speed_15)!!.performClick()
        assertEquals(listOf(VideoSpeedEnum.SPEED_1_5), picked)
        assertFalse(dialog.isShowing)
        // the speed in use is not reported again
        dialog.show()
        dialog.findViewById<View>(R.id.btn_speed_15)!!.performClick()
        assertEquals(1, picked.size)
        // reset goes back to normal speed
        dialog.reset()
        assertEquals(VideoSpeedEnum.SPEED_1_0, picked.last())
    }

    @Test
    fun autoPlaysTheRowInThePlayBandOnWifiOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Five rows of 200 px each in a 600 px list.
        val list = listOfPlayers(activity)
        // Screen top of the first row. The band spans that row's upper 100 px, from top to top +
        // 100.
        val top = IntArray(2).also { list.getChildAt(0).getLocationOnScreen(it) }[1]
        val helper = ScrollCalculatorHelper(R.id.video_player, top, top + 100)
        var started = 0
        // Counts each start the helper reports.
        helper.setStartPlayBlock { started++ }

        setWifi(false)
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        // On mobile data nothing in the band starts.
        assertNull(helper.currPlayVideo)

        setWifi(true)
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        val first = list.getChildAt(0).findViewById<GSYBaseVideoPlayer>(R.id.video_player)
        assertSame(first, helper.currPlayVideo)
        // On Wi-Fi the first row's own player is started, is really playing, and is reported once.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, first.currentState)
        assertEquals(1, started)

        // the row that plays already is not started again
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(1, started)

        // scrolled out of the band: the player is released
        list.scrollBy(0, 300)
        // The scroll of 300 px is more than one 200 px row, so the row that played has left the
        // top of the list.
        helper.onScroll(list, 1, 2, 1)
        assertNull(helper.currPlayVideo)
        assertFalse(GSYVideoManager.instance().isPlaying)
    }

    /**
     * Each row holds a StandardGSYVideoPlayer carrying the id the helper was constructed with,
     * which is how the helper finds it in a row.
     */
    private fun listOfPlayers(activity: Activity): RecyclerView {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = FrameLayout(parent.context)
                row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200)
                row.addView(StandardGSYVideoPlayer(parent.context).apply { id = R.id.video_player })
                return object : RecyclerView.ViewHolder(row) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Each position gets its own address, so the rows' players differ.
                holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
                    .setUp("https://video.example/$position.mp4", false, null, "")
            }

            override fun getItemCount() = 5
        }
        // At 600 px tall, three of the five rows are laid out. Idling lets that layout happen
        // before positions are read.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600))
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun setWifi(wifi: Boolean) {
        // Makes the active network a connected one of Wi-Fi or mobile type.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val type = if (wifi) ConnectivityManager.TYPE_WIFI else ConnectivityManager.TYPE_MOBILE
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    @Test
    fun mobileDataIsAnnouncedOnceAndNoNetworkDoesNotPlay() {
        val service = VideoServiceImpl()
        var plays = 0
        setWifi(false)
        // Before the warning has been shown, mobile data is not cleared for play.
        assertFalse(service.checkMobileDataPlay())
        // On mobile data the block runs once and the not-Wi-Fi toast is shown.
        service.showMobileNetToast { plays++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, plays)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_not_wifi), ShadowToast.getTextOfLatestToast())
        // told once: later plays need no warning
        assertTrue(service.checkMobileDataPlay())

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the block is not run and the no-network toast appears instead.
        shadowOf(cm).setActiveNetworkInfo(null)
        service.showMobileNetToast { plays++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, plays)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_net), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun progressIsKeptPerVideoAddress() {
        val service = VideoServiceImpl()
        service.setVideoProgress("https://video.example/a.mp4", 12000)
        // A null address is not stored, and unknown or null addresses read as 0.
        service.setVideoProgress(null, 5000)
        assertEquals(12000L, service.getVideoProgress("https://video.example/a.mp4"))
        assertEquals(0L, service.getVideoProgress("https://video.example/b.mp4"))
        assertEquals(0L, service.getVideoProgress(null))
    }

    /** The list asks the server set in the app's settings and shows its rows, its empty answer or its failure. */
    @Test
    fun videoListShowsTheServersRowsEmptyAnswerOrFailureWithRetry() {
        val answers = ConcurrentLinkedQueue<Pair<Int, String>>()
        val asked = ConcurrentLinkedQueue<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Only the video list is answered: requests that other pages' timers still send get 404.
        server.createContext("/rrp_mammon/mobile/whitelist/video/") { exchange ->
            asked.add(exchange.requestURI.toString())
            // HttpServer matches contexts by path prefix, so every request under the video path
            // lands here. Answers are taken in order: 500, then one row, then an empty list queued
            // later. An empty queue gives 404.
            val (status, body) = answers.poll() ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
            val row = """{"type":2,"video":{"id":11,"title":"早盘解读","contentType":3,"media":{"url":"https://video.example/11.mp4"}}}"""
            answers.add(500 to "")
            answers.add(200 to """{"code":1,"data":{"hasMore":false,"list":[$row]}}""")
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val failing = VideoFragment.getInstance(TagBean().apply { id = "7" })
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, failing).commitNow()
            val status = failing.requireView().findViewById<View>(R.id.common_status_view)
            val retry = status.findViewById<View>(R.id.tv_btn_refresh)
            idleUntil { retry.visibility == View.VISIBLE }
            // The first request is page 1 of tag 7.
            assertEquals("/rrp_mammon/mobile/whitelist/video/list?pageNow=1&tagId=7", asked.first())

            // The retry takes the second answer, one row for video 11.
            retry.performClick()
            val list = failing.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
            idleUntil { status.visibility == View.GONE }
            // Laid out by hand at 1080 × 1920 so the list has a child to read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            assertEquals("早盘解读", list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())

            // Queued before the second fragment is added, so that fragment's request is the third
            // and gets the empty list.
            answers.add(200 to """{"code":1,"data":{"hasMore":false,"list":[]}}""")
            val empty = VideoFragment.getInstance(TagBean().apply { id = "8" })
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, empty).commitNow()
            val emptyStatus = empty.requireView().findViewById<View>(R.id.common_status_view)
            idleUntil { asked.size == 3 && emptyStatus.findViewById<View>(R.id.tv_content).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, emptyStatus.visibility)
            // An empty answer shows the status text but no retry button, unlike the failure above.
            assertEquals(View.GONE, emptyStatus.findViewById<View>(R.id.tv_btn_refresh).visibility)
        } finally {
            CommonConfig.gateWayBaseUrl = ""
            server.stop(0)
        }
    }

    /** A list page that the system makes anew, as on a rotation, asks again for its own tab. */
    @Test
    fun videoListMadeAnewAsksForItsTabAgain() {
        val path = "/rrp_mammon/mobile/whitelist/video/list"
        // lists keeps only requests for the list path, in the order they were made.
        LocalServer(mapOf(path to """{"code":1,"data":{"hasMore":false,"list":[]}}""")).use { server ->
            fun lists() = server.asked.filter { it.startsWith(path) }
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            controller.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, VideoFragment.getInstance(TagBean().apply { id = "7" })).commitNow()
            assertTrue(idleUntil { lists().size == 1 })
            // The fragment the system restores must ask again with its own tag, 7.
            controller.recreate()
            assertTrue(idleUntil { lists().size == 2 })
            assertEquals("$path?pageNow=1&tagId=7", lists()[1])
        }
    }
}
