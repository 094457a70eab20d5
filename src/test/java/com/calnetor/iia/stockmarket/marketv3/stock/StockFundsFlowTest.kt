/*
 * Opens a stock's funds flow page through its route with a ticker, against LocalServer answers,
 * and checks the quote, the charts and the real-time values. Each test navigates, pops the started
 * intent and builds that activity class with Robolectric. The local shown helper repeats a
 * 1080x1920 layout and a depth-first text search inside LocalServer.idleUntil until the text
 * appears. It then asserts that the text was found and has a size. The stock route group is
 * registered directly from ARouter's generated class, and the server is opened before each test
 * and closed after it.
 */
package com.calnetor.iia.stockmarket.marketv3.stock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stock`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.moneyflow.MarketMoneyFlowActivity
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.StockFundsFlowFragment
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
 * A stock's funds flow page, opened by its route as the stock clues open it, shows the stock's
 * quote that a server on this machine sends; its whole-market button opens the market's flows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockFundsFlowTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // The generated group class has "$" in its name, so it is quoted with backticks and
        // registers the "/stock/..." routes.
        TestRouter.addGroup(app, `ARouter$$Group$$stock`())
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Matches on contains rather than equality, so a label that merely includes the part still
     * counts.
     */
    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        // Each pass lays out again, because views added after an answer arrives have no size until
        // then.
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        // The distinct requested URLs in the message tell a missing request apart from a missing
        // view.
        assertTrue("no \"$part\" on screen; asked ${server.asked.toSet()}", found != null)
        // found is a var captured by the lambda, so it cannot be smart-cast and needs !!.
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun fundsFlowShowsTheStocksQuoteAndOpensTheWholeMarket() {
        // A positive chgPct gets a plus sign: 0.0072 is expected as "+0.72%".
        answers["/rrp_market_adv/ticker/fundsFlow/hk"] =
            """{"code":1,"data":{"secShortName":"贵州茅台","ticker":"600519","lastPrice":1712.34,"chgPct":0.0072}}"""

        ARouter.getInstance().build("/stock/funds/flow").withString("ticker", "600519").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()

        shown(activity, "贵州茅台")
        shown(activity, "1712.34")
        shown(activity, "+0.72%")
        // The quote request must carry the route's ticker as a query parameter.
        assertTrue(server.asked.any { it.contains("/ticker/fundsFlow/hk?ticker=600519") })

        activity.findViewById<View>(R.id.tv_all_market).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The whole-market button starts MarketMoneyFlowActivity, checked through the class of the
        // next started intent.
        assertEquals(MarketMoneyFlowActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFundsFlowChartsHaveRoom() {
        // Two days are served, one with a negative net flow and one with a positive net flow, so
        // the chart holds a bar on each side of zero.
        answers["/rrp_market_adv/ticker/fundsFlow/fiveDays"] =
            """{"code":1,"data":[{"tradeDate":"2024-01-04","mainNetFlow":-60000000},{"tradeDate":"2024-01-05","mainNetFlow":120000000}]}"""

        ARouter.getInstance().build("/stock/funds/flow").withString("ticker", "600519").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()

        // The main funds of the last days, one bar each, under their dates.
        shown(activity, "01-05")
        // Both the real-time and the history cards must give their chart a nonzero size; the
        // message names the card's resource entry.
        for (card in listOf(R.id.realTimeFundsCard, R.id.historyFundsCard)) {
            val chart = activity.findViewById<View>(card).findViewById<View>(R.id.chartView)
            assertTrue("chart of ${activity.resources.getResourceEntryName(card)} is ${chart.width}x${chart.height}", chart.width > 0 && chart.height > 0)
        }
    }

    @Test
    fun realTimeFundsThatGoAwayLeaveNoEarlierValues() {
        answers["/rrp_market_adv/ticker/fundsFlow/realtime"] = """{"code":1,"data":{"mainNetFlow":120000000,"mainNetFlowXL":80000000}}"""

        ARouter.getInstance().build("/stock/funds/flow").withString("ticker", "600519").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()

        val superOrder = activity.findViewById<View>(R.id.realTimeFundsCard).findViewById<TextView>(R.id.tvSuperOrderValue)
        // "--" is the empty value, so waiting until it changes proves the real-time answer was
        // shown; idleUntil's result is asserted.
        assertTrue("asked ${server.asked.toSet()}", LocalServer.idleUntil { superOrder.text.toString() != "--" })
        // the stock's real-time funds answer nothing now
        val page = (activity as FragmentActivity).supportFragmentManager.fragments.first { it is StockFundsFlowFragment }
        // With the fragment as owner this reaches its StockFundsViewModel, and setting the value
        // on the main thread notifies observers at once, so the assertion needs no idling.
        ViewModelProvider(page)[StockFundsViewModel::class.java].realTimeFundsResource.value = null
        assertEquals("--", superOrder.text.toString())
    }
}
