/*
 * Drives the self-stock screens and the self-stock service end to end under Robolectric, against a
 * local server that answers each path with canned JSON. setUp initialises the shared singletons,
 * pins server time to a fixed day and answers the group and self-stock list paths, and each test
 * then adds the paths it needs. Screens are reached by ARouter navigation: start checks the
 * recorded intent and launches it, and asynchronous results are awaited with idleUntil. tearDown
 * destroys every launched activity, stops the server and clears the token, so tests do not leak
 * state into one another.
 */
package com.calnetor.irr.selfstock

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ocr.BaiduOcr
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean
import com.calnetor.irr.selfstock.aiscan.AiScanResultActivity
import com.calnetor.irr.selfstock.common.service.ESelfStockGroupType
import com.calnetor.irr.selfstock.information.announcement.SelfStockAnnouncementFragment
import com.calnetor.irr.selfstock.information.news.SelfStockNewsFragment
import com.calnetor.irr.selfstock.monitor.main.SelfStockMonitorMainActivity
import io.reactivex.Observable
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/**
 * The self-stock monitor, photo import and news screens opened as their callers open them, and the
 * rules of the self-stock list and its groups that every screen relies on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SelfStockJobsTest {

    /**
     * This is read on each access rather than stored, so it gives the application of the test that
     * is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SelfStockTestServer
    /**
     * Every controller built by start or by a test is added here, so that tearDown can take it
     * through pause, stop and destroy.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * The time is fixed at 10:00:00.000 local time on one day, so the dates in canned answers,
     * requests and extras match in every run. The millisecond field is cleared because
     * Calendar.getInstance keeps the current milliseconds.
     */
    private val day = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 3, 10, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    /**
     * Group 1 is the only one marked isSuper. The group tests expect it to stay first after a
     * reorder and to become current after a delete.
     */
    private val groups = """{"code":1,"data":[{"groupId":1,"groupName":"全部自选","isSuper":true},{"groupId":2,"groupName":"银行"},{"groupId":3,"groupName":"观察"}]}"""

    @Before
    fun setUp() {
        Utils.init(app)
        // This is called at the start of each test, and again later in the logged-out test, so the
        // service rebuilds its state from storage.
        SelfStockRules.freshProviders()
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = SelfStockTestServer()
        // Pins server time to day, so that the date-dependent requests agree with the canned
        // answers.
        IiaTimeManager.syncServerTime(day)
        server.answer("/personal/stockgroups", groups)
        // Only group 1 holds a stock, 600000. The news and announcement tests expect groupId=1 in
        // their requests.
        server.answer("/personal/selfstocks", """{"code":1,"data":[{"groupId":1,"stocks":[{"code":"600000","name":"浦发银行","secid":"600000.SH"}]}]}""")
    }

    @After
    fun tearDown() {
        // Each screen is taken through the rest of its lifecycle, so nothing it started outlives
        // the test.
        controllers.forEach { it.pause().stop().destroy() }
        server.stop()
        // Clearing the token returns the next test to the logged-out state, which the logged-out
        // test depends on.
        User.setTokenBean(null)
    }

    private fun login() = User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })

    /**
     * The service is looked up through ARouter on each call rather than kept in a field.
     */
    private fun service() = ARouter.getInstance().navigation(ISelfStockService::class.java)

    /**
     * Subscribes, keeps the value that arrives and waits with idleUntil until one is there. Errors
     * are swallowed, so a failing observable leaves value null.
     */
    private fun <T> result(observable: Observable<T>): T? {
        var value: T? = null
        observable.subscribe({ value = it }, {})
        idleUntil { value != null }
        return value
    }

    /**
     * isShown alone passes for a view of zero size, so the second check also requires a laid-out,
     * non-zero width and height.
     */
    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    /**
     * First checks that the navigation targeted cls, then builds the activity from that exact
     * intent so its extras reach it. The activity is set up and made visible so its views get
     * measured.
     */
    private fun <T : android.app.Activity> start(intent: android.content.Intent, cls: Class<T>): T {
        assertEquals(cls.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(cls, intent).setup().visible()
        controllers.add(controller)
        return controller.get()
    }

    @Test
    fun monitorShowsTheDaysSummaryAndEventsAndItsLastCardOpensThePreviousDay() {
        login()
        // preTimestamp is day minus 86,400,000 ms, one day earlier, and the last card is expected
        // to carry that day.
        server.answer("/selfstock/monitor/head", """{"code":1,"data":{"tickerCount":5,"status":"已收盘","count":12,"timestamp":$day,"preTimestamp":${day - 86_400_000}}}""")
        server.answer("/selfstock/monitor/list", """{"code":1,"data":[{"type":"morningPaper","timestamp":$day,"title":"自选早报",
            |"morningPaper":{"message":"<tag>浦发银行</tag>早盘走强","tags":[{"type":"STOCK","targetName":"浦发银行","targetId":"600000"}]}}]}""".trimMargin())
        server.answer("/selfstock/monitor/signal", """{"code":1,"data":{"existData":false}}""")
        ARouter.getInstance().build("/selfstock/monitor/main").withString("date", "20240103").navigation(app)
        // Under Robolectric the navigation only records the started intent, and start launches it.
        val activity = start(shadowOf(app).nextStartedActivity, SelfStockMonitorMainActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // Collects the text for one view id across the list's current children. Rows that are not
        // bound yet are missed, which is why the checks below wait with idleUntil.
        fun text(id: Int) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
        // The count 12 from the head answer must appear in the count text, and the date row must
        // end with the head's status.
        assertTrue(idleUntil { text(R.id.tv_monitor_count).contains("已监控到12条动态") })
        assertTrue(text(R.id.tv_date).single().endsWith("已收盘"))
        assertTrue(idleUntil { text(R.id.tv_content).contains("浦发银行早盘走强") })
        // The date extra is passed through as the day query of the head request.
        assertTrue(server.requested("GET").any { it.contains("/selfstock/monitor/head?day=20240103") })
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "浦发银行早盘走强" }
        assertShown(card.findViewById(R.id.tv_content))
        assertEquals("自选早报已送达", card.findViewById<TextView>(R.id.btn_jump).text.toString())

        // The last card is the previous trading day; a tap opens the monitor on that day.
        val previous = list.getChildAt(list.childCount - 1)
        assertShown(previous)
        previous.performClick()
        // The tap starts the monitor again, with a date extra one day before the one first opened.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SelfStockMonitorMainActivity::class.java.name, next.component!!.className)
        assertEquals("20240102", next.getStringExtra("date"))
    }

    @Test
    fun monitorsMorningFundsCardShowsEachStocksFlowAsABarSizedByItsShare() {
        login()
        server.answer("/selfstock/monitor/head", """{"code":1,"data":{"tickerCount":5,"status":"已收盘","count":1,"timestamp":$day}}""")
        server.answer("/selfstock/monitor/list", """{"code":1,"data":[{"type":"morningMoneyFlow","timestamp":$day,"title":"早盘资金",
            |"morningMoneyFlow":{"main":[{"stockName":"浦发银行","value":2000000,"lastValue":1000000},
            |{"stockName":"招商银行","value":-1000000,"lastValue":500000}]}}]}""".trimMargin())
        server.answer("/selfstock/monitor/signal", """{"code":1,"data":{"existData":false}}""")
        ARouter.getInstance().build("/selfstock/monitor/main").withString("date", "20240103").navigation(app)
        val activity = start(shadowOf(app).nextStartedActivity, SelfStockMonitorMainActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // Finds the nested funds list in whichever card holds it. The result is null until that
        // card is bound.
        fun bars() = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.rv_main_funds) }
        // Waits for both rows and for the second to be laid out, because the bar heights are
        // compared below.
        assertTrue(idleUntil { bars()?.childCount == 2 && bars()!!.getChildAt(1).height > 0 })
        val rows = (0..1).map { bars()!!.getChildAt(it) }
        assertEquals(listOf("浦发银行", "招商银行"), rows.map { it.findViewById<TextView>(R.id.tvStockName).text.toString() })
        rows.forEach { assertShown(it.findViewById(R.id.tvStockName)); assertShown(it.findViewById(R.id.tvValue)); assertShown(it.findViewById(R.id.barView)) }
        // The largest flow fills the bar; the other, half of it, gets a shorter one.
        assertTrue(rows[0].findViewById<View>(R.id.barView).height > rows[1].findViewById<View>(R.id.barView).height)
    }

    @Test
    fun photoImportReportsTheRecognitionErrorAndPickingAgainNeedsTheRecognition() {
        // OCR is set up before the screen opens, and the screen later reports on the retry tap
        // that recognition is not ready.
        BaiduOcr.init(app, "ak", "sk")
        ARouter.getInstance().build("/selfstock/ai").navigation(app)
        val activity = start(shadowOf(app).nextStartedActivity, AiScanResultActivity::class.java)
        val result = activity.findViewById<View>(R.id.view_result)
        // The result view appears once the screen has finished with nothing recognised.
        assertTrue(idleUntil { result.isShown })
        assertEquals("什么都没识别到…", result.findViewById<TextView>(R.id.tv_import_result).text.toString())
        val again = result.findViewById<TextView>(R.id.tv_return)
        assertEquals("重新选择图片", again.text.toString())
        assertShown(again)
        again.performClick()
        // The stand-in never grants a token, so the camera is not opened.
        assertEquals("文字识别还未初始化！", ShadowToast.getTextOfLatestToast())
        // A null here means the tap started no activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun newsOfTheSelfStocksListsEachWithItsStocksAndATapOpensTheNews() {
        login()
        // Syncing first fills the group list, so the fragment asks for news of group 1.
        assertEquals(true, result(service().syncFromNet(true)))
        server.answer("/selfstock/news", """{"code":1,"data":{"total":1,"list":[{"id":"n1","title":"浦发银行发布年报","publishDate":$day,
            |"stockList":[{"ticker":"600000","stockName":"浦发银行","changePct":0.0123}]}]}}""".trimMargin())
        // A bare FragmentActivity hosts the fragment. commitNow attaches it synchronously, before
        // visible, so its list exists when it is looked up.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controllers.add(controller)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, SelfStockNewsFragment.newInstance()).commitNow()
        controller.visible()
        val list = controller.get().findViewById<RecyclerView>(R.id.common_recyclerview)
        assertTrue(idleUntil { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString() == "浦发银行发布年报" })
        val row = list.getChildAt(0)
        assertShown(row.findViewById(R.id.tv_title))
        assertShown(row.findViewById(R.id.stock_tags))
        // Paging starts at pageNow=1, and the request is scoped to the current group.
        assertTrue(server.requested("GET").any { it.contains("/selfstock/news?pageNow=1") && it.contains("groupId=1") })
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        // The detail screen is matched by its class name string rather than by a class reference.
        assertEquals("com.calnetor.iia.news.detail.NewsDetailActivity", next.component!!.className)
    }

    @Test
    fun announcementsOfTheSelfStocksListEachWithItsStockAndATapOpensTheAnnouncement() {
        login()
        assertEquals(true, result(service().syncFromNet(true)))
        server.answer("/selfstock/announcements", """{"code":1,"data":{"total":1,"list":[{"id":7,"title":"浦发银行年度报告","publishDate":$day,
            |"stockid":"600000.SH","stockMarketInfo":{"stockName":"浦发银行","changePct":0.0123}}]}}""".trimMargin())
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controllers.add(controller)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, SelfStockAnnouncementFragment.newInstance()).commitNow()
        controller.visible()
        val list = controller.get().findViewById<RecyclerView>(R.id.common_recyclerview)
        assertTrue(idleUntil { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString() == "浦发银行年度报告" })
        val row = list.getChildAt(0)
        assertShown(row.findViewById(R.id.tv_title))
        assertShown(row.findViewById(R.id.kv_ticker))
        assertTrue(server.requested("GET").any { it.contains("/selfstock/announcements?pageNow=1") && it.contains("groupId=1") })
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.calnetor.irr.gongyong.modules.news.InquiryWebViewActivity", next.component!!.className)
        // The announcement id 7, a number in the JSON, reaches the web view as the String extra
        // "7".
        assertEquals("7", next.getStringExtra("id"))
    }

    @Test
    fun groupEditsGoToTheServerAndTheListKeepsTheSuperGroupFirst() {
        login()
        val service = service()
        assertEquals(true, result(service.syncFromNet(true)))
        // After sync the groups keep the server's order.
        assertEquals(listOf("全部自选", "银行", "观察"), service.groupList.map { it.groupName })
        server.answer("/personal/stockgroup", """{"code":1,"info":"7"}""")
        // The new group's id comes from the info field, the string "7", read as 7L.
        assertEquals(7L, result(service.createGroup("科技"))!!.groupId)
        // Creating the group is the only POST so far, and its JSON body carries the name.
        assertTrue(server.requested("POST").single().contains("\"groupName\":\"科技\""))
        assertEquals(true, result(service.resetGroup(7, "新能源")))
        // The created group was appended last, and resetGroup renamed it where it stands.
        assertEquals("新能源", service.groupList.last().groupName)
        // Group 7 is made current so that the later delete removes the current group.
        service.setCurGroup(7)
        // A new order keeps the super group first whatever its place in the given list.
        server.answer("/personal/stockGroup/move", """{"code":1}""")
        val byId = service.groupList.associateBy { it.groupId }
        // The new order is passed as 7, 1, 3, 2, with the super group second.
        assertEquals(true, result(service.updateGroups(listOf(byId[7]!!, byId[1]!!, byId[3]!!, byId[2]!!))))
        assertEquals(listOf(1L, 7L, 3L, 2L), service.groupList.map { it.groupId })
        // The request keeps the order as given, comma-joined and URL-encoded as %2C. The local
        // list, by contrast, moves group 1 to the front, giving 1, 7, 3, 2.
        assertTrue(server.requested("POST").last().contains("groupIds=7%2C1%2C3%2C2"))
        // Deleting the current group makes the first one current.
        assertEquals(true, result(service.deleteGroup(7)))
        assertEquals(listOf(1L, 3L, 2L), service.groupList.map { it.groupId })
        assertEquals(1L, service.curGroup.groupId)
        // A refusal from the server changes nothing.
        server.answer("/personal/stockgroup", """{"code":-1}""")
        // Code -1 makes the delete return false, and all three groups stay.
        assertEquals(false, result(service.deleteGroup(3)))
        assertEquals(3, service.groupList.size)
    }

    @Test
    fun loggedOutTheListStaysOnTheDeviceAndItsOrderCanBeChanged() {
        val service = service()
        // With no token, the current group is the NO_LOGIN one.
        assertEquals(ESelfStockGroupType.NO_LOGIN, service.curGroup.groupId)
        assertEquals(true, result(service.addSelfStockStock(app, "600000")))
        // Adding a list that contains 600000 again still succeeds. 000001 goes ahead of it and
        // 600000 is not duplicated, giving 000001, 600000.
        assertEquals(true, result(service.addSelfStockStock(app, listOf("000001", "600000"))))
        fun codes() = service.getSelfStockBeans(ESelfStockGroupType.NO_LOGIN).map { it.code }
        assertEquals(listOf("000001", "600000"), codes())
        // The move of 600000 from index 1 to index 0 succeeds because 600000 is at index 1.
        assertEquals(true, result(service.changeSelfStockPosition(app, ESelfStockGroupType.NO_LOGIN, "600000", 1, 0)))
        assertEquals(listOf("600000", "000001"), codes())
        // A position that does not match the stock's place is refused.
        assertEquals(false, result(service.changeSelfStockPosition(app, ESelfStockGroupType.NO_LOGIN, "600000", 1, 0)))
        assertEquals(true, result(service.removeSelfStock(app, "000001")))
        assertEquals(listOf("600000"), codes())
        // A new start reads the same list from storage; nothing went to the server.
        SelfStockRules.freshProviders()
        assertTrue(service().isContainsSelfStock("600000"))
        assertFalse(service().isContainsSelfStock("000001"))
        // No request at all proves that the whole logged-out path stayed on the device.
        assertTrue(server.requests.isEmpty())
        // After logging in the server's groups and list replace the device's.
        login()
        assertEquals(true, result(service().syncFromNet(true)))
        // After sync the current group becomes group 1, the super group.
        assertEquals(1L, service().curGroup.groupId)
        assertEquals(listOf("浦发银行"), service().selfStockBeans.map { it.name })
        // 000001 was only in the device list, so once the server's list replaces it, no group
        // contains that stock.
        assertEquals(listOf<SelfStockGroupBean>(), service().getGroupsBySecId("000001"))
    }
}
