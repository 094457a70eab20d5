package com.calnetor.iia.fund

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.iia.fund.web.HighPointPretreatmentStrategy
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Opening the high-end page as a signed-in user asks the fund server for the user's trade channel
 * (through IFundTradeUserService); without one the open-account chain opens, with one nothing more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class FundTradeUserTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
    }

    @After
    fun tearDown() {
        User.setTokenBean(null)
    }

    private fun openHighEnd(channelAnswer: String): LocalServer {
        val server = LocalServer(mapOf("/rrp_fund/mobile/fund/trade/user/channel" to channelAnswer))
        val intercepted = !HighPointPretreatmentStrategy().isInterceptARouter(ARouter.getInstance().build("/highend/main"))!!
        assertTrue(intercepted)
        assertTrue(idleUntil { server.asked.isNotEmpty() })
        return server
    }

    @Test
    fun withoutATradeChannelTheOpenAccountChainOpens() {
        openHighEnd("""{"code":1,"data":null}""").use {
            // The open-account page is a web page of the fund server's loading page.
            idleUntil { RouteRecorder.paths.isNotEmpty() }
            assertEquals(listOf("/fund/loading"), RouteRecorder.paths)
        }
    }

    @Test
    fun withATradeChannelNothingMoreOpens() {
        openHighEnd("""{"code":1,"data":"dg"}""").use { server ->
            LocalServer.idleFor(1500)
            // Only the channel is counted: pages of earlier tests may still poll the gateway.
            assertEquals(1, server.asked.count { it.startsWith("/rrp_fund/mobile/fund/trade/user/channel") })
            assertTrue(RouteRecorder.paths.isEmpty())
        }
    }
}
