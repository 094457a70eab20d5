/*
 * Wraps IService for the screens. Each method puts the current rrp_mammon sub-path in the URL's
 * leading path segment and passes its own arguments through. A few methods unwrap the BaseRoboBean
 * envelope into a plain value with a default. No scheduler is set here, so the caller picks the
 * threads it subscribes and observes on.
 */
package com.calnetor.irr.balance.common

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.balance.common.beans.ActivityInfoBean
import com.calnetor.irr.balance.common.beans.ActivityPeroidInfoBean
import com.calnetor.irr.balance.common.beans.CashBackNetBean
import com.calnetor.irr.balance.common.beans.CouponBean
import com.calnetor.irr.balance.common.beans.CouponRedeemBean
import com.calnetor.irr.balance.common.beans.OddeyeResponseBaseBean
import com.calnetor.irr.balance.common.beans.PickHongBaoBean
import com.calnetor.irr.balance.common.beans.RealGoodsOrderBean
import com.calnetor.irr.balance_api.beans.BasePay2Bean
import com.calnetor.irr.my.common.bean.BalanceBean
import com.calnetor.irr.my.common.bean.CouponActivityBean
import com.calnetor.irr.my.common.bean.CouponInfoBean
import com.calnetor.irr.my.pay.order.OrderStateEnum
import io.reactivex.Observable

/**
 * The mall's coupon and order requests, answered as the screens read them.
 */
class Request {

    /**
     * Built lazily, so each Request instance asks the generator only once, on its first request.
     */
    private val service: IService by lazy { ApiServiceGenerator.createService(IService::class.java) }

    /**
     * A getter, not a stored value: the sub-path is read from CommonConfig on every call, so a
     * change there reaches the next request.
     */
    private val sub: String get() = CommonConfig.rrpMammonSubUrl

    /** The wallet: top-up balance and bonus in fen. */
    fun fetchBalanceInfoV2(): Observable<BasePay2Bean<BalanceBean>> = service.fetchBalanceInfo(sub)

    fun requestAvailableCoupon(): Observable<CouponBean> = service.fetchAvailableCoupon(sub)

    fun requestHistoryCoupon(): Observable<CouponBean> = service.fetchHistoryCoupon(sub)

    /**
     * The code is sent as a query parameter of a POST rather than in a body.
     */
    fun requestCouponRedeem(code: String): Observable<CouponRedeemBean> = service.redeemCoupon(sub, code)

    /** False when the answer says nothing. */
    fun requestCouponStatus(): Observable<Boolean> = service.fetchCouponStatus(sub).map { it.data == true }

    /**
     * A missing list becomes an empty one, because an RxJava 2 map that returns null fails the
     * stream with a NullPointerException.
     */
    fun requestAvailablePickCouponList(scene: String): Observable<List<CouponInfoBean>> =
        service.fetchPickCouponList(sub, scene).map { it.data ?: emptyList() }

    /**
     * A missing activity fails the stream with NoSuchElementException carrying the server's
     * message; without a message, code ABC gives "no activity ABC".
     */
    fun requestCouponActivityInfo(code: String): Observable<CouponActivityBean> =
        service.fetchCouponActivity(sub, code).map { it.data ?: throw NoSuchElementException(it.message ?: "no activity $code") }

    /** Picked only when the server says so. */
    fun requestPickCoupon(code: String): Observable<Boolean> = service.pickCoupon(sub, code).map { it.data == true }

    /**
     * The server receives the enum constant's name, ZXG or SHARE, as activityType.
     */
    fun pickBonus(type: EBonusActivityType): Observable<OddeyeResponseBaseBean<PickHongBaoBean>> =
        service.pickBonus(sub, type.name)

    /**
     * OrderStateEnum's state string is sent as status.
     */
    fun requestOrderList(state: OrderStateEnum, goodsType: String): Observable<RealGoodsOrderBean> =
        service.fetchRealGoodsOrders(sub, state.state, goodsType)

    fun fetchBonusPeriod(type: Int): Observable<OddeyeResponseBaseBean<ActivityPeroidInfoBean>> =
        service.fetchBonusPeriod(sub, type)

    /**
     * The content may be null, so callers check it before reading the ad.
     */
    fun fetchActivityInfo(app: String, width: Int, height: Int): Observable<OddeyeResponseBaseBean<ActivityInfoBean?>> =
        service.fetchActivityInfo(sub, app, width, height)

    fun requestCashBack(): Observable<CashBackNetBean> = service.fetchCashBack(sub)
}
