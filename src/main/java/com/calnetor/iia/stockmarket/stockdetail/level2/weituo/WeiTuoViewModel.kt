/*
 * Pages a level-2 entrust list in both directions. It keeps separate sell and buy item lists and
 * merges them row by row into CellBean pairs that it posts to entrustList. request5r10Level runs
 * getUpEntrustList, which sends direction "U" with the first known indexes and prepends the
 * results; getDownEntrustList sends "D" with the last known indexes and appends them. After each
 * fetch, refreshUpDownIndex moves the four cursors to the list ends and setEntrustList rebuilds
 * the rows. notifyLevel2DataChanged reapplies prevClosePrice to every item and reposts.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.weituo

import androidx.lifecycle.MutableLiveData

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.stockmarket.stockdetail.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.stockdetail.level2.weituo.RvWrapper.CellBean
import com.calnetor.iia.stockmarket.stockdetail.level2.weituo.RvWrapper.Item
import com.calnetor.irr.rrp_api.stock.level2.bean.EntrustListBean

class WeiTuoViewModel : Level2ViewModel() {
    var isAllLoaded = false
    /**
     * Index of the first sell item, sent as the "U" cursor; it is null until a page returns sells,
     * so the first request carries no cursor.
     */
    private var upSellIndex: Int?= null
    /**
     * Index of the last sell item, sent as the "D" cursor; refreshUpDownIndex turns a 0 into -1.
     */
    private var downSellIndex: Int? = null
    private var sellList = mutableListOf<Item>()
    private var upBuyIndex: Int?= null
    private var downBuyIndex: Int?= null
    private var buyList = mutableListOf<Item>()
    var entrustList = MutableLiveData<MutableList<CellBean>>()
    init {
        pricesModel.value = true
    }
    override fun checkPurchaseStatus() {
        level2Purchased = true
    }

    override fun request5r10Level(tenPrices: Boolean?) {
        getLevel2Data()
        getUpEntrustList()
    }
    override fun notifyLevel2DataChanged() {
        super.notifyLevel2DataChanged()
        // Reposts only when tenPrices holds no value, and only after entrustList already has rows,
        // so nothing is posted before the first fetch.
        if (tenPrices.value == null) {
            entrustList.value?.let {
                sellList.forEach { item ->
                    item.prevClosePrice = prevClosePrice
                }
                buyList.forEach { item ->
                    item.prevClosePrice = prevClosePrice
                }
                entrustList.postValue(setEntrustList().toMutableList())
            }
        }
    }

    fun getDownEntrustList() {
        // Runs only when an earlier fetch produced at least one sell or buy item; otherwise no
        // request is made.
        if (downSellIndex != null || downBuyIndex != null) {
            level2Service.getEntrustList(tickerBySecId, downSellIndex, downBuyIndex, "D", 20)
                    .map {
                        // Both sides empty marks the list fully loaded; nothing here ever resets
                        // the flag to false.
                        if (it.buyList.isEmpty() && it.sellList.isEmpty()) {
                            isAllLoaded = true
                        }
                        sellList.addAll( setSellList(it.sellList))
                        buyList.addAll( setBuyList(it.buyList))
                        refreshUpDownIndex(sellList, buyList)
                        setEntrustList()
                    }.subscribe(object : NextObserver<List<CellBean>>() {
                        override fun onNext(t: List<CellBean>) {
                            sellList.forEach { item ->
                                item.prevClosePrice = prevClosePrice
                            }
                            buyList.forEach { item ->
                                item.prevClosePrice = prevClosePrice
                            }
                            entrustList.postValue(t.toMutableList())
                        }

                        override fun onError(e: Throwable) {
                            // On failure, rows are rebuilt from the lists already held, so
                            // observers still get a value.
                            entrustList.postValue(setEntrustList().toMutableList())
                        }
                    })
        }
    }

    private fun getUpEntrustList() {
        level2Service.getEntrustList(tickerBySecId, upSellIndex, upBuyIndex, "U", 20)
                .map {
                    // The flag is computed only on the very first up request, when both cursors
                    // are still null; later up pages leave it unchanged.
                    if (upSellIndex == null && upBuyIndex == null){
                        isAllLoaded =it.sellList.isEmpty() && it.buyList.isEmpty()
                    }
                    // Each page goes in as a block at position 0, ahead of the existing items,
                    // with the page's own order kept.
                    sellList.addAll(0, setSellList(it.sellList))
                    buyList.addAll(0, setBuyList(it.buyList))
                    refreshUpDownIndex(sellList, buyList)
                    setEntrustList()
                }.subscribe(object : NextObserver<List<CellBean>>() {
                    override fun onNext(t: List<CellBean>) {
                        sellList.forEach { item ->
                            item.prevClosePrice = prevClosePrice
                        }
                        buyList.forEach { item ->
                            item.prevClosePrice = prevClosePrice
                        }
                        entrustList.postValue(t.toMutableList())
                    }

                    // Errors are ignored, and entrustList keeps its previous value.
                    override fun onError(e: Throwable) {

                    }
                })
    }

    private fun setSellList(list: List<EntrustListBean.SellListBean>) : MutableList<Item>{
        val resultList = mutableListOf<Item>()
        list.forEach {
            // The item takes the prevClosePrice current at build time; onNext and
            // notifyLevel2DataChanged later overwrite it with the latest value.
            val item = Item(it.time, it.price, prevClosePrice, it.volume)
            item.index = it.index
            resultList.add(item)
        }
        return resultList
    }
    private fun setBuyList(list: List<EntrustListBean.BuyListBean>): MutableList<Item> {
        val resultList = mutableListOf<Item>()
        list.forEach {
            val item = Item(it.time, it.price, prevClosePrice, it.volume)
            item.index = it.index
            resultList.add(item)
        }
        return resultList
    }

    private fun setEntrustList(): List<CellBean> {
        // The row count is the longer list's size. With 3 sells and 5 buys there are 5 rows, and
        // rows 3 and 4 get a placeholder sell Item("--", 0.0, 0.0, 0).
        val size = if (buyList.size > sellList.size)  buyList.size else sellList.size
        val list = mutableListOf<CellBean>()
        for (index in 0 until size) {
            var sellItem: Item? = if (sellList.size > index) sellList[index] else null
            if (sellItem == null) {
                sellItem = Item("--",0.0,0.0,0)
            }
            var buyItem: Item? = if (buyList.size > index) buyList[index] else null
            if (buyItem == null) {
                buyItem = Item("--",0.0,0.0,0)
            }
            list.add(CellBean(sellItem,buyItem))
        }
        return list
    }

    private fun refreshUpDownIndex(sellList: MutableList<Item>, buyList: MutableList<Item>) {
        // An empty list leaves that side's cursors at their previous values.
        if (sellList.isNotEmpty()) {
            upSellIndex = sellList.first().index
            downSellIndex = sellList.last().index
        }
        if (buyList.isNotEmpty()) {
            upBuyIndex = buyList.first().index
            downBuyIndex = buyList.last().index
        }
        // A last index of 0 is sent as -1. For example, a sell list ending at index 0 makes the
        // next "D" request use -1.
        if (downSellIndex != null && downSellIndex == 0) {
            downSellIndex = -1
        }
        if (downBuyIndex != null && downBuyIndex == 0) {
            downBuyIndex = -1
        }
    }
}
