/*
 * Opens a plate's stock list in two ways, by the ARouter route and by an explicit intent to
 * Level3PlateStocksActivity, with a LocalServer serving one stock row for both. stockRowOpens
 * waits for the row's change and price text, climbs from the price to the first clickable ancestor
 * and taps it. It then reads both the last route that RouteRecorder saw and the ticker extra of
 * the next started intent. Each test also checks that the request carried its plate id.
 */
package com.calnetor.iia.stockmarket.marketv3.plate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.marketv3.plate.level3stocks.Level3PlateStocksActivity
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
 * A plate's stock lists, opened by the route and by the plate page's intent, show the plate's
 * stocks that a server on this machine sends and open the stock a row names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PlateStocksPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One stock row shared by both tests. A chgPct of 0.012 shows as "+1.20%" and a lastPrice of
     * 1700 shows as "1700.00", which are the texts that stockRowOpens waits for.
     */
    private val answers = mutableMapOf(
        "/rrp_market_adv/plate/stocks" to """{"code":1,"data":[{"secShortName":"贵州茅台","ticker":"600519","chgPct":0.012,"lastPrice":1700}]}"""
    )
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        // Clearing the recorded paths means lastOrNull in stockRowOpens sees only the routes from
        // this test.
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Builds the activity class named by the intent's component with the intent itself, so its
     * extras reach the screen.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /**
     * Searches depth-first for the first shown TextView whose text contains the part.
     */
    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        return null
    }

    /**
     * Polls with a fresh 1080 by 1920 layout each time and keeps the last view found.
     */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            found = find(root, part)
            found != null
        }
        // Fails with the asked paths if nothing appeared, then fails separately if the view that
        // did appear has no size.
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    /** Shows the served stock and taps its row: the route and ticker the tap opened. */
    private fun stockRowOpens(activity: Activity): Pair<String?, String?> {
        shown(activity, "+1.20%")
        var row: View = shown(activity, "1700.00")
        // Climbs from the price text to the nearest ancestor with a click listener, stopping at
        // the root if none has one.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
        // Runs the posted work so the tap's navigation is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Either half of the pair is null if no route was recorded or no activity was started.
        return RouteRecorder.paths.lastOrNull() to shadowOf(app).nextStartedActivity?.getStringExtra("ticker")
    }

    @Test
    fun constituentStocksOpenFromTheRouteAndOpenAStock() {
        ARouter.getInstance().build("/market/plate/stock/list").withString("id", "BK0477").withString("type", "industry").navigation(app)
        // Navigating from the application only records the intent, so the screen is built from it
        // here.
        val activity = open(shadowOf(app).nextStartedActivity)

        assertEquals("/stock/detail" to "600519", stockRowOpens(activity))
        // The plate id given to the route must reach the stocks request as its id parameter.
        assertTrue(server.asked.any { it.contains("id=BK0477") })
    }

    @Test
    fun level3PlateStocksShowThePlatesNameAndOpenAStock() {
        // The plate id and name are passed as extras, and the name is expected to appear on
        // screen.
        val activity = open(Intent(app, Level3PlateStocksActivity::class.java).putExtra("plateId", "BK0815").putExtra("name", "白酒"))

        shown(activity, "白酒")
        assertEquals("/stock/detail" to "600519", stockRowOpens(activity))
        // The plateId extra must reach the stocks request as its id parameter.
        assertTrue(server.asked.any { it.contains("id=BK0815") })
    }
}
