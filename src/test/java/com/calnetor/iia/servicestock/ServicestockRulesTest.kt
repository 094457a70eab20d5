/*
 * Reaches the quote services only through the router and checks the requests they send to a local
 * server and the objects they return. setUp registers the servicestock route group with the test
 * router before each test. Each test opens a LocalServer, mapping paths to bodies, inside use, so
 * the server closes when the block ends. The test then calls a service, blocks on its observable,
 * and compares server.asked with the paths and queries received. Level-2 bodies are wrapped by
 * encrypted, which matches the encrypted data the service decrypts.
 */
package com.calnetor.iia.servicestock

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$servicestock`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.servicestock.service.level2.AesUtils
import com.calnetor.irr.rrp_api.servicestock.IStockKlineService
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.TimeSharingService
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import com.calnetor.irr.rrp_api.servicestock.MarketEnum
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket
import com.calnetor.irr.rrp_api.stock.level2.ILevel2Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The quote services as their callers reach them through the router: level-2 books and orders,
 * and the stock code table.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ServicestockRulesTest {

    @Before
    fun setUp() {
        // Without this group the navigation by interface type below would find no implementation.
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), `ARouter$$Group$$servicestock`())
    }

    /**
     * Encrypts the JSON with the AesUtils the service uses, then quotes it as a JSON string under
     * data, next to code 1.
     */
    private fun encrypted(json: String) = """{"code":1,"data":${org.json.JSONObject.quote(AesUtils.encrypt(json))}}"""

    @Test
    fun tenPricesAreDecryptedAndEachBookFilledToTenWithTheQueueOnTop() {
        // Two asks and one bid; the S row of prices50 gives the first ask its order count and
        // queue, and the B row gives the first bid a count and no queue.
        val book = """{"ticker":"000001","askBook":[{"price":10.1},{"price":10.2}],"bidBook":[{"price":10.0}],
            "prices50":[{"side":"S","orderNum":7,"orderBook":[100,200]},{"side":"B","orderNum":3}]}"""
        LocalServer(mapOf("/rrp_market/mobile/level2/10prices" to encrypted(book))).use { server ->
            val service = ARouter.getInstance().navigation(ILevel2Service::class.java)
            val prices = service.getTenPrices("000001.XSHE").blockingFirst()
            assertEquals("/rrp_market/mobile/level2/10prices?securityID=000001.XSHE", server.asked.single())
            // Both books are padded to ten rows, from two asks and one bid.
            assertEquals(10, prices.askBook.size)
            assertEquals(10, prices.bidBook.size)
            assertEquals(10.1, prices.askBook[0].price, 0.0)
            assertEquals(7, prices.askBook[0].orderNum)
            assertEquals(listOf(100, 200), prices.askBook[0].orderBook)
            assertEquals(3, prices.bidBook[0].orderNum)
            // A side with no orderBook gets an empty list, not null.
            assertEquals(emptyList<Int>(), prices.bidBook[0].orderBook)
        }
    }

    @Test
    fun entrustListAsksFromTheNearerIndexAndSplitsBuysFromSellsWithoutCancellations() {
        val orders = """{"list":[{"orderType":"A","side":0,"index":1,"price":10.0,"volume":100},
            {"orderType":"D","side":0,"index":2,"price":10.0,"volume":300},
            {"orderType":"A","side":1,"index":3,"price":10.1,"volume":200}]}"""
        LocalServer(mapOf("/rrp_market/mobile/level2/entrustListMix" to encrypted(orders))).use { server ->
            val service = ARouter.getInstance().navigation(ILevel2Service::class.java)
            // Direction D asks from the first index, 5, and U from the second, 9, as the recorded
            // URLs show.
            val down = service.getEntrustList("000001", 5, 9, "D", 20).blockingFirst()
            service.getEntrustList("000001", 5, 9, "U", 20).blockingFirst()
            assertEquals(listOf("/rrp_market/mobile/level2/entrustListMix?ticker=000001&index=5&side=D&size=20",
                "/rrp_market/mobile/level2/entrustListMix?ticker=000001&index=9&side=U&size=20"), server.asked)
            // The orderType D entry, volume 300, is dropped; of the A entries, side 0 lands in
            // buyList and side 1 in sellList.
            assertEquals(listOf(100), down.buyList.map { it.volume })
            assertEquals(listOf(200), down.sellList.map { it.volume })
        }
    }

    @Test
    fun stockTableLooksStocksUpByExchangeCodeSecidAndKind() {
        // Code 000001 appears twice, in different markets, so lookups need the market or the secid
        // to tell them apart.
        val table = """{"code":1,"data":[
            {"code":"000001","name":"平安银行","secid":"000001.XSHE","pinyin":"payh","type":"stock","market":"XSHE"},
            {"code":"000001","name":"上证指数","secid":"000001.XSHG","pinyin":"szzs","type":"index","market":"XSHG"},
            {"code":"00700","name":"腾讯控股","secid":"00700.XHKG","pinyin":"txkg","type":"stock","market":"XHKG"}]}"""
        LocalServer(mapOf("/rrp_market/mobile/stock/table" to table)).use {
            val service = ARouter.getInstance().navigation(IStockTableService::class.java)
            // initDb loads the served table and emits true; every lookup below depends on it
            // having run.
            assertTrue(service.initDb().blockingFirst())
            assertEquals("上证指数", service.queryStock("000001", EStockMarket.XSHG)!!.name)
            assertEquals("平安银行", service.query("000001.XSHE")!!.name)
            // Searched under XSHE_XSHG, the stock listed as XHKG is not returned.
            assertNull(service.queryStock("00700", EStockMarket.XSHE_XSHG))
            // TX matches the pinyin txkg, so pinyin is matched regardless of case.
            assertEquals(listOf("腾讯控股"), service.search("TX", 10, null).blockingFirst().map { it.name })
            // All three codes contain 0, and the limit of 1 caps the result.
            assertEquals(1, service.search("0", 1, null).blockingFirst().size)
            // 600000 is not in the table and is left out instead of failing the whole list.
            assertEquals(listOf("平安银行"), service.queryStockListSafe(arrayOf("600000", "000001"), EStockMarket.XSHE).blockingFirst().map { it.name })
            assertEquals("上证指数", service.getStockInfoByType("000001", MarketEnum.INDEX).blockingFirst().name)
            // 399001 is not in the table, so the observable errors; materialize turns the error
            // into a notification the test can inspect.
            assertTrue(service.getStockInfoByType("399001", MarketEnum.INDEX).materialize().blockingFirst().isOnError)
            // The older API's interface reaches the same table.
            val older = ARouter.getInstance().navigation(com.calnetor.iia.servicestock_api.IStockTableService::class.java)
            assertEquals("平安银行", older.queryStock("000001", EStockMarket.XSHE).name)
        }
    }

    @Test
    fun klinePagesAskTheirBarCountsAndAnOlderPageDropsItsOverlappingBar() {
        val bars = """{"code":1,"data":{"isStart":false,"kline":[{"date":"2024-01-02","close":10.0},{"date":"2024-01-03","close":10.5}]}}"""
        val charts = """{"code":1,"data":[{"status":"trading"},null]}"""
        LocalServer(mapOf("/rrp_market/mobile/kline" to bars, "/rrp_market/mobile/timeSharing/batch" to charts)).use { server ->
            val service = ARouter.getInstance().navigation(IStockKlineService::class.java)
            // A count of 100 asks num=99 for the first page with needCkn=true.
            assertEquals(2, service.getStockKlineData("000001", EKlineType.DAY, 100, 1, "20240103", "stock", 0).blockingFirst().kline.size)
            // A later page asks num=101 and needCkn=false, and of the two served bars only the
            // first remains.
            val older = service.loadMoreStockKlineData("000001", EKlineType.DAY, 100, "20240102", "stock", 0).blockingFirst()
            assertEquals(listOf("2024-01-02"), older.kline.map { it.date })
            // No settings service: prices adjusted as before (-1). The market pages of earlier tests may still poll the gateway.
            assertEquals(listOf("/rrp_market/mobile/kline?ticker=000001&fuquan=-1&klineType=DAY&date=20240103&flag=1&num=99&type=stock&needCkn=true",
                "/rrp_market/mobile/kline?ticker=000001&fuquan=-1&klineType=DAY&date=20240102&flag=1&num=101&type=stock&needCkn=false"),
                server.asked.filter { it.startsWith("/rrp_market/mobile/kline") })

            // Several secids go comma-separated in one batch request; a null in the served array
            // stays null, so positions line up with the request.
            val several = ARouter.getInstance().navigation(TimeSharingService::class.java).getTimeSharingDatas("000001.XSHE,600000.XSHG").blockingFirst()
            assertEquals(listOf("trading", null), several.map { it?.status })
        }
    }

    @Test
    fun anOlderKlinePageWithNoBarsLoadsAsEmpty() {
        // isStart true with an empty kline list.
        LocalServer(mapOf("/rrp_market/mobile/kline" to """{"code":1,"data":{"isStart":true,"kline":[]}}""")).use {
            val service = ARouter.getInstance().navigation(IStockKlineService::class.java)
            // With no bars there is nothing to drop, and the page loads as empty rather than
            // failing.
            assertEquals(0, service.loadMoreStockKlineData("000001", EKlineType.DAY, 100, "20240102", "stock", 0).blockingFirst().kline.size)
        }
    }
}
