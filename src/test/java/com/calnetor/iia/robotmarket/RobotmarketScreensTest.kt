/*
 * Covers the robot-market module: the settings hub, the price-alert stock picker, the quote
 * entrance and the robot message service. setUp registers the robotmarket and servicestock route
 * groups plus RouteRecorder's group, and clears its recorded paths so settings clicks can be
 * checked in order. The stock and quote tests fill the stock table from a LocalServer first, then
 * check what is served, what is handed back and what is cached. The message test reads messages
 * over HTTP, then posts long-connection events on the bus so a MsgCollector can show which of them
 * become message events.
 */
package com.calnetor.iia.robotmarket

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$robotmarket`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$servicestock`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.robotmarket.setting.main.MainSettingActivity
import com.calnetor.iia.robotmarket.setting.priceremind.search.SearchActivity
import com.calnetor.iia.robotmarket.setting.priceremind.view.StockSearchEntranceView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.trello.rxlifecycle3.RxLifecycle
import io.reactivex.subjects.PublishSubject
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.iia.module_common.websocket.event.LongConnectMsgEvent
import com.calnetor.irr.rrp_api.robotmarket.IRobotMarketStockService
import com.calnetor.irr.rrp_api.robotmarket.bean.NewMsgRequestBody
import com.calnetor.irr.rrp_api.robotmarket.bean.StockChangeCellBean
import com.calnetor.irr.rrp_api.robotmarket.event.MsgEvent
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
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
import org.robolectric.shadows.ShadowToast

