/*
 * Cycles a list of hot stocks through one text view every four seconds and sends clicks to the
 * diagnose service. bindData stores the list, shows an entry at once and starts the timer. visible
 * restarts the timer and invisible stops it, so the host calls them as the view shows and hides.
 * The shown ticker is kept in curTicker, which the search button opens. A built-in default ticker
 * is used before data arrives and whenever the list yields nothing.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.main

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.common.bean.response.HotDiagnoseBean
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SearchHotStockWrapper(private val tvHotStock: AppCompatTextView, private val btnSearch: View) {
    private var hotStockList: List<HotDiagnoseBean>? = null
    private val period = 4000L
    private var curStockIndex = 0
    private var disposableObserver: Disposable? = null
    private var curTicker: HotDiagnoseBean? = null
    private val diagnoseService by lazy {
        ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
                as IStockDiagnoseService }
    
    init {
        curTicker = obtainDefaultTicker()
        
        // Opens the detail page for whichever ticker is currently displayed.
        btnSearch.setOnClickListener {
            curTicker?.let {
                diagnoseService.jumpDiagnoseDetailPage(it.stockId, it.stockName)
            } ?: diagnoseService.jumpDiagnoseSearch()
        }
        
        tvHotStock.setOnClickListener {
            diagnoseService.jumpDiagnoseSearch()
        }
    }
    
    fun bindData(hotList: List<HotDiagnoseBean>) {
        hotStockList = hotList
        render(getNextEntity())
        visible()
    }
    
    fun visible() {
        hotStockList?.let {
            disposableObserver?.dispose()
            // Any earlier timer is disposed first, so two subscriptions never advance the index at
            // once. The first tick comes one full period after start, which is why bindData
            // renders immediately.
            disposableObserver = Flowable.interval(period, period, TimeUnit.MILLISECONDS)
                    .compose(RxJavaUtils.flowableIoToMain())
                    .doOnNext {
                        render(getNextEntity())
                    }
                    .subscribe()
        }
    }
    
    fun invisible() {
        if (disposableObserver?.isDisposed != true) {
            disposableObserver?.dispose()
            disposableObserver = null
        }
    }
    
    private fun render(bean: HotDiagnoseBean?) {
        val ticker = bean ?: obtainDefaultTicker()
        curTicker = ticker
        tvHotStock.text = "${ticker.stockId} ${ticker.stockName}"
    }
    
    /**
     * Returns the entry at the index, then advances the index cyclically: with 3 items the order
     * is 0, 1, 2, 0. An empty list yields null and the index stays at 0, so render shows the
     * default ticker.
     */
    private fun getNextEntity(): HotDiagnoseBean? {
        val hotStockList = hotStockList ?: return null
        val result = hotStockList.getOrNull(curStockIndex)
        if (curStockIndex < hotStockList.size - 1) {
            curStockIndex++
        } else {
            curStockIndex = 0
        }
        return result
    }
    
    private fun obtainDefaultTicker(): HotDiagnoseBean {
        val bean = HotDiagnoseBean()
        bean.stockId = "002594"
        bean.stockName = "比亚迪"
        return bean
    }
}
