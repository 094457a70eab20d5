/*
 * Stubs the relativeStock path with one stock, 600519, and opens the related-stock search for slot
 * id 7. The test waits for the ticker to show and taps 添加. It then waits until the server has
 * recorded a request that names the stock. tearDown closes the server.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.RelativeStockListProto.RelativeStockList
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** The related-stock search of a slot, opened as the slot's stock tab opens it: the recommended stocks show, and a tap on add asks the server. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotRelativeStockSearchScreenTest {

    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun recommendedStocksShowAndOneIsAdded() {
        val reply = ResultProto.Result.newBuilder().setCode(1).setRelativeStockList(RelativeStockList.newBuilder()
            .addRelativeStock(RelativeStockList.RelativeStock.newBuilder().setTicker("600519").setShortNM("贵州茅台")))
        server = GyProbe.Server(mapOf("/whitelist/data/relativeStock" to reply.build().toByteArray()))
        // The slot id is passed as the string "7", not as a number.
        val activity = GyProbe.open("/home/data/slot/relative/stock/search") { withString("bundle_slot_id_key", "7") }
        GyProbe.shown(activity, "600519", server)
        GyProbe.tap(GyProbe.shown(activity, "添加", server))
        // The wait needs a request that names 600519 but is not on the relativeStock path; the
        // recommendation load goes to that path, so it cannot satisfy the wait.
        assertTrue("asked ${server!!.asked}", LocalServer.idleUntil { server!!.asked.any { it.contains("600519") && !it.contains("relativeStock") } })
    }
}
