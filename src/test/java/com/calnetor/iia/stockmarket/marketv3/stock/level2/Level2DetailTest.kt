/*
 * Drives the Level-2 detail activity through ARouter and Robolectric against a local server that
 * answers from a per-test map. In that map, the purchase status says unpaid and the deal list
 * comes encrypted with AesUtils. Every check goes through shown, which lays the window out at
 * 1080×1920 and searches the view tree for visible text until the text has width. After the deals,
 * tab clicks drive the flow: tab 0 must bring a toast and the book labels with no 10prices
 * request, and tab 1 must finish the activity. setUp signs a user in; tearDown signs out and
 * closes the server, so no state carries over to other tests.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stock`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_cloud.user.User
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.servicestock.service.level2.AesUtils
import com.calnetor.iia.stockmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The Level-2 page, opened as the quote list's "more deals" row opens it (secId, tab 2), for a
 * signed-in user whom the purchase answer leaves unpaid: the panorama asks no Level-2 book and says
 * the quotes fell back to Level 1; the deal tab lists the deals the server sends, a tap on the
 * panorama's tab title goes back to it, and the entrust tab closes the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class Level2DetailTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Request path to answer body, filled inside the test before the page opens.
     */
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$stock`())
        server = LocalServer(answers)
        // A token makes the user signed in, so the unpaid purchase answer below is what decides
        // the Level-1 fallback.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
    }

    @After
    fun tearDown() {
        // Clearing the token keeps the signed-in state from leaking into other tests.
        User.setTokenBean(null)
        server.close()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // Forces a measure and layout pass at a fixed screen size, so views that data has just
        // filled get real sizes before they are checked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Matches a substring on shown TextViews only, searching depth first and returning the
        // first hit in child order; so "买1" would also match a "买10" text.
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            // Each round lays the window out again and searches again; a hit without width counts
            // as not yet found.
            found != null && found!!.width > 0
        }
        // The result of idleUntil is ignored here; these asserts report the failure, together with
        // every request the server saw.
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun unpaidUserSeesLevel1NoticeAndTheServedDeals() {
        answers["/rrp_mammon/mobile/tool/purchase/status"] = """{"code":1,"data":{"isPurchase":false}}"""
        val deals = """[{"index":12,"time":"10:31:05","price":10.52,"volume":300,"side":0,"money":3156.0},""" +
            """{"index":11,"time":"10:31:02","price":10.47,"volume":1200,"side":1,"money":12564.0}]"""
        // Line breaks are stripped because a raw line break inside a JSON string value is not
        // valid JSON.
        answers["/rrp_market/mobile/level2/dealList"] = """{"code":1,"data":"${AesUtils.encrypt(deals).replace("\n", "")}"}"""

        // Navigates with the extras the quote list's row uses; Robolectric only records the start,
        // so the recorded intent is built into a real activity below.
        ARouter.getInstance().build("/stock/level2/detail").withString("secId", "600000.XSHG").withInt("tab", 2).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()

        shown(activity, "逐笔委托")
        shown(activity, "10:31:05")
        shown(activity, "10.52")
        shown(activity, "10.47")
        // The deals were asked for by the ticker part of the secId, 600000 of 600000.XSHG.
        assertTrue(server.asked.any { it.contains("/level2/dealList?ticker=600000") })

        val tabs = activity.findViewById<DYTabLayout>(R.id.modulecommon_tablayout)
        tabs.getTabView(0)!!.performClick()
        // Waits for the fallback toast, which follows the tab switch.
        LocalServer.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(0, activity.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage).currentItem)
        shown(activity, "卖盘")
        shown(activity, "买10")
        assertEquals("行情由Level2切换为Level1", ShadowToast.getTextOfLatestToast())
        assertTrue(server.asked.any { it.contains("/tool/purchase/status?symbol=") })
        // No book request may go out for an unpaid user; the book labels above must show without
        // it.
        assertFalse("an unpaid user was asked for the Level-2 book", server.asked.any { it.contains("/level2/10prices") })

        // The entrust tab is Level-2 only: for an unpaid user it says so and closes the page.
        tabs.getTabView(1)!!.performClick()
        // Finishing follows the click later, so the test waits for it before checking the toast.
        LocalServer.idleUntil { activity.isFinishing }
        assertEquals("Level2行情间断，切换为Level1", ShadowToast.getTextOfLatestToast())
        assertTrue("the page stayed open for an unpaid user", activity.isFinishing)
    }
}
