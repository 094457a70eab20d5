package com.calnetor.iia.video

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.video.fullscreen.dialog.SpeedSwitchDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * The video rules: formatting of times and counts, the speed picker, and auto-play of the list
 * row that comes to rest in the play band.
 */
@RunWith(RobolectricTestRunner::class)
class VideoRulesTest {

    @After
    fun tearDown() {
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    @Test
    fun formatsDurationsAndCounts() {
        assertEquals("00:05", Utils.formatVideoTime(5))
        assertEquals("02:05", Utils.formatVideoTime(125))
        assertEquals("01:02:05", Utils.formatVideoTime(3725))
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
        val list = listOfPlayers(activity)
        val top = IntArray(2).also { list.getChildAt(0).getLocationOnScreen(it) }[1]
        val helper = ScrollCalculatorHelper(R.id.video_player, top, top + 100)
        var started = 0
        helper.setStartPlayBlock { started++ }

        setWifi(false)
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertNull(helper.currPlayVideo)

        setWifi(true)
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        val first = list.getChildAt(0).findViewById<GSYBaseVideoPlayer>(R.id.video_player)
        assertSame(first, helper.currPlayVideo)
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, first.currentState)
        assertEquals(1, started)

        // the row that plays already is not started again
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(1, started)

        // scrolled out of the band: the player is released
        list.scrollBy(0, 300)
        helper.onScroll(list, 1, 2, 1)
        assertNull(helper.currPlayVideo)
        assertFalse(GSYVideoManager.instance().isPlaying)
    }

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
                holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
                    .setUp("https://video.example/$position.mp4", false, null, "")
            }

            override fun getItemCount() = 5
        }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600))
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun setWifi(wifi: Boolean) {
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
        assertFalse(service.checkMobileDataPlay())
        service.showMobileNetToast { plays++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, plays)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_not_wifi), ShadowToast.getTextOfLatestToast())
        // told once: later plays need no warning
        assertTrue(service.checkMobileDataPlay())

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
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
        service.setVideoProgress(null, 5000)
        assertEquals(12000L, service.getVideoProgress("https://video.example/a.mp4"))
        assertEquals(0L, service.getVideoProgress("https://video.example/b.mp4"))
        assertEquals(0L, service.getVideoProgress(null))
    }
}
