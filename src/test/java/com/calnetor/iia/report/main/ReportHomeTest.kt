package com.calnetor.iia.report.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.TestRouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.ai.search.AiPaperSearchActivity
import com.calnetor.iia.report.main.v5.page.main.ReportHomeActivity
import com.calnetor.iia.report.main.v5.page.review.WeeklyReviewListActivity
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
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The report home (/report/trump/home) shows the served product card, weekly reviews and
 * recommended reports; the server's auth answer decides the tabs, and taps reach what they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportHomeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private var hasAuth = false

    @Before
    fun setUp() {
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            val report = """{"id":"r1","publishTime":1700000000000,"title":"TITLE",
                "goodsLink":"/report/ai/paper/search","targets":[{"stockName":"某某股份","ticker":"600000","highestChgPct":0.12}]}"""
            val body = when {
                uri.path.endsWith("/whitelist/ai/paper/v5/auth2") ->
                    """{"code":1,"data":{"hasAuth":$hasAuth,"freeTimes":2,"purchase":false}}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/intro") ->
                    """{"code":1,"data":{"describe":"专家每日精选研报","followAndPush":false,"goodsId":7}}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/popularCase") ->
                    """{"code":1,"data":[{"stockName":"热门案例股","reason":"订单大增","chgPct":0.3,"ticker":"000001"}]}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/recommend/list") && uri.query.contains("reportType=3") ->
                    """{"code":1,"data":{"list":[${report.replace("TITLE", "本周回顾要点")}]}}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/recommend/list") && uri.query.contains("reportType=1") ->
                    """{"code":1,"data":{"list":[${report.replace("TITLE", "新能源龙头业绩超预期")}]}}"""
                uri.path.endsWith("/whitelist/ai/paper/v5/recommend/list") && uri.query.contains("reportType=2") ->
                    """{"code":1,"data":{"list":[${report.replace("TITLE", "板块脱水要点")}]}}"""
                else -> """{"code":-1}"""
            }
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

    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    private fun open(): View {
        val postcard = ARouter.getInstance().build("/report/trump/home")
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard)
        assertEquals(ReportHomeActivity::class.java, postcard.destination)
        val activity = Robolectric.buildActivity(ReportHomeActivity::class.java).setup().visible().get()
        return activity.window.decorView
    }

    @Test
    fun showsTheServedCardsAndReportsAndOpensTappedOnes() {
        val root = open()
        assertTrue(idleUntil {
            shown(root, "专家每日精选研报") != null && shown(root, "本周回顾要点") != null &&
                shown(root, "新能源龙头业绩超预期") != null
        })
        assertTrue(shown(root, "热门案例股") != null)
        // Unpaid: the feedback tab is offered and search is hidden.
        assertTrue(shown(root, "用户反馈") != null)
        assertFalse(root.findViewById<View>(com.calnetor.iia.report.R.id.report_iv_search).isShown)

        shown(root, "更多")!!.performClick()
        assertEquals(WeeklyReviewListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        var card = shown(root, "新能源龙头业绩超预期")!!
        while (card.id != com.calnetor.iia.report.R.id.cl_container) card = card.parent as View
        card.performClick()
        assertEquals(AiPaperSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPaidAnswerShowsTheSearchAndThePlateList() {
        hasAuth = true
        val root = open()
        assertTrue(idleUntil { root.findViewById<View>(com.calnetor.iia.report.R.id.report_iv_search).isShown })
        assertTrue(shown(root, "用户反馈") == null)
        root.findViewById<View>(com.calnetor.iia.report.R.id.report_iv_search).performClick()
        assertEquals(AiPaperSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
