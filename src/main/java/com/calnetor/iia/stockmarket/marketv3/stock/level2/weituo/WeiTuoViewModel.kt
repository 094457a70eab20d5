/*
 * Holds two pages of order-book entrust records, one for sells and one for buys, each kept sorted
 * by descending index. It fetches more records through level2Service and publishes them to
 * entrustList as rows that pair a sell with a buy. Upward loads take up to 100 records and are
 * added at the front; getDownEntrustList adds batches of 20 at the end. Every batch is mapped
 * inside the Rx chain, where the shared lists are changed and refreshUpDownIndex records the index
 * bounds that the next request uses. start clears both lists and resets those bounds before a new
 * security is loaded.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.weituo

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.irr.rrp_api.stock.level2.bean.EntrustListBean

class WeiTuoViewModel: Level2ViewModel() {

    // 委卖
    private val sellList = mutableListOf<RvWrapper.Item>()

    // 委买
    private val buyList = mutableListOf<RvWrapper.Item>()

    // up: 向上加载的边界序号
    private var upSellIndex: Int? = null
    private var upBuyIndex: Int? = null

    /**
     * Becomes true when a downward batch returns both sides empty; the first upward load sets it
     * from whether that batch was empty. start does not reset it.
     */
    var isAllLoaded = false

    /**
     * Each post is a new ArrayList, so observers get a list separate from the one that was built.
     */
    var entrustList = MutableLiveData<List<RvWrapper.CellBean>>()

    // down: 向下加载的边界序号
    private var downSellIndex: Int? = null
    private var downBuyIndex: Int? = null

    /**
     * The quote request runs first, and an upward entrust batch is always requested after it,
     * whichever exchange status applies.
     */
    override fun request5r10Level(tenPrices: Boolean?) {
        if (getExchangeLevel2Status()) {
            getLevel2Data()
        } else {
            getLevel1Data()
        }
        getUpEntrustList()
    }

    /**
     * Sets these inherited flags to true at construction, before start or any request runs.
     */
    init {
        pricesModel.value = true
        isShLevel2Open = true
        isSzLevel2Open = true
    }

    override fun start(secId: String) {
        sellList.clear()
        buyList.clear()
        refreshUpDownIndex(sellList, buyList)
        super.start(secId)
    }

    override fun notifyLevel2DataChanged() {
        super.notifyLevel2DataChanged()

        // Rows are rebuilt only when tenPrices is empty and some entrust list has already been
        // posted.
        if (tenPrices.value != null) {
            return
        }
        if (entrustList.value == null) {
            return
        }
        // Rows hold the same Item objects, so updating prevClosePrice here is seen in the rebuilt
        // rows.
        sellList.forEach {
            it.prevClosePrice = prevClosePrice
        }
        buyList.forEach {
            it.prevClosePrice = prevClosePrice
        }
        entrustList.postValue(ArrayList(setEntrustList()))
    }

    fun getDownEntrustList() {
        // When neither side holds any record, both bounds are null and no request is sent.
        if (downSellIndex != null || downBuyIndex != null) {
            level2Service.getEntrustList(getTickerBySecId(), downSellIndex, downBuyIndex, "D", 20)
                .map {
                    if (it.buyList.isEmpty() && it.sellList.isEmpty()) {
                        isAllLoaded = true
                    }

                    // The batch is sorted by descending index and appended, which keeps the order
                    // when its indices are below the current last one.
                    sellList.addAll(setSellList(it.sellList.sortedWith(kotlin.Comparator { o1, o2 ->
                        o2.index.compareTo(o1.index)
                    })))
                    buyList.addAll(setBuyList(it.buyList.sortedWith(kotlin.Comparator { o1, o2 ->
                        o2.index.compareTo(o1.index)
                    })))

                    refreshUpDownIndex(sellList, buyList)

                    setEntrustList()
                }
                .subscribe(object : NextObserver<List<RvWrapper.CellBean>>() {
                    override fun onNext(t: List<RvWrapper.CellBean>) {
                        // Items built inside map may carry an older prevClosePrice, so every item
                        // is refreshed before posting.
                        sellList.forEach {
                            it.prevClosePrice = prevClosePrice
                        }
                        buyList.forEach {
                            it.prevClosePrice = prevClosePrice
                        }
                        entrustList.postValue(ArrayList(t))
                    }

                    // Errors are only printed and nothing is posted.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        }
    }

    private fun getUpEntrustList() {
        // Stays null when the side is empty, so the first call sends null. Otherwise it starts one
        // above the highest index held, e.g. upSellIndex 57 gives 58.
        val startSellIndex = upSellIndex?.plus(1)
        val startBuyIndex = upBuyIndex?.plus(1)
        level2Service.getEntrustList(getTickerBySecId(), startSellIndex, startBuyIndex, "U", 100)
            .map {
                // The loaded state is decided only on the very first upward load, when neither
                // side has a bound yet.
                if (upSellIndex == null && upBuyIndex == null) {
                    isAllLoaded = it.sellList.isEmpty() && it.buyList.isEmpty()
                }
                if (it.sellList.size > 0) {
                    // Newer records are inserted at position 0, ahead of the existing highest
                    // index.
                    sellList.addAll(0, setSellList(it.sellList.sortedWith(kotlin.Comparator { o1, o2 ->
                        o2.index.compareTo(o1.index)
                    })))

                }
                if (it.buyList.size > 0) {
                    buyList.addAll(0, setBuyList(it.buyList.sortedWith(kotlin.Comparator { o1, o2 ->
                        o2.index.compareTo(o1.index)
                    })))
                }

                refreshUpDownIndex(sellList, buyList)

                setEntrustList()
            }
            .subscribe(object : NextErrorObserver<List<RvWrapper.CellBean>>() {
                override fun onNext(t: List<RvWrapper.CellBean>) {
                    sellList.forEach {
                        it.prevClosePrice = prevClosePrice
                    }
                    buyList.forEach {
                        it.prevClosePrice = prevClosePrice
                    }
                    entrustList.postValue(ArrayList(t))
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Turns each bean into an Item carrying its time, price, volume, index and the current
     * prevClosePrice, keeping input order. The nested also/let chain only wraps each item in a
     * one-element list and appends it.
     */
    private fun setSellList(list: List<EntrustListBean.SellListBean>): List<RvWrapper.Item> {
        return mutableListOf<RvWrapper.Item>().also {
            list.forEach {entrustSell ->
                RvWrapper.Item(entrustSell.time, entrustSell.price, prevClosePrice, entrustSell.volume).also {
                    it.index = entrustSell.index
                }.also {
                    it
                }.let {
                    mutableListOf<RvWrapper.Item>().also { list ->
                        list.add(it)
                    }
                }.also {
                    list ->
                    it.addAll(list)
                }
            }
        }
    }

    /**
     * Works the same way as setSellList, but for buy beans.
     */
    private fun setBuyList(list: List<EntrustListBean.BuyListBean>): List<RvWrapper.Item> {
        return mutableListOf<RvWrapper.Item>().also {
            list.forEach {entrustBuy ->
                RvWrapper.Item(entrustBuy.time, entrustBuy.price, prevClosePrice, entrustBuy.volume).also {
                    it.index = entrustBuy.index
                }.also {
                    it
                }.let {
                    mutableListOf<RvWrapper.Item>().also { list ->
                        list.add(it)
                    }
                }.also {
                        list ->
                    it.addAll(list)
                }
            }
        }
    }

    /**
     * Builds one row per position up to the longer list, using a "--" placeholder for the shorter
     * side. For example, 3 sells and 5 buys give 5 rows, and rows 3 and 4 have placeholder sells.
     */
    private fun setEntrustList(): List<RvWrapper.CellBean> {
        val size = if (buyList.size > sellList.size) {
            buyList.size
        } else {
            sellList.size
        }
        return mutableListOf<RvWrapper.CellBean>().also {
            for (index in 0 until size) {
                val entrustSell = if (sellList.size > index) {
                    sellList[index]
                } else {
                    null
                } ?: RvWrapper.Item("--", 0.0, 0.0, 0)

                val entrustBuy = if (buyList.size > index) {
                    buyList[index]
                } else {
                    null
                } ?: RvWrapper.Item("--", 0.0, 0.0, 0)

                RvWrapper.CellBean(entrustSell, entrustBuy).let {
                    mutableListOf<RvWrapper.CellBean>().also { list ->
                        list.add(it)
                    }
                }.also { list ->
                    it.addAll(list)
                }
            }
        }
    }

    /**
     * Because the lists are in descending order, first is the highest index and last the lowest.
     * For example, sells [60…41] give upSellIndex 60 and downSellIndex 41. An empty side nulls
     * both of its bounds.
     */
    private fun refreshUpDownIndex(sellList: List<RvWrapper.Item>, buyList: List<RvWrapper.Item>) {

        if (sellList.isNotEmpty()) {
            upSellIndex = sellList.first().index
            downSellIndex = sellList.last().index
        } else {
            upSellIndex = null
            downSellIndex = null
        }

        if (buyList.isNotEmpty()) {
            upBuyIndex = buyList.first().index
            downBuyIndex = buyList.last().index
        }else {
            upBuyIndex = null
            downBuyIndex = null
        }

        // A lowest index of 0 is stored as -1, so the next downward request sends -1 rather than
        // 0.
        downSellIndex?.takeIf { it == 0 }?.run {
            downSellIndex?.run {
                downSellIndex = -1
            }
        }

        // The buy side gets the same 0 to -1 replacement.
        downBuyIndex?.takeIf { it == 0 }?.run {
            downBuyIndex?.run {
                downBuyIndex = -1
            }
        }
    }
}
