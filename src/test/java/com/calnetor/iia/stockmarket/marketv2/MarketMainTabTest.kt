/*
 * Tests the market menu fragment hosted in a bare AppCompatActivity against an HttpServer on a
 * free local port. The server answers requests whose path ends with a key in answers, sends 404
 * for the rest, and records every request URI. One test polls layout until the index quotes show,
 * then taps the tab bar title at MarketTabEnum.HK's ordinal and expects the HK ranking. The other
 * taps the served banner, waits for the latest dialog, lays it out and checks each notice and its
 * close button. setUp must precede the fragment's first request, since it points CommonConfig's
 * gateway at the server.
 */
package com.calnetor.iia.stockmarket.marketv2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import skin.support.flycotablayout.widget.SkinCommonTabLayout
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
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The market menu tab, hosted as the menu hosts it, opens on the Shanghai-Shenzhen page with the
 * index quotes from the gateway (a server on this machine); its tab bar switches to the HK page; the
 * served close notice shows its banner, which opens the notices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MarketMainTabTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = ConcurrentHashMap<String, String>()
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            // Suffix match on the path only; the query shows up solely in asked.
            val body = answers.entries.firstOrNull { exchange.requestURI.path.endsWith(it.key) }?.value
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Unserved paths, such as every request but the notice in the notice test, get 404 and
            // an empty body.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /** The menu's way: the tab's fragment added to the hosting activity's content. */
    private fun openMenuTab(): Activity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        // commitNow adds the fragment synchronously; the idle then runs what it posted while
        // starting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MarketMainV3Fragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // Exact 1080 by 1920 measure and layout, so the room checks see real sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Depth-first, first match in child order; substring match on shown views only.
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
        // The poll's result is ignored; found stays null if part never shows and the error lists
        // every request asked.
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
        // Climbs to the nearest listener; as? View gives null past the view tree, raising the
        // error below.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("nothing listens for a tap on $title")).performClick()
    }

    @Test
    fun opensOnTheIndexQuotesAndSwitchesToTheHkPage() {
        // Three indices are served; the test checks the first and the third by name.
        answers["/mobile/whitelist/index/six"] = """{"code":1,"data":{"list":[""" +
            """{"name":"上证指数","ticker":"000001","lastPrice":3105.82,"change":12.3,"changePct":0.004,"rise":1200,"flat":100,"fall":900},""" +
            """{"name":"深证成指","ticker":"399001","lastPrice":9512.4,"change":-20.1,"changePct":-0.002,"rise":1000,"flat":80,"fall":1300},""" +
            """{"name":"创业板指","ticker":"399006","lastPrice":1850.77,"change":3.2,"changePct":0.0017,"rise":600,"flat":30,"fall":700}]}}"""
        answers["/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":1,"list":[{"name":"中国平安","ticker":"601318","lastPrice":45.6,"changePct":1.23}]}}"""

        val activity = openMenuTab()

        textShown(activity, "上证指数")
        textShown(activity, "3105.82")
        // change 12.3 shows signed with two decimals, and changePct 0.004 times 100 shows as
        // +0.40%, two spaces apart.
        textShown(activity, "+12.30  +0.40%")
        textShown(activity, "创业板指")

        // The tab bar's HK connect tab shows the HK page and its ranking.
        val tabs = activity.findViewById<SkinCommonTabLayout>(R.id.tabLayout)
        // The title index is the enum's ordinal, so the tab bar's order must follow MarketTabEnum.
        tap(tabs.getTitleView(MarketTabEnum.HK.ordinal))
        textShown(activity, "中国平安")
        assertTrue(asked.any { it.contains("/stock/ranking") && it.contains("type=HK") })
    }

    @Test
    fun closeNoticeBannerOpensItsNotices() {
        answers["/mobile/whitelist/market/close/notice"] = """{"code":1,"data":{"banner":"端午节休市安排",""" +
            """"notices":[{"title":"端午节休市","content":"6月10日休市一天"},{"title":"港股通暂停","content":"6月7日至10日暂停"}]}}"""

        val activity = openMenuTab()

        tap(textShown(activity, "端午节休市安排"))
        // Waits until the banner's tap has a dialog showing before that dialog's window is read.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.window!!.decorView
        idleUntil {
            // Width exactly 1080 but height at most 1920, so the dialog takes the height its
            // content needs and is then laid out to that measured height.
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            content.layout(0, 0, 1080, content.measuredHeight)
            // Polls until the second notice's content is shown; all four texts are then checked
            // below.
            find(content, "6月7日至10日暂停") != null
        }
        for (part in listOf("端午节休市", "6月10日休市一天", "港股通暂停", "6月7日至10日暂停")) {
            val text = find(content, part) ?: throw AssertionError("\"$part\" is not in the dialog")
            assertTrue("\"$part\" has no room", text.width > 0 && text.height > 0)
        }
        // Its button closes it.
        find(content, "我知道了")!!.performClick()
        // Lets any work posted by the click run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isShowing)
    }
}
