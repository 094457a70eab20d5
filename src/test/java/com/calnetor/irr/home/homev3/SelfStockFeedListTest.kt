/*
 * Opens the self-stock feed list through its route with an access token set, so the user counts as
 * signed in, and serves the feed list v3 answer from a local server. Each test waits for the
 * list's rows and checks the cards the RecyclerView drew. It then clears RouteRecorder.paths and
 * taps a card to see which route it opens. tearDown clears the user so that the token does not
 * carry over into later tests.
 */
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
        // One feed with a robot column is served; its title and column name are what the first
        // card should show.
        val answers = mapOf("/rrp_mammon/mobile/whitelist/feed/list/v3" to """{"code":1,"data":{"hasMore":false,
            "list":[{"id":11,"title":"茅台提价点评","type":2,"contentType":1,"publishTime":1700000000000,
            "roboColumn":{"id":3,"name":"龙头追踪"}}]}}""")
        LocalServer(answers).use { server ->
            val app = RuntimeEnvironment.getApplication()
            // Only a token is set, with no account, and the list is still expected to send
            // userStock=true, as checked below.
            User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            TestRouter.addGroup(app, `ARouter$$Group$$feed`())
            TestRouter.addGroup(app, RouteRecorder.group)
            val intent = TestRouter.routed(app, "/feed/list/selfstock", Bundle())
            val activity = Robolectric.buildActivity(SelfStockFeedListActivity::class.java, intent).setup().visible().get()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            // Waits for the first row. The result is not asserted, so the request check below
            // reports the failure.
            LocalServer.idleUntil { list.childCount > 0 }
            // The request must go to feed list v3 and carry userStock=true.
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/feed/list/v3") && it.contains("userStock=true") })
            val card = list.getChildAt(0)
            val title = card.findViewById<TextView>(R.id.tv_title)
            assertEquals("茅台提价点评", title.text.toString())
            assertEquals("龙头追踪", card.findViewById<TextView>(R.id.tv_column_name).text.toString())
            assertTrue(title.isShown && title.width > 0 && title.height > 0)

            RouteRecorder.paths.clear()
            // The whole card view is tapped, and the expected result is the feed's detail route.
            card.performClick()
            LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
            // /feed/detail is the news clue page's old path, which news replaces with its own.
            assertEquals(listOf("/news/clue/detail"), RouteRecorder.paths.toList())
        }
    }

    /**
     * The card a feed gets follows its kind: a plain feed (types 1 to 4) the text card, a function
     * feed (type 5) the card of its cardType, here the market forecast (5003) and a report (5008);
     * the forecast card opens the robot forecast.
     */
    @Test
    fun eachFeedGetsTheCardOfItsKind() {
        // Three feeds come in this order: type 1, then type 5 with cardType 5003, then type 5 with
        // cardType 5008. The report carries orgName as its source.
        val answers = mapOf("/rrp_mammon/mobile/whitelist/feed/list/v3" to """{"code":1,"data":{"hasMore":false,"list":[
            {"id":41,"title":"板块轮动","type":1,"contentType":1,"publishTime":1700000000000},
            {"id":42,"type":5,"cardType":5003,"contentType":1,"content":"指数偏强","publishTime":1700000000000},
            {"id":43,"title":"研报精选","type":5,"cardType":5008,"contentType":1,"orgName":"某证券","publishTime":1700000000000}]}}""")
        LocalServer(answers).use {
            val app = RuntimeEnvironment.getApplication()
            User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            TestRouter.addGroup(app, `ARouter$$Group$$feed`())
            TestRouter.addGroup(app, RouteRecorder.group)
            val intent = TestRouter.routed(app, "/feed/list/selfstock", Bundle())
            val activity = Robolectric.buildActivity(SelfStockFeedListActivity::class.java, intent).setup().visible().get()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            // More than two children means all three rows are laid out, so the cards can be read
            // by position.
            LocalServer.idleUntil { list.childCount > 2 }
            val cards = (0 until list.childCount).map { list.getChildAt(it) }
            // Card classes are compared by simple name, in the order the feeds were served.
            assertEquals(listOf("RecommendNormalCard", "Forecast15Card", "FeedReportCard"), cards.map { it.javaClass.simpleName })
            assertEquals("板块轮动", cards[0].findViewById<TextView>(R.id.tv_title).text.toString())
            val summary = cards[1].findViewById<TextView>(R.id.tv_summary)
            assertEquals("指数偏强", summary.text.toString())
            // The forecast's content appears in tv_summary and must have a size, not just text.
            assertTrue(summary.width > 0 && summary.height > 0)
            // The report card uses its own view ids, tvTitle and tvSource, not the text card's
            // tv_title.
            assertEquals("研报精选", cards[2].findViewById<TextView>(R.id.tvTitle).text.toString())
            assertEquals("某证券", cards[2].findViewById<TextView>(R.id.tvSource).text.toString())

            RouteRecorder.paths.clear()
            // The second row, the forecast card, is tapped, and it should route to the robot
            // forecast instead of a feed detail.
            cards[1].performClick()
            LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
            assertEquals(listOf("/robotforecast/main"), RouteRecorder.paths.toList())
        }
    }
}
