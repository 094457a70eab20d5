/*
 * Opens each index forecast page by its route against a local server that answers one path per
 * test. It finds the expected text in a window laid out at phone size, and taps views to see which
 * route and secId they start. The recording group is added in setUp, and its path list is cleared
 * there, so the last recorded path comes from the current test.
 */
package com.calnetor.iia.stockmarket.foresight

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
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
 * The index forecast pages open from their routes, show the forecasts a server on this machine
 * sends and open the index a tap names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ForesightPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Clearing matters because tap reads lastOrNull, which would otherwise see a path left by
        // an earlier test.
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Builds the route with the given extras and brings the started activity up to visible.
     */
    private fun open(path: String, extras: Postcard.() -> Unit): Activity {
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        return null
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            val root = activity.window.decorView
            // Measured and laid out on every pass, since rows that arrive with the server's answer
            // need a fresh layout before they have size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            found = find(root, part)
            found != null
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    /** Taps view and returns the route and the secId it opened. */
    private fun tap(view: View): Pair<String?, String?> {
        // Unlike the shared helper, this clicks the given view itself without climbing to a parent
        // that listens.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The second value is null when the tap started no activity; for an index row, for
        // example, it gives the pair of "/stock/index/detail" and that row's secId.
        return RouteRecorder.paths.lastOrNull() to shadowOf(app).nextStartedActivity?.getStringExtra("secId")
    }

    @Test
    fun scorePageShowsEachIndexsPrecisionAndOpensTheIndex() {
        // One index with a day, week and month precision; each of the three strings must show.
        answers["/rrp_mammon/mobile/index/foresight/predictRecord"] = """{"code":1,"data":[{"secId":"000016.ZICN","indexName":"上证50",
            "precisionList":[{"dimension":"day","precision":"81.5%"},{"dimension":"week","precision":"72.5%"},{"dimension":"month","precision":"65.5%"}]}]}"""
        val activity = open("/rrpforesight/score") {}

        shown(activity, "81.5%")
        shown(activity, "72.5%")
        shown(activity, "65.5%")
        assertEquals("/stock/index/detail" to "000016.ZICN", tap(shown(activity, "上证50")))
    }

    @Test
    fun diagnosePageShowsTheStocksIndexAndItsForecastAndOpensTheIndexAndTheSearch() {
        answers["/rrp_mammon/mobile/index/foresight/stock/diagnose"] = """{"code":1,"data":{"secShortName":"贵州茅台","indexName":"上证50",
            "indexSecId":"000016.ZICN","coefficient":0.87,"predictionList":[{"dimension":"week","conclusion":"大概率上涨","changeType":1}]}}"""
        // The diagnose page takes the stock's ticker and name as extras, and the ticker must reach
        // the request's query string.
        val activity = open("/rrpforesigth/diagnose") { withString("ticker", "600519").withString("name", "贵州茅台") }

        shown(activity, "0.87")
        shown(activity, "大概率上涨")
        assertTrue(server.asked.any { it.contains("ticker=600519") })
        assertEquals("/stock/index/detail" to "000016.ZICN", tap(shown(activity, "上证50")))
        // Searching for the button text and then checking its id shows the text sits on btn_search
        // itself.
        val search = shown(activity, "搜索")
        assertEquals(R.id.btn_search, search.id)
        // Only the route is compared, since the search opens with no secId.
        assertEquals("/stockmarket/stock/search", tap(search).first)
    }

    @Test
    fun mainPageShowsThePeriodsChampionIndexAndOpensIt() {
        // Two champions, week and month, each with its display strings already given.
        answers["/rrp_mammon/mobile/index/foresight/champion"] = """{"code":1,"data":[{"accChgPct":0.052,"accChgPctStr":"+5.20%",
            "dimension":"week","dimensionStr":"周冠军","indexName":"中证1000","secId":"000852.ZICN"},{"accChgPct":0.031,"accChgPctStr":"+3.10%",
            "dimension":"month","dimensionStr":"月冠军","indexName":"创业板指","secId":"399006.XSHE"}]}"""
        val activity = open("/rrpforesight/main") {}

        val label = shown(activity, "周冠军")
        val name = shown(activity, "中证1000")
        val gain = shown(activity, "+5.20%")
        // each period's label, index and gain one under another, the month's slot beside the week's
        assertTrue(label.bottom <= name.top && name.bottom <= gain.top)
        // The area ids are tied to periods only by the layout checks below.
        val week = activity.findViewById<View>(R.id.v_area_1)
        val month = activity.findViewById<View>(R.id.v_area_2)
        // The week area is tall enough to hold the gain, and its container ends left of the
        // month's container, so the two sit side by side.
        assertTrue(week.height >= gain.bottom && (week.parent as View).right <= (month.parent as View).left)
        assertTrue(shown(activity, "创业板指").parent == month.parent)
        // Tapping the week area opens the week champion's secId.
        assertEquals("/stock/index/detail" to "000852.ZICN", tap(activity.findViewById(R.id.v_area_1)))
    }

    @Test
    fun mainPageLabelsTheBullOrBearLinesHighAndLowWhenAllAreNegativeAndAFlagIsMissing() {
        // All four values are negative and the second point has no flag. The highest value is
        // -1.5, taken from the flagless point, and the lowest is -3.0, so the labels must follow
        // the values rather than the flags.
        answers["/rrp_mammon/mobile/index/foresight/bullOrBear/warning"] = """{"code":1,"data":[{"barTime":1,"value":-2.5,"bullOrBearFlag":1},
            {"barTime":2,"value":-1.5},{"barTime":3,"value":-2.0,"bullOrBearFlag":0},{"barTime":4,"value":-3.0,"bullOrBearFlag":1}]}"""
        val activity = open("/rrpforesight/main") {}

        // find matches a part of the text, and "-1.5" appears in no other value served here.
        assertEquals(R.id.tv_up, shown(activity, "-1.5").id)
        assertEquals(R.id.tv_down, shown(activity, "-3.0").id)
    }
}
