/*
 * Polls quote data for one security on a shared timer and publishes the results through LiveData
 * for the level-1 and level-2 views. start stores secId, runs checkPurchaseStatus, then starts the
 * timer. Each value the timer emits calls request5r10Level with the current pricesModel value,
 * which picks either the five-level path or the ten-level path. Each fetcher fills priceStr on
 * every item before posting, and getLevel1Data also updates prevClosePrice. checkPurchaseStatus
 * and getLevel2Data do nothing here and are left for subclasses, which may also override the other
 * fetchers.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter
import com.calnetor.iia.stockmarket.common.Request
import com.calnetor.iia.stockmarket.common.bean.response.FifthGearBean
import com.calnetor.iia.stockmarket.common.bean.response.TradeDetailBean
import com.calnetor.irr.rrp_api.stock.level2.ILevel2Service
import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean
import com.calnetor.irr.rrp_api.stock.level2.bean.TenPricesBean
import java.util.concurrent.TimeUnit

open class Level2ViewModel : ViewModel() {
    private val request by lazy {
        Request()
    }
    /**
     * Resolved through ARouter on first use; getLevel2TradeDetail uses it, and subclasses can use
     * it too.
     */
    protected val level2Service: ILevel2Service by lazy {
        ARouter.getInstance().navigation(ILevel2Service::class.java)
    }

    private val timeInterval by lazy {
        // Created lazily and shared by start, stop and checkLevel2TabStop, so each of them acts on
        // the same interval.
        TimerInterval(0L, 2500L, TimeUnit.MILLISECONDS, false, MarketTimeFilter())
    }

    private var prevClosePrice = 0.0
    fun getPrevClosePrice() = prevClosePrice

    fun setPrevClosePrice(prevClosePrice: Double) {
        this.prevClosePrice = prevClosePrice
    }

    private var isLevel2Purchased = false

    fun isLevel2Purchased() = isLevel2Purchased

    fun setLevel2Purchased(isLevel2Purchased: Boolean) {
        this.isLevel2Purchased = isLevel2Purchased
    }

    private var level2RefreshTab = 0

    fun getLevel2RefreshTab() = level2RefreshTab

    fun setLevel2RefreshTab(level2RefreshTab: Int) {
        this.level2RefreshTab = level2RefreshTab
    }

    private var lastLevel2RequestCount = 0

    fun getLastLevel2RequestCount() = lastLevel2RequestCount

    fun setLastLevel2RequestCount(lastLevel2RequestCount: Int) {
        this.lastLevel2RequestCount = lastLevel2RequestCount
    }

    var secId = ""

    val tenPrices = MutableLiveData<TenPricesBean>()
    val tenTradePrices = MutableLiveData<List<DealListBean>>()
    val fifthGearPrices = MutableLiveData<FifthGearBean.DataBean>()
    val fifthTradePrices = MutableLiveData<TradeDetailBean.DataBean>()

    // true 十档 不刷5,1档 false 5,1档
    val pricesModel = MutableLiveData<Boolean>().apply { value = false }
    var lastLevel2UpdateTime = ""

    /**
     * secId must be set before the timer starts, because request5r10Level returns without fetching
     * while secId is empty.
     */
    open fun start(secId: String) {
        this.secId = secId
        checkPurchaseStatus()
        timeInterval.start(object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                request5r10Level(pricesModel.value)
            }
        })
    }

    fun stop() {
        timeInterval.stop()
    }

    fun checkLevel2TabStop() {
        // The timer keeps running only when level2RefreshTab is negative, level-2 is purchased and
        // pricesModel is true; for example, level2RefreshTab 0 or a false model stops it.
        if ((level2RefreshTab >= 0 || !isLevel2Purchased || pricesModel.value == null  || pricesModel.value!!.not())) {
            timeInterval.stop()
        }
    }

    // fifth 1档 ten 5,10档
    open fun request5r10Level(tenPrices: Boolean?) {
        // A null model or an empty secId skips the whole tick, so nothing is requested until both
        // are set.
        if(tenPrices == null||TextUtils.isEmpty(secId)){
            return
        }
        // false fetches the level-1 book, the level-2 data and the level-1 trade detail; true
        // fetches only the level-2 data and the level-2 trade detail.
        if (tenPrices!!.not()) {
            getLevel1Data()
            getLevel2Data()
            getLevel1TradeDetail()
            return
        }
        getLevel2Data()
        getLevel2TradeDetail()
    }

    protected open fun checkPurchaseStatus() {}

    protected open fun getLevel2Data() {}

    protected open fun getLevel2TradeDetail() {
        // Asks the service for the deal list of the ticker without its market suffix, then posts
        // the list to tenTradePrices after filling each item's priceStr.
        level2Service.getDealList(getTickerBySecId(), null, "U", 30)
            .map {
                return@map it.apply {
                    for (item in it) {
                        item.priceStr = KlineUtils.formatPrice(item.price.toFloat())
                    }
                }
            }
            .subscribe(object : NextObserver<List<DealListBean>>() {
                override fun onNext(t: List<DealListBean>) {
                    tenTradePrices.postValue(t)
                }
            })
    }

    protected open fun getLevel1Data() {
        request.getFifthGearData(secId).map {
            return@map it.apply {
                for (item in it.data.askBook) {
                    item.priceStr = KlineUtils.formatPrice(item.price.toFloat())
                }
                for (item in it.data.bidBook) {
                    item.priceStr = KlineUtils.formatPrice(item.price.toFloat())
                }
            }
        }
            .subscribe(object : NextObserver<FifthGearBean>() {
                override fun onNext(t: FifthGearBean) {
                    // prevClosePrice is taken from every successful response, but the book is
                    // posted only while pricesModel is not true, so a reply that arrives after
                    // switching to ten levels does not overwrite the ten-level view.
                    if (t.isSuccess && t.data != null) {
                        prevClosePrice = t.data.prevClosePrice
                        if (pricesModel.value != true) {
                            // Runs before the post, while fifthGearPrices may still be empty, so
                            // observers of the trade detail receive it again alongside the first
                            // book.
                            notifyLevel1DataChanged()
                            fifthGearPrices.postValue(t.data)
                        }
                    }
                }
            })
    }

    protected open fun getLevel1TradeDetail() {
        request.getStockTradeDetail(secId, "", "down").map {
            return@map it.apply {
                for (item in it.data.member) {
                    item.priceStr = KlineUtils.formatPrice(item.price.toFloat())
                }
            }
        }
            .subscribe(object : NextObserver<TradeDetailBean>() {
                override fun onNext(t: TradeDetailBean) {
                    // A failed response or one without data posts nothing, which leaves the last
                    // trade detail in place.
                    if (t.isSuccess && t.data != null) {
                        fifthTradePrices.postValue(t.data)
                    }
                }
            })
    }

    /**
     * Returns the part before the first dot, so ABC.XSHG gives ABC; a secId without a dot is
     * returned unchanged.
     */
    protected fun getTickerBySecId(): String {
        var ticker = secId
        if (secId.contains(".")) {
            val secSplit = secId.split(".")
            if (secSplit.size >= 2) {
                ticker = secSplit[0]
            }
        }
        return ticker
    }

    protected open fun notifyLevel1DataChanged() {
        // Re-posts the current trade detail only when no book has been posted yet and a trade
        // detail exists; otherwise it does nothing.
        if (fifthGearPrices.value == null && fifthTradePrices.value != null) {
            fifthTradePrices.postValue(fifthTradePrices.value)
        }
    }

    protected open fun notifyLevel2DataChanged() {
        // Same rule as notifyLevel1DataChanged, applied to the ten-level pair: tenTradePrices is
        // re-posted while tenPrices has no value.
        if (tenPrices.value == null && tenTradePrices.value != null) {
            tenTradePrices.postValue(tenTradePrices.value)
        }
    }
}
