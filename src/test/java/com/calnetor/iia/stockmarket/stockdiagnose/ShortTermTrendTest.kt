/*
 * Checks the short-term trend page reached through its route with a ticker and tab 1. On that tab,
 * the resumed DiagnoseSubPageWebFragment's web view must load CommonConfig.mRobotWebBaseUrl plus
 * the trend path and the ticker. The test then taps the third tab title, whose page must show the
 * quote that the LocalServer serves for the funds flow path and must request it with the ticker.
 * The stockmarket route group and Tracking are set up before each test, and the server is closed
 * after it.
 */
package com.calnetor.iia.stockmarket.stockdiagnose

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stockmarket`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.DiagnoseSubPageWebFragment
import com.flyco.tablayout.SlidingTabLayout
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

/**
 * The short-term trend page, opened on its trend tab as the diagnosis cards open it, loads the
 * stock's trend web page; its main funds tab shows the stock's quote from a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ShortTermTrendTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$stockmarket`())
        // Tracking is set up before the page opens, in the production environment.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // Measuring exactly at 1080x1920 and then laying out gives views their bounds for the size
        // checks in shown.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Matches the first shown TextView, depth-first, whose text contains part.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        // The search runs again after each layout, so the quote is found once the funds tab has
        // bound the server's answer.
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        // toSet() lists each asked path only once in the failure message, even when it was
        // requested many times.
        assertTrue("no \"$part\" on screen; asked ${server.asked.toSet()}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun trendTabLoadsItsPageAndTheFundsTabShowsTheQuote() {
        // The quote answer gives the name and a lastPrice of 1712.34, which the funds tab is
        // expected to show.
        answers["/rrp_market_adv/ticker/fundsFlow/hk"] =
            """{"code":1,"data":{"secShortName":"贵州茅台","ticker":"600519","lastPrice":1712.34,"chgPct":0.0072}}"""

        // tab = 1 opens the page on its trend tab, so the web fragment for that tab is the one
        // that is resumed.
        ARouter.getInstance().build("/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail")
            .withString("ticker", "600519").withInt("tab", 1).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().visible().get()
        // The main looper is idled so the pager's fragments reach resumed before they are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        layOut(activity)

        val web = activity.supportFragmentManager.fragments.filterIsInstance<DiagnoseSubPageWebFragment>()
            .first { it.isResumed }
        // The loaded URL must be the robot web base followed by the trend path and ticker=600519.
        assertEquals("${CommonConfig.mRobotWebBaseUrl}/stock/diagnosis/short-term/trend?ticker=600519", web.statusWebView!!.webView!!.url)

        val tabs = activity.findViewById<SlidingTabLayout>(R.id.tab_layout)
        // Title index 2 is taken as the funds tab; the click listener may be on an ancestor, so
        // the loop climbs to the first view that has one.
        var title: View = tabs.getTitleView(2)
        while (!title.hasOnClickListeners() && title.parent is View) title = title.parent as View
        title.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        shown(activity, "贵州茅台")
        shown(activity, "1712.34")
        // The funds tab's request must carry ticker=600519 as its query.
        assertTrue(server.asked.any { it.contains("/ticker/fundsFlow/hk?ticker=600519") })
    }
}
