/*
 * Declares the Retrofit endpoints used by the home and discovery screens: popup banners, config
 * lookups, meeting and permission checks, live-show booking, points tasks, store orders, discovery
 * search and tags, column update flags and feed payment. The Observable methods send their request
 * only when subscribed. The suspend methods run when called from a coroutine and return the
 * decoded body directly. Every endpoint except payFeed starts with a caller-supplied sub-path
 * marked encoded = true, which is copied into the URL unescaped.
 */
package com.calnetor.irr.home.common

import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.irr.home.common.bean.BookResultBean
import com.calnetor.irr.home.common.bean.DiscoveryFollowBean
import com.calnetor.irr.home.common.bean.DiscoverySearchBean
import com.calnetor.irr.home.common.bean.FeedDiscoveryHotBean
import com.calnetor.irr.home.common.bean.FeedStockListBean
import com.calnetor.irr.home.common.bean.FeedTagRankBean
import com.calnetor.irr.home.common.bean.HomeBannerBean
import com.calnetor.irr.home.common.bean.HomeEnterListBean
import com.calnetor.irr.home.common.bean.LiveShowHomePageBean
import com.calnetor.irr.home.common.bean.PermissionInfoBean
import com.calnetor.irr.home.common.bean.TaskStatusBean
import com.calnetor.irr.home.common.bean.pay.PayFeedResponseBean
import com.calnetor.irr.home.main.clue.floatActivity.retrieve.RetrieveUserBean
import com.calnetor.irr.home.common.bean.RoboStoreOrdersBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTagCategoryBean
import com.calnetor.irr.rrp_api.home.enter.GiftEnterBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IServiceKt {
    ///////////////////// 主页广告 ////////////////////////////////

    @GET("{subPath}/whitelist/banner/homepage/popup")
    fun fetchHomeBannerInfo(@Path(value = "subPath", encoded = true) subservice: String): Observable<BaseRrpBean<List<HomeBannerBean>>>

    /**
     * The body comes back as a plain String, not a wrapper bean, so parsing the value stored under
     * key is left to the caller.
     */
    @GET("{subServer}/whitelist/config")
    fun fetchConfigInfoRx(@Path(value = "subServer", encoded = true) subService: String,
                        @Query("key") key: String): Observable<String>

    /**
     * This hits the same URL and query as fetchConfigInfoRx but as a suspend call. A failure is
     * thrown from the call instead of arriving as an onError signal.
     */
    @GET("{subServer}/whitelist/config")
    suspend fun fetchConfigInfo(@Path(value = "subServer", encoded = true) subService: String,
                          @Query("key") key: String): String


    ///////////////////// 首页直播和会议 ////////////////////////////////

    /**
     * 会议权限
     */
    @GET("{subServer}/mobile/meeting/auth")
    fun fetchMeetingAuth(
            @Path(value = "subServer", encoded = true) subservice: String,
            @Query("authSource") authSource: String
    ): Observable<BaseRrpBean<Boolean>>

    /**
     * The result is wrapped in BaseRoboBean rather than BaseRrpBean, so callers read its status
     * and data through that wrapper.
     */
    @GET("{subServer}/mobile/activity/checkActivityInfo")
    suspend fun fetchRetrieveActivityInfo(
        @Path(value = "subServer", encoded = true) subService: String
    ): BaseRoboBean<RetrieveUserBean>

    /**
     * 权限确认
     */
    @GET("{subServer}/whitelist/user/ams/auth")
    fun fetchPermissionInfo(@Path(value = "subServer", encoded = true) subService: String,
                            @Query("authSource") key: String): Observable<BaseRoboBean<PermissionInfoBean>>

    /**
     * 礼包入口
     */
    @GET("{subServer}/whitelist/config?key=minefunctions")
    fun fetchGiftEnterConfig(@Path(value = "subServer", encoded = true) subService: String): Observable<BaseRrpBean<List<GiftEnterBean>>>

    /**
     * 首页新增入口配置
     */
    @GET("{subServer}/mobile/whitelist/homeFunctionsList")
    fun getHomeEnterList(@Path(value = "subServer", encoded = true) subService: String,
                         @Query("version") version: Int): Observable<BaseRrpBean<HomeEnterListBean>>



    /**
     * 直播预约
     */
    @POST("{subServer}/liveshows/book")
    fun bookLive(@Path(value = "subServer", encoded = true) subservice: String, @Query("liveShowId") liveShowId: Long): Observable<BaseRrpBean<BookResultBean>>

    /**
     * Uses the same path and liveShowId query as bookLive. Booking and cancelling differ only in
     * POST versus DELETE.
     */
    @DELETE("{subServer}/liveshows/book")
    fun deleteBookLive(@Path(value = "subServer", encoded = true) subservice: String, @Query("liveShowId") liveShowId: Long): Observable<BaseRrpBean<BookResultBean>>

    /**
     * 获取直播间
     */
    @GET("{subServer}/whitelist/communities/liveshow/homepage")
    fun fetchLiveCard(@Path(value = "subServer", encoded = true) subservice: String): Observable<BaseRrpBean<List<LiveShowHomePageBean>>>

    ///////////////////// 积分 ////////////////////////////////
    @GET("{subServer}/pointmall/task/status")
    fun fetchTaskComplete(@Path(value = "subServer", encoded = true) subservice: String, @Query("taskId") taskId: Int): Observable<BaseRoboBean<TaskStatusBean>>


    /**
     * A paged order list: pageNow and pageSize are passed through unchanged, and sources is sent
     * as a single string.
     */
    @GET("{subServer}/robostore/orders")
    fun getRobostoreOrders(@Path(value = "subServer", encoded = true) subservice: String, @Query("sources") sources: String,
                           @Query("pageNow") pageNow: Int, @Query("pageSize") pageSize: Int): Observable<BaseRrpBean<RoboStoreOrdersBean>>


    ///////////////////// 发现 ////////////////////////////////
    //搜索
    @GET("{subPath}/whitelist/feed/search/suggest")
    suspend fun fetchDiscoverySearch(
            @Path(value = "subPath", encoded = true) subservice: String,
            @Query("input") input: String,
            @Query("needDnFilter") needDnFilter: Boolean = true
    ): BaseRrpBean<DiscoverySearchBean>

    //我的关注
    @GET("{subPath}/whitelist/discovery/myfollow")
    suspend fun fetchDiscoveryFollowList(@Path(value = "subPath", encoded = true) subservice: String,
                                         @Query("needDnFilter") needDnFilter: Boolean = true): BaseRrpBean<DiscoveryFollowBean>

    //推荐标签
    @GET("{subPath}/whitelist/discovery/tag/recommend")
    suspend fun getDiscoveryTagRecommend(@Path(value = "subPath", encoded = true) subservice: String): BaseRrpBean<List<FeedTagCategoryBean>>

    //热门话题之话题排行榜列表
    @GET("{subPath}/whitelist/discovery/tag/feedRankList")
    suspend fun getDiscoveryFeedRankList(@Path(value = "subPath", encoded = true) subservice: String): BaseRrpBean<FeedTagRankBean>

    //热门话题之热门推荐

    @GET("{subPath}/whitelist/discovery/hotRecommend")
    suspend fun getDiscoveryRecommend(@Path(value = "subPath", encoded = true) subservice: String): BaseRrpBean<FeedDiscoveryHotBean>

    //话题详情--个股关联内容

    @GET("{subPath}/whitelist/stock/feed")
    suspend fun getDiscoveryHotStockFeeds(@Path(value = "subPath", encoded = true) subservice: String,
                                        @Query("ticker") ticker: String, @Query("pageNow") pageNow: Int,
                                        @Query("pageSize") pageSize: Int, @Query("time") time: String): BaseRrpBean<FeedStockListBean>

    //专栏更新状态
    @GET("{subServer}/whitelist/feed/follow/update")
    suspend fun fetchColumnFollowUpdate(
            @Path(value = "subServer", encoded = true) subService: String,
            @Query("timestamp") timestamp: Long): BaseRoboBean<Map<String, Boolean>>

    @PUT("{subPath}/tag/follow/{id}")
    @FormUrlEncoded
    suspend fun setDiscoveryUserTag(
            @Path(value = "subPath", encoded = true) subservice: String,
            @Path(value = "id", encoded = true) id: Long,
            @Field("ops") ops: Int): BaseRrpBean<String>



    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root of the base
     * URL and drops any path the base URL carries. No sub-path is taken, and the caller builds the
     * whole RequestBody.
     */
    @POST("/pay2/order/nopay")
    fun payFeed(@Body requestBody: RequestBody): Observable<PayFeedResponseBean>
}
