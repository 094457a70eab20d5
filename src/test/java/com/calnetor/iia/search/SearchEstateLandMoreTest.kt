/*
 * Opens a property company's land parcel list through its ARouter "more" route under Robolectric,
 * with a local HTTP server that answers /whitelist/estate/land with the protobuf in body and keeps
 * the last query it got. setUp fills body with one parcel and points CommonConfig.gateWayBaseUrl
 * at the server; a test may replace body before it opens the screen. Any request for page 2 gets a
 * 500 with no body, so paging past the first page fails. Rows are found by text, by walking the
 * list's view tree.
 */
package com.calnetor.iia.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.bdb.rrp.common.pb.bean.KMapEstateProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.main.typecast.blocklist.estate.land.more.EstateLandMoreActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** A property company's land parcels, opened from the land block's "more" route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchEstateLandMoreTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Set on the server's thread and polled from the test thread, so it is volatile; it holds only
     * the latest matching request's query.
     */
    @Volatile private var query: String? = null
    /**
     * Replaced by the paging test before navigation, and read on the server's thread at request
     * time, so each test serves the body it set.
     */
    @Volatile private lateinit var body: ByteArray

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        val item = KMapEstateProto.KMapEstateLandInfo.KMapEstateItem.newBuilder()
            .setEntityID(5).setCity("杭州").setName("西湖区转塘地块").setPublishDate("2024-03-01")
            .setOwnershipPeriod("70年").setLandArea(1.5).setLandAreaUnit("万平方米")
            .setPurchaseCost(120000).setPurchaseCostUnit("万元")
        // One parcel with count 1, so the list has no further page to ask for.
        body = ResultProto.Result.newBuilder()
            .setKMapEstateLandInfo(KMapEstateProto.KMapEstateLandInfo.newBuilder().addEstateItems(item).setCount(1))
            .build().toByteArray()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path.endsWith("/whitelist/estate/land")
            if (found) query = exchange.requestURI.query
            // The 500 goes out before any content type or body, and the exchange is closed at
            // once.
            if (found && query!!.contains("pageIndex=2")) {
                exchange.sendResponseHeaders(500, -1)
                exchange.close()
                return@createContext
            }
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) body.size.toLong() else -1)
            exchange.responseBody.use { if (found) it.write(body) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * Searches depth-first and returns the first TextView whose text contains the string; for
     * example, "地块1" would also match "地块10", but 地块1 comes first in the list.
     */
    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString().contains(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    @Test
    fun theMoreRouteListsTheServedParcelsOfTheTicker() {
        // The ticker extra is expected in the land request's query as ticker=000002.
        ARouter.getInstance().build("/searchv2/estate/land/more").withString("ticker", "000002").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EstateLandMoreActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(EstateLandMoreActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<View>(R.id.common_recyclerview)
        // Polls until the served parcel's name appears, since the rows are bound after the HTTP
        // response.
        assertTrue(idleUntil { findText(list, "西湖区转塘地块") != null })
        assertTrue(query!!.contains("ticker=000002"))
        assertShown(findText(list, "西湖区转塘地块")!!)
        assertShown(findText(list, "2024-03-01")!!)
        val area = findText(list, "万平方米")!!
        // Checked by substring, so the area can be formatted in any way as long as 1.5 and its
        // unit appear in one field.
        assertTrue(area.text.toString(), area.text.contains("1.5"))
        assertShown(area)
        // Cost and unit are expected joined in one field, "120000万元".
        assertShown(findText(list, "120000万元")!!)
    }

    @Test
    fun aFailedSecondPageKeepsTheRowsOfTheFirst() {
        // Twenty parcels with a count of 40, so the list knows that a second page exists and asks
        // for it once scrolled to the end.
        val info = KMapEstateProto.KMapEstateLandInfo.newBuilder().setCount(40)
        (1..20).forEach { info.addEstateItems(KMapEstateProto.KMapEstateLandInfo.KMapEstateItem.newBuilder().setName("地块$it")) }
        body = ResultProto.Result.newBuilder().setKMapEstateLandInfo(info).build().toByteArray()
        ARouter.getInstance().build("/searchv2/estate/land/more").withString("ticker", "000002").navigation(app)
        val activity = Robolectric.buildActivity(EstateLandMoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        assertTrue(idleUntil { findText(list, "地块1") != null })

        // Scrolled to the end, the list asks for page 2, which fails.
        list.scrollBy(0, 100_000)
        // Waits until the page-2 request has reached the server, where it gets the 500.
        assertTrue(idleUntil { query!!.contains("pageIndex=2") })
        // Gives the failed response time to be handled before the rows are checked.
        LocalServer.idleFor(1000)
        assertShown(list)
        // The last row of page 1 is still laid out after the failure.
        assertShown(findText(list, "地块20")!!)
    }
}
