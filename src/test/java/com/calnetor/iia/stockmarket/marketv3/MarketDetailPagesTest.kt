/*
 * Opens plate, index, trade detail and similar k-line pages through their registered routes. A
 * LocalServer serves each request from the answers map, and the tests wait for the served text
 * laid out on a 1080 by 1920 window. Row taps climb to the clickable view and read back the route
 * RouteRecorder saw and the ticker on the started intent. Tests on index and overlay pages first
 * fill the stock table, and they drive TimeShareSuperposeServiceImpl directly to set or read a
 * chart's overlays. The last three tests need no page: they cover quote colours, landscape tab
 * numbers and the four-overlay limit.
 */
package com.calnetor.iia.stockmarket.marketv3

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$market`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stock`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stockmarket`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.common.StockDetailChartEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.superpose.service.TimeShareSuperposeServiceImpl
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The plate and similar k-line pages open from their routes, show what a server on this machine
 * sends and open a stock from their rows; the quote colours, the chart tabs' periods and the
 * overlay limits follow their rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MarketDetailPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // All route groups are registered before any navigation; RouteRecorder's group records the
        // routes that row taps follow.
        TestRouter.addGroup(app, `ARouter$$Group$$market`())
        TestRouter.addGroup(app, `ARouter$$Group$$stock`())
        TestRouter.addGroup(app, `ARouter$$Group$$stockmarket`())
        TestRouter.addGroup(app, RouteRecorder.group)
        // RouteRecorder is shared across tests, so its paths are cleared for each one.
        RouteRecorder.paths.clear()
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun open(path: String, extras: Postcard.() -> Unit): Activity {
        // Navigates for real, then takes the started intent back and builds its activity with it.
        // The activity is set up but not made visible, and shown lays the window out itself.
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    /** The shown text with part, laid out with room. */
    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            // The wait ends on presence alone; the width and height check comes after it.
            found != null
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    /** Taps the row holding view and returns the route and ticker the tap opened. */
    private fun tapRow(view: View): Pair<String?, String?> {
        var row: View = view
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
        // Runs the navigation posted by the click before the started intent and the recorded path
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        // The last recorded path is this tap's, since the paths were cleared in setUp and only
        // this tap routes after that.
        return RouteRecorder.paths.lastOrNull() to started?.getStringExtra("ticker")
    }

    @Test
    fun plateDetailShowsItsQuoteAndConstituentStocks() {
        // The plate's quote answer. The title joins name and ticker as name(ticker), and highPrice
        // 1240.5 shows with two decimals as 1240.50.
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"BK0477","name":"白酒","lastPrice":1234.56,"change":12.3,"changePct":0.0101,"highPrice":1240.5,"lowPrice":1200.25,"openPrice":1210.0,"prevClosePrice":1222.26,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
        answers["/rrp_market_adv/plate/stocks"] =
            """{"code":1,"data":[{"secShortName":"贵州茅台","ticker":"600519","chgPct":0.012,"lastPriceStr":"1700.00","chgPctStr":"+1.20%"}]}"""
        val activity = open("/market/plate/detail") {
            withString("id", "BK0477").withString("type", "industry").withString("market", "白酒")
        }

        shown(activity, "白酒(BK0477)")
        shown(activity, "1234.56")
        shown(activity, "1240.50")
        val row = shown(activity, "贵州茅台")
        // The constituent row opens the stock detail route with its ticker.
        assertEquals("/stock/detail" to "600519", tapRow(row))
    }

    /** Fills the stock table from the server, as the program's start does. */
    private fun fillStockTable() {
        // Two indexes and one stock, carrying the secids that the index pages are opened by and
        // that the overlays pick.
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"000001","name":"上证指数","secid":"000001.ZICN","pinyin":"szzs","type":"index","market":"ZICN"},
            {"code":"399001","name":"深证成指","secid":"399001.ZICN","pinyin":"szcz","type":"index","market":"ZICN"},
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        // initDb must report true; blockingFirst waits for that first value.
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
    }

    @Test
    fun indexDetailShowsTheIndexFoundByItsSecId() {
        fillStockTable()
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"000001","name":"上证指数","lastPrice":3050.12,"change":-10.5,"changePct":-0.0034,"highPrice":3070.0,"lowPrice":3040.0,"openPrice":3060.0,"prevClosePrice":3060.62,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
        // Only the secId is given; the title's name and code must match the table row with that
        // secid.
        val activity = open("/stock/index/detail") { withString("secId", "000001.ZICN") }

        shown(activity, "上证指数(000001)")
        shown(activity, "3050.12")
        // The quote request carries the bare code and type=index.
        assertTrue(server.asked.any { it.contains("ticker=000001") && it.contains("type=index") })
    }

    @Test
    fun indexMinuteChartNamesItsOverlayAndItsChange() {
        fillStockTable()
        // The index's overlay is set to the stock before the page opens, so the page starts with
        // it.
        TimeShareSuperposeServiceImpl().setSuperpose("000001", "index", "600519", "stock").blockingFirst()
        // The index's minutes, then the overlay's: 105 against its previous close of 100.
        answers["/rrp_market/mobile/timeSharing/batch"] = """{"code":1,"data":[
            {"price":{"prevClosePrice":3000.0,"highPrice":3030.0,"lowPrice":2990.0},"points":[{"barTime":"0930","closePrice":3030.0}]},
            {"price":{"prevClosePrice":100.0,"highPrice":105.0,"lowPrice":99.0},"points":[{"barTime":"0930","closePrice":105.0}]}]}"""
        val activity = open("/stock/index/detail") { withString("secId", "000001.ZICN") }

        // The chart looks its overlay's name up once laid out, and its row names it with the minutes that
        // come after: the first ones may come before, so the page is left and back for its next ones
        // (outside trading hours nothing else asks again).
        shown(activity, "贵州茅台")
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnResume(activity) }
        shown(activity, "贵州茅台：")
        // (105 − 100) / 100 = 0.05, shown with two decimals as a percent.
        assertEquals("5.00%", activity.findViewById<TextView>(R.id.tv_comparing_value).text.toString())
        // One batch request lists the index first and the overlay second, each written as
        // code.type, matching the order of the two answers.
        assertTrue(server.asked.any { it.contains("/timeSharing/batch?secIds=000001.index") && it.contains("600519.stock") })
    }

    /** The index's quote figures, once served, open their detail on a tap. */
    @Test
    fun indexQuoteFiguresOpenTheirDetailOnATap() {
        fillStockTable()
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"000001","name":"上证指数","lastPrice":3050.12,"change":-10.5,"changePct":-0.0034,"highPrice":3070.0,"lowPrice":3040.0,"openPrice":3060.0,"prevClosePrice":3060.62,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
        val activity = open("/stock/index/detail") { withString("secId", "000001.ZICN") }
        // 3070.00 is the served highPrice, so seeing it means the quote has arrived.
        shown(activity, "3070.00")

        // Tapping the quote figures must leave a popup window showing.
        activity.findViewById<View>(R.id.marketInfoView).performClick()
        assertTrue(shadowOf(app).latestPopupWindow?.isShowing == true)
    }

    /** 叠加 → add: the stock picked on the search page is named on the button once the page returns. */
    @Test
    fun anOverlayAddedOnTheSearchPageIsNamedOnReturn() {
        fillStockTable()
        val activity = open("/stock/index/detail") { withString("secId", "000001.ZICN") }
        val button = shown(activity, "叠加")
        // The button opens the overlay dialog, which is then found by its fragment tag.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("TimeShareSuperposeDialog") as DialogFragment
        var add: View? = null
        // The dialog's window builds its content on its own, so the add button is looked up until
        // it exists.
        assertTrue(LocalServer.idleUntil { add = dialog.dialog!!.window!!.decorView.findViewById(R.id.btnAddSuperpose); add != null })
        add!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The add button starts the search for a result, handing it the index's code.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals("000001", search.intent.getStringExtra("code"))

        // what the search page does on a pick: the stock becomes the overlay, and it answers true
        TimeShareSuperposeServiceImpl().setSuperpose("000001", "index", "600519", "stock").blockingFirst()
        // Delivers the search's answer to the detail page; with the overlay already stored, the
        // button must then read the stock's name.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("result", true))
        assertTrue(LocalServer.idleUntil { button.text.toString() == "贵州茅台" })
    }

    /** 叠加 → 深证成指: the picked overlay is named on the button and, with its change, in the comparing row at once. */
    @Test
    fun pickingAnOverlayNamesItAtOnce() {
        fillStockTable()
        val activity = open("/stock/index/detail") { withString("secId", "000001.ZICN") }
        val button = shown(activity, "叠加")
        // The index's minutes, then the overlay's: 105 against its previous close of 100.
        answers["/rrp_market/mobile/timeSharing/batch"] = """{"code":1,"data":[
            {"price":{"prevClosePrice":3000.0,"highPrice":3030.0,"lowPrice":2990.0},"points":[{"barTime":"0930","closePrice":3030.0}]},
            {"price":{"prevClosePrice":100.0,"highPrice":105.0,"lowPrice":99.0},"points":[{"barTime":"0930","closePrice":105.0}]}]}"""
        // The batch answer was set after the page showed and before this pick.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("TimeShareSuperposeDialog") as DialogFragment
        var item: TextView? = null
        // The dialog lists entries that match the filled table; the second index is the one
        // picked.
        assertTrue(LocalServer.idleUntil { item = find(dialog.dialog!!.window!!.decorView, "深证成指"); item != null })
        item!!.performClick()

        shown(activity, "深证成指：")
        assertEquals("深证成指", button.text.toString())
        // The same numbers as the batch answer: 105 against 100 gives 5.00%.
        assertEquals("5.00%", activity.findViewById<TextView>(R.id.tv_comparing_value).text.toString())
        // The request after the pick names the picked index as 399001.index.
        assertTrue(server.asked.any { it.contains("/timeSharing/batch?secIds=000001.index") && it.contains("399001.index") })
    }

    @Test
    fun tradeDetailListsTheDaysDealsUnderTheQuote() {
        fillStockTable()
        // Two deals, B then S. Both prices lie above the previous close of 1690, yet the B deal
        // must show the rise colour and the S deal the fall colour.
        answers["/rrp_market_adv/market/tradeDetail"] =
            """{"code":1,"data":[{"time":"14:56:01","price":1700.5,"volume":12,"side":"B"},{"time":"14:55:58","price":1700.0,"volume":3,"side":"S"}]}"""
        answers["/rrp_market/mobile/market/statistics"] =
            """{"code":1,"data":{"statistics":{"lastPrice":1700.5,"prevClosePrice":1690.0,"changePct":0.0062,"volume":"1.2万手"}}}"""
        val activity = open("/stockmarket/detail/orderdetail") { withString("secId", "600519.XSHG") }

        // Neither answer carries a name, so the name shown must come from elsewhere; the volume
        // string is shown as served.
        shown(activity, "贵州茅台")
        shown(activity, "1.2万手")
        shown(activity, "14:56:01")
        assertEquals(SkinColorUtils.getSkinColor(app, "tc_market_zhang"), shown(activity, "1700.50").currentTextColor)
        assertEquals(SkinColorUtils.getSkinColor(app, "tc_market_die"), shown(activity, "1700.00").currentTextColor)
    }

    @Test
    fun similarKlineSearchOpensThePickedStocksPage() {
        fillStockTable()
        val activity = open("/stock/similarkline/search") {}
        // Typing in the search bar must list a row showing the name and code joined by a space.
        activity.findViewById<DYSearchBar>(R.id.search_bar).editText.setText("茅台")
        val row = shown(activity, "贵州茅台 600519")
        row.performClick()
        val started = shadowOf(app).nextStartedActivity
        // The picked row opens its page with the code, without a suffix, and the name.
        assertEquals("600519", started.getStringExtra("securityId"))
        assertEquals("贵州茅台", started.getStringExtra("securityName"))
    }

    @Test
    fun similarKlineListsTheMatchesOfTheStockAndOpensOne() {
        answers["/rrp_market_adv/similarKline/stock"] =
            """{"code":1,"data":[{"ticker":"000858","name":"五粮液","startDate":"2019-03-01","endDate":"2019-05-31","similarity":0.93,"laterChgPct":0.052}]}"""
        val activity = open("/stock/similarkline/detail") {
            withString("securityId", "600519").withString("securityName", "贵州茅台")
        }

        // startDate and endDate are joined with a tilde into one range label.
        shown(activity, "2019-03-01 ~ 2019-05-31")
        // The match request carries the securityId extra.
        assertTrue(server.asked.any { it.contains("securityId=600519") })
        val row = shown(activity, "五粮液 000858")
        assertEquals("/stock/detail" to "000858", tapRow(row))
    }

    @Test
    fun quoteFiguresAreColouredAgainstThePreviousClose() {
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"600519","name":"贵州茅台","lastPrice":10.5,"change":0.5,"changePct":0.05,"highPrice":10.8,"lowPrice":9.9,"openPrice":10.0,"prevClosePrice":10.0,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
        // Driven without a page: the view model asks for the quote and posts it to its live data.
        val viewModel = TransactionTrendViewModel()
        viewModel.getTransactionTrendData("600519", "stock")
        LocalServer.idleUntil { viewModel.transactionTrendLiveData.value != null }

        val detail = viewModel.transactionTrendLiveData.value!!.detailData!!
        // highPrice 10.8 is above the previous close of 10.0 and takes the rise colour; lowPrice
        // 9.9 is below it and takes the fall colour.
        assertEquals(SkinColorUtils.getSkinColor(app, "tc_market_zhang"), detail.highColor)
        assertEquals(SkinColorUtils.getSkinColor(app, "tc_market_die"), detail.lowColor)
        // An open equal to the previous close is neither up nor down.
        assertEquals(SkinColorUtils.getSkinColor(app, "tc_market_default"), detail.openColor)
        // The quote's own colour is the rise colour here, with lastPrice 10.5 above 10.0 and a
        // positive change.
        assertEquals(SkinColorUtils.getSkinColor(app, "tc_market_zhang"), detail.indexDataBean.color)
        // highPrice is formatted with two decimals.
        assertEquals("10.80", detail.high)
    }

    @Test
    fun landscapeOpensOnTheChartTabThePortraitPageShows() {
        // ticker and type are set by hand; goToLandscape starts the landscape activity with the
        // chart's tab as the tab extra.
        val chartViewModel = ChartViewModel().apply { ticker = "600519"; type = "stock" }
        // A stock's tabs are the chart list itself: minute line, five days, then the k-line periods.
        StockDetailChartEnum.values().drop(2).forEach { chart ->
            chartViewModel.setCurChartType(false, false, StockDetailChartEnum.klineTransform(chart.ordinal), false)
            // For a stock, the tab equals the chart's ordinal: the first k-line chart, ordinal 2,
            // opens tab 2.
            chartViewModel.goToLandscape()
            assertEquals(chart.name, chart.ordinal, shadowOf(app).nextStartedActivity.getIntExtra("tab", -1))
        }
        // An index has no five-day tab: its tab n shows the chart one further down the list.
        chartViewModel.type = "index"
        // For an index, the i-th k-line chart is set as klineTransform(i + 2), the same value a
        // stock uses, yet tab i + 1 is expected: the first k-line chart opens tab 1 there, not 2.
        StockDetailChartEnum.getIndexChartList().drop(1).forEachIndexed { i, chart ->
            chartViewModel.setCurChartType(false, false, StockDetailChartEnum.klineTransform(i + 2), false)
            chartViewModel.goToLandscape()
            assertEquals(chart.name, i + 1, shadowOf(app).nextStartedActivity.getIntExtra("tab", -1))
        }
    }

    @Test
    fun aChartTakesFourOwnOverlaysAndForgetsTheOneRemoved() {
        val service = TimeShareSuperposeServiceImpl()
        val stocks = (1..5).map { StockBean().apply { code = "00000$it"; secid = "00000$it.XSHE"; name = "S$it" } }
        // Each put returns whether the stock was taken: the first four are, and the fifth is
        // refused, so one chart holds at most four.
        val added = stocks.map { service.putRelativeStock("600519", "stock", it).blockingFirst() }
        assertEquals(listOf(true, true, true, true, false), added)

        // The overlay is one of the listed stocks, read back as a code and type pair.
        service.setSuperpose("600519", "stock", "000002", "stock").blockingFirst()
        assertEquals("000002" to "stock", service.getSuperposeInfo("600519", "stock"))
        // Removal is by secid and drops both the list entry and the overlay that named it.
        service.removeRelativeStock("600519", "stock", "000002.XSHE").blockingFirst()
        assertFalse(service.containsRelativeStock("600519", "stock", "000002.XSHE"))
        assertNull(service.getSuperposeInfo("600519", "stock"))
        // Another chart keeps its own list.
        assertTrue(service.getRelativeStockList("000001", "index").isNullOrEmpty())
    }
}
