/*
 * Fetches the coupon history from CouponRepository and exposes it as read-only LiveData. The
 * request runs on the io scheduler, its response is unwrapped on computation, and the result is
 * handled back on io. Because handling happens off the main thread, values are posted with
 * postValue rather than set. Errors and empty results both become null.
 */
package com.calnetor.irr.my.pay.coupon.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.irr.balance.common.beans.CouponBean
import com.calnetor.irr.my.pay.coupon.common.CouponRepository
import io.reactivex.schedulers.Schedulers

class CouponHistoryViewModel : ViewModel() {
    /**
     * Each view model has its own repository instance.
     */
    private val repo = CouponRepository()

    /**
     * Only this class writes the history. Observers see it through couponHistory.
     */
    private val _couponHistory = MutableLiveData<List<CouponBean.ContentBean>>()

    val couponHistory: LiveData<List<CouponBean.ContentBean>>
        get() = _couponHistory

    fun getCouponHistory_2() {
        repo.getCouponHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            // only a response with code 0 carries usable content
            .map {
                if (it.code == 0) {
                    it.content
                } else {
                    null
                }
            }
            .observeOn(Schedulers.io())
            .subscribe(object : BaseNetObserver<List<CouponBean.ContentBean>?>() {
                override fun doNext(t: List<CouponBean.ContentBean>?) {
                    if (t == null || t.isNullOrEmpty()) {
                        // An empty list is collapsed to null, so consumers need only one no-data
                        // check.
                        _couponHistory.postValue(null)
                    } else {
                        _couponHistory.postValue(t)
                    }
                }

                // No error detail is passed on. The UI sees the same null as for an empty result.
                override fun doError(e: Throwable?) {
                    _couponHistory.postValue(null)
                }

                override fun doComplete() {

                }


            })

    }

}
