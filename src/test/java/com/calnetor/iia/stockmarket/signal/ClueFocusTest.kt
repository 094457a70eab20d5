/*
 * Checks the clue focus page reached through the "/stockmarket/clue/focus" route: the LocalServer
 * serves two signals, and the test expects their name, time and signed percent on screen. Tapping
 * a row goes through ARouter to "/stock/detail", which RouteRecorder records. The test reads the
 * stock extras from the next started intent. setUp must register the stockmarket, stock and
 * recorder groups and clear the recorded paths before each test, so that paths.last() reflects
 * only this test's taps. The layOut, find and shown helpers work the same way as in the other page
 * tests.
 */
package com.calnetor.iia.stockmarket.signal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stock`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stockmarket`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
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
 * The clue focus page, opened by the route the market page's clue card takes, lists the first
 * tab's signals that the robot service (a server on this machine) sends and opens the tapped stock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ClueFocusTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$stockmarket`())
        TestRouter.addGroup(app, `ARouter$$Group$$stock`())
        // RouteRecorder's group is added after the stock group; the test expects the tap on a row
        // to add "/stock/detail" to RouteRecorder.paths.
        TestRouter.addGroup(app, RouteRecorder.group)
        // The paths list is cleared before each test so that paths.last() can only come from this
        // test's taps.
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // A fixed 1080x1920 exact measure and layout give the rows their bounds in Robolectric.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Returns the first shown TextView, depth-first, whose text contains part; hidden views
        // and their text never match.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        // Each check lays out the window again and searches afresh, so the rows are found once the
        // served list has been bound.
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        // Finding the text is not enough: it must also have nonzero width and height after layout.
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun auctionTabListsTheSignalsAndOpensTheTappedStock() {
        // Each item's data field is itself a JSON string holding time t, name n, code c and pc; pc
        // 0.0523 is expected to read "+5.23%" and −0.012 "-1.20%", with a sign and two decimals.
        answers["/rrp_ai_robot/mobile/robot/msg/sort"] = """{"code":0,"data":[""" +
            """{"id":11,"data":"{\"t\":\"09:25\",\"n\":\"竞价龙头\",\"c\":\"600519\",\"sd\":\"竞价抢筹\",\"pc\":0.0523}"},""" +
            """{"id":12,"data":"{\"t\":\"09:26\",\"n\":\"低开回补\",\"c\":\"000001\",\"sd\":\"竞价抢筹\",\"pc\":-0.012}"}]}"""

        ARouter.getInstance().build("/stockmarket/clue/focus").navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        // The route must resolve to ClueFocusActivity itself; only then is the activity built from
        // the recorded intent.
        assertEquals(ClueFocusActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ClueFocusActivity::class.java, intent).setup().visible().get()

        val name = shown(activity, "竞价龙头")
        shown(activity, "09:25")
        shown(activity, "+5.23%")
        shown(activity, "-1.20%")

        var row: View = name
        // The click listener belongs to the row, so the loop climbs from the name text to the
        // first ancestor that has one.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
        // The route is followed on the main looper, so it is idled before the recorded path and
        // the started intent are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/stock/detail", RouteRecorder.paths.last())
        val started = shadowOf(app).nextStartedActivity
        assertEquals("600519", started.getStringExtra("ticker"))
        // The tapped code goes in ticker, and all served codes go in tickers, comma-joined in the
        // order served.
        assertEquals("600519,000001", started.getStringExtra("tickers"))
    }
}
