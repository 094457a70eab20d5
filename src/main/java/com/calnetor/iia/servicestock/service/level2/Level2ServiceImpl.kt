/*
 * Implements the level-2 market data service on top of Request, and most endpoints return their
 * payload in data as Base64 AES ciphertext of a JSON document. Each such stream decrypts that text
 * with AesUtils and parses it into beans. The ten-price, entrust and deal streams first filter out
 * responses with a negative code or null data. The fifty-price and status streams have no filter
 * and make the same check only inside map. getTenPrices also reshapes the order book,
 * getEntrustList splits entries into buy and sell lists, and purchase and status checks return
 * fixed values when no user is logged in.
 */
package com.calnetor.iia.servicestock.service.level2

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.rrp_api.stock.level2.ILevel2Service
import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean
import com.calnetor.irr.rrp_api.stock.level2.bean.EntrustListBean
import com.calnetor.irr.rrp_api.stock.level2.bean.EntrustListBeanV2
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean
import com.calnetor.irr.rrp_api.stock.level2.bean.Level2StatusBean
import com.calnetor.irr.rrp_api.stock.level2.bean.TenPricesBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable

import java.lang.reflect.Type

class Level2ServiceImpl: ILevel2Service {
    /**
     * One Request holds the Retrofit service built in its init block and is reused for every call
     * on this instance.
     */
    private val request = Request()

    /**
     * Resolved through ARouter on first use; checkPurchaseStatus is the only member that reads it,
     * so only that call triggers the lookup.
     */
    private val balanceService: IBalanceService by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    override fun init(context: Context) {
    }

    /**
     * Logged-out users are reported as not purchased without any network call; otherwise the
     * balance service's purchase status for LEVEL2_10_BOOK is reduced to its isPurchase flag.
     */
    override fun checkPurchaseStatus(): Observable<Boolean> {
        return if (User.isLogin()) {
            balanceService.fetchPurchaseStatus(EMallToolKit.LEVEL2_10_BOOK).map {
                it.isPurchase
            }
        } else {
            Observable.just(false)
        }
    }

    override fun getTenPrices(secId: String): Observable<TenPricesBean> {
        // The filter drops failed or empty responses, so the same condition inside map is always
        // true when map runs.
        return request.getTenPrices(secId).filter { it.code >= 0 && it.data != null }.map {
            var result: TenPricesBean? = null
            if (it.code >= 0 && it.data != null) {
                val decryptData = AesUtils.decrypt(it.data)
                result =
                        GsonUtils.changeGsonToBean(decryptData, TenPricesBean::class.java)
                val askBookList = result.askBook
                val bidBookList = result.bidBook
                // Each prices50 entry gets a non-null orderBook, then its detail fields are copied
                // onto the first level of the matching side: side S onto askBook[0], side B onto
                // bidBook[0]. Fields not assigned in the apply blocks keep their parsed values,
                // and with several entries for one side the last one wins.
                result.prices50.forEach { item ->
                    if (item.orderBook == null) {
                        item.orderBook = mutableListOf()
                    }
                    if ("S" == item.side && askBookList != null && askBookList.isNotEmpty()) {
                        askBookList[0].apply {
                            orderNum = item.orderNum
                            dataTime = item.dataTime
                            exchangeCD = item.exchangeCD
                            noOrder = item.noOrder
                            orderBook = item.orderBook
                            shortNM = item.shortNM
                            side = item.side
                            ticker = item.ticker
                        }
                    }
                    if ("B" == item.side && bidBookList != null && bidBookList.isNotEmpty()) {
                        bidBookList[0].apply {
                            orderNum = item.orderNum
                            dataTime = item.dataTime
                            exchangeCD = item.exchangeCD
                            noOrder = item.noOrder
                            orderBook = item.orderBook
                            shortNM = item.shortNM
                            side = item.side
                            ticker = item.ticker
                        }
                    }
                }
                // Pads each side to ten levels with blank FiftyPricesBean entries, e.g. an askBook
                // of 7 gains 3 blanks. Null lists and lists of ten or more are left unchanged.
                if (askBookList != null && askBookList.size < 10) {
                    val innerList = mutableListOf<FiftyPricesBean>()
                    for (index in 0 until (10 - askBookList.size)) {
                        val bean = FiftyPricesBean()
                        innerList.add(bean)
                    }
                    askBookList.addAll(innerList)
                }
                if (bidBookList != null && bidBookList.size < 10) {
                    val innerList = mutableListOf<FiftyPricesBean>()
                    for (index in 0 until (10 - bidBookList.size)) {
                        val bean = FiftyPricesBean()
                        innerList.add(bean)
                    }
                    bidBookList.addAll(innerList)
                }
            }
            result
        }
    }

