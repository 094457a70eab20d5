/*
 * Checks whether the user has bought the dehydration mall product and reports through
 * isInitCompleted when that check is done. For a logged-in user, startInit asks the
 * IBalanceService, found through ARouter, for the purchase status of EMallToolKit.TRUMP_AI_PAPER;
 * both the success and error paths post true. A logged-out user gets true at once.
 * isDehydrationActive starts as true and is only ever set to true here.
 */
package com.calnetor.iia.report.dehydration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.report.common.net.RequestKt
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.PurchaseBean

class DehydrationMainViewModel: ViewModel() {

    /**
     * Null when ARouter resolves no IBalanceService; a logged-in user then gets no completion
     * value at all.
     */
    private val mBalanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    private val request: RequestKt by lazy { RequestKt() }

    /**
     * 脱水商城商品是否购买
     */
    var isDehydrationPurchase: Boolean = false

    /**
     * 脱水商城商品是否上线并且购买
     */
    var isDehydrationActive : Boolean = true

    /**
     * 应用初始化是否完成
     */
    val isInitCompleted: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * 初始化脱水状态， 同时检查购买状态
     */
    fun startInit() {
        if (User.isLogin()) {
            mBalanceService?.fetchPurchaseStatus(EMallToolKit.TRUMP_AI_PAPER)
                ?.subscribe(object : NextObserver<PurchaseBean>() {
                    override fun onNext(t: PurchaseBean) {
                        isDehydrationPurchase = t.isPurchase
                        if (!isDehydrationActive && isDehydrationPurchase) {
                            isDehydrationActive = true
                        }
                        isInitCompleted.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        isInitCompleted.postValue(true)
                    }
                })
        } else {
            // This path sets value directly rather than posting it, so startInit must be called on
            // the main thread.
            isInitCompleted.value = true
        }
    }
}
