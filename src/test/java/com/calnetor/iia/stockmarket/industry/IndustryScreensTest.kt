/*
 * Drives the stockmarket module's industry screens against an HttpServer on a free local port. The
 * server answers each request whose path ends with a key in answers and records every URI it is
 * asked in asked. The detail test navigates through ARouter, rebuilds the started activity from
 * the recorded intent, then polls layout and the view tree until each expected text has room; it
 * taps the second tab to reach the stocks. The forecast test hosts the list fragment directly and
 * checks its retry. setUp must run before any request because it points CommonConfig's gateway at
 * the server, and tearDown clears that, the token and the server.
 */
package com.calnetor.iia.stockmarket.industry

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$rotation`
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.industry.forecast.first.IndustryForecastFragment
import com.flyco.tablayout.CommonTabLayout
import com.sun.net.httpserver.HttpServer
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
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The industry detail page opens from the route the forecast list builds, loads its analysis and
 * its constituent stocks from the gateway (a server on this machine) and shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class IndustryScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Written by each test and read on the server's handler thread; a key is matched as a suffix
     * of the request path, so the query string plays no part in the match.
     */
    private val answers = ConcurrentHashMap<String, String>()
    /**
     * Holds each full request URI, query included, in arrival order; assertions search it for
     * parameters and failure messages print it.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // The stock market module's root names this group; the test's route tables do not hold
        // the module's root until it joins them.
        TestRouter.addGroup(app, `ARouter$$Group$$rotation`())
        // Port 0 lets the system pick a free port, read back from server.address below; backlog 0
        // takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            // Keys are tried in the map's iteration order, so when two keys both end the same path
            // either may answer.
            val body = answers.entries.firstOrNull { exchange.requestURI.path.endsWith(it.key) }?.value
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A path with no key gets 404 and an empty body, which is how the forecast test makes
            // its first prediction request fail.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Clears the token the forecast test sets so it does not carry into later tests.
        User.setTokenBean(null)
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    private fun open(path: String, extras: Postcard.() -> Unit): Activity {
        // Under Robolectric the navigation only records the intent; nextStartedActivity hands it
        // back, and if nothing started, the non-null Intent type makes the assignment fail at
        // once.
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Built from the recorded intent so the activity receives the route's extras.
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
        // Runs the tasks posted to the main looper during start-up before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // Measures exactly 1080 by 1920 and lays out, so views get real sizes for the room checks;
        // it is redone on each poll because served data changes the content.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Depth-first in child order, first match wins; the match is a substring and isShown needs
        // every ancestor visible, so "85" would also match any longer shown text holding it.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), part)?.let { return it }
            }
        }
        return null
    }

    /** The text view showing part, laid out with room. */
    private fun textShown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        // The poll's result is not used: found stays null if part never shows, and the error below
        // lists every request asked.
        idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        val view = found ?: throw AssertionError("\"$part\" is not shown; asked: $asked")
        assertTrue("\"$part\" has no room", view.width > 0 && view.height > 0)
        return view
    }

    /** Taps the view that listens for title's taps: title itself or the nearest parent with a listener. */
    private fun tap(title: View) {
        var view: View? = title
        // as? View ends the climb at the first parent that is not a View, leaving null for the
        // error below.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("nothing listens for a tap on $title")).performClick()
    }

    @Test
    fun detailShowsTheAnalysisAndTheConstituentStocks() {
        answers["/industry/analyse"] = """{"code":1,"data":{"aspect":{"netMoneyInflowPatter":"主力连续3日净流入","netMoneyInflowBoPatter":"近一月日均净流入1.2亿"}}}"""
        answers["/industry/stocks"] = """{"code":1,"data":{"marketValueList":[{"name":"龙头科技","ticker":"600001","totalValue":250000000000,"floatValue":120000000000}]}}"""

        val activity = open("/rotation/industry/detail") {
            withString("industry", "半导体")
            withString("ticker", "801081")
            withString("score", "85")
            withString("updateDate", "05月10日")
        }

        textShown(activity, "85")
        textShown(activity, "主力连续3日净流入")
        textShown(activity, "近一月日均净流入1.2亿")
        // The request must carry ticker=801081, the same value as the route's ticker extra, and
        // the funds aspect as query parameters.
        assertTrue(asked.any { it.contains("/industry/analyse") && it.contains("ticker=801081") && it.contains("aspect=funds") })

        // The constituent stocks tab shows the market value leaders in 亿.
        val tabs = activity.findViewById<CommonTabLayout>(com.calnetor.iia.stockmarket.R.id.tabLayout)
        // Index 1 is the second tab; its title view need not listen itself, so tap climbs to the
        // view that does.
        tap(tabs.getTitleView(1))
        textShown(activity, "龙头科技")
        // 250000000000 divided by 100000000 (one 亿) gives 2500.00; likewise 120000000000 gives
        // 1200.00.
        textShown(activity, "2500.00")
        textShown(activity, "1200.00")
    }

    @Test
    fun forecastListShowsTheFailureOfAFailedRequestOrAnswerAndAsksAgainOnRetry() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        // Set before the fragment is added, so its first requests already see the token and the
        // purchase answer.
        answers["/tool/purchase/status"] = """{"code":1,"data":{"isPurchase":true}}"""
        // The prediction is not answered: the server says 404.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, IndustryForecastFragment.newInstance()).commitNow()
        val retry = screen.findViewById<View>(com.calnetor.iia.stockmarket.R.id.tv_btn_refresh)
        // Polls until the retry view is shown and has width after layout; the Boolean result feeds
        // the assertion.
        val failureShown = idleUntil { layOut(screen); retry.isShown && retry.width > 0 }
        assertTrue("asked $asked", failureShown)

        // The retry asks again; a failed answer shows the failure too.
        answers["/industry/prediction"] = """{"code":0,"message":"busy"}"""
        tap(retry)
        // Exactly two prediction requests are expected, the first 404 and the retry's, since any
        // extra request would carry the count past 2; the code 0 answer must also leave the retry
        // view shown.
        val failedAgain = idleUntil { asked.count { it.contains("/industry/prediction") } == 2 && retry.isShown }
        assertTrue("asked $asked", failedAgain)
    }
}
