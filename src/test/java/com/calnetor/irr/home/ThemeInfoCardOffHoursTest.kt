/*
 * Checks the home theme card and the market timer with the server clock set to chosen times of the
 * week. The at helper turns a weekday and hour into milliseconds, and
 * IiaTimeManager.syncServerTime sets that time before each scenario. One test shows
 * HomeMainFragment in a bare AppCompatActivity on a Sunday and waits for the served feed title
 * inside the card. The other test swaps RxJava's computation scheduler for a TestScheduler, so
 * timer ticks come only when virtual time is advanced. setUp empties the process-wide window
 * queue, and tearDown restores RxJava's scheduler and the real clock so later tests are not
 * affected.
 */
package com.calnetor.irr.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.irr.home.main.HomeMainFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Outside market hours the home's theme info card still loads its served themes and feed once: the
 * market timer delivers its first tick at once and later ones only in market hours.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class ThemeInfoCardOffHoursTest {

    /**
     * One application for the test class, shared by setUp and the tests.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by the test that builds an activity; tearDown moves it through pause, stop and
     * destroy when present.
     */
    private var controller: ActivityController<AppCompatActivity>? = null

    /** This week's day at hour:00 on the clock the market rule reads. */
    private fun at(day: Int, hour: Int): Long = Calendar.getInstance(Locale.CHINA).apply {
        set(Calendar.DAY_OF_WEEK, day)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
    }.timeInMillis

    @Before
    fun setUp() {
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        TestRouter.addGroup(app, RouteRecorder.group)
        ModuleCommon.init(app, Environment.PRD, true)
        // The queue is one for the process: a window another test left showing would hold it.
        WindowQueueManager::class.java.getDeclaredField("queue").apply { isAccessible = true }
            .let { (it.get(WindowQueueManager.instance()) as LinkedList<*>).clear() }
        // The showing field is nulled through reflection, so a window left from before cannot
        // block new ones.
        WindowQueueManager::class.java.getDeclaredField("showing").apply { isAccessible = true }
            .set(WindowQueueManager.instance(), null)
        // Pop-ups are turned off so no queued window covers the card.
        WindowQueueManager.instance().isPopEnable = false
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        RxJavaPlugins.reset()
        // Puts the server clock back to the real time after a test moved it to a chosen weekday.
        IiaTimeManager.syncServerTime(System.currentTimeMillis())
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given text; it returns
     * null when none is found.
     */
    private fun shownText(root: View?, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun onASundayTheHomeThemeCardShowsTheServedFeed() {
        IiaTimeManager.syncServerTime(at(Calendar.SUNDAY, 12))
        val themes = """{"code":1,"data":{"type":1,
            "themeList":[{"themeId":1,"themeName":"机器人"},{"themeId":2,"themeName":"算力"},{"themeId":3,"themeName":"低空经济"}],
            "feedList":[{"title":"机器人板块周末再获政策支持","feedId":8}]}}"""
        LocalServer(mapOf("/rrp_intelligence/mobile/whitelist/theme/recommend" to themes)).use { server ->
            controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme has to be set before setup runs onCreate, since the AppCompat views need
            // an AppCompat theme.
            controller!!.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            val activity = controller!!.setup().visible().get()
            // commitNow adds the fragment at once, so its views exist before the wait begins.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeMainFragment()).commitNow()

            // A local function looks the card up again each time, since its view can be replaced
            // while loading.
            fun card() = activity.findViewById<View>(R.id.home_theme_info)
            LocalServer.idleUntil { shownText(card(), "机器人板块周末再获政策支持") != null }
            val clue = shownText(card(), "机器人板块周末再获政策支持")
            // Width and height show the title was laid out, not only attached; the message lists
            // the requests made.
            assertTrue("asked ${server.asked}", clue != null && clue.width > 0 && clue.height > 0)
            assertTrue(card().height > 0)
        }
    }

    @Test
    fun theDefaultMarketTimerDeliversItsFirstTickAtOnceAndLaterOnesInMarketHoursOnly() {
        val ticks = TestScheduler()
        // Every computation-scheduler timer now runs on this TestScheduler and ticks only when it
        // is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        fun delivered(time: Long): List<Long> {
            IiaTimeManager.syncServerTime(time)
            val got = ArrayList<Long>()
            // Zero initial delay and a 3000 ms period: in 6 virtual seconds ticks fall at 0, 3 and
            // 6 s.
            val timer = TimerInterval(0, 3000, TimeUnit.MILLISECONDS, false)
            timer.start(object : NextObserver<Long>() {
                override fun onNext(t: Long) {
                    got.add(t)
                }
            })
            ticks.advanceTimeBy(6, TimeUnit.SECONDS)
            // Idles the main looper so anything the timer posts there reaches got before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // Stopped so this timer cannot add ticks while the next scenario advances the same
            // scheduler.
            timer.stop()
            return got
        }
        // Sunday noon: only the first tick, value 0, arrives.
        assertEquals(listOf(0L), delivered(at(Calendar.SUNDAY, 12)))
        // Wednesday 10:00: ticks at 0, 3 and 6 s give 0, 1 and 2.
        assertEquals(listOf(0L, 1L, 2L), delivered(at(Calendar.WEDNESDAY, 10)))
    }
}
