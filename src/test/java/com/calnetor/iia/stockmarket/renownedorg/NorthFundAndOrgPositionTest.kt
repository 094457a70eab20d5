/*
 * Checks the position page reached through the "/stockmarket/position/hold" route with tab 1,
 * serving its quarterly data from a LocalServer that answers from the answers map. Each test
 * registers the stockmarket route group and starts the server in setUp, and closes the server in
 * tearDown. The shown helper lays the window out at a fixed size and searches the view tree until
 * the wanted text appears, then asserts that it has a nonzero size. The test then taps the first
 * tab and checks that the ViewPager and the NorthFundChildFragment move to that page.
 */
package com.calnetor.iia.stockmarket.renownedorg

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stockmarket`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.renownedorg.northfund.fund.NorthFundChildFragment
import com.flyco.tablayout.CommonTabLayout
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
 * The north fund and org position page, opened as the fund module's org card opens it (tab 1),
 * shows the quarterly positions a server on this machine sends; its tab bar goes to the north
 * fund page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NorthFundAndOrgPositionTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Request path to JSON body; each test fills it after setUp has built the server around this
     * same map, so entries are read from the map, not copied at construction.
     */
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Without this group ARouter cannot resolve the "/stockmarket/..." path built in the test,
        // and no activity would be started.
        TestRouter.addGroup(app, `ARouter$$Group$$stockmarket`())
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // Measuring with EXACTLY at 1080x1920 and then calling layout gives every view real
        // bounds, so the width and height checks in shown test something rather than reading
        // zeros.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Only TextViews that are shown and whose text contains part match; the search is
        // depth-first in child order and returns the first match.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        // The lambda lays out and searches again on each check, so text that appears only after
        // the server's answer is bound is still found.
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        // The failure message lists the paths the server was asked for, which tells whether the
        // page never requested its data or requested it but did not show it.
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun orgPositionTabShowsTheQuartersAndTheTabBarOpensTheNorthFundPage() {
        // Two quarters, the newer at 0.62 and the older at 0.58; the page is expected to show them
        // as 62.0% and 58.0% and the rise as 0.62 − 0.58 = 0.04, that is 4.00 percentage points.
        answers["/rrp_market_adv/mobile/whitelist/renowned/org/report/hold"] = """{"code":1,"data":[""" +
            """{"year":2023,"period":4,"avgPosition":0.58,"indexPrice":3431.11},""" +
            """{"year":2024,"period":1,"avgPosition":0.62,"indexPrice":3537.48}]}"""

        ARouter.getInstance().build("/stockmarket/position/hold").withInt("tab", 1).navigation(app)
        // navigation(app) only records the start in Robolectric, so the activity class is read
        // from the recorded intent and built with that same intent, which carries tab = 1.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()

        shown(activity, "顶流机构仓位")
        shown(activity, "241")
        shown(activity, "62.0%")
        shown(activity, "58.0%")
        shown(activity, "比上个季度上涨4.00个百分点")
        // The page must ask for the positions with limit=6, even though only two quarters are
        // served.
        assertTrue(server.asked.any { it.contains("/renowned/org/report/hold?limit=6") })

        activity.findViewById<CommonTabLayout>(R.id.tl_tab).getTitleView(0).let { title ->
            var v: View = title
            // The click listener may sit on a parent rather than on the title view, so the loop
            // climbs to the first ancestor that has one; it stops at the top view if none does.
            while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
            v.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.vp_container)
        // Title 0 corresponds to pager item 0, the north fund page.
        assertEquals(0, pager.currentItem)
        val page = (activity as FragmentActivity).supportFragmentManager.fragments.first { it is NorthFundChildFragment }
        // The fragment resumes only after the main looper has run the page change, so the check
        // waits for that before asserting that its view is shown with height.
        LocalServer.idleUntil { page.isResumed }
        assertTrue("the north fund page is not shown", page.isResumed && page.view!!.isShown && page.view!!.height > 0)
    }
}
