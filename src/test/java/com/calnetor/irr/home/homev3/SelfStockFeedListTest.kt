package com.calnetor.irr.home.homev3

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.routes.`ARouter$$Group$$feed`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev3.selfstock.SelfStockFeedListActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The self-stock clue list, opened by its route for a signed-in user: it asks for the feeds of the
 * user's stocks, lists them as cards, and a tap on a card opens the feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class SelfStockFeedListTest {

    @After
    fun tearDown() {
        User.clear()
    }

    @Test
    fun listsTheSelfStockFeedsAndATapOpensOne() {
        val answers = mapOf("/rrp_mammon/mobile/whitelist/feed/list/v3" to """{"code":1,"data":{"hasMore":false,
            "list":[{"id":11,"title":"茅台提价点评","type":2,"contentType":1,"publishTime":1700000000000,
            "roboColumn":{"id":3,"name":"龙头追踪"}}]}}""")
        LocalServer(answers).use { server ->
            val app = RuntimeEnvironment.getApplication()
            User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            TestRouter.addGroup(app, `ARouter$$Group$$feed`())
            TestRouter.addGroup(app, RouteRecorder.group)
            val intent = TestRouter.routed(app, "/feed/list/selfstock", Bundle())
            val activity = Robolectric.buildActivity(SelfStockFeedListActivity::class.java, intent).setup().visible().get()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            LocalServer.idleUntil { list.childCount > 0 }
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/feed/list/v3") && it.contains("userStock=true") })
            val card = list.getChildAt(0)
            val title = card.findViewById<TextView>(R.id.tv_title)
            assertEquals("茅台提价点评", title.text.toString())
            assertEquals("龙头追踪", card.findViewById<TextView>(R.id.tv_column_name).text.toString())
            assertTrue(title.isShown && title.width > 0 && title.height > 0)

            RouteRecorder.paths.clear()
            card.performClick()
            LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
            // /feed/detail is the news clue page's old path, which news replaces with its own.
            assertEquals(listOf("/news/clue/detail"), RouteRecorder.paths.toList())
        }
    }
}
