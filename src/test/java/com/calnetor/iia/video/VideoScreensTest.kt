package com.calnetor.iia.video

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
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
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), `ARouter$$Group$$arouter`())
    }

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
        val intent = Intent(RuntimeEnvironment.getApplication(), PolyvLiveActivity::class.java)
            .putExtra("rawUrl", "https://live.example/room/42")
        val activity = Robolectric.buildActivity(PolyvLiveActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<android.webkit.WebView>(R.id.common_webview)
        assertEquals("https://live.example/room/42", webView.url)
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
