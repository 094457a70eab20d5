/*
 * Drives the discovery search screen against canned suggest and follow answers. Text set on the
 * search bar's inner edit text, plus the search editor action, triggers the suggest request, and
 * its columns and tags fill one result list. The first test records where a column tap navigates
 * through a recorder group added to the router. The second logs a user in and waits for the
 * followed tags to reach the shared tag service, then toggles a tag's follow state through the
 * row's button.
 */
package com.calnetor.irr.home.main

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.search.DiscoverySearchActivity
import com.calnetor.irr.rrp_api.feed.IFeedTagService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The discovery search the discovery page opens: the columns and tags the server suggests for the
 * typed word, columns first and tags marked with "#"; a tap on a column opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class DiscoverySearchTest {

    @Test
    fun listsTheSuggestedColumnsAndTagsAndATapOpensTheColumn() {
        // One column and one tag give exactly two rows. The column carries a goodsLink, yet its
        // tap is expected to open the column home path.
        val answers = mapOf("/rrp_mammon/mobile/whitelist/feed/search/suggest" to """{"code":1,"data":{
            "columns":[{"id":9,"name":"芯片观察","followCount":88,"logo":"","summary":"","lecturerId":null,"goodsLink":"/feed/goods/detail/column?columnId=9"}],
            "tags":[{"id":7,"name":"芯片","feedCount":3}]}}""")
        LocalServer(answers).use { server ->
            TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
            val activity = Robolectric.buildActivity(DiscoverySearchActivity::class.java).setup().visible().get()
            val input = activity.findViewById<DYSearchBar>(R.id.search_bar).editText.editText
            input.setText("芯片")
            // The search action is fired straight on the edit text, as the keyboard's search key
            // would fire it.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val list = activity.findViewById<RecyclerView>(R.id.rv_result)
            LocalServer.idleUntil { list.childCount == 2 }
            // The typed word has to reach the input parameter URL-encoded.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/whitelist/feed/search/suggest?input=%E8%8A%AF%E7%89%87") })
            val keys = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_key) }
            assertEquals(listOf("芯片观察", "#芯片"), keys.map { it.text.toString() })
            assertTrue(keys.all { it.isShown && it.width > 0 && it.height > 0 })

            // Routes recorded while searching are dropped, so only the tap's navigation is
            // compared.
            RouteRecorder.paths.clear()
            list.getChildAt(0).performClick()
            LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
            assertEquals(listOf("/news/clue/column/home"), RouteRecorder.paths.toList())
        }
    }

    @Test
    fun aFollowedTagShowsFollowedAndItsButtonUnfollowsIt() {
        val answers = mapOf(
            "/rrp_mammon/mobile/whitelist/discovery/myfollow" to """{"code":1,"data":{"tags":[{"id":7,"name":"芯片"}],"columns":[]}}""",
            "/rrp_mammon/mobile/whitelist/feed/search/suggest" to """{"code":1,"data":{"columns":[],"tags":[{"id":7,"name":"芯片","feedCount":3}]}}""",
            "/rrp_mammon/mobile/tag/follow/7" to """{"code":1,"data":"ok"}""")
        LocalServer(answers).use { server ->
            User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
            try {
                val activity = Robolectric.buildActivity(DiscoverySearchActivity::class.java).setup().visible().get()
                // The screen's resume syncs the followed tags into the tag service ARouter hands it.
                val tags = ARouter.getInstance().navigation(IFeedTagService::class.java)
                LocalServer.idleUntil { tags.isTagFollow(7) }
                val input = activity.findViewById<DYSearchBar>(R.id.search_bar).editText.editText
                input.setText("芯片")
                input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                val list = activity.findViewById<RecyclerView>(R.id.rv_result)
                // Re-queried on each use because the adapter may rebind or replace the row view
                // when the follow state changes; it is null until the first row exists.
                fun button() = list.getChildAt(0)?.findViewById<TextView>(R.id.btn_follow)
                // Tag 7 is in the served follow list, so its row should start in the followed
                // state, 已关注.
                LocalServer.idleUntil { button()?.text?.toString() == "已关注" }
                assertEquals("已关注", button()?.text.toString())
                assertTrue(button()!!.isShown && button()!!.width > 0 && button()!!.height > 0)

                button()!!.performClick()
                LocalServer.idleUntil { button()?.text?.toString() == "关注" }
                // The exact path, with no query, must have been asked. The same follow path serves
                // the unfollow tap here, and the text flips back to 关注.
                assertTrue(server.asked.toString(), server.asked.contains("/rrp_mammon/mobile/tag/follow/7"))
                assertEquals("关注", button()?.text.toString())
            } finally {
                // Clearing in finally leaves later tests logged out even when an assertion fails.
                User.setTokenBean(null)
            }
        }
    }
}
