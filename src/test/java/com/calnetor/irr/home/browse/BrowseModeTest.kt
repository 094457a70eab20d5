/*
 * Starts browse mode's home activity against a LocalServer answering the feed list request. The
 * first test serves three items, a text clue, a report card and a video clue, and expects only the
 * text clue in the list. It then rebinds that row's card to a clue without a column, taps the row
 * to bring up the bottom bar, and taps the full-mode button, which routes to the splash and
 * finishes the activity. The second test serves only a video clue, so the list stays empty, and
 * checks that the retry button sends a second request.
 */
package com.calnetor.irr.home.browse

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Browse mode, which the splash opens before the privacy terms are agreed: the recommended clues
 * the server gives, reports and media left out; a tap on a clue offers the full mode, which goes
 * back to the splash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class BrowseModeTest {

    @Test
    fun listsTheServedCluesAndATapOffersTheFullMode() {
        // Only item 31 (type 1, contentType 1) qualifies; item 32 is a report card and item 33 has
        // contentType 2, the video case.
        val answers = mapOf("/rrp_mammon/mobile/whitelist/feed/list/v7" to """{"code":1,"data":{"hasMore":true,"list":[
            {"id":31,"type":1,"contentType":1,"title":"半导体设备订单超预期","publishTime":1700000000000,"roboColumn":{"id":3,"name":"产业观察"}},
            {"id":32,"type":5,"moduleType":8,"cardType":20,"title":"研报卡片"},
            {"id":33,"type":1,"contentType":2,"title":"视频线索"}]}}""")
        LocalServer(answers).use { server ->
            TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
            // setup and visible run the activity's lifecycle and attach its window, so views are
            // shown and measured.
            val activity = Robolectric.buildActivity(BrowseModeHomeActivity::class.java).setup().visible().get()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            LocalServer.idleUntil { list.childCount > 0 }
            // single fails if any request other than the one feed list request was made.
            assertTrue(server.asked.toString(), server.asked.single().startsWith("/rrp_mammon/mobile/whitelist/feed/list/v7"))
            // Three items served, one kept: this is the filter in numbers.
            assertEquals(1, list.adapter!!.itemCount)
            val title = list.getChildAt(0).findViewById<TextView>(R.id.tv_title)
            assertTrue(title.text.toString(), title.text.contains("半导体设备订单超预期"))
            assertTrue(title.isShown && title.width > 0 && title.height > 0)
            // the card bound again to a clue with no column shows no column name
            val card = list.getChildAt(0) as BrowseModeFeedCard
            assertEquals("产业观察", card.findViewById<TextView>(R.id.tv_column_name).text.toString())
            // Rebinding the same card checks that a null roboColumn clears the old "产业观察" text.
            card.setBean(Gson().fromJson("""{"id":34,"type":1,"contentType":1,"title":"无栏目"}""", FeedListBean.DataBean.ListBean::class.java))
            assertEquals("", card.findViewById<TextView>(R.id.tv_column_name).text.toString())

            val bar = activity.findViewById<View>(R.id.bottom_bar_layout)
            // The bar stays hidden until a clue is tapped.
            assertEquals(View.GONE, bar.visibility)
            list.getChildAt(0).performClick()
            assertEquals(View.VISIBLE, bar.visibility)
            // Cleared so the next assertion sees only the route the button starts.
            RouteRecorder.paths.clear()
            activity.findViewById<View>(R.id.btn_open_full_mode).performClick()
            assertEquals(listOf("/app/launch/splash"), RouteRecorder.paths.toList())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun aReplyWithNoShownCluesOffersARetryThatAsksAgain() {
        // only a video clue, which browse mode leaves out
        val answers = mapOf("/rrp_mammon/mobile/whitelist/feed/list/v7" to
            """{"code":1,"data":{"hasMore":true,"list":[{"id":33,"type":1,"contentType":2,"title":"视频线索"}]}}""")
        LocalServer(answers).use { server ->
            val activity = Robolectric.buildActivity(BrowseModeHomeActivity::class.java).setup().visible().get()
            // Three conditions are checked: the retry button is shown, it has width, and the wait
            // for it ends true.
            val retry = activity.findViewById<View>(R.id.tv_btn_refresh)
            assertTrue(LocalServer.idleUntil { retry.isShown && retry.width > 0 })
            retry.performClick()
            // A size of 2 means the tap sent a second request after the first load.
            assertTrue(server.asked.toString(), LocalServer.idleUntil { server.asked.size == 2 })
        }
    }
}
