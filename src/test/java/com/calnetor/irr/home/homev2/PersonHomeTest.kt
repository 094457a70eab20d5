/*
 * Drives the author page, PersonHomeActivity, through the /feed/column/author route with an author
 * extra, against local answers for the profile and the feed list. Before building the page, each
 * test copies CommonConfig's gateway into com.calnetor.common.Config and starts tracking, so that
 * requests sent through that configuration reach the same local server. The first test reads
 * another author's page. The other two sign in as the author, robo_a, which puts an edit button on
 * the page, and follow that button into UserInfoActivity.
 */
package com.calnetor.irr.home.homev2

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.routes.`ARouter$$Group$$feed`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.person.PersonHomeActivity
import com.calnetor.irr.my.user.info.UserInfoActivity
import com.calnetor.rrp.cloud.user.info.ProfileInfo
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A column author's page, opened by the route a card's author opens (with the author): the
 * author's name heads it, the dynamics tab lists the author's feeds, and a tap on a card's column
 * opens the column.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class PersonHomeTest {

    @After
    fun tearDown() {
        // The signed-in user, the loaded profile and the gateway are process-wide, so all three
        // are reset after every test. The gateway goes back to null instead of pointing at a
        // server the use block has already closed.
        com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(null)
        User.clear()
        ProfileInfo.setProfileLoaded(false)
    }

    @Test
    fun showsTheAuthorAndTheAuthorsFeeds() {
        // The profile answer supplies the name shown in the header, and the feed list answer
        // supplies one card whose roboColumn carries a goods link, which the tap below follows.
        val answers = mapOf(
            "/usermaster/user/profile/v2.json" to """{"code":0,"data":{"nickName":"小A看盘","famous":"市场解读"}}""",
            "/rrp_mammon/mobile/whitelist/feed/list/v3" to """{"code":1,"data":{"hasMore":false,
                "list":[{"id":31,"title":"午间复盘","type":2,"contentType":1,"publishTime":1700000000000,
                "roboColumn":{"id":3,"name":"龙头追踪","goodsLink":"/feed/goods/detail/column?columnId=3"}}]}}""")
        LocalServer(answers).use { server ->
            val app = RuntimeEnvironment.getApplication()
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(com.calnetor.iia.module_common.CommonConfig.gateWayBaseUrl)
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            // The real feed route group is registered so that /feed/column/author resolves to the
            // author page, and RouteRecorder's group also catches the navigation that taps cause.
            TestRouter.addGroup(app, `ARouter$$Group$$feed`())
            TestRouter.addGroup(app, RouteRecorder.group)
            // TestRouter.routed returns the intent the route would start, with the bundle's author
            // as an extra, and the activity is then built from that intent by hand.
            val intent = TestRouter.routed(app, "/feed/column/author", Bundle().apply { putString("author", "robo_a") })
            val activity = Robolectric.buildActivity(PersonHomeActivity::class.java, intent).setup().visible().get()

            val name = activity.findViewById<TextView>(R.id.tv_name)
            // The feed list lives in one of the page's fragments. This searches all attached
            // fragments for the first one with the shared list id, and returns null until one of
            // them has a view.
            fun list(): RecyclerView? = activity.supportFragmentManager.fragments.firstNotNullOfOrNull {
                it.view?.findViewById<RecyclerView>(R.id.common_recyclerview)
            }
            // Waits for both the name and a first card. The result is not asserted, so the checks
            // below report whatever was missing.
            LocalServer.idleUntil { name.text.toString() == "小A看盘" && (list()?.childCount ?: 0) > 0 }
            // The author from the route is sent as principalName in the profile request and as
            // author in the feed request.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("principalName=robo_a") })
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/feed/list/v3") && it.contains("author=robo_a") })
            assertEquals("小A看盘", name.text.toString())
            assertTrue(name.isShown && name.width > 0 && name.height > 0)

            val card = list()!!.getChildAt(0)
            val title = card.findViewById<TextView>(R.id.tv_title)
            assertEquals("午间复盘", title.text.toString())
            assertTrue(title.isShown && title.width > 0 && title.height > 0)
            assertEquals("龙头追踪", card.findViewById<TextView>(R.id.tv_column_name).text.toString())

            RouteRecorder.paths.clear()
            // The card's header layout is tapped, not the whole card, and the route recorded is
            // expected to be the column's, not the feed's.
            card.findViewById<View>(R.id.cl_header_layout).performClick()
            LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
            // The column's goods link is news' old column path, which news replaces with its own.
            assertEquals(listOf("/news/clue/column/home"), RouteRecorder.paths.toList())
        }
    }

    @Test
    fun ownPagesEditOpensTheProfileWithTheServedName() {
        val answers = mapOf("/usermaster/user/profile/v2.json" to """{"code":0,"data":{"nickName":"小A看盘","famous":"市场解读"}}""")
        LocalServer(answers).use {
            val app = RuntimeEnvironment.getApplication()
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(com.calnetor.iia.module_common.CommonConfig.gateWayBaseUrl)
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            ProfileInfo.setProfileLoaded(false) // an earlier test may have left another user's profile loaded
            // A token plus an account whose principalName equals the route's author makes this the
            // user's own page, and the test expects the edit button to be shown because of that.
            User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
            User.setAccountBean(Gson().fromJson("""{"user":{"principalName":"robo_a"}}""", AccountBean::class.java))
            TestRouter.addGroup(app, `ARouter$$Group$$feed`())
            val intent = TestRouter.routed(app, "/feed/column/author", Bundle().apply { putString("author", "robo_a") })
            val page = Robolectric.buildActivity(PersonHomeActivity::class.java, intent).setup().visible().get()

            val editButton = page.findViewById<View>(R.id.tv_edit)
            assertTrue(editButton.isShown)
            editButton.performClick()
            // The edit tap starts UserInfoActivity; its intent is taken from the application
            // shadow, and the profile page is built from it.
            val edit = shadowOf(app).nextStartedActivity
            assertEquals(UserInfoActivity::class.java.name, edit.component!!.className)
            val profile = Robolectric.buildActivity(UserInfoActivity::class.java, edit).setup().visible().get()
            // The name field belongs to the my module, so its id comes from that module's R class.
            val name = profile.findViewById<EditText>(com.calnetor.irr.my.R.id.edt_nick_name)
            // The field is filled from the served profile, so the wait lasts until the answer has
            // been applied.
            LocalServer.idleUntil { name.text.toString() == "小A看盘" }
            assertEquals("小A看盘", name.text.toString())
            assertTrue(name.isShown && name.width > 0 && name.height > 0)
        }
    }

    @Test
    fun ownPageShowsTheSavedNameOnReturn() {
        // The map is mutable so the profile answer can be swapped partway through the test.
        // update.json accepts the save, and account.json answers with the same principalName.
        val answers = mutableMapOf(
            "/usermaster/user/profile/v2.json" to """{"code":0,"data":{"nickName":"小A看盘","famous":"市场解读"}}""",
            "/usermaster/user/profile/v2/update.json" to """{"code":0}""",
            "/usermaster/user/account.json" to """{"user":{"principalName":"robo_a"}}""")
        LocalServer(answers).use { server ->
            val app = RuntimeEnvironment.getApplication()
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(com.calnetor.iia.module_common.CommonConfig.gateWayBaseUrl)
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            ProfileInfo.setProfileLoaded(false)
            User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
            User.setAccountBean(Gson().fromJson("""{"user":{"principalName":"robo_a"}}""", AccountBean::class.java))
            TestRouter.addGroup(app, `ARouter$$Group$$feed`())
            val intent = TestRouter.routed(app, "/feed/column/author", Bundle().apply { putString("author", "robo_a") })
            val page = Robolectric.buildActivity(PersonHomeActivity::class.java, intent).setup().visible().get()
            val shownName = page.findViewById<TextView>(R.id.tv_name)
            // The server's request log is the failure message, so a failure shows what the page
            // asked for.
            assertTrue(server.asked.toString(), LocalServer.idleUntil { shownName.text.toString() == "小A看盘" })

            page.findViewById<View>(R.id.tv_edit).performClick()
            val profile = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
            val name = profile.findViewById<EditText>(com.calnetor.irr.my.R.id.edt_nick_name)
            assertTrue(LocalServer.idleUntil { name.text.toString() == "小A看盘" })
            name.setText("小B复盘")
            // The author page can show 小B复盘 only if its next profile request receives this new
            // answer, so the answer is changed before the save is tapped.
            answers["/usermaster/user/profile/v2.json"] = """{"code":0,"data":{"nickName":"小B复盘","famous":"市场解读"}}"""
            // The title bar's right button saves the edited name, which the server accepts through
            // update.json.
            profile.titleBar.rightButton.performClick()
            // Both conditions must hold: the profile page finishes, and the author page behind it
            // shows the new name.
            assertTrue(server.asked.toString(), LocalServer.idleUntil { profile.isFinishing && shownName.text.toString() == "小B复盘" })
            assertTrue(shownName.isShown && shownName.width > 0 && shownName.height > 0)
        }
    }
}
