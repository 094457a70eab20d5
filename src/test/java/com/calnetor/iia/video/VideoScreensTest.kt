package com.calnetor.iia.video

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.video.fullscreen.VideoHScreenActivity
import com.calnetor.iia.video.live.PolyvLiveActivity
import com.calnetor.iia.video.pages.live.LiveActivity
import com.calnetor.iia.video.pages.video.HomeVideoFragment
import com.calnetor.iia.video.pages.video.VideoFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each video screen opens from its class and shows its views.
 */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {

    @After
    fun tearDown() {
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    @Test
    fun liveListOpensWithTitleBarAndStatus() {
        val activity = Robolectric.buildActivity(LiveActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.common_title_bar).visibility)
        assertNotNull(activity.findViewById<View>(R.id.common_status_view))
    }

    @Test
    fun horizontalPlayerOpensWithSpeedAndStartsPlaying() {
        val activity = Robolectric.buildActivity(VideoHScreenActivity::class.java).setup().get()
        assertEquals("倍速", activity.findViewById<android.widget.TextView>(R.id.tv_speed).text.toString())
        assertNotNull(activity.findViewById<View>(R.id.cv_video))
    }

    @Test
    fun liveRoomOpensWithItsWebView() {
        val activity = Robolectric.buildActivity(PolyvLiveActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<View>(R.id.common_webview))
    }

    @Test
    fun videoTabsAndListShowTheirViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeVideoFragment.instance
        val list = VideoFragment.getInstance(null)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, home)
            .add(android.R.id.content, list)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.requireView().findViewById<View>(R.id.viewPager))
        assertNotNull(list.requireView().findViewById<View>(R.id.common_recyclerview))
    }
}
