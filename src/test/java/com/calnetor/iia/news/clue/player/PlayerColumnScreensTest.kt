/*
 * Robolectric tests of the player's 订阅 on a locked feed. LocalServer answers the list request with
 * canned JSON. playLocked registers the routes, creates the audio service, binds it through the
 * shadow application, calls the feed audio service and waits for the connection, then delivers the
 * start by hand and opens the player. order taps 订阅 inside the locked shade and checks that the
 * feed stays locked. AudioPlayerManager and the shown column are static, so unbind resets them
 * after each test.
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The player's 订阅 on a locked feed shows its column's page: opened from a clue list it opens the
 * page of the feed's column; opened from the column's own page it returns there. The feed stays locked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, shadows = [ModuleCommonDialogsTest.ParamsMediaPlayer::class])
class PlayerColumnScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A feed that must be ordered and isn't; the 9 in roboColumn is the column id that the
     * clue-list test expects on the page it opens.
     */
    private val feed = """{"id":5,"title":"第一期","needsToOrder":true,"ordered":false,"media":{"url":"https://audio.example/5.mp3"},"roboColumn":{"id":9,"name":"早盘必听"}}"""

    @After
    fun unbind() {
        // The manager and the visible column are the process's: the next test starts without them, as a new program does.
        AudioPlayerManager.isServiceConnected = false
        AudioPlayerManager.playerBinder = null
        ColumnNumberMainV2Activity.sVisibleColumnId = -1
    }

    /** Plays through the audio service as play does, with the player's service bound; opens the player on the locked feed. */
    private fun playLocked(play: IFeedAudioService.() -> Unit): PlayerMainActivity {
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        val service = Robolectric.buildService(AudioPlayerService::class.java).create().get()
        // bindService for this component now hands back the real service's binder, so the manager
        // connects within the test.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), service.onBind(Intent()))
        // navigation(Class) returns the IFeedAudioService implementation, and the caller's lambda
        // picks the kind of play.
        ARouter.getInstance().navigation(IFeedAudioService::class.java).play()
        assertTrue(LocalServer.idleUntil { AudioPlayerManager.isServiceConnected })
        // Robolectric only records started services, so the start that play issued is passed to
        // the service here.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioStateEnum.LOCKED, AudioPlayerManager.currentState())
        ARouter.getInstance().build("/news/media/player/main").navigation(app)
        // visible() gives the views a layout, which order needs for its width check.
        return Robolectric.buildActivity(PlayerMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
    }

    private fun order(player: PlayerMainActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        // The button is looked up inside the locked shade, so the one tapped is the shade's own.
        val order = player.findViewById<View>(R.id.v_locked_shade).findViewById<TextView>(R.id.tv_order)
        // isShown needs the view and all of its ancestors to be visible, and the width shows that
        // layout gave it room.
        assertTrue("订阅 has no room", order.isShown && order.width > 0)
        order.performClick()
        // 订阅 only moves between screens, and the feed stays locked.
        assertEquals(AudioStateEnum.LOCKED, AudioPlayerManager.currentState())
    }

    @Test
    fun fromAClueListOrderOpensTheFeedsColumn() {
        // use closes the server when the block ends.
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/audio/list" to """{"code":1,"data":{"list":[$feed]}}""")).use {
            // The clue names column 3, yet the page opened below carries 9 from the feed's
            // roboColumn, so the column comes from the feed.
            val player = playLocked { playClueAudio("""{"id":5,"columnId":3,"columnType":2}""") }
            order(player)
            val page = shadowOf(app).nextStartedActivity
            assertEquals(ColumnNumberMainV2Activity::class.java.name, page.component!!.className)
            assertEquals(9L, page.getLongExtra("columnId", 0))
        }
    }

    @Test
    fun fromTheColumnsPageOrderReturnsToIt() {
        val column = """{"id":9,"name":"早盘必听","minPrice":1990,"minReferPrice":2990}"""
        // The column's page and its 音频 read this list endpoint, which answers with the column and
        // the locked feed.
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/audio/list" to """{"code":1,"data":{"column":$column,"list":[$feed]}}""")).use {
            TestRouter.addGroup(app, `ARouter$$Group$$news`())
            ARouter.getInstance().build("/news/clue/column/home").withLong("columnId", 9).navigation(app)
            // The page stays alive for the whole test, so column 9 is still shown when 订阅 is
            // tapped.
            val columnPage = Robolectric.buildActivity(ColumnNumberMainV2Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // The page's 音频 plays the column's list, as its H5 asks.
            val player = playLocked { playColumnByH5("""{"columnId":9,"columnType":1,"id":5}""") }
            order(player)
            // No new page starts: the player finishes and goes back to the page underneath.
            assertNull(shadowOf(app).nextStartedActivity)
            assertTrue(player.isFinishing)
            assertFalse(columnPage.isFinishing)
        }
    }

    @Test
    fun aClosedSecondOpeningOfTheShownColumnKeepsItsGuard() {
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        // Each call runs create only, which is enough for a second page of the same column to
        // close itself.
        val open = {
            ARouter.getInstance().build("/news/clue/column/home").withLong("columnId", 9).navigation(app)
            Robolectric.buildActivity(ColumnNumberMainV2Activity::class.java, shadowOf(app).nextStartedActivity).create()
        }
        val page = open()
        val second = open()
        // A second page of the shown column finishes during create.
        assertTrue(second.get().isFinishing)
        // Destroying the closed duplicate must not clear the shown column, which the third opening
        // then checks.
        second.destroy()
        // The column's page is still shown, so a third opening closes too.
        val third = open()
        assertTrue(third.get().isFinishing)
        assertFalse(page.get().isFinishing)
        third.destroy()
        page.destroy()
    }
}
