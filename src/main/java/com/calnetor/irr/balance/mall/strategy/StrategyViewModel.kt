/*
 * Loads the strategy list and hotline info through the routed balance service and publishes each
 * one with postValue to its LiveData. A reservation answer goes straight to the caller's callback
 * instead. If no IBalanceService is routed, every call quietly does nothing and publishes nothing.
 */
package com.calnetor.irr.balance.mall.strategy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.StrategyDomainEnum
import com.calnetor.irr.balance_api.activity.ActivityEnum
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.calnetor.irr.balance_api.beans.StrategyInfoBean
import com.calnetor.irr.balance_api.reserve.StrategyReserveEnum

/**
 * The strategy mall's strategies, hotline and reservations, as the stock pool's view model has
 * them. Each request publishes once, with a fallback value when it fails.
 */
class StrategyViewModel : ViewModel() {

    /**
     * Resolved on the first request and then kept, including a null result.
     */
    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    /**
     * Published with postValue, so a result can come from whichever thread the request answers on.
     */
    val strategyResource = MutableLiveData<List<StrategyInfoBean>>()

    val customerServiceResource = MutableLiveData<ItemActivityInfo?>()

    fun fetchStrategyList() {
        balanceService?.fetchStrategyList(StrategyDomainEnum.SHENGANG_DOMAIN, PAGE_SIZE)
            ?.subscribe(object : NextErrorObserver<List<StrategyInfoBean>>() {
                override fun onNext(data: List<StrategyInfoBean>) {
                    // Publishes a fresh list copy rather than the object the service returned.
                    strategyResource.postValue(data.toMutableList())
                }

                override fun onError(e: Throwable) {
                    // An empty list keeps the cards already shown.
                    onNext(emptyList())
                }
            })
    }

    fun requestReserve(info: StrategyInfoBean, callback: (StrategyReserveEnum) -> Unit) {
        // goodsId is sent as text with an empty second argument. This is the only request moved to
        // the main thread, because its callback runs directly rather than through LiveData.
        balanceService?.requestStrategyReserve(info.goodsId.toString(), "")
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<StrategyReserveEnum>() {
                override fun onNext(result: StrategyReserveEnum) {
                    callback.invoke(result)
                }

                override fun onError(e: Throwable) {
                    // Failures become ERROR, so the callback is invoked on errors too, not only on
                    // success.
                    callback.invoke(StrategyReserveEnum.ERROR)
                }
            })
    }

    fun requestCustomerServiceInfo() {
        balanceService?.fetchActivityInfoByType(ActivityEnum.IRA_CUSTOMER_SERVICE)
            ?.subscribe(object : NextErrorObserver<ItemActivityInfo>() {
                override fun onNext(info: ItemActivityInfo) {
                    customerServiceResource.postValue(info)
                }

                override fun onError(e: Throwable) {
                    // Null tells observers that no hotline info is available, distinct from not
                    // having loaded yet.
                    customerServiceResource.postValue(null)
                }
            })
    }

    private companion object {
        /** One page holds every strategy the mall shows. */
        const val PAGE_SIZE = 20
    }
}
