package com.calnetor.iia.announce

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$announce`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$announce_event`
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.announce.event.mainv2.AnnounceEventMainV2ViewModel
import com.calnetor.iia.announce.financialreport.event.AnnounceEventFinanceActivity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The rules the announce screens rest on: what the financial-report home says between periods,
 * the company list's empty, failed and paged answers, and the order and shades of the event
 * tree map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AnnounceRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = ConcurrentHashMap<String, String>()
    private val asked = ConcurrentLinkedQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$announce`())
        TestRouter.addGroup(app, `ARouter$$Group$$announce_event`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Answers by the end of the path; anything else is 404.
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            val body = answers.entries.firstOrNull { exchange.requestURI.path.endsWith(it.key) }?.value
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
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

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Navigates to the route and launches the activity that it started. */
    private fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        return launch(shadowOf(app).nextStartedActivity)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Lays the screen out at phone size, as a device would. */
    private fun layOut(activity: Activity, height: Int = 1920) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, height)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun homeBetweenPeriodsNamesTheNextReportAndHidesHotStocks() {
        val start = java.util.Calendar.getInstance().apply { set(2025, 3, 1, 12, 0) }.timeInMillis
        answers["/financialReport/home"] =
            """{"code":1,"data":{"reportPeriod":{"year":"2024","reportType":"A","inPublishStage":false,"nextPeriod":{"reportType":"Q1","startDate":$start}},"publishNumber":0,"hotSearchTickers":[]}}"""
        val activity = open("/announce/event/financial/report/main")
        idleUntil { text(activity, R.id.tv_publish).isNotEmpty() }
        assertEquals("当前上市公司年报已全部披露，首份一季报将于04月01日披露", text(activity, R.id.tv_publish))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_hot_container).visibility)
    }

    @Test
    fun companyListShowsItsFailureEmptyAnswerAndLoadsTheNextPageAtTheEnd() {
        answers["/financialReport/periods"] = """{"code":1,"data":[{"year":"2024","reportType":"A","name":"2024年报"}]}"""
        val activity = launch(Intent(app, AnnounceEventFinanceActivity::class.java))
        val status = activity.findViewById<View>(R.id.common_status_view)
        val retry = status.findViewById<View>(R.id.tv_btn_refresh)
        idleUntil { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, status.visibility)

        val row = """{"ticker":"600519","secShortName":"贵州茅台","published":true,"publishDate":"2025-03-28"}"""
        answers["/financialReport/performances"] = """{"code":1,"data":{"total":25,"performances":[${List(20) { row }.joinToString(",")}]}}"""
        retry.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        idleUntil { list.adapter!!.itemCount == 20 }
        // A short screen, so that twenty rows run past its end.
        layOut(activity, 900)
        answers["/financialReport/performances"] = """{"code":1,"data":{"total":25,"performances":[${List(5) { row }.joinToString(",")}]}}"""
        list.scrollBy(0, 100000)
        idleUntil { list.adapter!!.itemCount == 25 }
        assertEquals(25, list.adapter!!.itemCount)
        assertTrue(asked.any { it.contains("pageNow=2") })
        layOut(activity, 900)
        list.scrollBy(0, 100000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked.none { it.contains("pageNow=3") })
    }

    @Test
    fun treeMapPutsTheMostAnnouncedFirstAndShadesEachSideByLevel() {
        answers["/announcement/event/increase"] =
            """{"code":1,"data":{"fromTimestamp":1700000000000,"toTimestamp":1700086400000,"details":[""" +
                """{"type":1,"increase":0.02,"announcementCount":3},{"type":2,"increase":0.3,"announcementCount":9},""" +
                """{"type":3,"increase":0.0,"announcementCount":5},{"type":9,"increase":-0.1,"announcementCount":7}]}}"""
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = androidx.lifecycle.ViewModelProvider(activity).get(AnnounceEventMainV2ViewModel::class.java)
        model.sendFetchEventIncreasePercentRequest(7)
        idleUntil { model.todayEventPercentData.value != null }
        val rects = model.todayEventPercentData.value!!.rectModelList!!
        assertEquals(listOf(9f, 7f, 5f, 3f), rects.map { it.value })
        // The larger rise is the full red, the smaller one a fainter red; the flat one grey, the fall green.
        assertEquals(0xFFE6190D.toInt(), rects[0].color)
        assertEquals(0xCCE6190D.toInt(), rects[3].color)
        assertEquals(0xFF17B449.toInt(), rects[1].color)
        assertEquals("权益变动\n30.00%", rects[0].desc)
        assertTrue(asked.first().contains("dayPeriod=7"))
    }
}
