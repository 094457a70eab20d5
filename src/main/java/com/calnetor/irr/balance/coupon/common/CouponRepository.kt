/*
 * Gives coupon screens one place to list, redeem, check and pick up coupons and to fetch activity
 * info. Each method forwards to the same Request instance and returns its Observable as it is.
 */
package com.calnetor.irr.balance.coupon.common

import com.calnetor.irr.balance.common.Request
import com.calnetor.irr.my.common.bean.CouponActivityBean
import com.calnetor.irr.balance.common.beans.CouponBean
import com.calnetor.irr.my.common.bean.CouponInfoBean
import com.calnetor.irr.balance.common.beans.CouponRedeemBean
import io.reactivex.Observable

class CouponRepository {

    /**
     * A single Request is created per repository and shared by all its methods.
     */
    val request = Request()

    fun getAvailableCoupon(): Observable<CouponBean> {
        return request.requestAvailableCoupon()
    }

    fun useCoupon(code: String): Observable<CouponRedeemBean> {
        return request.requestCouponRedeem(code)
    }

    fun getCouponHistory(): Observable<CouponBean> {
        return request.requestHistoryCoupon()
    }

    fun fetchCouponReceiveStatus(): Observable<Boolean> {
        return request.requestCouponStatus()
    }

    fun fetchPickCouponList(): Observable<List<CouponInfoBean>> {
        // The pick list is always requested with the fixed key "coupon_center".
        return request.requestAvailablePickCouponList("coupon_center")
    }

    fun fetchCouponActivityInfo(code: String): Observable<CouponActivityBean> {
        return request.requestCouponActivityInfo(code)
    }

    fun pickCoupon(code: String): Observable<Boolean> {
        return request.requestPickCoupon(code)
    }
}
