package com.calnetor.irr.balance.common

import com.calnetor.irr.balance.common.beans.ActivityInfoBean
import com.calnetor.irr.balance.common.beans.ActivityPeroidInfoBean
import com.calnetor.irr.balance.common.beans.CashBackNetBean
import com.calnetor.irr.balance.common.beans.CouponBean
import com.calnetor.irr.balance.common.beans.CouponRedeemBean
import com.calnetor.irr.balance.common.beans.OddeyeResponseBaseBean
import com.calnetor.irr.balance.common.beans.PickHongBaoBean
import com.calnetor.irr.balance.common.beans.RealGoodsOrderBean
import com.calnetor.irr.balance_api.beans.BasePay2Bean
import com.calnetor.irr.balance_api.beans.RoboStoreOrdersBean
import com.calnetor.irr.my.common.bean.BalanceBean
import com.calnetor.irr.my.common.bean.CouponActivityBean
import com.calnetor.irr.my.common.bean.CouponInfoBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The mall's coupon, order and securities requests on the rrp_mammon server.
 */
interface IService {

    @GET("{sub}/coupon/available")
    fun fetchAvailableCoupon(@Path("sub", encoded = true) sub: String): Observable<CouponBean>

    @GET("{sub}/coupon/history")
    fun fetchHistoryCoupon(@Path("sub", encoded = true) sub: String): Observable<CouponBean>

    @POST("{sub}/coupon/redeem")
    fun redeemCoupon(@Path("sub", encoded = true) sub: String, @Query("code") code: String): Observable<CouponRedeemBean>

    /** Whether the user has coupons to receive. */
    @GET("{sub}/coupon/receive/status")
    fun fetchCouponStatus(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<Boolean?>>

    @GET("{sub}/coupon/pick/list")
    fun fetchPickCouponList(@Path("sub", encoded = true) sub: String, @Query("scene") scene: String): Observable<BaseRoboBean<List<CouponInfoBean>?>>

    @GET("{sub}/coupon/activity")
    fun fetchCouponActivity(@Path("sub", encoded = true) sub: String, @Query("code") code: String): Observable<BaseRoboBean<CouponActivityBean?>>

    @POST("{sub}/coupon/pick")
    fun pickCoupon(@Path("sub", encoded = true) sub: String, @Query("code") code: String): Observable<BaseRoboBean<Boolean?>>

    @GET("{sub}/robostore/orders")
    fun fetchRobostoreOrders(
        @Path("sub", encoded = true) sub: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("source") source: String,
        @Query("status") status: String,
        @Query("goodsType") goodsType: String
    ): Observable<BaseRoboBean<RoboStoreOrdersBean>>

    /** The real-goods orders in a state ("" for all) and of a goods type ("" for all). */
    @GET("{sub}/order/real/list")
    fun fetchRealGoodsOrders(
        @Path("sub", encoded = true) sub: String,
        @Query("status") status: String,
        @Query("goodsType") goodsType: String
    ): Observable<RealGoodsOrderBean>

    /** The period of a bonus activity of the given type. */
    @GET("{sub}/activity/bonus/period")
    fun fetchBonusPeriod(@Path("sub", encoded = true) sub: String, @Query("type") type: Int): Observable<OddeyeResponseBaseBean<ActivityPeroidInfoBean>>

    /** The splash ad of an app ("robo") for a screen of the given size in pixels. */
    @GET("{sub}/activity/splash")
    fun fetchActivityInfo(
        @Path("sub", encoded = true) sub: String,
        @Query("app") app: String,
        @Query("width") width: Int,
        @Query("height") height: Int
    ): Observable<OddeyeResponseBaseBean<ActivityInfoBean?>>

    /** Picks the red packet of an activity (adding a self-selected stock, sharing). */
    @POST("{sub}/activity/bonus/pick")
    fun pickBonus(@Path("sub", encoded = true) sub: String, @Query("activityType") activityType: String): Observable<OddeyeResponseBaseBean<PickHongBaoBean>>

    /** The wallet: top-up balance and bonus in fen. */
    @GET("{sub}/wallet/balance")
    fun fetchBalanceInfo(@Path("sub", encoded = true) sub: String): Observable<BasePay2Bean<BalanceBean>>
    /** The securities firms the user can open an account with. */
    @GET("{sub}/securities/list")
    fun fetchSecuritiesList(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<MutableList<SecuritiesBean>>>

    /** The switches of the SHGSEC firm's functions. */
    @GET("{sub}/securities/shgsec/config")
    fun fetchShgsecSecuritiesConfig(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<SecuritiesBean.Config>>

    @GET("{sub}/wallet/cashback")
    fun fetchCashBack(@Path("sub", encoded = true) sub: String): Observable<CashBackNetBean>
}
