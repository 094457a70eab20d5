/*
 * Adds StaringDiscFragment, made by newInstance from a StockBean, to a plain FragmentActivity,
 * with a LocalServer answering each card's request path from a fixed map. ScreenProbe waits for
 * each served text to be laid out with room. The test then waits for the fund flow card to grow
 * past 1 pixel. Finally it taps the robot card's look-more control, whose route must be the robot
 * watch detail path. The `use` block closes the server even when an assertion fails.
 */
package com.calnetor.iia.stockmarket.stockdetail

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.StaringDiscFragment
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stock watch page, made by newInstance with the stock: its cards ask the servers (here on
 * this machine) for the robot's watch messages, themes, fund flow, short-term rises and financing,
 * and show what is served; the robot card's more opens the robot watch route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h2000dp")
class StaringDiscTest {

    @Test
    fun theCardsShowWhatTheServersSendAndMoreOpensTheRobotWatch() {
        val app = RuntimeEnvironment.getApplication()
        // Registering RouteRecorder's group before the tap lets ScreenProbe.tap return the
        // recorded route path.
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        // The map is fixed before the server is made, since this test serves nothing later; the
        // fund flow body has three net flows (1.5, −2.0, 3.0) for the chart.
        val answers = mapOf(
            "/rrp_market_adv/market/stock/aiStare" to
                """{"list":[{"ts":1700000000000,"formatTs":"10:30","typeName":"快速拉升","content":"五分钟涨幅超过2%"}]}""",
            "/rrp_intelligence/mobile/whitelist/stock/f10/theme" to
                """{"code":1,"data":[{"themeName":"白酒概念","relDesc":"主营高端白酒"}]}""",
            "/rrp_market_adv/market/stock/fundFlow" to """{"code":1,"data":{"netFlows":[1.5,-2.0,3.0]}}""",
            "/rrp_market_adv/market/stock/shortUp" to """{"code":1,"data":[{"formatTs":"10:31","content":"封涨停板"}]}""",
            "/rrp_market_adv/market/stock/financing/info" to
                """{"code":1,"data":{"words":"融资余额连续三日增加","rankTimes":2,"tradeTimes":5,"postNum":128}}""",
            "/rrp_market_adv/market/stock/financing/chart" to """{"code":1,"data":[100.0,120.5,130.0]}""")
        LocalServer(answers).use { server ->
            val stock = StockBean().apply { code = "600519"; secid = "600519.XSHG" }
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
            screen.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, StaringDiscFragment.newInstance(stock)).commitNow()
            ScreenProbe.shown(screen, "五分钟涨幅超过2%", server)
            ScreenProbe.shown(screen, "白酒概念", server)
            ScreenProbe.shown(screen, "主营高端白酒", server)
            ScreenProbe.shown(screen, "封涨停板", server)
            ScreenProbe.shown(screen, "融资余额连续三日增加", server)
            ScreenProbe.shown(screen, "128", server)
            // the fund flow card opens from its 1 pixel once the served flows are charted
            val fundFlowCard = screen.findViewById<View>(R.id.money_flow_chart).parent as View
            // The card starts at 1 pixel tall, so the test lays out again on each check until the
            // charted flows make it taller.
            LocalServer.idleUntil { ScreenProbe.layOut(screen); fundFlowCard.height > 1 }
            assertTrue("the fund flow card has no room", fundFlowCard.height > 1)
            // The message prints every asked path; the fund flow request has to carry the secid,
            // not just the code.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("fundFlow") && it.contains("600519.XSHG") })
            assertEquals("/stockmarket/detail/aistare", ScreenProbe.tap(screen.findViewById(R.id.tv_look_more)))
        }
    }
}
