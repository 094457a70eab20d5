/*
 * Checks two entry points into the meeting summary web pages by the URL loaded into their web
 * views. The detail page is reached through ARouter; the started intent is taken from the
 * application shadow and used to build the activity. The in-stock list is a fragment added to a
 * plain AppCompatActivity. In both cases the main looper is idled, so work queued on it during
 * setup has run before the URL is read.
 */
package com.calnetor.irr.home.homev2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.homev2.meeting.MeetingSummaryDetailActivity
import com.calnetor.irr.home.homev2.meeting.MeetingSummaryInStockFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Meeting summaries: a summary opened by its route shows its page on the robot web site by the
 * route's id, and a stock's meeting tab shows the stock's summaries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class MeetingTest {

    @Test
    fun aSummaryOpensItsPageByTheRoutesId() {
        ARouter.getInstance().build("/meeting/detail").withLong("id", 42L).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The route has to resolve to the detail activity, and the id 42 passed as a long extra
        // shows up in the URL below.
        assertEquals(MeetingSummaryDetailActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(MeetingSummaryDetailActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.getStatusWebView()!!.webView!!
        // The expected URL joins the robot web base, the detail path, the route's id and
        // hideNavBar=1.
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/meeting/detail?id=42&hideNavBar=1", web.url)
        // The page's height comes from its content, which is not drawn here; its width is the screen's.
        assertTrue(web.width > 0)
    }

    @Test
    fun aStocksMeetingTabShowsTheStocksSummaries() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs onCreate, because AppCompat widgets
        // need an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().visible().get()
        val fragment = MeetingSummaryInStockFragment.newsInstance("600519")
        // commitNow attaches the fragment synchronously, so its view exists once this call
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val web = fragment.statusWebView!!.webView!!
        // The stock code given to newsInstance becomes the ticker query parameter.
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/meeting/list-in-stock?ticker=600519", web.url)
        assertTrue(web.width > 0)
    }
}
