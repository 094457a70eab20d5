/*
 * Declares the Retrofit endpoints this module calls from coroutines: question favorites, salesman
 * info and share records, the new-user gift flow, meeting authorization and WeChat subscribe
 * binding. Each suspend method returns the decoded body directly, and a failed call surfaces as an
 * exception thrown in the caller's coroutine. Every path starts with a server prefix passed in by
 * the caller, and createApiService supplies the implementation.
 */
package com.calnetor.irr.my.common.network

import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.irr.my.common.bean.QuestionFavoriteBean
import com.calnetor.irr.my.common.bean.SalesSharePostBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieGiftBean
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieInfoBean
import com.calnetor.irr.rrp_api.sales.bean.SalesInfoBean

import com.calnetor.iia.module_common.net.ApiServiceGenerator
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The new-user gift endpoints return BaseRoboBean, while the other endpoints return BaseRrpBean,
 * so their results come in different wrappers.
 */
interface IServiceKt {
    /**
     * subPath is marked encoded, so Retrofit inserts it as given, and a prefix such as a/b keeps
     * its slash as a path separator. questionId is encoded as a single segment. Passing
     * collect=false here sends the same request as removeQuestionFavorite.
     */
    @PUT("{subPath}/qaSquare/question/{questionId}/collect")
    suspend fun putQuestionFavorite(@Path("subPath", encoded = true) subPath: String,
                                    @Path("questionId") questionId: String,
                                    @Query("collect") collect: Boolean): BaseRrpBean<String>

    @GET("{subPath}/qaSquare/question/collected")
    suspend fun fetchQuestionFavorite(@Path("subPath", encoded = true) subPath: String): BaseRrpBean<List<QuestionFavoriteBean>>

    @GET("{subPath}/mobile/whitelist/wxStore/salesman/info")
    suspend fun fetchSalesManInfo(@Path("subPath", encoded = true) subPath: String,
                                  @Query("principal") principalName: String): BaseRrpBean<SalesInfoBean>

    //#region 销售分享相关
    @POST("{subPath}/mobile/salesman/record/share")
    suspend fun recordSalesShare(@Path("subPath", encoded = true) subPath: String,
                                 @Body body: SalesSharePostBean): BaseRrpBean<Any>
    //#endregion


    //#region 新用户礼包相关
    // 是否可以显示新用户礼包
    @GET("{subPath}/whitelist/activity/newUserGift/v2/isNew")
    suspend fun fetchIfNewUserInfoV2(@Path("subPath", encoded = true) subPath: String,
                                     @Query("firstRun") firstRun: Boolean,
                                     @Query("deviceId") deviceId: String
    ): BaseRoboBean<AppRookieInfoBean>

    // 获取新用户礼包内容
    @GET("{subPath}/whitelist/activity/newUserGift/v2/popUp")
    suspend fun fetchNewGiftInfoV2(@Path("subPath", encoded = true) subPath: String,
                                   @Query("firstRun") firstRun: Boolean,
                                   @Query("deviceId") deviceId: String
    ): BaseRoboBean<AppRookieGiftBean>

    // 记录新用户访问
    @POST("{subPath}/whitelist/activity/newUserGift/v2/visit")
    suspend fun postNewUserVisit(@Path("subPath", encoded = true) subPath: String,
                                 @Query("deviceId") deviceId: String
    ): BaseRoboBean<String>
    //#endregion

    /**
     * 获取会议认证权限
     */
    @GET("{subServer}/mobile/meeting/auth")
    suspend fun fetchMeetingAuth(@Path("subServer", encoded = true) subServer: String,
                                 @Query("authSource") authSource:String): BaseRrpBean<Boolean>
    /**
     * The collect=false query is fixed in the URL, so this method always un-collects. questionId
     * must be non-null when the method is called, because Retrofit rejects a null path value. A
     * null query argument, such as templateId in bindWeChartTrigger, is instead left out of the
     * URL by Retrofit.
     */
    @PUT("{subPath}/qaSquare/question/{questionId}/collect?collect=false")
    suspend fun removeQuestionFavorite(@Path("subPath", encoded = true) subPath: String,
                                       @Path("questionId") questionId: Long?): BaseRrpBean<String>

    /** Whether the user's WeChat is bound for subscribe messages. */
    @GET("{subPath}/wechat/trigger/bind")
    suspend fun fetchWeChartTriggerBind(@Path("subPath", encoded = true) subPath: String): BaseRrpBean<Boolean>

    /** Keeps the user's consent to a WeChat subscribe template. */
    @POST("{subPath}/wechat/trigger/bind")
    suspend fun bindWeChartTrigger(@Path("subPath", encoded = true) subPath: String,
                                   @Query("scene") scene: Int,
                                   @Query("templateId") templateId: String?,
                                   @Query("openId") openId: String): BaseRrpBean<Any>

    /**
     * Builds the implementation of this interface through ApiServiceGenerator; callers decide
     * whether to keep the returned instance.
     */
    companion object {
        fun createApiService(): IServiceKt = ApiServiceGenerator.createService(IServiceKt::class.java)
    }
}
