/*
 * Each test opens one module_common component under a bare HostActivity or as a service, drains
 * the main looper so posted work runs, then checks the views, the listener counts or the bus
 * events that result. The robot-dialog tests call ModuleCommon.init first, and every test starts
 * with Utils.init on the test application. The audio tests register a clip length for each source
 * with ShadowMediaPlayer. They then move the looper clock forward so that clips finish and the
 * service moves through its playlist. ParamsMediaPlayer is set up through @Config, so every
 * MediaPlayer in these tests is shadowed by it.
 */
package com.calnetor.iia.module_common

import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.media.data.AudioInfo
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.calnetor.iia.module_common.media.service.AudioPlayerService
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.iia.module_common.screenshot.ScreenshotShareCloseEvent
import com.calnetor.iia.module_common.screenshot.ScreenshotShareFragment
import com.calnetor.iia.module_common.view.dialog.CommonSimpleDialog
import com.calnetor.iia.module_common.view.dialog.IRobotCommonNewDialog
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/**
 * module_common's fragments, dialogs and the audio service: each opens from its class and shows
 * its views, and hands on what the user taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, shadows = [ModuleCommonDialogsTest.ParamsMediaPlayer::class])
class ModuleCommonDialogsTest {

    /**
     * Runs only the main-looper tasks that are due now and leaves the clock where it is; the audio
     * tests call idleFor when clips have to end.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * The AppCompat theme is set before super.onCreate so that it is already in place when the
     * dialogs and fragments inflate their AppCompat views.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so fragments and dialogs can be
     * committed to it at once.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun simpleDialogOffersNoHintAndHandsOnTheTap() {
        val activity = host()
        val dialog = CommonSimpleDialog()
        var noHint = 0
        dialog.setOnNoHintClickListener { noHint++ }
        // With this info, the no-hint view is expected to show.
        dialog.show(activity.supportFragmentManager, CommonSimpleDialog.SimpleInfo(R.drawable.common_ic_share_logo, true))
        idle()
        val hint = dialog.requireView().findViewById<View>(R.id.tv_no_hint)
        assertEquals(View.VISIBLE, hint.visibility)
        hint.performClick()
        idle()
        assertEquals(1, noHint)
        // Nothing is expected under that tag after the tap, so one tap both reaches the listener
        // and removes the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("CommonSimpleDialog"))
    }

    @Test
    fun robotDialogShowsOnTheTopScreenWithItsButton() {
        // show below takes no fragment manager, so the dialog has to find the activity built by
        // host() on its own; isAdded checks that it did.
        ModuleCommon.init(RuntimeEnvironment.getApplication(), com.calnetor.common.net.Environment.QA, true)
        val activity = host()
        val dialog = IRobotCommonNewDialog()
        var taps = 0
        dialog.setOnContentClickListener(View.OnClickListener { taps++ }, false)
        dialog.show(IRobotCommonNewDialog.SimpleInfo(buttonCopy = "立即体验", buttonColor = "#FF3B30", buttonCopyColor = "#FFFFFF", imageResource = R.drawable.common_ic_share_logo))
        idle()
        assertTrue(dialog.isAdded)
        val button = dialog.requireView().findViewById<TextView>(R.id.iv_jump)
        assertEquals("立即体验", button.text.toString())
        button.performClick()
        idle()
        // the listener was asked to close the dialog itself
        assertEquals(1, taps)
        // The content tap did not remove the dialog; only the close view below does.
        assertTrue(dialog.isAdded)
        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertFalse(dialog.isAdded)
        activity.finish()
    }

    @Test
    fun robotDialogWithColorsWithoutTheirHashStillShowsItsButton() {
        ModuleCommon.init(RuntimeEnvironment.getApplication(), com.calnetor.common.net.Environment.QA, true)
        val activity = host()
        val dialog = IRobotCommonNewDialog()
        // The colours lack their leading hash; the dialog is still expected to be added and to
        // label its button.
        dialog.show(IRobotCommonNewDialog.SimpleInfo(buttonCopy = "立即体验", buttonColor = "FF3B30", buttonCopyColor = "FFFFFF", imageResource = R.drawable.common_ic_share_logo))
        idle()
        assertTrue(dialog.isAdded)
        assertEquals("立即体验", dialog.requireView().findViewById<TextView>(R.id.iv_jump).text.toString())
        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        idle()
        activity.finish()
    }

    @Test
    fun notificationDialogShowsOnceAndTellsItsDismissal() {
        val activity = host()
        val dialog = NotificationDialog()
        var dismissed = 0
        dialog.setOnDismissListener { dismissed++ }
        dialog.show(activity.supportFragmentManager)
        idle()
        // A second NotificationDialog is shown while the first is up, yet only one is expected in
        // the manager, so a repeated show adds nothing.
        NotificationDialog().show(activity.supportFragmentManager)
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NotificationDialog })
        assertNotNull(dialog.requireView().findViewById<android.widget.ImageView>(R.id.iv_notify_bg).drawable)
        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        idle()
        // The close tap dismisses the first dialog and calls its listener exactly once.
        assertEquals(1, dismissed)
    }

    @Test
    fun webFragmentLoadsTheUrlOfItsArguments() {
        val activity = host()
        // The URL goes in through newInstance, and the fragment is expected to load it from its
        // own arguments.
        val fragment = DefaultX5WebViewFragment.newInstance("https://h5.example/f10?code=600000")
        // commitNow creates the fragment's view before the next line, instead of waiting for the
        // looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        assertEquals("https://h5.example/f10?code=600000", fragment.getStatusWebView()!!.webView!!.url)
    }

    /**
     * Counts ScreenshotShareCloseEvent posts for as long as it is registered on the bus.
     */
    class CloseListener {
        var closed = 0

        @Subscribe
        fun onClose(event: ScreenshotShareCloseEvent) {
            closed++
        }
    }

    @Test
    fun screenshotShareLoadsItsPageAndATapAsksToClose() {
        val activity = host()
        val fragment = ScreenshotShareFragment.newInstance("https://h5.example/share/card?id=9")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        assertEquals("https://h5.example/share/card?id=9", fragment.getStatusWebView()!!.webView!!.url)
        val listener = CloseListener()
        // It is registered before the tap, because a post made while nothing is registered would
        // not be counted.
        BusManager.getBus().register(listener)
        try {
            // A tap anywhere on the web view container is expected to post exactly one close
            // event.
            fragment.requireView().findViewById<View>(R.id.fl_webview_container).performClick()
            idle()
            assertEquals(1, listener.closed)
        } finally {
            // It is unregistered in finally, so a failed assert does not leave the listener on the
            // shared bus for later tests.
            BusManager.getBus().unregister(listener)
        }
    }

    @Test
    fun screenshotShareKeepsItsPageWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        // Adding under ScreenshotShareFragment.TAG is what lets the restored fragment be found
        // after the activity is recreated.
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScreenshotShareFragment.newInstance("https://h5.example/share/card?id=9"), ScreenshotShareFragment.TAG)
            .commitNow()
        idle()
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // the fragment from saved state. The URL must therefore survive in state that the fragment
        // rebuilds from.
        controller.recreate()
        idle()
        // controller.get() now returns the new activity, so the lookup finds the restored fragment
        // and not the old one.
        val fragment = controller.get().supportFragmentManager.findFragmentByTag(ScreenshotShareFragment.TAG) as ScreenshotShareFragment
        assertEquals("https://h5.example/share/card?id=9", fragment.getStatusWebView()!!.webView!!.url)
        controller.pause().stop().destroy()
    }

    /** Robolectric's player keeps no playback parameters; this one keeps the speed the service sets. */
    @Implements(MediaPlayer::class)
    class ParamsMediaPlayer : ShadowMediaPlayer() {
        /**
         * Each shadowed player starts with default parameters and keeps whatever the service sets
         * last, so a later read returns that value.
         */
        private var params = PlaybackParams()

        @Implementation
        protected fun getPlaybackParams(): PlaybackParams = params

        @Implementation
        protected fun setPlaybackParams(value: PlaybackParams) {
            params = value
        }
    }

    @Test
    fun audioServicePlaysThePlaylistInTurnAndStaysInFront() {
        val first = AudioInfo("https://audio.example/1.mp3", title = "早盘")
        val second = AudioInfo("https://audio.example/2.mp3", title = "午评")
        for (info in listOf(first, second)) {
            // Each source is given a length of 1000 ms and no preparation delay, so playback
            // starts without a wait and ends after one second of looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info.source), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioPlayerService::class.java)
            .putExtra("playlist", Gson().toJson(listOf(first, second)))
        val controller = Robolectric.buildService(AudioPlayerService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        // The binder from onBind is what the test queries for the state and the current clip.
        val binder = service.onBind(intent) as AudioPlayerService.AudioPlayerBinder
        idle()
        assertEquals(AudioStateEnum.PLAYING, binder.currentState())
        assertEquals("早盘", binder.currentPlaying()!!.title)
        // A foreground notification is expected while the service is playing.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // the first piece ends: the next one plays
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS)
        // After 1500 ms the first clip, ending at 1000 ms, has finished and the second has begun,
        // so its title is current.
        assertEquals("午评", binder.currentPlaying()!!.title)
        assertEquals(AudioStateEnum.PLAYING, binder.currentState())
        // the last one ends: playing stops
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // One more second takes the clock to 2500 ms, past the second clip's end at about 2000 ms,
        // and with no next clip the state becomes STOPPED.
        assertEquals(AudioStateEnum.STOPPED, binder.currentState())
        controller.destroy()
    }

    @Test
    fun audioServiceResumedAfterTheLastPiecePlaysItAgain() {
        val only = AudioInfo("https://audio.example/3.mp3", title = "收评")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(only.source), ShadowMediaPlayer.MediaInfo(1000, 0))
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioPlayerService::class.java)
            .putExtra("playlist", Gson().toJson(listOf(only)))
        val controller = Robolectric.buildService(AudioPlayerService::class.java, intent).create().startCommand(0, 1)
        val binder = controller.get().onBind(intent) as AudioPlayerService.AudioPlayerBinder
        // 1500 ms passes the single clip's 1000 ms end, so the service is expected to have
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS)
        assertEquals(AudioStateEnum.STOPPED, binder.currentState())

        // Resuming once the last clip has ended is expected to start playing again rather than to
        // stay stopped.
        binder.resume()
        idle()
        assertEquals(AudioStateEnum.PLAYING, binder.currentState())
        // it plays to its end again
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS)
        // The resumed clip ends again within 1500 ms, so it played from its start and completion
        // fired a second time.
        assertEquals(AudioStateEnum.STOPPED, binder.currentState())
        controller.destroy()
    }
}
