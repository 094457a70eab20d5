/*
 * Holds search results and performs the self-stock toggle for the search screen. doSearch asks the
 * stock table service for matches and posts them to stockListResource, which the activity
 * observes; addSelfStock returns a one-shot LiveData that emits after the add or remove call
 * delivers its first result.
 */
package com.calnetor.iia.stockmarket.foresight.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers

class StockDiagnoseSearchViewModel : ViewModel() {
    private val stockTableService by lazy { ARouter.getInstance().navigation(IStockTableService::class.java) }
    private val selfStockService by lazy { ARouter.getInstance().navigation(ISelfStockService::class.java) }
    /**
     * Written only with postValue, so it can be updated from whatever thread the service's
     * observable delivers on.
     */
    val stockListResource: MutableLiveData<List<StockBean>> by lazy { MutableLiveData<List<StockBean>>() }

    fun doSearch(input: CharSequence?) {
        if (!input.isNullOrBlank()) {
            // Asks for at most 20 matches in the XSHE_XSHG market; null or blank input returns
            // without searching and leaves the previous list in place.
            stockTableService?.search(input.toString(), 20, EStockMarket.XSHE_XSHG)
                ?.subscribe(object : NextObserver<List<StockBean>>() {
                    override fun onNext(t: List<StockBean>) {
                        stockListResource.postValue(t)
                    }
                })
        }
    }

    // Removes the stock from the self-stock list if present, otherwise adds it
    fun addSelfStock(context: Context, info: StockBean): LiveData<Boolean> {
        // The liveData block starts when the returned LiveData gains an active observer; running
        // on Main lets it suspend at await without blocking the thread.
        return liveData(Dispatchers.Main) {
            val hasAdded = selfStockService?.isContainsSelfStock(info.secid) == true
            val observable = if (hasAdded) {
                selfStockService?.removeSelfStock(context, info.secid)
            } else {
                selfStockService?.addSelfStockStock(context, info.secid)
            }
            // Runs the service call on the io scheduler and delivers the callback on the main
            // thread; the block waits for it, so true is emitted while the block still runs.
            val added = CompletableDeferred<Boolean>()
            // Only onNext completes the deferred; if the service is null or no onNext arrives, the
            // block stays suspended at await and the LiveData emits nothing.
            observable?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextObserver<Any>() {
                    override fun onNext(t: Any) {
                        added.complete(true)
                    }
                })
            emit(added.await())
        }
    }
}
