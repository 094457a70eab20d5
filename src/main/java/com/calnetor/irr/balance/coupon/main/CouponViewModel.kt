/*
 * Keeps the coupon page's state in three LiveData values and fills them from CouponRepository
 * through RxJava chains. Each public method starts one request, and its result replaces the
 * matching LiveData that the activity observes. The list and redeem chains finish on an io thread
 * and publish with postValue. The receive-status chain sets its value directly after the scheduler
 * switch it composes in.
 */
package com.calnetor.irr.balance.coupon.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.common.beans.CouponBean
import com.calnetor.irr.balance.coupon.common.CouponRepository
import com.calnetor.irr.my.pay.coupon.common.ErrorCode

import io.reactivex.schedulers.Schedulers

class CouponViewModel : ViewModel() {
    private val repository = CouponRepository()
    private val _availableCouponList = MutableLiveData<List<CouponBean.ContentBean>>()
    val availableCouponList: LiveData<List<CouponBean.ContentBean>>
        get() = _availableCouponList

    /**
     * A response code of 0 yields the response content, and any other code maps to null. A failed
     * request publishes null, which the activity skips. postValue is needed because the subscriber
     * runs on an io thread, not the main thread.
     */
    fun getAvailableCouponList() {
        repository.getAvailableCoupon()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map {
                    if (it.code == 0) {
                        it.content
                    } else {
                        null
                    }
                }
                .observeOn(Schedulers.io())
                .subscribe(object : BaseNetObserver<List<CouponBean.ContentBean>>() {
                    override fun doError(e: Throwable?) {
                        _availableCouponList.postValue(null)
                    }

                    override fun doNext(t: List<CouponBean.ContentBean>?) {
                        if (t.isNullOrEmpty()) {
                            _availableCouponList.postValue(null)
                        }
                        _availableCouponList.postValue(t)
                    }

                    override fun doComplete() {
                    }
                })
    }

    private val _useCoupon = MutableLiveData<String>()
    val useCoupon: LiveData<String>
        get() = _useCoupon

    /**
     * ErrorCode.getToastByCode turns the response code into the message text, and a failed request
     * publishes the exception's toString instead. The activity handles any non-null message the
     * same way: it toasts the message, clears the input and reloads the list.
     */
    fun useCoupon(code: String) {
        repository.useCoupon(code)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map {
                    ErrorCode.getToastByCode(it.code)
                }
                .observeOn(Schedulers.io())
                .subscribe(object : BaseNetObserver<String>() {
                    override fun doError(e: Throwable?) {
                        _useCoupon.postValue(e.toString())
                    }

                    override fun doNext(t: String?) {
                        _useCoupon.postValue(t)
                    }

                    override fun doComplete() {
                    }
                })
    }

    private val _availReceiveCoupon = MutableLiveData<Boolean>()

    val availReceiveCoupon: LiveData<Boolean> = _availReceiveCoupon

    /**
     * Drives the banner's visibility, and a failed request is stored as false so the banner stays
     * hidden. The value is assigned directly instead of posted, and LiveData allows that only on
     * the main thread, so the composed transformer has to deliver results there.
     */
    fun getAvailReceiveCouponStatus() {
        repository.fetchCouponReceiveStatus()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        _availReceiveCoupon.value = t
                    }

                    override fun onError(e: Throwable) {
                        _availReceiveCoupon.value = false
                    }
                })
    }
}
