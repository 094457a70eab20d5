/*
 * Opens a property company's housing project list through its ARouter "more" route under
 * Robolectric, with a local HTTP server that answers /whitelist/estate/projects with one protobuf
 * project and records the query. setUp builds the answer and points CommonConfig.gateWayBaseUrl at
 * the server, and tearDown undoes both. The test finds each field by text in the list's view tree
 * and checks that it is laid out on screen.
 */
package com.calnetor.iia.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.bdb.rrp.common.pb.bean.KMapEstateProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.main.typecast.blocklist.estate.project.more.EstateProjectMoreActivity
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

/** A property company's housing projects, opened from their "more" route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchEstateProjectMoreTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Volatile because the server's handler thread writes it and the test thread reads it after
     * the rows appear.
     */
    @Volatile private var query: String? = null

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        val item = KMapEstateProto.KMapEstateProjectInfo.KMapEstateProjectItem.newBuilder()
            .setCityArea("上海浦东").setName("翡翠滨江").setNewOpenDate("2023-09-16")
            .setAvgPrice(98000.0).setAvgPriceUnit("元/平方米")
        // The project sets no area price, which the test expects to show as the no-data text.
        val body = ResultProto.Result.newBuilder()
            .setKMapEstateProjectInfo(KMapEstateProto.KMapEstateProjectInfo.newBuilder().addProjectItems(item).setCount(1))
            .build().toByteArray()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Any path that does not end in the projects endpoint gets a 404 with no body.
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path.endsWith("/whitelist/estate/projects")
            if (found) query = exchange.requestURI.query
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
     * Depth-first search that returns the first TextView containing the string, or null when none
     * does.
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
    fun theMoreRouteListsTheServedProjectsOfTheTicker() {
        ARouter.getInstance().build("/searchv2/estate/project/more").withString("ticker", "000002").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EstateProjectMoreActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(EstateProjectMoreActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<View>(R.id.common_recyclerview)
        // Polls until the served project's name appears, since the rows are bound only after the
        // HTTP response.
        assertTrue(idleUntil { findText(list, "翡翠滨江") != null })
        assertTrue(query!!.contains("ticker=000002"))
        assertShown(findText(list, "翡翠滨江")!!)
        assertShown(findText(list, "2023-09-16")!!)
        val price = findText(list, "元/平方米")!!
        // Checked by substring, so 98000.0 may be formatted with or without decimals as long as
        // "98000" is in the same field as its unit.
        assertTrue(price.text.toString(), price.text.contains("98000"))
        assertShown(price)
        // No area price served: the no-data text.
        assertShown(findText(list, app.getString(R.string.no_data))!!)
    }
}
