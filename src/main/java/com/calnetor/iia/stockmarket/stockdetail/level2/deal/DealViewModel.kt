/*
 * Holds one internal deal list and posts copies of it through dealList. Pages of 20 are fetched
 * with direction "U" and put at the front, or with "D" and put at the back. After each successful
 * page, refreshUpDownIndex takes the next cursors from the first and last cells. Every cell
 * carries prevClosePrice, so it is stamped again before each post.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.deal

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.stockmarket.stockdetail.level2.Level2ViewModel
import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean

class DealViewModel : Level2ViewModel() {

    /**
     * Index of the first cell and the cursor for the next "U" request. It stays null until a page
     * has loaded.
     */
    private var upIndex: Int? = null
    var isAllLoaded: Boolean = false
    /**
     * Index of the last cell and the cursor for "D" requests; while it is null, getDownDealList
     * does nothing.
     */
    private var downIndex: Int? = null
    private var list: MutableList<RvWrapper.CellBean> = mutableListOf()

    var dealList: MutableLiveData<List<RvWrapper.CellBean>> = MutableLiveData()

    init {
        pricesModel.value = true
    }


    override fun checkPurchaseStatus() {
        level2Purchased = true
    }

    override fun request5r10Level(tenPrices: Boolean?) {
        level2Data
        // Reading these getters is what sends the requests; upDealList fetches the "U" page from
        // upIndex.
        upDealList
    }

    override fun notifyLevel2DataChanged() {
        super.notifyLevel2DataChanged()
        // Stamps again only when a list has already been posted and tenPrices is unset, so a new
        // prevClosePrice reaches cells already shown.
        if (tenPrices.value == null && dealList.value != null) {
            list.forEach {
                it.setPrevClosePrice(prevClosePrice)
            }
            dealList.postValue(list.toMutableList())
        }
    }

    fun getDownDealList() {
        if (downIndex != null) {
            level2Service.getDealList(tickerBySecId, downIndex, "D", 20)
                    .map { t -> setDealList(t) }
                    .subscribe(object : NextObserver<List<RvWrapper.CellBean>>() {
                        override fun onNext(t: List<RvWrapper.CellBean>) {
                            list.addAll(t)
                            list.forEach {
                                it.setPrevClosePrice(prevClosePrice)
                            }
                            // An empty "D" page means nothing remains past downIndex, so
                            // isAllLoaded stays true and load-more stops.
                            if (t.isEmpty()) {
                                isAllLoaded = true
                            }
                            refreshUpDownIndex()
                            dealList.postValue(list.toMutableList())
                        }

                        override fun onError(e: Throwable) {
                            // Posts the unchanged list so that observers still receive a value
                            // after a failed page.
                            dealList.postValue(list.toMutableList())
                        }
                    })
        }
    }

    private val upDealList: Unit
        get() {
            level2Service.getDealList(tickerBySecId, upIndex, "U", 20)
                    .map { t -> setDealList(t) }
                    .subscribe(object : NextObserver<List<RvWrapper.CellBean>>() {
                        override fun onNext(t: List<RvWrapper.CellBean>) {
                            list.addAll(0, t)
                            list.forEach {
                                it.setPrevClosePrice(prevClosePrice)
                            }
                            // Both cursors being null means this is the first page, and an empty
                            // result then means there is nothing to load; later "U" pages leave
                            // isAllLoaded alone.
                            if (upIndex == null && downIndex == null) {
                                isAllLoaded = t.isEmpty()
                            }
                            refreshUpDownIndex()
                            dealList.postValue(list.toMutableList())
                        }

                        override fun onError(e: Throwable) {

                        }
                    })
        }

    private fun setDealList(bean: List<DealListBean>): List<RvWrapper.CellBean> {
        val list: MutableList<RvWrapper.CellBean> = mutableListOf()
        for (b in bean) {
            val cellBean = RvWrapper.CellBean(
                    b.time,
                    b.price,
                    prevClosePrice,
                    b.volume,
                    b.side,
                    b.money
            )
            cellBean.index = b.index
            cellBean.priceStr = b.priceStr
            list.add(cellBean)
        }
        return list
    }

    private fun refreshUpDownIndex() {
        // An empty list keeps both cursors as they were, so an empty first load leaves them null.
        if (list.isNotEmpty()) {
            upIndex = list.first().index
            downIndex = list.last().index
            // A last index of 0 is sent as -1. For example, a first cell indexed 5 and a last cell
            // indexed 0 give upIndex 5 and downIndex -1.
            if (downIndex != null && downIndex == 0) {
                downIndex = -1
            }
        }
    }


}
