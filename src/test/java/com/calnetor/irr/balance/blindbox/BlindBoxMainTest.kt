package com.calnetor.irr.balance.blindbox

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$box`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainActivity
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainActivityV2
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainViewModel
import com.calnetor.irr.balance.blindbox.main.discover.examine.ExamineStockFragment
import com.calnetor.common_view.widget.DYTitleBar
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

/**
 * The blind box page ("/box/main", as the home cards open it): today's box, the week's strongest
 * stock, industry and index from the server; a period tab asks for that period, a tap on the
 * industry opens its plate page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class BlindBoxMainTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer
    private lateinit var answers: MutableMap<String, String>

    private fun ok(data: String) = """{"code":1,"data":$data}"""

    private val bestStock = """{"bestStockName":"金盒科技","bestStockTicker":"600001","bestTotalIncrease":0.35,
                "bestTotalIncreaseStr":"35.00%","income":80,"incomeStr":"80元","similarKline10DayForecast":1,"scoreRank":3,"scoreStr":"88",
                "sentiment":1,"riseRank":2,"forecastRiseStr":"5%","industrySymbol":"801080","industryName":"电子","industryTotalIncrease":0.1,
                "industryTotalIncreaseStr":"10%","top10IncreaseList":[{"stockName":"甲股","stockTicker":"600002","totalIncrease":0.2,"totalIncreaseStr":"20%"}],
                "stockFeeds":[{"id":5,"title":"线索一"}],"dataUpdateTimeStr":"更新于12-14"}"""

    @Before
    fun setUp() {
        Utils.init(app)
        // In reverse order a path with a query comes before the bare path (the first prefix that matches answers);
        // safe to change while the server reads.
        answers = java.util.concurrent.ConcurrentSkipListMap<String, String>(Comparator.reverseOrder())
        answers.putAll(mapOf(
            "/rrp_mammon/mobile/tool/purchase/status" to ok("""{"goodsId":31,"isPurchase":false}"""),
            "/rrp_mammon/mobile/blindbox/info" to ok("""{"tradeDay":true,"lottery":false,"surplus":3,"cash":1250,"chgPctStr":"10%"}"""),
            // the month tab's answer names another stock
            "/rrp_adventure/mobile/blindbox/best/stock?period=MONTH" to ok(bestStock.replace("金盒科技", "银盒电子")),
            "/rrp_adventure/mobile/blindbox/best/stock" to ok(bestStock),
            "/rrp_adventure/mobile/blindbox/best/index" to ok("""{"stockName":"芯片指数","stockTicker":"000001","totalIncrease":0.05,"totalIncreaseStr":"5%"}"""),
            "/rrp_adventure/mobile/blindbox/best/industry" to ok("""{"top4IncreaseIndustryList":[{"industryName":"半导体","industrySymbol":"801081",
                "chgPctStr":"+12.5%","isPositive":true,"leadingStocks":[{"stockName":"芯片A","stockTicker":"688001","totalIncrease":0.3,"totalIncreaseStr":"30%"}],
                "leadingStockStr":"芯片A","leadingStockChgPctStr":"30%","barRatio":1.0}],"feedList":[{"id":9,"title":"机构看好半导体"}]}""")
        ))
        server = LocalServer(answers)
        TestRouter.addGroup(app, `ARouter$$Group$$box`())
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun View.hasRoom() = isShown && width > 0 && height > 0

    private fun View.findText(text: String): TextView? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    /** Clicks the view, or the nearest parent that listens for clicks. */
    private fun View.tap() {
        var view: View = this
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun boxPageShowsTheServedBoxStockIndustryAndIndexAndItsTapsReachTheirTargets() {
        ARouter.getInstance().build("/box/main").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BlindBoxMainActivityV2::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(BlindBoxMainActivityV2::class.java, intent).setup().get()
        val root = activity.window.decorView
        // the box and the week's three answers shown: none is left to come after the month's
        LocalServer.idleUntil { listOf("剩余盲盒数：3 个 》", "金盒科技", "半导体", "芯片指数").all { root.findText(it) != null } }

        for (text in listOf("剩余盲盒数：3 个 》", "更新于12-14", "金盒科技", "半导体", "+12.5%", "机构看好半导体", "芯片指数")) {
            val view = root.findText(text)
            assertTrue(text, view != null && view.hasRoom())
        }
        // the page and its box card both fetch the box; the week's lists are asked once
        for (list in listOf("stock", "industry", "index")) {
            assertEquals(server.asked.toString(), 1, server.asked.count { it.contains("best/$list?period=WEEK") })
        }

        root.findText("半导体")!!.tap()
        assertTrue(RouteRecorder.paths.contains("/market/plate/detail"))

        root.findText("月")!!.tap()
        LocalServer.idleUntil { root.findText("银盒电子") != null }
        assertTrue(server.asked.toString(), root.findText("银盒电子")?.hasRoom() == true)

        activity.findViewById<View>(R.id.dy_left_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWeekWhoseStockFailedIsAskedAgainByTheNextFetch() {
        val stock = answers.remove("/rrp_adventure/mobile/blindbox/best/stock")!!
        ARouter.getInstance().build("/box/main").navigation()
        val page = Robolectric.buildActivity(BlindBoxMainActivityV2::class.java, shadowOf(app).nextStartedActivity).setup()
        var answered = false
        ViewModelProvider(page.get())[BlindBoxMainViewModel::class.java].bestStockData.observeForever { answered = true }
        assertTrue(LocalServer.idleUntil { answered })

        // Turned and built again, the page and its box card fetch the box of the same view model.
        answers["/rrp_adventure/mobile/blindbox/best/stock"] = stock
        page.recreate()
        assertTrue(server.asked.toString(), LocalServer.idleUntil { page.get().window.decorView.findText("金盒科技") != null })
    }

    @Test
    fun discoverTabWithoutTheToolShowsItsBuyEntry() {
        // As the stock pre-warning page opens it, on its 发现妖股 tab; the server says the tool is not bought.
        ARouter.getInstance().build("/box/main").withInt("tab", 1).navigation()
        val activity = Robolectric.buildActivity(BlindBoxMainActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val entry = activity.findViewById<View>(R.id.iv_no_auth)
        LocalServer.idleUntil { entry.hasRoom() }
        assertTrue("${entry.width}x${entry.height} shown ${entry.isShown}", entry.hasRoom())
        entry.performClick()
        assertTrue(RouteRecorder.paths.contains("/mall/goods/detail/tools"))
    }

    @Test
    fun olderBoxPageShowsTheServedWeekAndItsBackCloses() {
        val activity = Robolectric.buildActivity(BlindBoxMainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val texts = listOf("剩余盲盒数：3 个 》", "更新于12-14", "金盒科技", "半导体")
        // The box (its count) and the week come from requests of their own, in either order.
        LocalServer.idleUntil { texts.all { root.findText(it)?.hasRoom() == true } }

        for (text in texts) {
            val view = root.findText(text)
            assertTrue(text, view != null && view.hasRoom())
        }
        activity.findViewById<DYTitleBar>(R.id.title_bar).leftButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theStockTableCardsLineLiesUnderItsLabel() {
        // As the discover tab adds it: into the activity's fragment manager.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ExamineStockFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.findViewById<View>(R.id.positive_stock_card)
        val label = card.findViewById<View>(R.id.stock_tv_label)
        val line = card.findViewById<View>(R.id.stock_line)
        assertTrue("label ${label.bottom}, line ${line.top}", label.bottom > 0 && line.top >= label.bottom)
        val chgPctLabel = card.findViewById<View>(R.id.tv_chgPct_label)
        assertTrue("line ${line.bottom}, change label ${chgPctLabel.top}", chgPctLabel.top >= line.bottom)
    }
}
