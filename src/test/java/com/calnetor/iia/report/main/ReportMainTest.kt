/*
 * Checks the older report home, built straight from ReportMainActivity on a tall screen, against a
 * local HTTP server that answers each request by matching text in the decoded path and query. The
 * header's goods cards and the three tabs load from these answers. Tests switch tabs through the
 * ViewPager and find lists and rows by their visible text. They then read bound rows by adapter
 * position. Every request is recorded in asked; failures print it along with the texts on screen.
 */
package com.calnetor.iia.report.main

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.R
import com.calnetor.iia.report.detailv2.ReportDetailActivity
import com.calnetor.iia.report.follow.AnalystFollowActivity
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
 * The older report home: its header (goods cards, bound through data binding) and its three tabs
 * (followed, recommended, ranking) load from the server and act on taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h1200dp")
class ReportMainTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Concurrent queue because the server thread writes it while the test thread reads it.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestMethod + " " +
                URLDecoder.decode(exchange.requestURI.rawPath + "?" + (exchange.requestURI.rawQuery ?: ""), "UTF-8")
            asked.add(uri)
            val body = when {
                uri.contains("/whitelist/report/config/v4") -> CONFIG
                uri.contains("/searchExReport/hotStock") ->
                    """{"code":1,"data":[{"stockName":"贵州茅台","symbol":"600519"},{"stockName":"宁德时代","symbol":"300750"}]}"""
                // The analyst's own search is matched before the general search, so the follow tab
                // gets the 张三 titles and the other lists get the 光伏 titles.
                uri.contains("/v4/searchExReport") && uri.contains("authorId=7") -> reports("张三的研报")
                uri.contains("/v4/searchExReport") -> reports("光伏行业深度")
                uri.contains("/newFortune/analyst/rank") -> RANK
                // The whitelist config answers isActive true.
                uri.contains("/whitelist/config") -> """{"code":1,"data":{"isActive":true}}"""
                // The followed contact's cid 7 is the authorId the follow tab's report search is
                // expected to carry.
                uri.contains("getAllContacts") -> """{"code":1,"data":{"contactList":[{"cid":7,"userRealName":"张三"}]}}"""
                else -> """{"code":1,"data":null}"""
            }
            // Content length is the byte count of the UTF-8 body.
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

    /**
     * Builds three report rows with ids 1 to 3, titled with the given text plus the id, all by
     * author 7.
     */
    private fun reports(title: String): String {
        val rows = (1..3).joinToString(",") {
            """{"data":{"id":$it,"title":"$title$it","highlightTitle":"$title$it","orgName":"某证券","publishTimeStm":1700000000000,
               "authorList":[{"id":7,"authorName":"张三"}]}}"""
        }
        // For example, reports("光伏行业深度") serves titles 光伏行业深度1, 光伏行业深度2 and 光伏行业深度3, with total 3.
        return """{"code":1,"data":{"list":[$rows],"total":3}}"""
    }

    private fun shown(root: View, text: String): View? = when {
        // Depth-first search for the first visible TextView with exactly this text and a non-zero
        // size; returns null when none matches.
        root is TextView && root.text.toString() == text && root.isShown && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /** Every text shown, for a failure's message. */
    private fun texts(root: View): List<String> = when {
        // Collects visible texts with a width in depth-first order, for failure messages only.
        root is TextView && root.isShown && root.width > 0 -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> listOf()
    }

    private fun awaitShown(root: View, vararg wanted: String) {
        val ok = idleUntil { wanted.all { shown(root, it) != null } }
        // On timeout, the message lists what was wanted, every text on screen and every request
        // made.
        assertTrue("${wanted.toList()} not among ${texts(root)}; asked $asked", ok)
    }

    /** The list that shows text. */
    private fun listShowing(root: View, text: String): RecyclerView {
        var view: View = shown(root, text)!!
        // Climbs from the text's view to the nearest RecyclerView that holds it; a text with no
        // such ancestor would fail the cast at the root.
        while (view !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Returns null when that position has no bound holder, for example when it is off screen.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    /**
     * Built directly rather than through a route.
     */
    private fun open() = Robolectric.buildActivity(ReportMainActivity::class.java).setup().visible().get()

    @Test
    fun recommendTabShowsHeaderHotStocksAndReportsInOrderAndOpensATappedReport() {
        val activity = open()
        val root = activity.window.decorView
        // The goods cards come through the data binding; an unbought paid goods shows its price.
        awaitShown(root, "研报精选", "19.90/月", "免费")
        awaitShown(root, "贵州茅台", "光伏行业深度3")
        val list = listShowing(root, "光伏行业深度3")
        // Adapter position n holds report n here, so position 0 is not one of the served reports.
        assertEquals("光伏行业深度1", rowText(list, 1, R.id.reportTitle))
        assertEquals("光伏行业深度2", rowText(list, 2, R.id.reportTitle))
        // The recommended list is requested sorted by qualityScore.
        assertTrue(asked.any { it.contains("sortField=qualityScore") })

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReportDetailActivity::class.java.name, started.component!!.className)
        // The row at position 2 is report id 2, passed as a Long extra named id.
        assertEquals(2L, started.getLongExtra("id", -1))
    }

    @Test
    fun rankTabShowsTheServedRankingInOrderAndFollowsATappedAnalyst() {
        val activity = open()
        val root = activity.window.decorView
        // Switches to the ranking tab at index 2 without the smooth scroll.
        activity.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage).setCurrentItem(2, false)
        awaitShown(root, "电子", "李四")
        val list = listShowing(root, "李四")
        // The field name 电子 takes position 0, and the analysts follow in served order: 张三, then
        // 李四.
        assertEquals("电子", rowText(list, 0, R.id.tv_title))
        assertEquals("张三", rowText(list, 1, R.id.tv_name))
        assertEquals("李四", rowText(list, 2, R.id.tv_name))
        // 李四's followNum of 300 shows as 粉丝300.
        assertEquals("粉丝300", rowText(list, 2, R.id.tv_fans))

        val follow = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckedTextView>(R.id.btn_follow)
        follow.performClick()
        // The follow tap sends a POST to attentToAAnalyst; the recorded requests are the failure
        // message.
        assertTrue(asked.toString(), idleUntil { asked.any { it.startsWith("POST ") && it.contains("/account/attentToAAnalyst") } })
        assertTrue(idleUntil {
            // The button turns checked only after the server's answer, so this waits for it again.
            list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<CheckedTextView>(R.id.btn_follow)?.isChecked == true
        })
    }

    @Test
    fun followTabShowsTheFollowedAnalystsAndTheirReports() {
        val activity = open()
        val root = activity.window.decorView
        // Switches to the follow tab at index 0.
        activity.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage).setCurrentItem(0, false)
        awaitShown(root, "张三的研报2")
        val list = listShowing(root, "张三的研报2")
        // Position 0 holds the followed analyst from getAllContacts, and that analyst's reports
        // start at position 1.
        assertEquals("张三", rowText(list, 0, R.id.tv_analyst_1))
        assertEquals("张三的研报1", rowText(list, 1, R.id.reportTitle))

        // The btn_all button in the analyst row opens the full followed list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_all).performClick()
        assertEquals(AnalystFollowActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private companion object {
        /**
         * The first goods needs an order and is not ordered, so it shows its price; the second
         * needs no order.
         */
        val CONFIG = """{"code":1,"data":{"goodsList":{"menuItems":[
            {"id":3,"type":"report","title":"研报精选","summary":"每日精选","needToOrder":true,"ordered":false,
             "goodsIdList":["11"],"price":{"price":1990,"num":1,"timeUnit":"M"}},
            {"id":4,"type":"report","title":"脱水研报","summary":"三分钟读完","needToOrder":false,"goodsIdList":["12"]}]},
            "freeTrumpAiPaper":{"stockName":"宁德时代","highestChgPct":0.1234}}}"""
        /**
         * One field with two analysts; followNum 12000 and 300 and follow false give the ranking
         * rows and unchecked follow buttons.
         */
        val RANK = """{"code":1,"data":{"year":"2023","dataList":[{"fieldName":"电子","orgList":[{"orgName":"某证券",
            "authorList":[{"authorId":7,"authorName":"张三","followNum":12000,"authorResume":"电子首席","follow":false},
                          {"authorId":8,"authorName":"李四","followNum":300,"authorResume":"半导体","follow":false}]}]}]}}"""
    }
}
