/*
 * Loads data for the stock pool screen through IBalanceService, which ARouter looks up on first
 * use. Results return to the activity through LiveData or, for a reservation, a callback. Failures
 * never reach the caller as exceptions: the pool list falls back to an empty list, a reservation
 * to ERROR, and customer service info to null.
 */
package com.calnetor.irr.balance.mall.stockpool

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.activity.ActivityEnum
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.calnetor.irr.balance_api.beans.StockPoolInfoBean
import com.calnetor.irr.balance_api.reserve.StrategyReserveEnum

class StockPoolViewModel : ViewModel() {

    /**
     * Nullable. If ARouter returns no implementation, every request below is skipped, and its
     * LiveData or callback never fires.
     */
    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    /**
     * Set with postValue, so it can be updated from whatever thread the service emits on.
     */
    val stockPoolResource = MutableLiveData<List<StockPoolInfoBean>>()

    /**
     * Nullable so that posting null can tell the activity the fetch failed.
     */
    val customerServiceResource = MutableLiveData<ItemActivityInfo?>()

    fun requestStockPool() {
        balanceService?.fetchStockPoolList(null)
            ?.subscribe(object : NextErrorObserver<List<StockPoolInfoBean>>() {
                override fun onNext(data: List<StockPoolInfoBean>) {
                    stockPoolResource.postValue(data.toMutableList())
                }

                override fun onError(e: Throwable) {
                    // Errors are routed through onNext, so the activity receives an empty list and
                    // keeps its current cards.
                    onNext(emptyList())
                }
            })
    }

    fun requestReserve(info: StockPoolInfoBean, callback: (StrategyReserveEnum)->Unit) {
        // Sends the goods id as a string with an empty second argument. Only this request applies
        // RxJavaUtils.observableIoToMain, and its result goes straight to the callback instead of
        // through postValue.
        balanceService?.requestStrategyReserve(info.goodsId.toString(), "")
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<StrategyReserveEnum>() {
                override fun onNext(result: StrategyReserveEnum) {
                    callback.invoke(result)
                }

                override fun onError(e: Throwable) {
                    // Any error becomes ERROR, so the activity shows its failure toast.
                    callback.invoke(StrategyReserveEnum.ERROR)
                }
            })
    }

    fun requestCustomerServiceInfo() {
        // Each call posts a fresh value, so every tap on the customer service button can open the
        // dialog again.
        balanceService?.fetchActivityInfoByType(ActivityEnum.IRA_CUSTOMER_SERVICE)
            ?.subscribe(object : NextErrorObserver<ItemActivityInfo>() {
                override fun onNext(info: ItemActivityInfo) {
                    customerServiceResource.postValue(info)
                }

                override fun onError(e: Throwable) {
                    customerServiceResource.postValue(null)
                }
            })
    }
}
