/*
 * Checks the request body FeedRequest.getHomeFeedListV10 builds from AdHelper's held ad positions.
 * A JDK HttpServer on a free local port records each request's path and body and answers an empty
 * list, and CommonConfig.gateWayBaseUrl points the gateway at it. One test sends a refresh, then a
 * load-more, and reads the two recorded JSON bodies in that order.
 */
package com.calnetor.irr.home.common

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.ads.AdHelper
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The recommend feed's page request: a refresh asks from the first held ad and sends the newest
 * time it has, a load-more from the last held ad; positions and the list size count without the ads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class FeedRequestTest {

    /**
     * A copy-on-write list, since requests are recorded on the server's thread and read on the
     * test thread.
     */
    private val asked = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Port 0 lets the system choose a free port; setUp reads it back through server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.path to exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            // The same empty page answers every path, enough for blockingFirst to return.
            val bytes = """{"code":1,"data":{"list":[],"hasMore":true}}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0)
    }

    @Test
    fun aRefreshAndALoadMoreAskFromTheirHeldAdsAndCountTheListWithoutAds() {
        AdHelper.adPostionOffset = 3
        // Held positions count the ads, so they are given back less the offset.
        AdHelper.holdFirstAdPos = 5
        AdHelper.holdLastAdPos = 20
        // blockingFirst waits for the reply, so the refresh is always recorded before the
        // load-more.
        FeedRequest().getHomeFeedListV10("11,12", "5", "600519", true, 25, false, 1_700_000_000_000L).blockingFirst()
        FeedRequest().getHomeFeedListV10("11,12", "5", "600519", false, 25, false, 1_700_000_000_000L).blockingFirst()

        assertEquals("/rrp_mammon/mobile/whitelist/feed/list/v11", asked[0].first)
        val refresh = JSONObject(asked[0].second)
        // The list size of 25 less the offset of 3 gives 22.
        assertEquals(22, refresh.getInt("preSize"))
        // Refresh uses the first held ad: 5 − 3 = 2.
        assertEquals(2, refresh.getInt("adsPosition"))
        assertTrue(refresh.getBoolean("rollUp"))
        // Only the refresh sends the timestamp; the load-more body lacks the key.
        assertEquals(1_700_000_000_000L, refresh.getLong("latestTimestamp"))
        assertEquals("11,12", refresh.getString("feedIds"))
        // None of the arguments is 10; the page size is set inside the request.
        assertEquals(10, refresh.getInt("size"))

        val more = JSONObject(asked[1].second)
        // Load-more uses the last held ad: 20 − 3 = 17.
        assertEquals(17, more.getInt("adsPosition"))
        assertFalse(more.getBoolean("rollUp"))
        assertFalse(more.has("latestTimestamp"))
    }
}