    override fun getFiftyPrices(ticker: String): Observable<List<FiftyPricesBean>> {
        // No filter here, so a failed response reaches map and takes the branch that leaves result
        // unset.
        return request.getFiftyPrices(ticker).map {
            var result: List<FiftyPricesBean>? = null
            if (it.code >= 0 && it.data != null) {
                val decryptData = AesUtils.decrypt(it.data)
                // The cast to List<FiftyPricesBean> is unchecked at runtime because of generic
                // erasure; element types come from what the helper builds.
                result =
                        GsonUtils.changeGsonToList(decryptData, FiftyPricesBean::class.java)
                        as List<FiftyPricesBean>
            }
            result
        }
    }

    override fun getEntrustList(ticker: String, sellIndex: Int?, buyIndex: Int?,
                                side: String, size: Int?): Observable<EntrustListBeanV2> {
        // Request merges sellIndex and buyIndex into one index according to side before the call.
        return request.getEntrustList(ticker, sellIndex, buyIndex, side, size)
                .filter { it.code >= 0 && it.data != null }
                .map {
                    var result: EntrustListBeanV2? = null
                    if (it.code >= 0 && it.data != null) {
                        val decryptData = AesUtils.decrypt(it.data)
                        result = GsonUtils.changeGsonToBean(decryptData, EntrustListBeanV2::class.java)
                        // Both lists are replaced with fresh empty ones, so they hold only entries
                        // rebuilt from list below.
                        result.buyList = mutableListOf()
                        result.sellList = mutableListOf()
                        // Entries with orderType D are skipped. Side 0 goes to buyList and side 1
                        // to sellList, and any other side value is dropped. Only index, number,
                        // price, time and volume are carried over.
                        result.list?.let { entrustBeans ->
                            entrustBeans.filter {
                                "D" != it.orderType
                            }.forEach { entrustBean ->
                                when (entrustBean.side) {
                                    0 -> { //买入
                                        result?.buyList?.add(EntrustListBean.BuyListBean().apply {
                                            index = entrustBean.index
                                            number = entrustBean.number
                                            price = entrustBean.price
                                            time = entrustBean.time
                                            volume = entrustBean.volume
                                        })
                                    }
                                    1 -> { //卖出
                                        result?.sellList?.add(EntrustListBean.SellListBean().apply {
                                            index = entrustBean.index
                                            number = entrustBean.number
                                            price = entrustBean.price
                                            time = entrustBean.time
                                            volume = entrustBean.volume
                                        })
                                    }
                                }
                            }
                        }
                    }
                    result
                }
    }

    override fun getDealList(ticker: String, index: Int?, side: String, size: Int?): Observable<List<DealListBean>> {
        return request.getDealList(ticker, index, side, size)
                .filter { it.code >= 0 && it.data != null }
                .map {
                    var result: List<DealListBean>? = null
                    if (it.code >= 0 && it.data != null) {
                        val decryptData = AesUtils.decrypt(it.data)
                        // The TypeToken keeps the generic element type, so Gson builds
                        // DealListBean objects rather than maps.
                        val listType: Type = object : TypeToken<List<DealListBean?>?>() {}.type
                        result = Gson().fromJson(decryptData, listType)
                    }
                    result
                }
    }

    override fun getLevel2Status(): Observable<Level2StatusBean> {
        // Logged out yields a default Level2StatusBean with no request made.
        return if (User.isLogin()) {
            request.getLevel2Status().map {
                var result: Level2StatusBean? = null
                // The status payload is not encrypted; data already arrives parsed as a
                // Level2StatusBean.
                if (it.code >= 0 && it.data != null) {
                    result = it.data
                }
                result
            }
        } else {
            Observable.just(Level2StatusBean())
        }
    }
}
