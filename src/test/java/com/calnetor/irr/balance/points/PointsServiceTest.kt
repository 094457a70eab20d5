/*
 * Robolectric test of PointsServiceImpl against a local server. setUp signs a user in from JSON
 * with Gson, and tearDown clears the user. lineFor runs a fresh server and a fresh service for
 * each info answer. It syncs, waits on the looper until the service's points info is non-null, and
 * returns rankPercentStr. A second test checks that an invite-friends action event makes the
 * service call the share-task completion endpoint.
 */
package com.calnetor.irr.balance.points

import com.calnetor.common.LocalServer
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.points.service.PointsServiceImpl
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.action.event.ActionEvent
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The points service's line under the user's points: points still to collect come first, else the
 * share of users passed yesterday, as the server gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PointsServiceTest {

    @Before
    fun setUp() {
        // The token and account are built through Gson from JSON, so only the named fields are set
        // on each bean.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7","userName":"lee"}""", AccountBean::class.java))
    }

    @After
    fun tearDown() {
        // The user is cleared so that later tests in the same process do not start signed in.
        User.clear()
    }

    private fun lineFor(info: String): String? {
        // The server exists only for this call and is closed by use when the value is returned, so
        // each answer is served on its own.
        LocalServer(mapOf("/rrp_mammon/mobile/points/info" to """{"code":1,"data":$info}""")).use {
            val service = PointsServiceImpl()
            service.syncPointsInfoAndCache()
            // syncPointsInfoAndCache fetches asynchronously, so the looper is idled until the
            // observed value is no longer null.
            LocalServer.idleUntil { service.obtainPointsInfo().value != null }
            return service.obtainPointsInfo().value?.rankPercentStr
        }
    }

    @Test
    fun anInviteEventSendsTheShareTaskCompletion() {
        LocalServer(mapOf("/rrp_mammon/mobile/points/task/share/complete" to """{"code":1,"data":{}}""")).use { server ->
            PointsServiceImpl().onActionTaskEvent(ActionEvent(CowFeedingType.INVITE_FRIENDS.taskName))
            // The result of idleUntil itself is asserted, so the test depends on the completion
            // path appearing in the requested paths.
            assertTrue(LocalServer.idleUntil { "/rrp_mammon/mobile/points/task/share/complete" in server.asked })
        }
    }

    @Test
    fun uncollectedPointsComeBeforeTheRank() {
        // With uncollectedPoints 5 the line reads "5积分待领取" and the rank is not used.
        assertEquals("5积分待领取", lineFor("""{"userPoints":90,"uncollectedPoints":5,"rankPercent":0.12}"""))
        // With uncollectedPoints 0 the line falls back to rankPercent 0.12, shown as 12%.
        assertEquals("昨天积分超过12%的人", lineFor("""{"userPoints":90,"uncollectedPoints":0,"rankPercent":0.12}"""))
    }
}
