/*
 * Tests the market menu fragment's tech-board and ETF pages through a LocalServer serving answers.
 * The stock route group and RouteRecorder's group are added to the test router so opening a stock
 * is recorded. openTab hosts the fragment, waits until the MarketHuShenFragment page is visible,
 * taps the tab at the enum's ordinal and idles. shown then polls layout until a text has room, and
 * on failure dumps the requests and every text on screen. The tech-board test taps a row and
 * checks the recorded route and the extras of the started activity; the ETF test reads the web
 * view's loaded address.
 */
package com.calnetor.iia.stockmarket.marketv2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stock`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.marketv2.etf.ETFH5Fragment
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
import skin.support.flycotablayout.widget.SkinCommonTabLayout

/**
 * The market menu tab's tech-board and ETF pages, reached through its tab bar: the tech board lists
 * the ranking a server on this machine sends and opens a stock from its row; the ETF page loads
 * its web address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MarketTabFragmentsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$stock`())
        TestRouter.addGroup(app, RouteRecorder.group)
        // Cleared so the lastOrNull check below sees only this test's navigation.
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** The menu's way: the tab's fragment added to the hosting activity's content, then a tab tapped. */
    private fun openTab(tab: MarketTabEnum): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val market = MarketMainV3Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, market).commitNow()
        // The first page shows before the user can tap another tab.
        LocalServer.idleUntil { market.childFragmentManager.findFragmentByTag("MarketHuShenFragment")?.isVisible == true }
        tap(activity.findViewById<SkinCommonTabLayout>(R.id.tabLayout).getTitleView(tab.ordinal))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Exact 1080 by 1920 measure and layout, so shown's room check sees real sizes.
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Depth-first, first match in child order; substring match on shown views only.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    private fun texts(v: View): String = when (v) {
        is TextView -> if (v.text.isNotEmpty()) "[${v.text}|${v.isShown}|${v.width}x${v.height}]" else ""
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        // found stays null if the poll ran out, and the message lists the requests and the
        // screen's texts.
        assertTrue("no \"$part\" on screen; asked ${server.asked}; texts ${texts(activity.window.decorView)}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    /** Taps the view that listens for view's taps: view itself or the nearest parent with a listener. */
    private fun tap(view: View) {
        var v: View? = view
        // as? View gives null past the view tree, raising the error below.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("nothing listens for a tap on $view")).performClick()
    }

    @Test
    fun techBoardListsItsRankingAndOpensTheTappedStock() {
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":2,"list":[""" +
            """{"name":"科创龙头","ticker":"688001","lastPrice":52.3,"changeSpeed":1.5,"changePct":3.2},""" +
            """{"name":"芯片新秀","ticker":"688002","lastPrice":18.6,"changeSpeed":-0.8,"changePct":-1.1}]}}"""
        // data is null, so the tech board gets no IPO states and its ranking must show all the
        // same.
        answers["/rrp_market_adv/mobile/whitelist/starboard/ipostatus"] = """{"code":1,"data":null}"""

        val activity = openTab(MarketTabEnum.KC)

        val name = shown(activity, "科创龙头")
        shown(activity, "52.30")
        shown(activity, "芯片新秀")
        // The tech board's first request sorts by CHANGE_SPEED on type ST.
        assertTrue(server.asked.any { it.contains("/stock/ranking") && it.contains("sortKey=CHANGE_SPEED") && it.contains("type=ST") })

        tap(name)
        shadowOf(Looper.getMainLooper()).idle()
        // RouteRecorder's group handles the detail route, so its path is recorded and the started
        // intent can be read from the shadow application.
        assertEquals("/stock/detail", RouteRecorder.paths.lastOrNull())
        val started = shadowOf(app).nextStartedActivity
        assertEquals("688001", started.getStringExtra("ticker"))
        // ticker is the tapped row's; tickers joins every row's ticker in list order, here
        // 688001,688002.
        assertEquals("688001,688002", started.getStringExtra("tickers"))
    }

    @Test
    fun etfPageLoadsTheEtfWebPageWhenShown() {
        val activity = openTab(MarketTabEnum.ETF)
        layOut(activity)

        // fragments.first() is the market fragment added in openTab; the cast throws if no child
        // carries the ETFH5Fragment tag.
        val etf = activity.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("ETFH5Fragment") as ETFH5Fragment
        val page = etf.statusWebView!!.webView!!
        // Robolectric's WebView keeps the last URL it was asked to load, so url is the address the
        // fragment requested.
        assertEquals("${CommonConfig.INSTANCE.mRobotWebBaseUrl}/fund/etf?isEmbedded=1", page.url)
        // The page stays covered by its loading view until it has loaded; it has its room all the same.
        assertTrue("the web page has no room", etf.isVisible && page.width > 0 && page.height > 0)
    }
}
