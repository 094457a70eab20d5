/*
 * Adds a stock through the self-stock service while signed out, opens the self-stock feed list by
 * its route, and checks the feed list POST that SelfStockTestServer recorded. The add is awaited
 * before the activity is built, so the list's first request can already include the stock. The
 * server is created inside the test and stopped in tearDown.
 */
package com.calnetor.irr.home.homev3

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.homev3.selfstock.SelfStockFeedListActivity
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.selfstock.SelfStockTestServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The clue feed asks for the feeds of the user's self stocks: signed out, the self-stock clue list
 * (`/feed/list/selfstock`) sends the stocks kept on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class HomeFeedSelfStocksTest {

    private lateinit var server: SelfStockTestServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theFeedRequestCarriesTheSelfStocks() {
        val app = RuntimeEnvironment.getApplication()
        // Utils, the router and tracking are initialised by hand before the service and the
        // activity are used.
        Utils.init(app)
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = SelfStockTestServer()
        server.answer("/feed/list/v7", """{"code":1,"data":{"hasMore":false,"list":[]}}""")
        var added = false
        // The service is fetched from ARouter by its interface. subscribe sets added to the
        // emitted result, and the wait below lasts until that result is true.
        ARouter.getInstance().navigation(ISelfStockService::class.java).addSelfStockStock(app, "600519").subscribe { added = it }
        assertTrue(idleUntil { added })

        val intent = TestRouter.routed(app, "/feed/list/selfstock", Bundle())
        Robolectric.buildActivity(SelfStockFeedListActivity::class.java, intent).setup().visible()

        // Waits until a POST to /feed/list/v7 has been recorded, and the recorded strings are then
        // searched for the stock code.
        assertTrue(idleUntil { server.requested("POST").any { it.contains("/feed/list/v7") } })
        val body = server.requested("POST").first { it.contains("/feed/list/v7") }
        // selectedStocks is expected as a JSON string field holding the code 600519.
        assertTrue(body, body.contains("\"selectedStocks\":\"600519\""))
    }
}
