/*
 * Opens the segment ranking page through its real route, where the tab extra chooses the industry
 * or theme list. It checks rows built from the JSON the LocalServer returns for one statistics
 * path. The helpers lay the window out at 1080 by 1920, match text exactly and climb from a text
 * to its clickable row. The asked list shows which type, field and sort each list or header
 * requested. Started activities are cleared before each row tap, so the next one read is the
 * tap's.
 */
package com.calnetor.iia.stockmarket.marketv2.segment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$market`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.BaseTitleActivity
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
 * The segment ranking page, opened as the market's segment card opens it: the industry tab lists
 * the segments the server sends, a sort header asks again by its field and a row opens the plate
 * page; the theme tab lists the themes with their event, and a row opens the theme page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SegmentDetailTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer
    /**
     * Both lists are asked at this one path; only the type, field and sortType query parts tell
     * them apart.
     */
    private val path = "/rrp_market_adv/mobile/whitelist/market/plate/sortedStatistics"

    @Before
    fun setUp() {
        // Both route groups are registered before any navigation in a test.
        TestRouter.addGroup(app, `ARouter$$Group$$market`())
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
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

    private fun find(root: View, part: String): TextView? {
        // Equal text, not contains: a name matches only as its whole label.
        if (root is TextView && root.isShown && root.text.toString() == part) return root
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
            // Keeps idling until the text also has width, not merely until it exists.
            found != null && found!!.width > 0
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    private fun open(tab: Int): Activity {
        // The route is navigated for real. Its intent is then taken back from the shadow
        // application, and its activity class is built with that same intent, extras included.
        ARouter.getInstance().build("/market/segment/detail").withInt("tab", tab).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    private fun clickable(view: View): View {
        var v = view
        // Stops at the topmost view if no ancestor has a click listener.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    @Test
    fun industryTabListsTheSegmentsSortsByAHeaderAndOpensAPlate() {
        // Two segments. chgPct 0.0235 shows as +2.35%, -0.0112 as -1.12%, and upLimitCount 6 as
        // 6个涨停.
        answers[path] = """{"code":1,"data":{"size":2,"list":[""" +
            """{"ticker":"BK0001","shortNM":"半导体","tickerNM":"中芯国际","consTicker":"688981","chgPct":0.0235,"consChgPct":0.1,""" +
            """"upCount":41,"downCount":3,"upLimitCount":6,"downLimitCount":0,"turnoverRate":0.031,"volume":123456700,"value":98765432100},""" +
            """{"ticker":"BK0002","shortNM":"银行","tickerNM":"招商银行","chgPct":-0.0112,"consChgPct":-0.002,""" +
            """"upCount":2,"downCount":38,"upLimitCount":0,"downLimitCount":1,"turnoverRate":0.004,"volume":1000,"value":1000}]}}"""
        val activity = open(0)

        val name = shown(activity, "半导体")
        shown(activity, "+2.35%")
        shown(activity, "中芯国际")
        shown(activity, "6个涨停")
        shown(activity, "-1.12%")
        // With no header tapped, the page asks for the industry list by changePct in the down
        // order.
        assertTrue(server.asked.any { it.contains("type=industry&field=changePct&sortType=down") })

        // Tapping this header asks again by upCount, still down; the wait ends as soon as such a
        // request is seen.
        shown(activity, "涨家数").let { clickable(it).performClick() }
        LocalServer.idleUntil { server.asked.any { it.contains("field=upCount&sortType=down") } }
        assertTrue("the header asked no sort; asked ${server.asked}", server.asked.any { it.contains("type=industry&field=upCount&sortType=down") })

        // Drops any activity started earlier, so the next one read is the row's.
        shadowOf(app).clearNextStartedActivities()
        clickable(name).performClick()
        val next = shadowOf(app).nextStartedActivity
        // An industry row opens the plate page, with the segment's ticker as id and the list's
        // type as type.
        assertEquals("com.calnetor.iia.stockmarket.marketv3.plate.PlateDetailV3Activity", next.component!!.className)
        assertEquals("BK0001", next.getStringExtra("id"))
        assertEquals("industry", next.getStringExtra("type"))
    }

    @Test
    fun themeTabListsTheThemesWithTheirEventAndOpensATheme() {
        // One theme with an event; chgPct 0.041 shows with two decimals as +4.10%.
        answers[path] = """{"code":1,"data":{"size":1,"list":[""" +
            """{"ticker":"1024","shortNM":"算力","tickerNM":"浪潮信息","event":"大模型发布","chgPct":0.041,"consChgPct":0.1,"upCount":30,"downCount":2,""" +
            """"upLimitCount":4,"netInflows":-250000000,"netMainInflow":120000000,"chgPct5":0.08,"mktValue":1000000000,"turnoverRate":0.05,"volume":1000,"value":1000}]}}"""
        val activity = open(1)

        // A header that the theme list shows.
        shown(activity, "今年涨幅")
        val name = shown(activity, "算力")
        shown(activity, "大模型发布")
        shown(activity, "+4.10%")
        shown(activity, "浪潮信息")
        assertTrue(server.asked.any { it.contains("type=theme&field=changePct") })
        // The tab extra 1 selects the second tab of the page's tab layout.
        assertEquals(1, activity.findViewById<DYTabLayout>(R.id.modulecommon_tablayout).currentTab)

        shadowOf(app).clearNextStartedActivities()
        clickable(name).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertTrue("no page opened", next != null)
        // The theme's ticker, served as the string 1024, arrives as a long id extra.
        assertEquals(1024L, next.getLongExtra("id", 0))
    }

    @Test
    fun titlesSearchButtonShowsAndOpensTheSearchByLink() {
        val activity = open(0) as BaseTitleActivity
        layOut(activity)
        val search = activity.titleBar.rightButton
        assertTrue(search.isShown && search.width > 0 && search.height > 0 && search.compoundDrawables[2] != null)
        shadowOf(app).clearNextStartedActivities()
        search.performClick()
        // The title's search button opens its page with searchByLink set; a missing extra reads as
        // false and fails.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("searchByLink", false))
    }
}
