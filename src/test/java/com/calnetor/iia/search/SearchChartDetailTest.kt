/*
 * Runs the chart detail screens of the type-cast search results under Robolectric, against a local
 * HTTP server that serves protobuf bytes. setUp starts the server and points
 * CommonConfig.gateWayBaseUrl at it, so the screens' requests go to it. Each test first puts the
 * answer bytes for a path suffix into answers, then opens its screen, and afterwards reads queries
 * to see which parameters were sent. A screen is opened either from a hand-built intent or through
 * an ARouter route, whose started intent is taken from the shadow application; it is then built,
 * made visible and idled until the served data shows. tearDown clears the base URL and stops the
 * server.
 */
package com.calnetor.iia.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.view.ExpandableTextView
import com.calnetor.iia.search.main.SearchMainActivity
import com.calnetor.iia.search.main.common.chart.westmedical.productdetail.WestmedicalProdcutDetailWrapper
import com.calnetor.iia.search.main.common.chart.westmedical.salesdetail.WestmedicalSaleDetailWrapper
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail.WesternMedicalSaleDetailActivity
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail.WesternSalesDetailBean
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.product.detail.WestProductDetailActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapAutomobileInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapAviationInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto
import com.calnetor.iia.search.main.common.chart.car.CompareModelChartWrapper
import com.calnetor.iia.search.main.typecast.blocklist.car.ItemHolder
import com.calnetor.iia.search.main.typecast.blocklist.car.MainCarModelBean
import com.calnetor.iia.search.main.typecast.blocklist.car.detail.MainCarModelDetailActivity
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.search.common.beans.ComplexSearchBean
import com.calnetor.iia.search.main.typecast.blocklist.media.works.detail.MediaWorksDetailActivity
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.iia.search.main.typecast.blocklist.aviation.simple.detail.AviationSimpleDetailActivity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.search.main.common.chart.chinesemedical.ChineseMedicalChartWrapper
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.UpperMedicinalBean
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.UpperMedicinalItem
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.detail.ChineseMedicinalUpperChartActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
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

