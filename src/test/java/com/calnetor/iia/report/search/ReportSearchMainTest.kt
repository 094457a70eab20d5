package com.calnetor.iia.report.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.R
import com.calnetor.iia.report.detailv2.ReportDetailActivity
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
import java.net.URLDecoder
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The report search page, opened on its results through its route, shows the served reports with
 * the filters sent, and a tapped report opens its detail through the registered outreport table.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportSearchMainTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = URLDecoder.decode(exchange.requestURI.rawPath + "?" + (exchange.requestURI.rawQuery ?: ""), "UTF-8")
            asked.add(uri)
            val body = if (uri.contains("/whitelist/v3/searchExReport") && !uri.contains("query=无此报告")) {
                val rows = (1..3).joinToString(",") {
                    """{"data":{"id":${40 + it},"title":"储能产业链$it","highlightTitle":"储能产业链$it","orgName":"某证券",
                       "publishTimeStm":1700000000000,"ratingContent":"买入","authorList":[{"id":5,"authorName":"李四"}]}}"""
                }
                """{"code":1,"message":"","data":{"list":[$rows],"total":3}}"""
            } else """{"code":-1}"""
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun opensOnResultsFromItsRouteAndOpensATappedReport() {
        // As the report home starts it, through the program's route tables.
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        ARouter.getInstance().build("/outreport/searchpage").withBoolean("showResult", true).navigation(home)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ReportSearchMainActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(ReportSearchMainActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        assertTrue(asked.toString(), idleUntil { shown(root, "储能产业链2") != null })
        val query = asked.first { it.contains("/whitelist/v3/searchExReport") }
        assertTrue(query, query.contains("pageNow=1") && query.contains("sortField="))

        // A new search that fails keeps the rows found before, with no spinner left over them.
        val input = activity.findViewById<DYSearchBar>(R.id.searchBar).editText.editText
        input.setText("无此报告")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val status = activity.findViewById<View>(R.id.common_status_view)
        assertTrue(idleUntil { asked.any { it.contains("query=无此报告") } && !status.isShown })
        assertTrue(shown(root, "储能产业链2") != null)

        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReportDetailActivity::class.java.name, started.component!!.className)
        assertEquals(42L, started.getLongExtra("id", -1))
    }
}
