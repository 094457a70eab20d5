/*
 * Polls the order book and trade details for one security on timers and publishes them as
 * LiveData. Each tick picks level 2 service data or level 1 request data. start splits secId into
 * ticker and exchange code, checks the purchase, then starts two timers: one calls
 * request5r10Level and the other refreshes the per-exchange level 2 open flags.
 * getExchangeLevel2Status compares those flags with the last values seen, posts pricesModel
 * changes, shows a toast on a switch and decides which pair of fetches runs. Level 1 books are
 * also converted into TenPriceBean, so tenPrices observers get an order book in either mode.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineUtils
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.stockmarket.common.Request
import com.calnetor.iia.stockmarket.common.bean.response.BookBean
import com.calnetor.iia.stockmarket.common.bean.response.FifthGearBean
import com.calnetor.iia.stockmarket.common.bean.response.TradeDetailBean
import com.calnetor.irr.rrp_api.stock.level2.ILevel2Service
import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean
import com.calnetor.irr.rrp_api.stock.level2.bean.Level2StatusBean
import com.calnetor.irr.rrp_api.stock.level2.bean.TenPricesBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

open class Level2ViewModel : ViewModel() {
    /**
     * Created on first use; only the level 1 fetches use it.
     */
    private val request by lazy { Request.createRequest() }
    /**
     * Resolved through ARouter the first time it is read.
     */
    protected val level2Service: ILevel2Service by lazy { ARouter.getInstance().navigation(ILevel2Service::class.java) }

    /**
     * Quote timer started in start; each tick calls request5r10Level, and both checkLevel2TabStop
     * and stop halt it.
     */
    private val timeInterval by lazy { TimerInterval(0, 500, TimeUnit.MILLISECONDS, false) { true } }
    /**
     * Status timer that calls getLevel2Status on each tick; only stop halts it, so flags keep
     * refreshing after checkLevel2TabStop stops quotes.
     */
    private val timerInterval2 by lazy { TimerInterval(0, 2500, TimeUnit.MILLISECONDS, false) { true } }
    // 昨日收盘价
    var prevClosePrice = 0.0
    /**
     * Filled by getLevel2Data directly and by getLevel1Data through TenPriceBean.
     */
    val tenPrices = MutableLiveData<TenPricesBean>()
    /**
     * Expected as ticker, a dot, then exchange code; while it is empty request5r10Level does
     * nothing.
     */
    var secId = ""
    var ticker = ""
    var exchangeCd = ""
    val tenTradePrices = MutableLiveData<List<DealListBean>>()
    val fifthGearPrices = MutableLiveData<FifthGearBean.DataBean>()
    val fifthTradePrices = MutableLiveData<TradeDetailBean.DataBean>()

    /**
     * True means level 2 mode. The init block sets it to false, so the value passed to
     * request5r10Level is non-null from the start.
     */
    val pricesModel = MutableLiveData<Boolean>()

    init {
        pricesModel.value = false
    }

    var isLevel2Purchased = false
    /**
     * Null until the first status response; getExchangeLevel2Status reads these on the next quote
     * tick, not right away.
     */
    var isShLevel2Open: Boolean? = null
    var isSzLevel2Open: Boolean? = null
    /**
     * Value seen on the previous check; null means no check has run yet, which suppresses the
     * switch toast.
     */
    var lastShLevel2Status: Boolean? = null
    var lastSzLevel2Status: Boolean? = null

    /**
     * checkLevel2TabStop keeps the quote timer running only while this is negative, the purchase
     * is known and pricesModel is true.
     */
    var level2RefreshTab = 0

    /**
     * secId is stored first because both parsing helpers read the field; the purchase check is
     * issued before the timers start.
     */
    open fun start(secId: String) {
        this.secId = secId
        ticker = getTickerBySecId()
        exchangeCd = getExchangeCdBySecId()
        checkPurchaseStatus()
        timeInterval.start(object : NextObserver<Long>() {
            override fun onNext(it: Long) {
                request5r10Level(pricesModel.value)
            }
        })
        timerInterval2.start(object : NextObserver<Long>() {
            override fun onNext(it: Long) {
                getLevel2Status()
            }
        })
    }

    fun stop() {
        timeInterval.stop()
        timerInterval2.stop()
    }

    /**
     * Runs the callback on the IO dispatcher inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared.
     */
    fun onIoThread(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            callback.invoke()
        }
    }

    /**
     * Skipped until a purchase is confirmed; results only update the flags.
     */
    private fun getLevel2Status() {
        if (!isLevel2Purchased) return
        level2Service.getLevel2Status().subscribe(object : NextObserver<Level2StatusBean>() {
            override fun onNext(t: Level2StatusBean) {
                isShLevel2Open = t.sh
                isSzLevel2Open = t.sz
            }

            // Errors go to the base observer, and the flags keep their previous values.
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * Stops the quote timer unless all three conditions hold; for example, with level2RefreshTab
     * at 0 it always stops.
     */
    fun checkLevel2TabStop() {
        if (level2RefreshTab < 0 && isLevel2Purchased && pricesModel.value == true) return
        timeInterval.stop()
    }

    /**
     * Returns at once after a purchase is confirmed, so only logged-in users without a confirmed
     * purchase query again. Logged-out users are forced to level 1.
     */
    protected open fun checkPurchaseStatus() {
        if (isLevel2Purchased) return
        if (User.isLogin()) {
            level2Service.checkPurchaseStatus().subscribe(object : NextObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    isLevel2Purchased = t
                    // postValue applies later on the main thread, so the comparison below still
                    // sees the previous value. If it was false and the result is true, a level 2
                    // fetch runs now instead of on the next tick.
                    pricesModel.postValue(isLevel2Purchased)
                    getLevel2Status()
                    if (pricesModel.value != isLevel2Purchased) {
                        request5r10Level(isLevel2Purchased)
                    }
                }
            })
        } else {
            if (pricesModel.value != false)
                pricesModel.postValue(false)
        }
    }

    /**
     * Detects changes of the Shanghai flag. Last true and now false posts false and shows the
     * Level1 toast. A first check with false posts false without a toast. Null or not-yet-answered
     * flags return false, which sends the caller to level 1.
     */
    private fun getLevel2StatusSh(): Boolean {
        if (lastShLevel2Status != null && lastShLevel2Status != isShLevel2Open) {
            if (isShLevel2Open == true) {
                pricesModel.postValue(true)
                ToastUtils.showLongToastSafe(Utils.getContext(), "当前行情恢复为Level2")
            } else if (isShLevel2Open == false) {
                pricesModel.postValue(false)
                ToastUtils.showLongToastSafe(Utils.getContext(), "行情由Level2切换为Level1")
            }
        }
        if (lastShLevel2Status == null && isShLevel2Open == false) {
            pricesModel.postValue(false)
        }
        lastShLevel2Status = isShLevel2Open
        return isShLevel2Open == true
    }

    /**
     * Same transition rules as getLevel2StatusSh, applied to the sz flags.
     */
    private fun getLevel2StatusSz(): Boolean {

        if (lastSzLevel2Status != null && lastSzLevel2Status != isSzLevel2Open) {
            if (isSzLevel2Open == true) {
                pricesModel.postValue(true)
                ToastUtils.showLongToastSafe(Utils.getContext(), "当前行情恢复为Level2")
            } else if (isSzLevel2Open == false) {
                pricesModel.postValue(false)
                ToastUtils.showLongToastSafe(Utils.getContext(), "行情由Level2切换为Level1")
            }
        }
        if (lastSzLevel2Status == null && isSzLevel2Open == false) {
            pricesModel.postValue(false)
        }
        lastSzLevel2Status = isSzLevel2Open
        return isSzLevel2Open == true
    }

    /**
     * For example, "000001.XSHE" uses the sz flags and "600000.XSHG" the sh flags. Any other code
     * returns true with no flag check or toast.
     */
    open fun getExchangeLevel2Status(): Boolean {
        return if (exchangeCd == "XSHE") {
            getLevel2StatusSz()
        } else if (exchangeCd == "XSHG") {
            getLevel2StatusSh()
        } else {
            true
        }
    }

    /**
     * 兼容 level1 和 level2 行情
     * @param tenPrices 是否开通 level2
     */
    open fun request5r10Level(tenPrices: Boolean?) {
        // The argument is only null-checked; the mode itself comes from getExchangeLevel2Status.
        if (tenPrices == null || TextUtils.isEmpty(secId)) {
            return
        }

        // getLevel2Data returns early without a purchase, but getLevel2TradeDetail does not check
        // it.
        if (getExchangeLevel2Status()) {
            getLevel2Data()
            getLevel2TradeDetail()
        } else {
            getLevel1Data()
            getLevel1TradeDetail()
        }
    }

    protected open fun getLevel2Data() {
        if (!isLevel2Purchased) {
            return
        }
        // Formats every ask and bid price into priceStr before observers receive the bean.
        level2Service.getTenPrices(secId).map {
            it.askBook.forEach {
                it.priceStr = KlineUtils.formatPrice(it.price.toFloat())
            }
            it.bidBook.forEach {
                it.priceStr = KlineUtils.formatPrice(it.price.toFloat())
            }
            it
        }.subscribe(object : NextErrorObserver<TenPricesBean>() {
            override fun onNext(t: TenPricesBean) {
                // prevClosePrice is updated before observers are notified.
                prevClosePrice = t.prevClosePrice
                notifyLevel2DataChanged()
                tenPrices.postValue(t)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
        })
    }

    protected open fun getLevel2TradeDetail() {
        // Passes only the ticker part of secId.
        level2Service.getDealList(getTickerBySecId(), null, "U", 30)
                .map {
                    it.forEach {
                        it.priceStr = KlineUtils.formatPrice(it.price.toFloat())
                    }
                    it
                }
                .subscribe(object : NextErrorObserver<List<DealListBean>>() {
                    override fun onNext(t: List<DealListBean>) {
                        tenTradePrices.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
    }

    protected open fun getLevel1Data() {
        // Uses the parsed ticker, while getLevel1TradeDetail passes the full secId.
        request.getFifthGearDataNew(ticker).map {
            it.data.askBook.forEach {
                it.priceStr = KlineUtils.formatPrice(it.price.toFloat())
            }
            it.data.bidBook.forEach {
                it.priceStr = KlineUtils.formatPrice(it.price.toFloat())
            }
            it
        }.subscribe(object : NextObserver<FifthGearBean>() {
            override fun onNext(t: FifthGearBean) {
                // Ignores responses whose message is not "success" or that carry no data.
                if (t?.message != "success" || t?.data == null) {
                    return
                }
                prevClosePrice = t.data.prevClosePrice
                notifyLevel1DataChanged()
                fifthGearPrices.postValue(t.data)

                // The level 1 book is also posted to tenPrices as a TenPriceBean, so level 2 views
                // render it.
                notifyLevel2DataChanged()
                tenPrices.postValue(TenPriceBean(t.data))
            }
        })
    }

    /**
     * Copies price, priceStr and volume from a level 1 book entry; priceStr was already formatted
     * in the map step.
     */
    class FiftyPriceBean(bean: BookBean) : FiftyPricesBean() {
        init {
            price = bean.price
            priceStr = bean.priceStr
            volume = bean.volume
        }
    }

    /**
     * closePrice and prevClosePrice both take the level 1 prevClosePrice, and currencyCD takes
     * exchangeCD.
     */
    class TenPriceBean(bean: FifthGearBean.DataBean) : TenPricesBean() {
        init {
            exchangeCD = bean.exchangeCD
            ticker = bean.ticker
            askBook = bean.askBook.map { FiftyPriceBean(it) }
            bidBook = bean.bidBook.map { FiftyPriceBean(it) }
            shortNM = bean.shortNM
            closePrice = bean.prevClosePrice
            highPrice = bean.highPrice
            lastPrice = bean.lastPrice
            currencyCD = bean.exchangeCD
            dataDate = bean.dataDate
            openPrice = bean.openPrice
            timestamp = bean.timestamp
            suspension = bean.suspension
            prevClosePrice = bean.prevClosePrice
        }
    }

    protected open fun getLevel1TradeDetail() {
        request.getStockTradeDetail(secId, "", "down").map {
            it.data.member.forEach {
                it.priceStr = KlineUtils.formatPrice(it.price.toFloat())
            }
            it
        }
                .subscribe(object : NextObserver<TradeDetailBean>() {
            override fun onNext(t: TradeDetailBean) {
                // Posts only when isSuccess holds and data is present.
                if (!t.isSuccess || t.data == null) {
                    return
                }
                fifthTradePrices.postValue(t.data)
            }
        })
    }

    /**
     * "600000.XSHG" gives "600000". Without a dot the whole secId is returned.
     */
    protected fun getTickerBySecId(): String {
        var ticker = secId
        if (ticker.contains(".")) {
            val tickerList = secId.split(".")
            if (tickerList.size >= 2) {
                ticker = tickerList[0].toString()
            }
        }
        return ticker
    }

    /**
     * "600000.XSHG" gives "XSHG". Without a dot the whole secId is returned, which matches neither
     * code, so getExchangeLevel2Status returns true.
     */
    protected fun getExchangeCdBySecId(): String {
        var exchangeCode = secId
        if (exchangeCode.contains(".")) {
            val tickerList = secId.split(".")
            if (tickerList.size >= 2) {
                exchangeCode = tickerList[1].toString()
            }
        }
        return exchangeCode
    }

    /**
     * Runs before the first order book is posted. If only deals exist, it reposts them so
     * observers fire again.
     */
    protected open fun notifyLevel2DataChanged() {
        if (tenPrices.value == null && tenTradePrices.value != null) {
            tenTradePrices.postValue(tenTradePrices.value)
        }
    }

    /**
     * Level 1 counterpart: reposts trade details when no book has been posted yet.
     */
    protected open fun notifyLevel1DataChanged() {
        if (fifthGearPrices.value == null && fifthTradePrices.value != null) {
            fifthTradePrices.postValue(fifthTradePrices.value)
        }
    }
}