/** The chart detail pages of the type-cast results, opened with the intents their rows put. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchChartDetailTest {

    /**
     * Read through a getter, so each use asks Robolectric for the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var server: HttpServer
    /** Answers by the path's end; each request's query is kept under its path. */
    private val answers = mutableMapOf<String, ByteArray>()
    /**
     * Written from the server's handler thread and read from the test thread, hence a concurrent
     * map; a request whose path matches no answer key leaves it untouched.
     */
    private val queries = java.util.concurrent.ConcurrentHashMap<String, String>()

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        // Port 0 lets the system pick a free port; the real one is read back from server.address
        // when the base URL is built.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Suffix matching lets an answer key ignore whatever prefix the gateway URL puts
            // before it; if two keys could match, the first one the map iterates wins.
            val key = answers.keys.firstOrNull { path.endsWith(it) }
            // A request without a query string is stored as "", so later contains checks fail on
            // it instead of throwing.
            if (key != null) queries[key] = exchange.requestURI.query ?: ""
            val body = key?.let { answers[it] }
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            // A length of -1 sends the headers with no body, which is what an unmatched path gets
            // along with 404.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        // Must follow start, because the port is only known once the server is bound.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Cleared before the server stops, so a late request from a screen does not reach a closed
        // port.
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    /**
     * Moves the current calendar back by the given number of days and formats the day as
     * yyyy-MM-dd; for example, 1 gives yesterday's date, and the upper-chart test expects that
     * string on screen.
     */
    private fun daysAgo(days: Int): String = Calendar.getInstance().let {
        it.add(Calendar.DAY_OF_YEAR, -days)
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(it.time)
    }

    /**
     * Parses the formatted day back, so the result is midnight at the start of that day in the
     * default time zone, not the current time of day.
     */
    private fun msDaysAgo(days: Int): Long = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(daysAgo(days))!!.time

    /**
     * isShown needs the view and all its ancestors to be visible and attached; a non-zero size
     * also needs a layout pass, which is why every screen is built with visible().
     */
    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    @Test
    fun productDetailShowsTheProductAndItsChartAndTheNameSearchesIt() {
        // The item is passed as protobuf bytes in the DETAIL_INFO extra, so the screen parses it
        // itself and no server answer is needed.
        val item = KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem.newBuilder()
            .setDrugName("阿莫西林胶囊").setBidComp("华北制药").setDrugType("抗生素")
            .setYearSales(1234567.0).setSalePercent(12.5).build()
        val intent = Intent(app, WestProductDetailActivity::class.java)
            .putExtra(WestProductDetailActivity.DETAIL_INFO, item.toByteArray())
        val activity = Robolectric.buildActivity(WestProductDetailActivity::class.java, intent).setup().visible().get()
        // Runs the main-looper tasks that were posted during setup, so the views and the chart are
        // bound before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val name = activity.findViewById<ExpandableTextView>(R.id.tv_medicine_name)
        assertEquals("阿莫西林胶囊", name.value)
        assertShown(name)
        assertEquals("华北制药", activity.findViewById<ExpandableTextView>(R.id.tv_medicine_unit).value)
        val chart = activity.findViewById<WestmedicalProdcutDetailWrapper>(R.id.view_chart).chart
        assertShown(chart)
        // The bar set holds yearly sales and then the sale percent, as floats: 1234567.0 becomes
        // 1234567f and 12.5 becomes 12.5f.
        assertEquals(listOf(1234567f, 12.5f), chart.data.barData.dataSets[0].let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } })

        // Tapping the name starts SearchMainActivity with the drug name as its keyword extra;
        // nextStartedActivity returns that intent.
        name.performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchMainActivity::class.java.name, search.component!!.className)
        assertEquals("阿莫西林胶囊", search.getStringExtra("keyword"))
    }

    @Test
    fun salesDetailListsTheYearsAndChartsThem() {
        val bean = WesternSalesDetailBean().apply {
            medicineName = "头孢类"
            companyName = "石药集团"
            yearsList = listOf("2019-12-31", "2020-12-31")
            // The second year's sale is -Double.MAX_VALUE; the assertions below expect it to show
            // as "--" in the list and to be left out of the bar chart.
            saleList = doubleArrayOf(1230000.0, -Double.MAX_VALUE)
            salesPercentList = doubleArrayOf(8.5, 9.25)
        }
        val intent = Intent(app, WesternMedicalSaleDetailActivity::class.java)
            .putExtra(WesternMedicalSaleDetailActivity.BUNDLE_WESTERN_SALE_TYPE, WesternMedicalSaleDetailActivity.EWesternSalesType.COMPANYSALE)
            .putExtra(WesternMedicalSaleDetailActivity.BUNDLE_MEDICINE_INFO, bean)
        val activity = Robolectric.buildActivity(WesternMedicalSaleDetailActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("石药集团", activity.findViewById<ExpandableTextView>(R.id.tv_company_name).value)
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        assertShown(list)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertShown(first)
        // "2019-12-31" is shown as its year only, "2019年".
        assertEquals("2019年", first.findViewById<TextView>(R.id.tv_content_0).text.toString())
        // 1230000.0 shows as "123.00", which is the sale divided by ten thousand with two
        // decimals; the bar below carries the same 123.
        assertEquals("123.00", first.findViewById<TextView>(R.id.tv_content_1).text.toString())
        assertEquals("--", list.getChildAt(1).findViewById<TextView>(R.id.tv_content_1).text.toString())

        val chart = activity.findViewById<WestmedicalSaleDetailWrapper>(R.id.view_chart).chart
        assertShown(chart)
        // Only one bar is kept, because the -Double.MAX_VALUE year is dropped; the percent line
        // still has both points, so its index 1 is 9.25.
        assertEquals(1, chart.data.barData.dataSets[0].entryCount)
        assertEquals(123f, chart.data.barData.dataSets[0].getEntryForIndex(0).y)
        assertEquals(9.25f, chart.data.lineData.dataSets[0].getEntryForIndex(1).y)
    }

    @Test
    fun upperMedicinalChartLoadsTheFirstIndicatorsYearAndShowsItsLastTwoPoints() {
        // Three points at 500, 60 and 1 days ago; only the two within a year reach the chart, and
        // the two latest fill the last and previous price fields.
        answers["/whitelist/data"] = DataDetailNewProto.DataDetailNewList.newBuilder().setName("当归价格").setDataUnit("元/kg")
            .addDataDetail(DataDetailNewProto.DataDetailNew.newBuilder().setTimestamp(msDaysAgo(500)).setDataValue(50.0))
            .addDataDetail(DataDetailNewProto.DataDetailNew.newBuilder().setTimestamp(msDaysAgo(60)).setDataValue(61.5))
            .addDataDetail(DataDetailNewProto.DataDetailNew.newBuilder().setTimestamp(msDaysAgo(1)).setDataValue(66.0))
            .build().toByteArray()
        val bean = UpperMedicinalBean().apply {
            name = "当归"
            indicDataList = listOf(
                UpperMedicinalItem().apply { indicID = "1070000123"; indicName = "当归统货价格"; unit = "元/kg" },
                UpperMedicinalItem().apply { indicID = "1070000124"; indicName = "当归全归价格"; unit = "元/kg" })
        }
        // Routing through ARouter also checks the route path and the bundle_medicine_info key that
        // the screen reads its bean from.
        ARouter.getInstance().build("/searchv2/chineseMedicinal/upper/chart").withParcelable("bundle_medicine_info", bean).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChineseMedicinalUpperChartActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ChineseMedicinalUpperChartActivity::class.java, intent).setup().visible().get()

        val last = activity.findViewById<ExpandableTextView>(R.id.tv_last_price)
        // idleUntil replaces the single looper idle here, because the data comes back over HTTP
        // and is bound only after the response arrives.
        assertTrue("points shown", idleUntil { last.value == "66.00元/kg" })
        assertShown(last)
        assertEquals("61.50元/kg", activity.findViewById<ExpandableTextView>(R.id.tv_prev_price).value)
        assertEquals(daysAgo(1), activity.findViewById<ExpandableTextView>(R.id.tv_last_date).value)
        // The first load asks for the first indicator in indicDataList, 1070000123.
        assertTrue(queries["/whitelist/data"]!!.contains("indicID=1070000123"))
        val chart = activity.findViewById<ChineseMedicalChartWrapper>(R.id.chart_wrapper).chart
        assertShown(chart)
        // The point older than a year is left out.
        assertEquals(listOf(61.5f, 66f), chart.data.lineData.dataSets[0].let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } })
        assertEquals("当归统货价格", activity.findViewById<TextView>(R.id.tv_shaixuan).text.toString())

        // The choose button lists the indicators; picking the second loads its data.
        activity.findViewById<View>(R.id.ll_choose_btn).performClick()
        // The choose button opens a dialog whose ListView holds the indicator names in bean order,
        // so index 1 is the second indicator.
        val options = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.ListView>(R.id.singel_listview)
        assertEquals("当归全归价格", options.adapter.getItem(1))
        // Cleared so that the next check only sees the request the pick makes.
        queries.clear()
        // The row view, position and id are passed as 1, as a real tap on the second row would
        // pass them.
        options.performItemClick(options.adapter.getView(1, null, options), 1, 1)
        assertTrue("second indicator asked", idleUntil { queries["/whitelist/data"]?.contains("indicID=1070000124") == true })
        assertEquals("当归全归价格", activity.findViewById<TextView>(R.id.tv_shaixuan).text.toString())
    }

    @Test
    fun aviationRankingLoadsTheLastMonthAndAFilterChoiceLoadsAgain() {
        // Two directions, two months and one location are served; the first ranking request is
        // expected with the first direction, 出港, and the last month, 202402.
        answers["/aviation/getFilters"] = ResultProto.Result.newBuilder().setKMapAviationFilterInfo(
            KMapAviationInfoProto.KMapAviationFilterInfo.newBuilder().addDirection("出港").addDirection("进港")
                .addYearMonth("202401").addYearMonth("202402").addLocation("华东")
        ).build().toByteArray()
        val item = KMapAviationInfoProto.KMapAviationOntimeInfoItem.newBuilder()
            .setOntimeRank(1).setName("虹桥机场").setAmount(820).setOntimeRate(92.5).setDelayRate(6.5).setCancelRate(1.0)
        answers["/aviation/getOntimeInfo"] = ResultProto.Result.newBuilder().setKMapAviationOntimeInfo(
            KMapAviationInfoProto.KMapAviationOntimeInfo.newBuilder().addInfoItem(item).setCount(1)
        ).build().toByteArray()

        // No extras: the screen builds its first request only from the filters it loads.
        ARouter.getInstance().build("/searchv2/aviation/simple/detail").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AviationSimpleDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AviationSimpleDetailActivity::class.java, intent).setup().visible().get()

        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // One served item gives exactly one row once the ranking answer has been bound.
        assertTrue("rows shown", idleUntil { list.childCount == 1 })
        val row = list.getChildAt(0)
        assertShown(row)
        assertEquals("虹桥机场", row.findViewById<TextView>(R.id.tv_value_02).text.toString())
        assertEquals("92.5%", row.findViewById<TextView>(R.id.tv_value_04).text.toString())
        // The seventh value field shows "--" for this served item.
        assertEquals("--", row.findViewById<TextView>(R.id.tv_value_07).text.toString())
        assertShown(activity.findViewById(R.id.fl_header))
        assertTrue(queries["/aviation/getOntimeInfo"]!!.contains("direction=出港") && queries["/aviation/getOntimeInfo"]!!.contains("yearMonth=202402"))

        activity.findViewById<View>(R.id.ll_filter_01).performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val options = popup.contentView as RecyclerView
        // The popup's list is measured at 1080 wide, up to 1000 tall, and laid out by hand so its
        // rows exist as children before getChildAt reads them.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 1080, options.measuredHeight)
        val second = options.getChildAt(1)
        assertEquals("进港", second.findViewById<TextView>(R.id.textValue).text.toString())
        // Cleared so that the check below only sees the request made after the direction is
        // picked.
        queries.clear()
        second.performClick()
        assertTrue("asked again", idleUntil { queries["/aviation/getOntimeInfo"]?.contains("direction=进港") == true })
        // Picking an option both sends the new request and dismisses the popup.
        assertTrue(!popup.isShowing)
    }

    @Test
    fun mediaWorksListTheCompanysMoviesSortsByDateAndARowSearchesIt() {
        // The release time is expected to show as "2019-02-02" and the box office as "46.86".
        val movie = KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.KMapMediaItemInfo.newBuilder()
            .setName("流浪地球").setReleaseTime(1549108800000L).setBoxOffice(46.86)
        answers["/kmap/media/list"] = KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.newBuilder()
            .addMovieItems(movie).setMovieCount(1).build().toByteArray()
        // The basic info is built from JSON through the app's Gson, so only partyID and
        // fixedString are set; partyID is expected in the list query.
        val basicInfo = GsonUtils.gson().fromJson("""{"partyID":"P7","fixedString":"中国电影"}""", ComplexSearchBean.KMapBasicInfo::class.java)
        ARouter.getInstance().build("/searchv2/media/works/detail").withInt("index", 0)
            .withString("title", basicInfo.fixedString).withObject("basicInfo", basicInfo).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaWorksDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MediaWorksDetailActivity::class.java, intent).setup().visible().get()

        var list: RecyclerView? = null
        // The list is looked up again on every poll through the window's decor view, and a missing
        // list counts as zero rows until it appears.
        assertTrue("rows shown", idleUntil {
            list = activity.window.decorView.findViewById(R.id.common_recyclerview)
            (list?.childCount ?: 0) > 0
        })
        val row = list!!.getChildAt(0)
        assertShown(row)
        assertEquals("流浪地球", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        assertEquals("2019-02-02", row.findViewById<TextView>(R.id.tv_release_date).text.toString())
        assertEquals("46.86", row.findViewById<TextView>(R.id.tv_ticket).text.toString())
        val query = queries["/kmap/media/list"]!!
        // The first load asks for movies sorted in descending order.
        assertTrue(query, query.contains("partyID=P7") && query.contains("mediaType=movie") && query.contains("sortOrder=desc"))

        // the earliest first: the answer to the ascending sort lists an older movie first
        queries.clear()
        // The answer is swapped before the tap, so the reload after the sort change returns the
        // older movie first.
        val older = KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.KMapMediaItemInfo.newBuilder()
            .setName("战狼2").setReleaseTime(1501084800000L).setBoxOffice(56.94)
        answers["/kmap/media/list"] = KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.newBuilder()
            .addMovieItems(older).addMovieItems(movie).setMovieCount(2).build().toByteArray()
        // Tapping the date header reverses the order; the query below is expected to switch to
        // sortOrder=asc.
        activity.window.decorView.findViewById<View>(R.id.tv_date_).performClick()
        val first = { list!!.getChildAt(0)?.findViewById<TextView>(R.id.tv_product_name)?.text?.toString() }
        assertTrue("sorted again", idleUntil { first() == "战狼2" })
        assertTrue(queries.toString(), queries["/kmap/media/list"]!!.contains("sortOrder=asc"))

        // Tapping a row starts a search for that movie's name, here the first row after the
        // re-sort.
        list!!.getChildAt(0).performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchMainActivity::class.java.name, search.component!!.className)
        assertEquals("战狼2", search.getStringExtra("keyword"))
    }

    @Test
    fun carModelRowOpensItsDetailWithSalesComparedAndTheSearchIndexOnTheSecondOption() {
        // One day in milliseconds, so the second date of each series falls 30 days after the
        // first.
        val day = 86_400_000L
        // Each series has two dates, sales of n and n+100 and raters of 50 and 80; for "Model 3"
        // that gives 5000 then 5100.
        val series = { name: String, sales: Int -> KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesItem.newBuilder()
            .setName(name).addDates(1_700_000_000_000L).addDates(1_700_000_000_000L + 30 * day)
            .addSales(sales).addSales(sales + 100).addRaters(50).addRaters(80) }
        answers["/automobile/getForumSales"] = KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos.newBuilder()
            .addItems(series("汉EV", 3000)).addItems(series("Model 3", 5000)).build().toByteArray()
        answers["/kmap/baidu/index"] = ResultProto.Result.newBuilder().setKMapBaiduIndexInfo(
            KMapBasicInfoProto.KMapBaiduIndexInfo.newBuilder()
                .addValues(KMapBasicInfoProto.KMapBaiduIndexInfo.KBaiduIndexValueInfo.newBuilder().setCurrDate(1_700_000_000_000L).setValue(1234.0))
        ).build().toByteArray()
        // entityID 88 is expected as seriesId=88 in the forum sales query; isBaiduIndex lets the
        // second chart offer the search index option.
        val bean = MainCarModelBean().apply {
            name = "汉EV"; setType(1); entityID = 88L; guidedPrice = 21.98; salesNum = 3100; isBaiduIndex = true
            setReleaseTime(1_594_000_000_000L); competingSeries = listOf("Model 3")
        }
        // The maker's row opens the detail as it does on a tap.
        val row = android.view.LayoutInflater.from(app).inflate(R.layout.global_search_item_main_car_model, null)
        // Binding the bean through the list's own holder sets the row's click, so the detail
        // intent is built the same way as in the result list.
        ItemHolder(app, row).setBean(bean)
        row.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainCarModelDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MainCarModelDetailActivity::class.java, intent).setup().visible().get()

        val compare = activity.findViewById<CompareModelChartWrapper>(R.id.chart_01).chart
        // Two line sets are expected, one for this model and one for its competitor, in that
        // order; set 1 index 1 is Model 3's 5000+100.
        assertTrue("compare chart drawn", idleUntil { compare.data?.lineData?.dataSetCount == 2 })
        assertShown(compare)
        assertEquals(5100f, compare.data.lineData.dataSets[1].getEntryForIndex(1).y)
        val legend = activity.findViewById<android.view.ViewGroup>(R.id.legend_01)
        assertEquals("Model 3", (legend.getChildAt(1) as TextView).text.toString())
        // The forum sales request carries the bean's entityID as seriesId.
        assertTrue(queries["/automobile/getForumSales"]!!.contains("seriesId=88"))
        val hot = activity.findViewById<CompareModelChartWrapper>(R.id.chart_02).chart
        assertShown(hot)
        // The second chart starts with the raters series, whose second point is 80.
        assertEquals(80f, hot.data.lineData.dataSets[0].getEntryForIndex(1).y)
        assertEquals("汉EV", activity.findViewById<TextView>(R.id.tv_value_05).text.toString())

        // Tapping the eighth label picks the second option; the chosen option's checkbox is
        // disabled and the other is enabled again.
        activity.findViewById<View>(R.id.tv_label_08).performClick()
        assertTrue("second option chosen", !activity.findViewById<View>(R.id.cb_02).isEnabled && activity.findViewById<View>(R.id.cb_01).isEnabled)
        // Once the index answer is bound, the second chart holds one point, the served value
        // 1234.0.
        assertTrue("index drawn", idleUntil { hot.data?.lineData?.dataSets?.get(0)?.entryCount == 1 })
        assertEquals(1234f, hot.data.lineData.dataSets[0].getEntryForIndex(0).y)
    }
}
