/*
 * Fetches the purchase status for EMallToolKit.SCIENCE_TECH_BOARD through an injected
 * IBalanceService and publishes it in mPurchaseData. A successful response posts the bean and any
 * error posts null, so observers treat a failed request the same as having no purchase.
 */
package com.calnetor.iia.news.main_v2.renewal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.common.net.Request
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.PurchaseBean
import com.trello.rxlifecycle3.components.support.RxFragment

class RenewalViewModel : ViewModel() {

    val mRequest = Request()

    val mPurchaseData = MutableLiveData<PurchaseBean?>();

    init {
        // Fills the @Autowired mBalanceService; if it stays null, requestPurchaseStatus does
        // nothing and no value is posted.
        ARouter.getInstance().inject(this)
    }

    @Autowired
    @JvmField
    var mBalanceService: IBalanceService? = null

    fun requestPurchaseStatus(fragment: RxFragment) {
        if (mBalanceService != null) {
            // bindToLifecycle disposes the request when the passed fragment reaches its matching
            // lifecycle end event, so a late response is dropped.
            mBalanceService!!.fetchPurchaseStatus(EMallToolKit.SCIENCE_TECH_BOARD)
                    .compose(fragment.bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object: BaseNetObserver<PurchaseBean>() {
                        override fun doNext(t: PurchaseBean) {
                            mPurchaseData.postValue(t)
                        }

                        override fun doError(e: Throwable?) {
                            mPurchaseData.postValue(null)
                        }

                        override fun doComplete() {

                        }

                    })
        }
    }
}
