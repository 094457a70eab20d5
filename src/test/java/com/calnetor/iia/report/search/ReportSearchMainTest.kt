/*
 * Checks the report search page opened through its /outreport route. A local server records each
 * decoded request in asked and serves three reports unless the query is the no-result keyword; it
 * also serves one industry group, and gives code -1 to everything else. openOnResults starts the
 * route from a host activity, checks the intent's target, then launches that activity with the
 * intent. The tests check the sent search parameters, the report id a tapped row hands on, the
 * failure status after a failed search, and the industry sheet's pick being sent as a filter.
 */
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    /**
     * Read on each use, so it is always this test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The handler thread adds to it and the test thread reads it, hence a concurrent queue;
     * requests are kept in arrival order.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = URLDecoder.decode(exchange.requestURI.rawPath + "?" + (exchange.requestURI.rawQuery ?: ""), "UTF-8")
            asked.add(uri)
            // A search for the no-result keyword falls through to code -1, which the page shows as
            // a failure.
            val body = if (uri.contains("/whitelist/v3/searchExReport") && !uri.contains("query=无此报告")) {
                // Builds rows 1 to 3 with ids 41, 42 and 43 and titles ending in their index.
                val rows = (1..3).joinToString(",") {
                    """{"data":{"id":${40 + it},"title":"储能产业链$it","highlightTitle":"储能产业链$it","orgName":"某证券",
                       "publishTimeStm":1700000000000,"ratingContent":"买入","authorList":[{"id":5,"authorName":"李四"}]}}"""
                }
                """{"code":1,"message":"","data":{"list":[$rows],"total":3}}"""
            } else if (uri.contains("/searchReport/industryCategory")) {
                """{"code":1,"data":[{"groupName":"TMT","options":["全部","电子","计算机"]}]}"""
            } else """{"code":-1}"""
            val bytes = body.toByteArray(Charsets.UTF_8)
            // The length is the UTF-8 byte count of the body written next.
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
        // No isShown check here: this helper also finds text in views whose parents are hidden, as
        // long as they have been sized.
        root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /** The search page on its results, started as the report home starts it, through the program's route tables. */
    private fun openOnResults(): ReportSearchMainActivity {
        // A plain FragmentActivity serves as the caller, so navigation starts from an activity
        // context as it does from the report home.
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // showResult true makes the page open on its results list instead of the history.
        ARouter.getInstance().build("/outreport/searchpage").withBoolean("showResult", true).navigation(home)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ReportSearchMainActivity::class.java.name, intent.component!!.className)
        // The intent keeps its showResult extra, so the page opens on results.
        return Robolectric.buildActivity(ReportSearchMainActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun opensOnResultsFromItsRouteAndOpensATappedReport() {
        val activity = openOnResults()
        val root = activity.window.decorView
        // The queue is the failure message, so a failed wait shows what was requested.
        assertTrue(asked.toString(), idleUntil { shown(root, "储能产业链2") != null })
        val query = asked.first { it.contains("/whitelist/v3/searchExReport") }
        // The first search sends page 1 and includes a sortField parameter, even an empty one.
        assertTrue(query, query.contains("pageNow=1") && query.contains("sortField="))

        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // Adapter position 1 is the second served row, whose id is 40 + 2.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReportDetailActivity::class.java.name, started.component!!.className)
        // The detail intent carries the row's id as a long; -1 would mean it was missing.
        assertEquals(42L, started.getLongExtra("id", -1))

        // A new search that fails shows its failure (the status view's 刷新), not the rows found before.
        val input = activity.findViewById<DYSearchBar>(R.id.searchBar).editText.editText
        input.setText("无此报告")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val status = activity.findViewById<View>(R.id.common_status_view)
        // Waits until the failing query has been sent and the status view shows its refresh text.
        assertTrue(idleUntil { asked.any { it.contains("query=无此报告") } && status.isShown && shown(status, "刷新") != null })
        // The earlier rows must no longer be shown once the failure is up.
        assertFalse(list.isShown)
    }

    @Test
    fun industryFilterShowsTheServedGroupsAndSearchesThePickedOne() {
        val activity = openOnResults()
        // Waits for the first search, so the filter opens on a page that has loaded.
        assertTrue(idleUntil { asked.any { it.contains("/whitelist/v3/searchExReport") } })
        activity.findViewById<View>(R.id.tv_industry_filter).performClick()
        // The filter sheet is a dialog, so it is found through the latest shown dialog.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(asked.toString(), idleUntil { shown(sheet, "电子") != null })
        assertTrue(shown(sheet, "TMT") != null)

        var option = shown(sheet, "电子")!!
        // Climbs from the option text up to the nearest view with a click listener.
        while (!option.hasOnClickListeners()) option = option.parent as View
        option.performClick()
        // Clears earlier requests so the next check can only match the search that the confirm
        // click sends.
        asked.clear()
        sheet.findViewById<View>(R.id.btn_ok).performClick()
        // The confirmed pick is sent as industry=电子 on a new search.
        assertTrue(idleUntil { asked.any { it.contains("/whitelist/v3/searchExReport") && it.contains("industry=电子") } })
        // The filter label then shows the picked option.
        assertEquals("电子", activity.findViewById<TextView>(R.id.tv_industry_filter).text.toString())
    }
}
