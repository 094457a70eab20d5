/*
 * Drives the main search activity against a local gateway. The gateway serves the complex search's
 * block list as JSON and each block's own data as JSON or protobuf. The tests check the box drawn
 * for each block, the links inside it, and the search history. A test may replace blocks before
 * opening the page, and the server reads it on each complex request. The server records the
 * decoded complex query and the ticker query, so tests can check what the page asked for. open
 * routes to the activity with or without a keyword and builds it from the recorded intent. Every
 * box fills asynchronously, so tests poll with idleUntil before asserting.
 */
package com.calnetor.iia.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.bdb.rrp.common.pb.bean.KMapChineseMedicineInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapCompanyInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapEstateProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.main.SearchMainActivity
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.medicinal.ChineseMedicinalActivity
import com.calnetor.iia.search.main.typecast.blocklist.estate.land.more.EstateLandMoreActivity
import com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyrelate.list.CompanyRelativeListActivity
import com.calnetor.iia.search.v2.history.common.SearchHistoryManager
import com.sun.net.httpserver.HttpServer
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
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The search screen of the type-cast results: the blocks the server names, each in its box. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchTypeCastTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Each is written by the server thread when its path is requested and read by the test thread,
     * hence Volatile.
     */
    @Volatile private var complexQuery: String? = null
    @Volatile private var tickerQuery: String? = null
    /**
     * The default list holds one type the page is expected to skip and one land block carrying a
     * ticker. The handler reads it on every complex request, so a test must replace it before
     * calling open.
     */
    private var blocks = """[{"type":"UNKNOWN_KIND","title":"?"},
        {"type":"ESTATE_LAND","title":"地块","vrResultSize":3,"properties":{"ticker":"000002"}}]"""

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        SearchHistoryManager.clearAllHistory()
        // The land item's name and its cost with unit are the texts the first test waits for; the
        // cost 120000 is shown joined to its unit.
        val item = KMapEstateProto.KMapEstateLandInfo.KMapEstateItem.newBuilder()
            .setEntityID(5).setCity("杭州").setName("西湖区转塘地块").setPublishDate("2024-03-01")
            .setLandArea(1.5).setLandAreaUnit("万平方米").setPurchaseCost(120000).setPurchaseCostUnit("万元")
        val land = ResultProto.Result.newBuilder()
            .setKMapEstateLandInfo(KMapEstateProto.KMapEstateLandInfo.newBuilder().addEstateItems(item).setCount(1))
            .build().toByteArray()
        // Market value 8.5e10 appears as 850: 85,000,000,000 divided by 100,000,000.
        val company = KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo.KMapCompanyOperationRelatedCompanyInfo
            .newBuilder().setShortName("招商蛇口").setTicker("001979").setMarketValue(8.5e10).setPe(12.5)
        val companies = ResultProto.Result.newBuilder().setKMapCompanyOperationRelatedCompaniesInfo(
            KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo.newBuilder().addOperationRelatedCompaniesList(company)
        ).build().toByteArray()
        val medicines = ResultProto.Result.newBuilder().setKMapChineseMedicineInfo(
            KMapChineseMedicineInfoProto.KMapChineseMedicineInfo.newBuilder().addMedicineList(
                KMapChineseMedicineInfoProto.KMapChineseMedicineItem.newBuilder().setApprDate("2020-05-12")
                    .setDrugName("连花清瘟胶囊").setDrugSpec("每粒装0.35g").setAgentType("胶囊剂").setIsImportant(true).setEntityID(9)
            )
        ).build().toByteArray()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Answers by path suffix, so the gateway's path prefix does not matter.
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body: ByteArray? = when {
                path.endsWith("/whitelist/search/complex") -> {
                    // The raw query is URL-decoded, so assertions can look for the plain keyword
                    // and the addHistory flag.
                    complexQuery = URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8")
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    """{"kMapBasicInfo":{"ticker":"000002","fixedString":"万科A","partyID":"P2","blockList":$blocks}}""".toByteArray()
                }
                path.endsWith("/kmap/company/operationRelatedCompanies") -> {
                    exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
                    companies
                }
                path.endsWith("/whitelist/stock/ticker") -> {
                    tickerQuery = exchange.requestURI.query
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    ("""{"searchResultDetail":{"stockSearchResult":[{"stockRealTimeData":{"stockName":"万科A",""" +
                        """"tickerSymbol":"000002","lastPrice":10.5,"openPrice":10.2,"preClosePrice":10.0,"highestPrice":10.8,""" +
                        """"lowestPrice":10.1,"valueDelta":0.5,"priceDelta":0.05,"suspension":0}}]}}""").toByteArray()
                }
                path.endsWith("/whitelist/kmap/medicine/getChineseMedicine") -> {
                    exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
                    medicines
                }
                path.endsWith("/whitelist/estate/land") -> {
                    exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
                    land
                }
                else -> null
            }
            // Unmatched paths get a 404, and a length of -1 sends it with no body.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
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
     * Matches on contains and only on shown views, so a name followed by its ticker still matches
     * and hidden copies elsewhere in the tree are skipped.
     */
    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * A zero-size view still passes isShown, so width and height after layout are checked too.
     */
    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    /**
     * With null no keyword extra is set, and the page opens on its history instead of searching.
     */
    private fun open(keyword: String?): SearchMainActivity {
        val postcard = ARouter.getInstance().build("/searchv2/main")
        if (keyword != null) postcard.withString("keyword", keyword)
        postcard.navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchMainActivity::class.java.name, intent.component!!.className)
        // setup runs create, start and resume, and visible attaches the window so the views get
        // measured.
        return Robolectric.buildActivity(SearchMainActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aKeywordFromAnotherResultShowsTheBlocksAndTheMoreLinkOpensTheFullList() {
        val activity = open("万科A")
        val content = activity.findViewById<View>(R.id.ll_content)
        assertTrue(idleUntil { findText(content, "西湖区转塘地块") != null })
        // A keyword handed in by another screen is searched with addHistory=false; the query is
        // the failure message.
        assertTrue(complexQuery!!, complexQuery!!.contains("input=万科A") && complexQuery!!.contains("addHistory=false"))
        assertShown(findText(content, "西湖区转塘地块")!!)
        assertShown(findText(content, "120000万元")!!)
        // Once results show, the history container is hidden.
        assertFalse(activity.findViewById<View>(R.id.ll_histroy_container).isShown)
        // The unknown block is skipped; the known one is the only box.
        assertEquals(1, (content as ViewGroup).childCount)

        // The more link of the land block carries the block's ticker property on to the full list.
        val more = findText(content, app.getString(R.string.search_more))!!
        assertShown(more)
        more.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(EstateLandMoreActivity::class.java.name, next.component!!.className)
        assertEquals("000002", next.getStringExtra("ticker"))
        // Opened from a link, the keyword is not kept in the history.
        assertFalse(SearchHistoryManager.getHistoryData().contains("万科A"))
    }

    @Test
    fun theRelatedCompaniesBoxShowsTheServedCompaniesAndItsMoreOpensTheFullList() {
        // The related-companies block carries no properties; its list is keyed by the partyID from
        // the basic info, P2 here.
        blocks = """[{"type":"COMPANY_RELATIVE","title":"相关公司","vrResultSize":3}]"""
        val activity = open("万科A")
        val content = activity.findViewById<View>(R.id.ll_content)
        assertTrue(idleUntil { findText(content, "招商蛇口(001979)") != null })
        assertShown(findText(content, "招商蛇口(001979)")!!)
        // The market value in hundred millions, the units row above the rows.
        assertShown(findText(content, "850")!!)
        assertShown(findText(content, "PE(TTM)")!!)

        findText(content, app.getString(R.string.search_more))!!.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CompanyRelativeListActivity::class.java.name, next.component!!.className)
        assertEquals("P2", next.getStringExtra("BUNDLE_PART_KEY"))
        // The full list asks the same served endpoint and also shows the PE of 12.5.
        val list = Robolectric.buildActivity(CompanyRelativeListActivity::class.java, next).setup().visible().get()
        assertTrue(idleUntil { findText(list.window.decorView, "招商蛇口(001979)") != null })
        assertShown(findText(list.window.decorView, "12.5")!!)
    }

    @Test
    fun theStockBoxShowsTheServedQuoteOfTheBlocksTicker() {
        blocks = """[{"type":"COMPANY_MARKET","title":"行情","properties":{"ticker":"000002"}}]"""
        val activity = open("万科A")
        val content = activity.findViewById<View>(R.id.ll_content)
        // lastPrice 10.5 is printed with two decimals; waiting for it means the quote has been
        // requested.
        assertTrue(idleUntil { findText(content, "10.50") != null })
        // The ticker sent for the quote comes from the block's properties.
        assertTrue(tickerQuery!!.contains("ticker=000002"))
        assertShown(findText(content, "万科A")!!)
        assertShown(findText(content, "10.50")!!)
        // A rise: the change with its sign, in the rise colour.
        val change = findText(content, "+0.50")!!
        assertShown(change)
        assertEquals(androidx.core.content.ContextCompat.getColor(app, R.color.color_R1), change.currentTextColor)
        // The coloured quote sits in the box, whose tap opens the stock.
        assertShown(content.findViewById(R.id.ll_color_container))
        val box = content.findViewById<View>(R.id.ll_stock_detail_container)
        assertShown(box)
        box.performClick()
        // Idling the main looper runs anything the click queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.calnetor.iia.stockmarket.marketv4.StockDetailV4Activity", started.component!!.className)
        assertEquals("000002", started.getStringExtra("ticker"))
    }

    @Test
    fun aMedicineCategoryInItsBoxStartsASearchOfThatCategory() {
        // A block whose category and subcategory come only from its properties; no further request
        // is served for it.
        blocks = """[{"type":"WEST_MEDICAL_INFO","title":"药品分类","properties":{"categoryName":"抗肿瘤药","subCategoryName":"靶向药"}}]"""
        val activity = open("吉非替尼")
        val content = activity.findViewById<View>(R.id.ll_content)
        assertTrue(idleUntil { findText(content, "靶向药") != null })
        assertShown(findText(content, "药品分类")!!)
        val category = findText(content, "抗肿瘤药")!!
        assertShown(category)
        // Tapping the category reopens the search screen with the category as its keyword.
        category.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchMainActivity::class.java.name, next.component!!.className)
        assertEquals("抗肿瘤药", next.getStringExtra("keyword"))
    }

    @Test
    fun theMedicineBoxListsTheServedMedicinesWhoseNameStartsItsSearch() {
        // The block's ticker property is passed to the full list as TICKER_KEY.
        blocks = """[{"type":"CHINESE_MEDICINAL","title":"中药","properties":{"ticker":"002603"}}]"""
        val activity = open("以岭药业")
        val content = activity.findViewById<View>(R.id.ll_content)
        assertTrue(idleUntil { findText(content, "连花清瘟胶囊") != null })
        assertShown(findText(content, "2020-05-12")!!)
        assertShown(findText(content, "胶囊剂")!!)
        // Tapping a medicine name starts a new search for that name.
        findText(content, "连花清瘟胶囊")!!.performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchMainActivity::class.java.name, search.component!!.className)
        assertEquals("连花清瘟胶囊", search.getStringExtra("keyword"))

        findText(content, app.getString(R.string.search_more))!!.performClick()
        val more = shadowOf(app).nextStartedActivity
        assertEquals(ChineseMedicinalActivity::class.java.name, more.component!!.className)
        assertEquals("002603", more.getStringExtra("TICKER_KEY"))
        val list = Robolectric.buildActivity(ChineseMedicinalActivity::class.java, more).setup().visible().get()
        assertTrue(idleUntil { findText(list.window.decorView, "连花清瘟胶囊") != null })
        assertShown(findText(list.window.decorView, "每粒装0.35g")!!)
    }

    @Test
    fun theHistoryShowsAndATypedSearchIsKeptInIt() {
        // Stored before open, so the first history load has a row to show.
        SearchHistoryManager.addHistory("茅台")
        val activity = open(null)
        val history = activity.findViewById<View>(R.id.ll_histroy_container)
        assertTrue(idleUntil { findText(history, "茅台") != null })
        assertShown(findText(history, "茅台")!!)

        val bar = activity.findViewById<DYSearchBar>(R.id.search_bar)
        bar.editText.editText.setText("万科A")
        // The IME search action starts a typed search, sent with addHistory=true; the keyword goes
        // to the front of the local history.
        bar.editText.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val content = activity.findViewById<View>(R.id.ll_content)
        assertTrue(idleUntil { findText(content, "西湖区转塘地块") != null })
        assertTrue(complexQuery!!.contains("addHistory=true"))
        assertFalse(history.isShown)
        assertEquals(listOf("万科A", "茅台"), SearchHistoryManager.getHistoryData())

        // Typing again shows the history; its clear button empties it.
        bar.editText.editText.setText("")
        // Emptying the text brings the history back, now with the typed word first.
        assertTrue(idleUntil { findText(history, "万科A") != null })
        val clear = activity.findViewById<View>(R.id.tv_clear_history)
        assertShown(clear)
        clear.performClick()
        // Clearing is checked on the store at once; the page is expected to catch up, hence the
        // poll below.
        assertTrue(SearchHistoryManager.getHistoryData().isEmpty())
        // The empty history: the no-data state in place of the list, no title row.
        assertTrue(idleUntil { !activity.findViewById<View>(R.id.ll_historyTitle).isShown })
        assertShown(history.findViewById(R.id.common_status_view))
        assertNull(findText(history, "万科A"))
    }

    @Test
    fun textThatNamesNoStockShowsTheHistory() {
        val activity = open(null)
        val history = activity.findViewById<View>(R.id.ll_histroy_container)
        // Waiting for the empty state means the first load has finished before a word is added.
        assertTrue(idleUntil { history.findViewById<View>(R.id.common_status_view).isShown })
        // Added after that load, so the word can only appear if the history is loaded again.
        SearchHistoryManager.addHistory("茅台")
        // No stock in the table starts so: the history is loaded again in place of stock rows.
        activity.findViewById<DYSearchBar>(R.id.search_bar).editText.editText.setText("无此股")
        assertTrue(idleUntil { findText(history, "茅台") != null })
        assertShown(findText(history, "茅台")!!)
    }

    @Test
    fun anAnswerWithoutBlocksKeepsThePageEmptyAndAddsNoHistory() {
        // An answer with an empty block list.
        blocks = "[]"
        val activity = open(null)
        val bar = activity.findViewById<DYSearchBar>(R.id.search_bar)
        bar.editText.editText.setText("无此物")
        bar.editText.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // No content will appear to wait for, so the test waits for the request itself.
        assertTrue(idleUntil { complexQuery != null })
        val content = activity.findViewById<ViewGroup>(R.id.ll_content)
        assertTrue(idleUntil { content.isShown })
        // The content area shows but holds no boxes.
        assertEquals(0, content.childCount)
        // A typed search whose answer names no blocks is not added to the history.
        assertNull(SearchHistoryManager.getHistoryData().firstOrNull { it == "无此物" })
    }
}
