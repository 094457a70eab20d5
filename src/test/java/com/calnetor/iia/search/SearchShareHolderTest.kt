/*
 * Adds the shareholders fragment for one party ID to a bare FragmentActivity. It then checks that
 * the served holders appear under the two section heads. setUp builds one protobuf Result with one
 * top shareholder that has a holding volume and one float shareholder that has only a name. It
 * serves that Result on the shareholders path and records the query string; every other path gets
 * a 404 with no body. The gateway URL points at this server until tearDown resets it.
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
import com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.share.ShareHolderFragment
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

/** A company's shareholders tab: the served top ten and top ten float shareholders, each under its head. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchShareHolderTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Written on the server's thread and read on the test thread, hence Volatile; it stays null
     * until the shareholders path is requested.
     */
    @Volatile private var query: String? = null

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        val info = KMapCompanyInfoProto.KMapCompanyShareHoldersInfo.newBuilder()
            .addShareHolders(KMapCompanyInfoProto.KMapCompanyShareHoldersInfo.KMapCompanyShareHolderInfo.newBuilder()
                .setShHolderName("深圳市地铁集团有限公司").setHoldVol(3_242_810_000.0))
            .addFloatShareHolders(KMapCompanyInfoProto.KMapCompanyShareHoldersInfo.KMapCompanyShareHolderInfo.newBuilder()
                .setShHolderName("香港中央结算有限公司"))
        val body = ResultProto.Result.newBuilder().setKMapCompanyShareHoldersInfo(info).build().toByteArray()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path.endsWith("/kmap/company/shareHolders")
            if (found) query = exchange.requestURI.query
            // A length of -1 sends the 404 with no body.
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
     * Depth-first search for the first TextView whose whole text equals the given string, hidden
     * views included; returns null when nothing matches.
     */
    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * isShown alone would pass a view of zero size, so width and height after layout are checked
     * too.
     */
    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    @Test
    fun theTabShowsTheServedShareholdersUnderTheirHeads() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val fragment = ShareHolderFragment.newInstance("10086")
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        // The float holder's name comes from the served answer, so once it shows, the request has
        // been made and the query recorded.
        assertTrue(idleUntil { findText(root, "香港中央结算有限公司") != null })
        // The ID given to newInstance must reach the server as the partyID parameter.
        assertTrue(query!!.contains("partyID=10086"))
        assertShown(findText(root, "十大股东")!!)
        assertShown(findText(root, "深圳市地铁集团有限公司")!!)
        // Shares in ten thousands; none served shows the no-data text.
        assertShown(findText(root, "324281.00")!!)
        assertShown(findText(root, "十大流通股东")!!)
        assertShown(findText(root, app.getString(R.string.no_data))!!)
    }
}
