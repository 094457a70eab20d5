/*
 * Opens "My follows" through its routed intent with the tab extra set to 1, the columns tab,
 * against a LocalServer answering the discovery follow list. The test waits for a shown row
 * holding the intro view, checks its name and its formatted follower count, then taps the row and
 * expects one recorded route. Both the feed group and RouteRecorder's group are registered, so the
 * route can be built and the tap's navigation recorded.
 */
package com.calnetor.irr.home.follow

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.routes.`ARouter$$Group$$feed`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * "My follows", opened by its route on the columns tab as the discovery page and the follow card
 * open it: the followed columns the server gives, and a tap on one opening its goods page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class FollowMainTest {

    @Test
    fun theColumnsTabListsTheFollowedColumnsAndATapOpensOne() {
        val answers = mapOf("/rrp_mammon/mobile/whitelist/discovery/myfollow" to """{"code":1,"data":{
            "tags":[{"id":7,"name":"芯片","feedCount":3}],
            "columns":[{"id":9,"name":"价值投资","followCount":12000,"summary":"长线布局","goodsLink":"/feed/goods/detail/column?columnId=9"}]}}""")
        LocalServer(answers).use { server ->
            val app = RuntimeEnvironment.getApplication()
            TestRouter.addGroup(app, `ARouter$$Group$$feed`())
            TestRouter.addGroup(app, RouteRecorder.group)
            // Builds the intent the route would start, with the tab extra, so the activity
            // receives it just as it does when routed.
            val intent = TestRouter.routed(app, "/feed/column/attention/my", Bundle().apply { putInt("tab", 1) })
            val activity = Robolectric.buildActivity(FollowMainActivity::class.java, intent).setup().visible().get()
            assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)

            // Goes through every fragment's list and takes the first shown first row that has an
            // intro view, which the column row has.
            fun shownRow(): android.view.View? = activity.supportFragmentManager.fragments.mapNotNull {
                it.view?.findViewById<RecyclerView>(R.id.rv_content)?.getChildAt(0)
            }.firstOrNull { it.isShown && it.findViewById<android.view.View>(R.id.tv_intro) != null }
            LocalServer.idleUntil { shownRow() != null }
            // The message lists every request if the follow list was never asked for.
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/discovery/myfollow") })
            val row = shownRow()!!
            val name = row.findViewById<TextView>(R.id.tv_name)
            assertEquals("价值投资", name.text.toString())
            assertTrue(name.width > 0 && name.height > 0)
            // A followCount of 12000 is 1.20 in units of ten thousand, with two decimals, hence
            // "1.20万人关注".
            assertEquals("1.20万人关注", row.findViewById<TextView>(R.id.tv_follows).text.toString())

            // Cleared so only the tap's navigation remains recorded.
            RouteRecorder.paths.clear()
            row.performClick()
            LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
            // The news module turns the column's goods link into its column page.
            assertEquals(listOf("/news/clue/column/home"), RouteRecorder.paths.toList())
        }
    }
}
