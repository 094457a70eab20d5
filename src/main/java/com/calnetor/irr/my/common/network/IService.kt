/*
 * Declares the my module's gateway calls as a Retrofit interface, each returning an RxJava
 * Observable of the parsed answer. Every method takes the service prefix as its first path segment
 * with encoded = true, so Retrofit does not escape the slashes inside the prefix. Request supplies
 * CommonConfig.rrpMammonSubUrl for every call it makes except the collection list, which goes to
 * CommonConfig.getAdventureSubUrl(). Most answers come wrapped in BaseRrpBean, the order and
 * wallet calls in BasePay2Bean, and the favorites and cash-back calls as bare beans.
 */
package com.calnetor.irr.my.common.network

import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import io.reactivex.Observable
import com.calnetor.irr.my.common.bean.AddHistoryBean
import com.calnetor.irr.my.common.bean.BannerBean
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.my.common.bean.OrderListNetBean
import com.calnetor.irr.my.common.bean.BalanceBean
import com.calnetor.irr.my.common.bean.BonusBean
import com.calnetor.irr.my.common.bean.CashBackNetBean
import com.calnetor.irr.my.common.bean.RechargeRecordBean
import com.calnetor.irr.balance_api.beans.BasePay2Bean
import retrofit2.http.PUT
import com.calnetor.irr.rrp_api.collection.bean.CollectionListNetBean
import com.calnetor.irr.rrp_api.history.bean.BrowseHistoryListBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The my module's requests on the gateway; each path starts with the service's prefix.
 */
interface IService {

    /**
     * funcId comes from GrayFuncEnum.funcId; Request turns a null data into false and delivers the
     * result on the main thread.
     */
    @GET("{subServer}/whitelist/gray/func/enable")
    fun fetchGrayFuncEnable(
        @Path("subServer", encoded = true) subServer: String,
        @Query("funcId") funcId: Int,
        @Query("channel") channel: String
    ): Observable<BaseRrpBean<Boolean>>

    /**
     * Sends one browse record as the request body; the answer's data is a string.
     */
    @POST("{subServer}/browse/history")
    fun addBrowseHistory(@Path("subServer", encoded = true) subServer: String, @Body bean: AddHistoryBean): Observable<BaseRrpBean<String>>

    /**
     * Carries no id or query, so it addresses the whole history rather than single entries.
     */
    @DELETE("{subServer}/browse/history")
    fun clearBrowseHistory(@Path("subServer", encoded = true) subServer: String): Observable<BaseRrpBean<String>>

    /**
     * Paged by the pageNow and pageSize query parameters.
     */
    @GET("{subServer}/browse/history/list")
    fun fetchBrowseHistoryList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseRrpBean<BrowseHistoryListBean>>

    /**
     * The answer is CollectionBean itself, not a BaseRrpBean wrapper, and Request passes it
     * through unmapped.
     */
    @GET("{subServer}/favorite/list")
    fun fetchCollectionFavorites(@Path("subServer", encoded = true) subServer: String, @Query("type") type: Int): Observable<CollectionBean>

    /**
     * All ids travel in one query parameter, under the same type code the list was fetched with.
     */
    @DELETE("{subServer}/favorite")
    fun removeCollectionFavorites(
        @Path("subServer", encoded = true) subServer: String,
        @Query("type") type: Int,
        @Query("ids") ids: String
    ): Observable<BaseRrpBean<String>>

    /**
     * Request calls this with CommonConfig.getAdventureSubUrl(), so it reaches a different service
     * from the other calls here.
     */
    @GET("{subServer}/collection/list")
    fun fetchMyCollectionList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("type") type: Int,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseRrpBean<CollectionListNetBean>>

    /**
     * All three filters are non-null strings and go out as given; an empty string is still sent,
     * as an empty parameter.
     */
    @GET("{subServer}/order/list")
    fun fetchOrderList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int,
        @Query("source") source: String,
        @Query("status") status: String,
        @Query("type") type: String
    ): Observable<BasePay2Bean<OrderListNetBean>>

    /**
     * The order uuid is a normal, escaped path segment, unlike the prefix.
     */
    @PUT("{subServer}/order/{uuid}/cancel")
    fun cancelOrder(@Path("subServer", encoded = true) subServer: String, @Path("uuid") uuid: String): Observable<BaseRrpBean<String>>

    /**
     * Balance answer in the BasePay2Bean wrapper.
     */
    @GET("{subServer}/wallet/balance")
    fun fetchBalanceInfo(@Path("subServer", encoded = true) subServer: String): Observable<BasePay2Bean<BalanceBean>>

    /**
     * Request passes EBonusType.name, so the server receives the enum constant's name.
     */
    @GET("{subServer}/wallet/bonus/list")
    fun fetchBonusList(@Path("subServer", encoded = true) subServer: String, @Query("type") type: String): Observable<BasePay2Bean<List<BonusBean>>>

    /**
     * Returns the whole top-up list in one answer, with no paging parameters.
     */
    @GET("{subServer}/wallet/recharge/list")
    fun fetchRechargeList(@Path("subServer", encoded = true) subServer: String): Observable<BasePay2Bean<List<RechargeRecordBean>>>

    /** The my page's banners. */
    @GET("{subServer}/whitelist/my/banner/list")
    fun fetchBannerList(@Path("subServer", encoded = true) subServer: String): Observable<BaseRrpBean<List<BannerBean>>>

    /** The number of the user's coupons that can be used. */
    @GET("{subServer}/coupon/available/count")
    fun fetchAvailableCouponCount(@Path("subServer", encoded = true) subServer: String): Observable<BaseRrpBean<Int>>

    /**
     * The answer is CashBackNetBean itself, carrying its own message and content.
     */
    @GET("{subServer}/wallet/cashback")
    fun fetchCashBack(@Path("subServer", encoded = true) subServer: String): Observable<CashBackNetBean>
}
