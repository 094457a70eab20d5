/*
 * Loads the claimable coupon list, the details for a coupon code and the result of claiming a
 * coupon, and publishes each through its own LiveData. Repository responses are mapped into UI
 * models and delivered with RxJavaUtils.observableIoToMain. Every failure is turned into a
 * fallback value rather than an error: an empty list, null or false.
 */
package com.calnetor.irr.my.pay.coupon.receive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.common.bean.CouponActivityBean
import com.calnetor.irr.my.pay.coupon.common.CouponRepository
import com.calnetor.irr.my.pay.coupon.common.CouponStatusEnum
import com.calnetor.irr.my.pay.coupon.receive.model.CouponModel
import java.util.Locale

class CouponReceiveViewModel : ViewModel() {

    private val repo = CouponRepository()

    val availableCouponData = MutableLiveData<List<CouponModel>>()

    val couponActivityData = MutableLiveData<CouponActivityBean>()

    val couponPickData = MutableLiveData<Boolean>()

    fun requestAvailableCoupon() {
        repo.fetchPickCouponList()
            .map { couponBeanList ->
                couponBeanList.map {
                    // Status precedence applies. A coupon the user already picked is TO_USE even
                    // if the stock is gone. Otherwise, amount 50 and pickedAmount 50 gives EMPTY,
                    // and amount 50 and pickedAmount 49 gives AVAILABLE_RECEIVE. The monetary
                    // values are divided by 100 for display.
                    CouponModel(it.code, when {
                        it.picked -> CouponStatusEnum.TO_USE
                        it.amount <= it.pickedAmount -> CouponStatusEnum.EMPTY
                        else -> CouponStatusEnum.AVAILABLE_RECEIVE
                    }, it.value / 100,
                        if (it.minOrderValue <= 0) "" else "满${it.minOrderValue / 100}可用",
                        it.couponName,
                        it.couponNote,
                        "${it.endDate}到期",
                        it.goodsRange,
                        it.pickStartTime?.let { time ->
                            time > IiaTimeManager.getServerTimeStamp()
                        } ?: false,
                        it.pickStartTime?.let { time ->
                            IiaTimeManager.format(Locale.CHINA, "MM-dd HH:mm", time)
                        } ?: "")
                }
            }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<List<CouponModel>>() {
                override fun onNext(t: List<CouponModel>) {
                    availableCouponData.value = t
                }

                override fun onError(e: Throwable) {
                    // An error publishes an empty list, so observers cannot tell a failed request
                    // from having no coupons.
                    availableCouponData.value = emptyList()
                }
            })
    }

    fun getCouponActivityInfo(code: String) {
        repo.fetchCouponActivityInfo(code)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<CouponActivityBean>() {

                override fun onError(e: Throwable) {
                    // A null value signals that loading the details failed.
                    couponActivityData.value = null
                }

                override fun onNext(t: CouponActivityBean) {
                    couponActivityData.value = t
                }
            })
    }

    fun pickCoupon(code: String) {
        repo.pickCoupon(code)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    couponPickData.value = t
                }

                override fun onError(e: Throwable) {
                    // An error publishes false, the same value as a claim the server rejected.
                    couponPickData.value = false
                }
            })
    }
}
