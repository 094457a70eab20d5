package com.calnetor.irr.balance.prewarning.page.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StockRiskSearchViewModel : ViewModel() {
    private val stockTableService: IStockTableService? by lazy {
        ARouter.getInstance().navigation(IStockTableService::class.java)
    }

    private val selfStockService: ISelfStockService? by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    val stockListResource: MutableLiveData<List<StockBean>> by lazy { MutableLiveData() }

    @Volatile
    private var searchGeneration = 0

    /**
     * Each call drops the results of earlier calls still pending. Null or blank input returns
     * without searching, so stockListResource keeps the previous results.
     */
    fun doSearch(input: CharSequence?) {
        val generation = ++searchGeneration
        input ?: return
        if (input.isNotBlank()) {
            stockTableService?.search(input.toString(), SEARCH_LIMIT, EStockMarket.XSHE_XSHG)
                ?.subscribe(object : NextObserver<List<StockBean>>() {
                    override fun onNext(t: List<StockBean>) {
                        // No scheduler is applied to the search, so onNext may run off the main
                        // thread; the result is set on the main thread unless a newer call started.
                        viewModelScope.launch {
                            if (generation == searchGeneration) stockListResource.value = t
                        }
                    }
                })
        }
    }

    // Removes the stock if it is already a self stock, otherwise adds it
    fun addSelfStock(context: Context, info: StockBean): LiveData<Boolean> = liveData(Dispatchers.Main) {
        // Keeps the liveData builder scope so the Rx callback, which runs outside the coroutine,
        // can emit into it.
        val scope = this
        // A missing service counts as not contained, which leads to a null observable and no
        // emission.
        val isContains = selfStockService?.isContainsSelfStock(info.secid) ?: false
        val observable = if (isContains) {
            selfStockService?.removeSelfStock(context, info.secid)
        } else {
            selfStockService?.addSelfStockStock(context, info.secid)
        }
        observable?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextObserver<Any>() {
                override fun onNext(t: Any) {
                    // emit is suspending, so it is launched from viewModelScope. Only true is ever
                    // emitted, and nothing is emitted on error.
                    viewModelScope.launch { scope.emit(true) }
                }
            })
    }

    companion object {
        private const val SEARCH_LIMIT = 20
    }
}
