/*
 * Tests the report overview list fragment and the report search activity against a local
 * HttpServer. The server records every decoded request URI in asked and serves paged report rows
 * for the searchExReport path only. The overview test seeds an industry filter in the host's
 * ViewModel before adding the fragment and checks the filters sent on page 1. It then scrolls to
 * load page 2 and taps the first row. The search test submits a keyword, checks the request and
 * the rows, opens the detail and the analyst page from a row, then clears the input and searches
 * again from the history.
 */
package com.calnetor.iia.report.dehydration

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.inner.ReportOverviewInnerFragment
import com.calnetor.iia.report.dehydration.search.ReportSearchActivity
import com.calnetor.iia.report.detailv2.ReportDetailActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The report overview's list and the report search load their rows from the server, page on, send
 * the filters, and open the detail of a tapped row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportListAndSearchTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A concurrent queue, because the server's handler adds to it while the test thread reads and
     * clears it.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = URLDecoder.decode(exchange.requestURI.rawPath + "?" + (exchange.requestURI.rawQuery ?: ""), "UTF-8")
            asked.add(uri)
            // The page number is taken from pageNow, or 1 when the request has none.
            val page = Regex("pageNow=(\\d+)").find(uri)?.groupValues?.get(1)?.toInt() ?: 1
            // Only the search path gets rows; any other path gets code -1.
            val body = if (uri.contains("/whitelist/v3/searchExReport")) page(page) else """{"code":-1}"""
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

    /** 20 reports a page of 25 in all; report ids run on from the page. */
    private fun page(page: Int): String {
        // Page 1 gives 20 rows and every later page gives 5. Ids run as (page - 1) * 20 + index +
        // 1, so page 1 holds ids 1 to 20, and page 2 holds 21 to 25 (for example, index 4 gives 20
        // + 4 + 1 = 25).
        val count = if (page == 1) 20 else 5
        val rows = (0 until count).joinToString(",") {
            val id = (page - 1) * 20 + it + 1
            """{"data":{"id":$id,"title":"光伏行业深度$id","highlightTitle":"光伏行业深度$id","orgName":"某证券",
               "publishTimeStm":1700000000000,"ratingContent":"买入","ratingType":"买入","targetChgPct":0.25,
               "derReportTags":["上调目标价"],"authorList":[{"id":5,"authorName":"<em>张三</em>"}]}}"""
        }
        // The total is 25 whatever page is asked for.
        return """{"code":1,"message":"","data":{"list":[$rows],"total":25}}"""
    }

    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Clicks the row and returns the id extra of the activity it started. It fails unless that
     * activity is ReportDetailActivity, and -1 means the id extra was missing.
     */
    private fun tapAndOpenedId(row: View): Long {
        row.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReportDetailActivity::class.java.name, started.component!!.className)
        return started.getLongExtra("id", -1)
    }

    @Test
    fun overviewTabShowsServedReportsPagesOnAndSendsItsFilters() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // The ViewModel is scoped to the host activity. The filter is added before the fragment is
        // committed, so the first request can already carry it, as the checks below require.
        val viewModel = ViewModelProvider(host).get(ReportOverviewViewModel::class.java)
        viewModel.mIndustryFilterList.add("电力设备")
        // commitNow adds the fragment at once, so its view exists before the wait.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ReportOverviewInnerFragment.newInstance(1, "上调目标价")).commitNow()
        val root = host.window.decorView
        assertTrue(idleUntil { shown(root, "光伏行业深度1") != null })
        // The first search request is the one that must carry the tag, the industry and page 1.
        val first = asked.first { it.contains("/whitelist/v3/searchExReport") }
        assertTrue(first, first.contains("derReportTag=上调目标价") && first.contains("industry=电力设备") && first.contains("pageNow=1"))

        val list = root.findViewById<RecyclerView>(R.id.common_recyclerview)
        // A large scroll reaches the end of the list, which must lead to a request for page 2; the
        // list then holds 20 + 5 = 25 rows.
        list.scrollBy(0, 100000)
        assertTrue(idleUntil { asked.any { it.contains("pageNow=2") } })
        assertTrue(idleUntil { list.adapter!!.itemCount == 25 })

        // After scrolling back, the main looper is idled so position 0 has a laid-out view holder;
        // without the idle, findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Row 0 holds id 1 from page 1.
        assertEquals(1L, tapAndOpenedId(list.findViewHolderForAdapterPosition(0)!!.itemView))
    }

    @Test
    fun searchShowsTheServedResultsForTheKeywordAndKeepsItInHistory() {
        val activity = Robolectric.buildActivity(ReportSearchActivity::class.java).setup().visible().get()
        val bar = activity.findViewById<DYSearchBar>(R.id.search_bar)
        // The keyword goes into the bar's inner edit text, and the search IME action submits it.
        bar.editText.editText.setText("光伏")
        bar.editText.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val root = activity.window.decorView
        assertTrue(idleUntil { shown(root, "光伏行业深度2") != null })
        val query = asked.first { it.contains("/whitelist/v3/searchExReport") }
        assertTrue(query, query.contains("query=光伏") && query.contains("pageNow=1"))

        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // Position 1 holds the second served row, id 2.
        assertEquals(2L, tapAndOpenedId(list.findViewHolderForAdapterPosition(1)!!.itemView))
        // A highlighted author's avatar opens the analyst page under the plain name.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.userImage).performClick()
        assertEquals("张三", shadowOf(app).nextStartedActivity.getStringExtra("authorName"))

        // Back to input: the keyword stands in the history, and a tap on it searches again.
        bar.editText.editText.setText("")
        // Idled so the cleared text is handled before the history's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val history = activity.findViewById<View>(R.id.search_histroy_view)
        assertEquals(View.VISIBLE, history.visibility)
        val keyword = shown(history, "光伏")
        assertNotNull(keyword)
        // Cleared so the wait below can only match a request sent after the history tap.
        asked.clear()
        (keyword!!.parent as View).performClick()
        // The history entry's parent is the clickable item, and its tap must send the keyword
        // again.
        assertTrue(idleUntil { asked.any { it.contains("query=光伏") } })
        // The answer shows the list again (it was hidden for input).
        assertTrue(idleUntil { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 20 })
    }
}
