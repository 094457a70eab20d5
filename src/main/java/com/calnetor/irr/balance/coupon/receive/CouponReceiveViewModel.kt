/*
 * Loads the claimable coupon list, claims a coupon and fetches a coupon's activity info, and
 * exposes each result through its own LiveData for the activity to observe. Each call goes through
 * CouponRepository and RxJavaUtils.observableIoToMain. On error, each call posts a fallback value
 * (an empty list, null or false) so the observer still reacts. toCouponModels turns server beans
 * into display models: status, price and condition text, expiry text, and whether picking has not
 * started yet.
 */
package com.calnetor.irr.balance.coupon.receive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.common.bean.CouponActivityBean
import com.calnetor.irr.my.common.bean.CouponInfoBean
import com.calnetor.irr.balance.coupon.common.CouponRepository
import com.calnetor.irr.my.pay.coupon.common.CouponStatusEnum
import com.calnetor.irr.my.pay.coupon.receive.model.CouponModel
import java.util.Locale

class CouponReceiveViewModel : ViewModel() {
    private val repo = CouponRepository()

    val availableCouponData = MutableLiveData<List<CouponModel>>()

    val couponActivityData = MutableLiveData<CouponActivityBean>()

    val couponPickData = MutableLiveData<Boolean>()

    fun requestAvailableCoupon() {
        // The bean list is mapped to models before the scheduler transformer is applied.
        repo.fetchPickCouponList()
            .map(::toCouponModels)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<List<CouponModel>>() {
                override fun onError(e: Throwable) {
                    availableCouponData.value = emptyList()
                }

                override fun onNext(t: List<CouponModel>) {
                    availableCouponData.value = t
                }
            })
    }

    private fun toCouponModels(list: List<CouponInfoBean>): List<CouponModel> {
        return list.map {
            // Order matters, because picked wins over exhausted stock: with amount 100 and
            // pickedAmount 100, the result is EMPTY when not picked but TO_USE when picked.
            val type = when {
                it.picked -> CouponStatusEnum.TO_USE
                it.amount <= it.pickedAmount -> CouponStatusEnum.EMPTY
                else -> CouponStatusEnum.AVAILABLE_RECEIVE
            }
            val pickDate: String
            val showCovert: Boolean
            val timeStamp = it.pickStartTime
            // A null pickStartTime means no countdown: the date text is empty and no cover is
            // shown.
            if (timeStamp != null) {
                // 格式化开抢时间
                pickDate = IiaTimeManager.format(Locale.CHINA, "MM-dd HH:mm", timeStamp)
                // 判断 PickStartTime 是否在最新服务器时间之后
                showCovert = timeStamp > IiaTimeManager.getServerTimeStamp()
            } else {
                pickDate = ""
                showCovert = false
            }

            // 优先实际有效期
            var dateIntro = "${it.endDate}到期"
            // A positive expireIn replaces the end-date text, e.g. 7 gives a text valid for 7 days
            // from purchase; null, 0 or a negative value keeps the end date.
            it.expireIn.also { days ->
                if (days != null && days > 0) {
                    dateIntro = "自购买之日起${days}天内有效"
                }
            }

            // value and minOrderValue are divided by 100 for display; an empty condition makes the
            // adapter hide the condition view.
            CouponModel(
                code = it.code,
                type = type,
                price = it.value / 100,
                // 小于等于0表示没有使用门槛
                condition = if (it.minOrderValue <= 0) "" else "满${it.minOrderValue / 100}可用",
                title = it.couponName,
                intro = it.couponNote,
                expiredDate = dateIntro,
                goodsRange = it.goodsRange,
                showCovert = showCovert,
                pickStartDate = pickDate
            )
        }
    }

    /**
     * 根据优惠券code获取对应活动信息
     */
    fun getCouponActivityInfo(code: String) {
        repo.fetchCouponActivityInfo(code)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<CouponActivityBean>() {
                override fun onError(e: Throwable) {
                    // Posting null makes the activity's observer skip navigation.
                    couponActivityData.value = null
                }

                override fun onNext(t: CouponActivityBean) {
                    couponActivityData.value = t
                }
            })
    }

    /**
     * 领取优惠券
     */
    fun pickCoupon(code: String) {
        repo.pickCoupon(code)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    couponPickData.value = t
                }

                override fun onError(e: Throwable) {
                    // Errors post false, so the activity shows the same failure toast as for a
                    // false reply from the server.
                    couponPickData.value = false
                }
            })
    }
}
