/*
 * Holds one Request and exposes coupon operations as Observables: available and past coupons, code
 * redemption, receive status, coupon-center listing and picking, and activity info. Each method
 * only forwards to Request, adding no threading or error handling, so callers must apply their own
 * schedulers.
 */
package com.calnetor.irr.my.pay.coupon.common

import com.calnetor.irr.my.common.bean.CouponActivityBean
import com.calnetor.irr.balance.common.beans.CouponBean
import com.calnetor.irr.my.common.bean.CouponInfoBean
import com.calnetor.irr.balance.common.beans.CouponRedeemBean
import com.calnetor.irr.balance.common.Request
import io.reactivex.Observable

class CouponRepository {
    val request = Request()

    fun getAvailableCoupon(): Observable<CouponBean> = request.requestAvailableCoupon()

    fun useCoupon(code: String): Observable<CouponRedeemBean> = request.requestCouponRedeem(code)

    fun getCouponHistory(): Observable<CouponBean> = request.requestHistoryCoupon()

    fun fetchCouponReceiveStatus(): Observable<Boolean> = request.requestCouponStatus()

    /**
     * The list source is fixed to coupon_center; any other source would need a new method.
     */
    fun fetchPickCouponList(): Observable<List<CouponInfoBean>> = request.requestAvailablePickCouponList("coupon_center")

    fun fetchCouponActivityInfo(code: String): Observable<CouponActivityBean> =
        request.requestCouponActivityInfo(code)

    fun pickCoupon(code: String): Observable<Boolean> = request.requestPickCoupon(code)
}
