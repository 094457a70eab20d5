/*
 * Serves one protobuf Result holding a single main business line from a local HttpServer, then
 * hosts the main operation tab for a party id and waits for the line to show. setUp builds the
 * body once and points CommonConfig.gateWayBaseUrl at the server. Only paths ending in
 * /kmap/company/mainOperation get the body, and all others get 404. The matching request's query
 * is kept so the test can check which party was asked for, and tearDown restores the URL and stops
 * the server.
 */
package com.calnetor.iia.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnetor.bdb.rrp.common.pb.bean.KMapCompanyInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.mainoperation.MainOperationNewFragment
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** A company's main business tab: one row per served business line, its name beside its figures. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchMainOperationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    @Volatile private var query: String? = null

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        // One line with income 12345600.0 and cost 2345600.0, expected below as 1234.56 and
        // 234.56, that is, in units of ten thousand.
        val line = KMapCompanyInfoProto.KMapCompanyMainOperationsInfo.KMapCompanyMainOperationInfo.newBuilder()
            .setProject("白酒").setMainOperIncome(12345600.0).setMainOperProfitPct(91.5)
            .setMainOperCost(2345600.0).setMainOperCostPct(8.5)
        val body = ResultProto.Result.newBuilder()
            .setKMapCompanyMainOperationsInfo(KMapCompanyInfoProto.KMapCompanyMainOperationsInfo.newBuilder().addMainOperations(line))
            .build().toByteArray()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path.endsWith("/kmap/company/mainOperation")
            // Only the matching request's query is kept, for the party check.
            if (found) query = exchange.requestURI.query
            // A length of -1 means the 404 has no body.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) body.size.toLong() else -1)
            exchange.responseBody.use { if (found) it.write(body) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Restored so a later test does not reach this stopped server.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    @Test
    fun theTabShowsTheServedBusinessLinesOfTheCompany() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // The party id passed here must reach the request's query.
        val fragment = MainOperationNewFragment.newInstance("10086")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        assertTrue(idleUntil { findText(root, "白酒") != null })
        // newInstance("10086") shows up in the request as partyID=10086.
        assertTrue(query!!.contains("partyID=10086"))
        assertShown(findText(root, "白酒")!!)
        // 12345600.0 / 10000 = 1234.56 and 2345600.0 / 10000 = 234.56, and both must be laid out.
        assertShown(findText(root, "1234.56")!!)
        assertShown(findText(root, "234.56")!!)
    }
}
