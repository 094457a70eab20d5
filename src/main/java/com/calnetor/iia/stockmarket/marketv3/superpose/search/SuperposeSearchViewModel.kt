/*
 * Builds the list of candidate stocks to superpose onto the stock given by code and type, and
 * marks each candidate by whether that relation already exists. Empty input reads the superpose
 * history at once and sets listResource directly. Other input runs a stock search and posts the
 * results later, and searchGeneration drops results from searches a later call has replaced.
 * addSuperposeStock stores the relation and records history only on success. Both services come
 * lazily from ARouter and may be null, and in that case each call that uses them does nothing.
 */
package com.calnetor.iia.stockmarket.marketv3.superpose.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.superpose.TimeShareSuperposeService
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket

import io.reactivex.Observable

class SuperposeSearchViewModel : ViewModel() {

    /**
     * Nullable. Every use goes through a safe call, so a missing service turns history, search and
     * add into no-ops.
     */
    private val superposeService: TimeShareSuperposeService? by lazy { ARouter.getInstance().navigation(TimeShareSuperposeService::class.java) }

    private val stockService: IStockTableService? by lazy { ARouter.getInstance().navigation(IStockTableService::class.java) }

    val listResource = MutableLiveData<List<MultiItemEntity>>()

    /**
     * Each doSearch call increments this counter, and the search callback compares it with the
     * value it captured. Example: input "6" gets 1 and input "60" gets 2; if results for "6"
     * arrive last, 1 != 2 and they are dropped.
     */
    @Volatile
    private var searchGeneration = 0

    fun doSearch(code: String, type: String, input: String? = null) {
        // The counter is also bumped for empty input, so clearing the box discards any search
        // still in flight.
        val generation = ++searchGeneration
        // Empty input shows the superpose history
        if (input.isNullOrEmpty()) {
            superposeService?.superposeHistory?.run {
                // An empty history yields null, not an empty list. The observer treats null as
                // "hide the list".
                listResource.value = if (this.isEmpty()) null else {
                    ArrayList<MultiItemEntity>().apply {
                        // The section header always comes first, followed by one row per history
                        // entry.
                        add(HistorySectionBean())
                        this@run.forEach {
                            val contains = superposeService?.containsRelativeStock(code, type, it.secid)
                                    ?: false
                            add(StockItemBean(it, contains))
                        }
                    }
                }
            }
        } else {
            // The search asks for up to 10 results in EStockMarket.XSHE_XSHG. The map skips null
            // beans and a null result list.
            stockService?.search(input, 10, EStockMarket.XSHE_XSHG)?.map {
                ArrayList<MultiItemEntity>().apply {
                    it?.forEach { bean ->
                        if (bean != null) {
                            val contains = superposeService?.containsRelativeStock(code, type, bean.secid)
                                    ?: false
                            add(StockItemBean(bean, contains))
                        }
                    }
                }
            }?.subscribe(object : NextErrorObserver<List<MultiItemEntity>>() {
                override fun onNext(t: List<MultiItemEntity>) {
                    // Results from a search superseded by a later call are ignored.
                    if (generation != searchGeneration) return
                    listResource.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // A failed search counts as an empty result and still passes the generation
                    // check, so the empty view appears.
                    onNext(arrayListOf())
                }
            })
        }
    }

    /**
     * Returns null when the service is unavailable. History is added only when putRelativeStock
     * emits true.
     */
    fun addSuperposeStock(code: String, type: String, stockBean: StockBean): Observable<Boolean>? {
        return superposeService?.putRelativeStock(code, type, stockBean)?.doOnNext {
            if (it) {
                superposeService?.addSuperposeHistory(stockBean.secid)
            }
        }
    }
}
