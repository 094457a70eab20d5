/*
 * Keeps a tick-by-tick deal list for one security, paged in both directions by each cell's index.
 * upIndex and downIndex always mirror the first and last cells of list. getUpDealList requests "U"
 * pages of 100 from upIndex and prepends them, and getDownDealList requests "D" pages from
 * downIndex and appends them. start must run first because it empties list and clears both
 * indexes. After each change, every cell gets the current prevClosePrice and a copy of list is
 * posted to dealList.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.deal

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean

class DealViewModel : Level2ViewModel() {

    /**
     * Bounds of the loaded range, set only by refreshUpDownIndex; both are null while list is
     * empty.
     */
    private var upIndex: Int? = null
    private var downIndex: Int? = null

    /**
     * Set to true when a "D" page comes back empty, or set from the very first "U" page after
     * start.
     */
    var isAllLoaded: Boolean = false

    /**
     * Mutated only by the fetch callbacks; observers receive copies through dealList, never this
     * list itself.
     */
    private var list: MutableList<RvWrapper.CellBean> = mutableListOf()

    var dealList: MutableLiveData<List<RvWrapper.CellBean>> = MutableLiveData()

    init {
        pricesModel.value = true
        isShLevel2Open = true
        isSzLevel2Open = true
    }

    /**
     * Clearing before super.start resets both indexes to null, so the next up fetch loads from
     * scratch and decides isAllLoaded.
     */
    override fun start(secId: String) {
        list.clear()
        refreshUpDownIndex()
        super.start(secId)
    }

    override fun request5r10Level(tenPrices: Boolean?) {
        if (getExchangeLevel2Status()) {
            getLevel2Data()
        } else {
            getLevel1Data()
        }

        // Requested after either data branch, so new deals are fetched whether or not Level 2 is
        // open.
        getUpDealList()
    }

    override fun notifyLevel2DataChanged() {
        super.notifyLevel2DataChanged()

        if (tenPrices.value == null) {
            //------- 处理逐笔隐藏十档行情 -------------
            if (dealList.value == null) {
                // Nothing has been posted yet, so there are no cells to restamp.
                return
            }

            list.forEach {
                it.prevClosePrice = prevClosePrice
            }

            dealList.postValue(ArrayList(list))
        }
    }

    fun getDownDealList() {
        // Null means nothing is loaded, so there is no last cell to page down from.
        if (downIndex == null) {
            return
        }

        level2Service.getDealList(getTickerBySecId(), downIndex, "D", 100)
                .map {
                    setDealList(it)
                }
                .subscribe(object : NextObserver<List<RvWrapper.CellBean>>() {
                    override fun onNext(item: List<RvWrapper.CellBean>) {
                        list.addAll(item)
                        list.forEach {
                            it.prevClosePrice = prevClosePrice
                        }

                        // An empty page means no further cells exist in the "D" direction.
                        if (item.isEmpty()) {
                            isAllLoaded = true
                        }

                        refreshUpDownIndex()
                        dealList.postValue(ArrayList(list))
                    }

                    override fun onError(throwable: Throwable) {
                    }
                })
    }

    private fun getUpDealList() {
        level2Service.getDealList(getTickerBySecId(), upIndex, "U", 100)
                .map {
                    setDealList(it)
                }
                .subscribe(object : NextErrorObserver<List<RvWrapper.CellBean>>() {

                    override fun onNext(item: List<RvWrapper.CellBean>) {
                        // Inserted at position 0 so the "U" end stays first, which
                        // refreshUpDownIndex relies on.
                        list.addAll(0, item)
                        list.forEach {
                            it.prevClosePrice = prevClosePrice
                        }

                        // Both are null only when list was empty before this page, so that page
                        // alone decides isAllLoaded; for example, 0 cells back gives true.
                        if (upIndex == null && downIndex == null) {
                            isAllLoaded = item.isEmpty()
                        }

                        refreshUpDownIndex()
                        dealList.postValue(ArrayList(list))
                    }

                    override fun onError(ex: Throwable) {
                        ex.printStackTrace()
                    }
                })
    }

    /**
     * Copies each bean's index onto its cell, since the paging bounds are read from those indexes.
     */
    private fun setDealList(bean: List<DealListBean>): MutableList<RvWrapper.CellBean> {
        return bean.map {
            RvWrapper.CellBean(it.time, it.price, prevClosePrice, it.volume, it.side, it.money).apply {
                index = it.index
            }
        }.toMutableList()
    }

    private fun refreshUpDownIndex() {
        if (list.isNotEmpty()) {
            upIndex = list.first().index
            downIndex = list.last().index
            // A last index of 0 is sent as -1 in the next "D" request; for example, cells indexed
            // 5 down to 0 give upIndex 5 and downIndex -1.
            if (downIndex == 0) {
                downIndex = -1
            }
        } else {
            upIndex = null
            downIndex = null
        }
    }

}