/**
 * The robot's settings hub and its price-alert stock picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RobotmarketScreensTest {
    /**
     * Read on each use, so it is always this test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$robotmarket`())
        TestRouter.addGroup(app, `ARouter$$Group$$servicestock`())
        TestRouter.addGroup(app, RouteRecorder.group)
        // The path list is shared, so it is cleared to keep only this test's navigations.
        RouteRecorder.paths.clear()
    }

    /**
     * True only for a view that is shown and has a nonzero size after layout.
     */
    private fun laidOut(view: View) = view.isShown && view.width > 0 && view.height > 0

    @Test
    fun settingRowsOpenTheirPages() {
        val activity = Robolectric.buildActivity(MainSettingActivity::class.java).setup().visible().get()
        val monitor = activity.findViewById<View>(R.id.stare_selfstock_monitor)
        assertTrue(laidOut(monitor))
        monitor.performClick()
        activity.findViewById<View>(R.id.stare_stockprice_remind).performClick()
        // Two rows open, in click order, as routes that RouteRecorder logs rather than starts.
        assertEquals(listOf("/robotmarket/setting/selfstock_monitor_setting", "/user/robotmarket/setting/price_remind"), RouteRecorder.paths)
        activity.findViewById<View>(R.id.stare_daybs).performClick()
        // The day-trading row opens nothing and only shows a toast.
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.tv_btn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stockPickerFindsTheTablesStocksAndHandsThePickBack() {
        val table = """{"code":1,"data":[
            {"code":"000001","name":"平安银行","secid":"000001.XSHE","pinyin":"payh","type":"stock","market":"XSHE"},
            {"code":"601318","name":"中国平安","secid":"601318.XSHG","pinyin":"zgpa","type":"stock","market":"XSHG"},
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        // use closes the server when the block ends, failures included.
        LocalServer(mapOf("/rrp_market/mobile/stock/table" to table)).use { server ->
            // The start fills the stock table, as the splash screen does.
            assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
            // Filling the table made exactly one request, to the table path.
            assertEquals("/rrp_market/mobile/stock/table", server.asked.single())

            // The picker is opened through its route with a search key, so it opens on results
            // rather than on history.
            ARouter.getInstance().build("/robotmarket/setting/stock_search").withString("search_key", "平安").navigation(app)
            val intent = shadowOf(app).nextStartedActivity
            val controller = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible()
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            // The key matches two of the three table stocks, so two rows are expected, 000001
            // first.
            LocalServer.idleUntil { list.childCount == 2 }
            val first = list.getChildAt(0)
            val name = first.findViewById<TextView>(R.id.tv_stock_name)
            assertEquals("平安银行", name.text.toString())
            assertTrue(laidOut(name))
            // With a key, the search header stays GONE.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_search_header).visibility)

            // Tapping a row finishes the picker with RESULT_OK and puts the stock's ticker, market
            // and name in the result.
            first.performClick()
            assertTrue(activity.isFinishing)
            val result = shadowOf(activity).resultIntent
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("000001", result.getStringExtra("ticker"))
            assertEquals("XSHE", result.getStringExtra("market"))
            assertEquals("平安银行", result.getStringExtra("name"))

            // The pick is kept: the picker opens on its history, whose rows can be deleted.
            val again = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
            val history = again.findViewById<RecyclerView>(R.id.common_recyclerview)
            LocalServer.idleUntil { history.childCount == 1 }
            assertEquals("平安银行", history.getChildAt(0).findViewById<TextView>(R.id.tv_stock_name).text.toString())
            // History rows show a right icon, which deletes the row.
            assertEquals(View.VISIBLE, again.findViewById<View>(R.id.iv_right_icon).visibility)
            history.getChildAt(0).findViewById<View>(R.id.iv_right_icon).performClick()
            LocalServer.idleUntil { history.childCount == 0 }
            // Deleting the one history row leaves the adapter empty.
            assertEquals(0, history.adapter!!.itemCount)
        }
    }

    @Test
    fun priceAlertEntranceShowsTheQuoteOfThePickedStockOnceAsked() {
        // One table stock and one matching quote, so the entrance has a single stock to show.
        val table = """{"code":1,"data":[{"code":"000001","name":"平安银行","secid":"000001.XSHE","type":"stock","market":"XSHE"}]}"""
        val quotes = """{"code":1,"data":[{"ticker":"000001","shortNM":"平安银行","lastPrice":12.5,"changePct":0.015}]}"""
        LocalServer(mapOf("/rrp_market/mobile/stock/table" to table, "/rrp_market/mobile/market/snapshot" to quotes)).use { server ->
            ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst()
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
            val view = StockSearchEntranceView(activity)
            activity.setContentView(view)
            // A subject that never emits stands in for the lifecycle, so the view's requests are
            // never cut off during the test.
            view.setLifecycleTransformer(RxLifecycle.bind(PublishSubject.create<Any>()))
            var searched = 0
            view.setOnSearchClickListener { searched++ }
            view.setStockMarket("000001", "XSHE")
            val price = view.findViewById<TextView>(R.id.tv_stock_price)
            // Waits until the stock is selected and the loading view is gone, which means the
            // quote has arrived.
            LocalServer.idleUntil { view.isStockSelected && view.findViewById<View>(R.id.ll_loading_).visibility == View.GONE }
            assertEquals("平安银行", view.findViewById<TextView>(R.id.tv_stock_name).text.toString())
            assertTrue(laidOut(price))
            // changePct 0.015 is shown as a signed percent with two decimals: +1.50%.
            assertEquals("+1.50%", view.findViewById<TextView>(R.id.tv_stock_change).text.toString())
            // A positive change is colored color_R3.
            assertEquals(ContextCompat.getColor(activity, R.color.color_R3), price.currentTextColor)
            view.findViewById<View>(R.id.ll_stock_detail).performClick()
            // A tap on the detail area calls the search listener once.
            assertEquals(1, searched)

            // The quote is kept: a second entrance shows it without asking again.
            val again = StockSearchEntranceView(activity)
            again.setLifecycleTransformer(RxLifecycle.bind(PublishSubject.create<Any>()))
            again.setStockMarket("000001", "XSHE")
            // The second view reads the kept quote, so only one snapshot request was made.
            assertEquals(1, server.asked.count { it.contains("snapshot") })
            assertEquals("平安银行", again.findViewById<TextView>(R.id.tv_stock_name).text.toString())
        }
    }

    @Test
    fun robotMessagesComeFromTheRobotServiceAndPushedChangesBecomeMessageEvents() {
        val latest = """{"code":1,"data":[{"t":"09:31:05","n":"平安银行","c":"000001","sd":"火箭发射","v":"+2.10%","f":1}]}"""
        val page = """{"code":1,"data":[{"id":42,"data":"{\"n\":\"中国平安\"}"}]}"""
        LocalServer(mapOf("/rrp_ai_robot/mobile/robot/msg/latest" to latest, "/rrp_ai_robot/mobile/robot/msg/sort" to page)).use { server ->
            val service = ARouter.getInstance().navigation(IRobotMarketStockService::class.java)
            // The single latest message is wrapped in StockChangeCellBean, which maps the short
            // keys t, n, c, sd and v to time, name, ticker, desc and value.
            val cell = StockChangeCellBean(service.getDefaultMessages().blockingFirst().single())
            assertEquals(listOf("09:31:05", "平安银行", "000001", "火箭发射", "+2.10%"), listOf(cell.time, cell.name, cell.ticker, cell.desc, cell.value))
            // The sort request body sets f and l; the reply's id and raw data string come through
            // unchanged.
            val sorted = service.getNewSortMessages(NewMsgRequestBody().apply { f = mutableListOf("rocket"); l = 41 }).blockingFirst().single()
            assertEquals(42L, sorted.id)
            assertEquals("{\"n\":\"中国平安\"}", sorted.data)
            // The two requests arrive in the order they were made.
            assertEquals(listOf("/rrp_ai_robot/mobile/robot/msg/latest", "/rrp_ai_robot/mobile/robot/msg/sort"), server.asked.toList())

            val collector = MsgCollector()
            BusManager.getBus().register(collector)
            service.startLongConnect()
            // While the long connection is on, an event with a d object becomes a MsgEvent
            // carrying d's n.
            BusManager.getBus().post(LongConnectMsgEvent("""{"d":{"n":"平安银行","f":-1}}"""))
            // This event has no d object and adds no name.
            BusManager.getBus().post(LongConnectMsgEvent("""{"type":"heartbeat"}"""))
            service.endLongConnect()
            // Posted after endLongConnect, so it must not reach the collector.
            BusManager.getBus().post(LongConnectMsgEvent("""{"d":{"n":"中国平安"}}"""))
            LocalServer.idleUntil { collector.names.isNotEmpty() }
            BusManager.getBus().unregister(collector)
            // Only the first pushed change was turned into a message event.
            assertEquals(listOf("平安银行"), collector.names)
        }
    }
}

/** Keeps the names of the stock changes posted on the bus. */
class MsgCollector {
    /**
     * Names are added in the order the events arrive; null is kept if the event has no name.
     */
    val names = mutableListOf<String?>()

    /**
     * Delivered on the main thread, so names is filled as the main looper runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onMsg(event: MsgEvent) {
        names.add(event.bean.n)
    }
}
