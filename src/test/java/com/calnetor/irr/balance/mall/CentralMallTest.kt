/*
 * Hosts the VIP tab's fragment in a plain AppCompatActivity for a signed-in user, switches to its
 * last tab and waits until the points view shows the 700 points the server gave. It then checks
 * the title bar's right text, taps it and reads the points extra from the started intent. The main
 * looper is idled for 100 ms before the tab switch so that the title button already exists when it
 * is tapped.
 */
package com.calnetor.irr.balance.mall

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.detail.PointsMainActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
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
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The VIP tab (`CentralMallFragment`, as the main menu adds it): on its points page the title
 * bar's record button opens the points record with the points the server gave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class CentralMallTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestRouter.init(app)
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7","userName":"lee"}""", AccountBean::class.java))
    }

    @After
    fun tearDown() {
        // Clears the token and account set in setUp so they do not carry into other tests.
        User.clear()
    }

    @Test
    fun thePointsPagesRecordButtonOpensTheRecordWithTheServedPoints() {
        LocalServer(mapOf(
            "/rrp_mammon/mobile/pointmall/user/info" to """{"code":1,"data":{"userPoints":700,"rankPercent":0.35}}"""
        )).use { server ->
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
            // commitNow adds the fragment at once, so its views exist for the lookups that follow.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, CentralMallFragment(), "CentralMallFragment").commitNow()
            // the first page's title button is set 100 ms after the page shows: the user taps after that
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val tabs = activity.findViewById<TabLayout>(R.id.modulecommon_tablayout)
            // The points page is the last tab, at index tabCount - 1.
            tabs.getTabAt(tabs.tabCount - 1)!!.select()
            // The safe calls are needed because tv_points only exists once the points page has
            // been created.
            LocalServer.idleUntil { activity.findViewById<TextView>(R.id.tv_points)?.text?.toString() == "700" }
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/pointmall/user/info") })
            val record = activity.findViewById<TextView>(R.id.dy_right_text)
            assertEquals("积分明细", record.text.toString())
            assertTrue(record.isShown && record.width > 0 && record.height > 0)
            record.performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(PointsMainActivity::class.java.name, intent.component!!.className)
            // getIntExtra falls back to 0 when the extra is missing, so 700 shows that the served
            // points were passed on.
            assertEquals(700, intent.getIntExtra("points", 0))
        }
    }
}
