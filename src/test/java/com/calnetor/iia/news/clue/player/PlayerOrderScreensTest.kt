/*
 * Plays a column whose first feed is locked and whose second is ordered, using the real audio
 * service bound by hand, then opens the player screen to check the locked shade and its order
 * buttons. LocalServer answers the feed list request, ShadowMediaPlayer knows the second feed's
 * source, and the service's binder is registered for bindService before playback starts. The test
 * goes from the feed service call to the manager's LOCKED state, then to the screen's views, then
 * to the next button, which must reach PLAYING on the ordered feed.
 */
package com.calnetor.iia.news.clue.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonDialogsTest
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.media.AudioPlayerManager
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.calnetor.iia.module_common.media.service.AudioPlayerService
import com.calnetor.iia.news.R
import com.calnetor.iia.news.clue.column.ColumnNumberMainV2Activity
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The audio player with a column's list whose feeds need ordering: a feed not yet ordered is
 * locked under the shade with the column's price, 订阅 opens the column's page, an ordered one plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, shadows = [ModuleCommonDialogsTest.ParamsMediaPlayer::class])
class PlayerOrderScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * This runs after each test even when an assertion fails, so a failed test cannot leave the
     * shared manager marked as bound for the next one.
     */
    @After
    fun unbind() {
        // The manager is the process's one: the next test starts it unbound, as a new program does.
        AudioPlayerManager.isServiceConnected = false
        AudioPlayerManager.playerBinder = null
    }

    @Test
    fun aLockedFeedShowsTheShadeWhoseOrderOpensTheColumnAndAnOrderedOnePlays() {
        // Adds the news module's generated route group, so the navigations below can resolve their
        // /news paths.
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        // Only the second feed's source is registered, with a 60000 ms duration and no preparation
        // delay. Robolectric's media player rejects a data source it has no info for, and the
        // first feed is expected to stay locked rather than play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://audio.example/6.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        // The player's service, handed to the manager when it binds, as the system does.
        val service = Robolectric.buildService(AudioPlayerService::class.java).create().get()
        // bindService for the player service's component now returns this instance's binder, so
        // the manager connects to the same service whose onStartCommand is called below.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), service.onBind(Intent()))
        // minPrice 1990 and minReferPrice 2990 are expected on the shade as ￥19.9 and ￥29.9, a
        // hundredth of each.
        val column = """{"id":9,"name":"早盘必听","summary":"每天三分钟读懂市场","minPrice":1990,"minReferPrice":2990}"""
        val list = """[{"id":5,"title":"第一期","needsToOrder":true,"ordered":false,"media":{"url":"https://audio.example/5.mp3"}},""" +
            """{"id":6,"title":"第二期","needsToOrder":true,"ordered":true,"media":{"url":"https://audio.example/6.mp3"}}]"""
        // The feed list path answers with both feeds. use closes the server when the block ends,
        // including when an assertion fails.
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/audio/list" to """{"code":1,"data":{"column":$column,"list":$list}}""")).use {
            // Starts the column at feed id 5, the one not yet ordered.
            ARouter.getInstance().navigation(IFeedAudioService::class.java).playColumnByH5("""{"columnId":9,"columnType":1,"id":5}""")
            assertTrue(LocalServer.idleUntil { AudioPlayerManager.isServiceConnected })
            // Robolectric records startService without running it, so the recorded intent is
            // handed to onStartCommand by hand, after the manager is bound.
            service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
            shadowOf(Looper.getMainLooper()).idle()
            // Feed 5 has needsToOrder true and ordered false, so the state is LOCKED rather than
            // playing.
            assertEquals(AudioStateEnum.LOCKED, AudioPlayerManager.currentState())

            ARouter.getInstance().build("/news/media/player/main").navigation(app)
            // The route only records an intent. The activity is built from it and made visible, so
            // its views get measured sizes for the size check below.
            val activity = Robolectric.buildActivity(PlayerMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            val shade = activity.findViewById<View>(R.id.v_locked_shade)
            assertTrue("the shade has no room", shade.isShown && shade.width > 0 && shade.height > 0)
            assertEquals("￥19.9", shade.findViewById<TextView>(R.id.tv_actually_pay).text.toString())
            assertEquals("￥29.9", shade.findViewById<TextView>(R.id.tv_planned_pay).text.toString())
            // The shade's and the intro's tv_order buttons are checked the same way.
            // nextStartedActivity removes each started intent from the queue, so each pass sees
            // only the page its own click opened.
            for (order in listOf(shade, activity.findViewById(R.id.v_intro)).map { it.findViewById<TextView>(R.id.tv_order) }) {
                assertEquals("订阅", order.text.toString())
                order.performClick()
                val page = shadowOf(app).nextStartedActivity
                assertEquals(ColumnNumberMainV2Activity::class.java.name, page.component!!.className)
                // columnId is the column's id 9, not the feed id 5.
                assertEquals(9L, page.getLongExtra("columnId", 0))
            }

            // Next moves to feed 6, whose ordered flag is true, so it plays instead of locking.
            activity.findViewById<View>(R.id.btn_next).performClick()
            assertTrue(LocalServer.idleUntil { AudioPlayerManager.currentState() == AudioStateEnum.PLAYING })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("第二期", activity.findViewById<TextView>(R.id.tv_title).text.toString())
            // shade still refers to the view found before the move, and that view must now be
            // GONE.
            assertEquals(View.GONE, shade.visibility)
        }
    }
}
