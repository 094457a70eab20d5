/*
 * Holds coupon state for a screen as three LiveData streams filled from CouponRepository calls.
 * Each public method subscribes to a repository observable and pushes the outcome into a private
 * MutableLiveData, while UI code observes its read-only twin. Failures become fallback values
 * (null, the exception text, or false) instead of being thrown, so observers must accept those.
 * The three requests are independent and can be called in any order or repeatedly, each call
 * starting a new subscription.
 */
package com.calnetor.irr.my.pay.coupon.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.common.bean.CouponBean
import com.calnetor.irr.my.pay.coupon.common.CouponRepository
import com.calnetor.irr.my.pay.coupon.common.ErrorCode
import io.reactivex.schedulers.Schedulers

class CouponViewModel: ViewModel() {

    private val repository: CouponRepository = CouponRepository()

    private val _availableCouponList = MutableLiveData<List<CouponBean.ContentBean>>()
    val availableCouponList: LiveData<List<CouponBean.ContentBean>> = _availableCouponList

    /**
     * Fetches the available coupons: a response code of 0 maps to the response content, and any
     * other code maps to null.
     */
    fun getAvailableCouponList_2() {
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
                    // The subscriber runs on an io thread, so results reach the LiveData through
                    // postValue, which hands them to the main thread.
                    override fun doNext(t: List<CouponBean.ContentBean>?) {
                        if (t == null || t.isEmpty()) {
                            _availableCouponList.postValue(null)
                        }
                        _availableCouponList.postValue(t)
                    }

                    // A request error is published as null, the same signal as an empty result.
                    override fun doError(e: Throwable?) {
                        _availableCouponList.postValue(null)
                    }

                    override fun doComplete() {
                    }
                })
    }

    private val _useCoupon = MutableLiveData<String>()
    val useCoupon: LiveData<String> = _useCoupon

    /**
     * Redeems a coupon by code and publishes a message string: for a response, the text
     * ErrorCode.getToastByCode returns for its code; for a failure, the exception's toString.
     */
    fun useCoupon(code: String) {
        repository.useCoupon(code)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map {
                    ErrorCode.getToastByCode(it.code)
                }
                .observeOn(Schedulers.io())
                .subscribe(object: BaseNetObserver<String>() {
                    override fun doNext(t: String?) {
                        _useCoupon.postValue(t)
                    }

                    override fun doError(e: Throwable?) {
                        _useCoupon.postValue(e.toString())
                    }

                    override fun doComplete() {

                    }

                })
    }

    private val _availReceiveCoupon = MutableLiveData<Boolean>()
    val availReceiveCoupon: LiveData<Boolean> = _availReceiveCoupon

    /**
     * Asks whether a coupon can be received; a failed request is published as false, so observers
     * always get a definite answer.
     */
    fun getAvailReceiveCouponStatus() {
        repository.fetchCouponReceiveStatus()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        // Assigning value directly is only allowed on the main thread, so this
                        // relies on observableIoToMain delivering results there.
                        _availReceiveCoupon.value = t
                    }

                    override fun onError(e: Throwable) {
                        _availReceiveCoupon.value = false
                    }
                })
    }
}
