/*
 * Builds the home-feed network calls and returns RxJava Observables for feed lists, a hot-clue
 * summary and paid-feed pricing. Each public method adds fixed values and shared client state
 * (device id, the rrpMammonSubUrl sub-path, ad positions, the recommendation setting, the
 * environment) and forwards the call to the nested Retrofit interface through one lazily created
 * service. The GET variants send everything as query parameters. The V7 and V10 variants build a
 * JSONObject and post it as a UTF-8 JSON body. Nothing is cached here, so each call returns a
 * fresh Observable for the caller to subscribe to.
 */
package com.calnetor.irr.home.common

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.ads.AdHelper
import com.calnetor.irr.home.common.bean.HomeClueOnly1Bean
import com.calnetor.irr.home.common.bean.pay.PayFeedInfoBean
import com.calnetor.irr.home.main.clue.v6.model.FeedV6ListBean
import com.calnetor.irr.rrp_api.settings.ISettingService

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class FeedRequest {
    /**
     * The service is created on the first request and reused by every later call on this instance.
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * service.
     */
    private val service by lazy { FeedServiceFactory.create<IFeedService>() }

    /**
     * Every method takes the sub-server path with encoded = true. Its value, slashes included,
     * goes into the URL as is, without percent-encoding.
     */
    interface IFeedService {

        @POST("{subServer}/whitelist/feed/list/v11")
        fun getHomeFeedListV10(
            @Path(value = "subServer", encoded = true) subServer: String, @Body body: RequestBody
        ): Observable<FeedV6ListBean>

        @POST("{subServer}/whitelist/feed/list/v7")
        fun getHomeFeedListV7(
            @Path(value = "subServer", encoded = true) subServer: String, @Body body: RequestBody
        ): Observable<FeedListBean>

        /**
         * Retrofit leaves out any query parameter whose value is null, so the nullable defaults
         * let each wrapper send only the filters it sets. An empty string is different: it is
         * still sent, as an empty value.
         */
        @GET("{subServer}/whitelist/feed/list/v3")
        fun getFeedListV3(
            @Path(value = "subServer", encoded = true) subServer: String,
            @Query("deviceId") deviceId: String,
            @Query("timeStamp") timeStamp: String?,
            @Query("feedIds") feedIds: String,
            @Query("rollUp") rollUp: Boolean,
            @Query("size") size: Int,
            @Query("author") author: String? = null,
            @Query("pageType") pageType: Int? = null,
            @Query("roboColumnId") roboColumnId: String? = null,
            @Query("userStock") userStock: Boolean? = null,
            @Query("userFollow") userFollow: Boolean? = null,
            @Query("targetKeyword") targetKeyword: String? = null,
            @Query("onlyFree") onlyFree : Boolean? = null,
            @Query("userOrdered") userOrdered: Boolean? = null,
            @Query("oldVersion") oldVersion: String? = null
        ): Observable<FeedV6ListBean>

        @GET("{subServer}/whitelist/feed/hot/v5")
        fun fetchClueOnly1Info(
            @Path(value = "subServer", encoded = true) subService: String,
            @Query("onlyFree") onlyFree : Boolean,
            @Query("moduleType") moduleType: Int
        ): Observable<BaseRrpBean<HomeClueOnly1Bean>>


        /** What a paid feed costs and what the user can pay it with. */
        @GET("{subServer}/whitelist/feed/payment")
        fun getFeedPayment(
            @Path(value = "subServer", encoded = true) subService: String,
            @Query("feedId") feedId: String
        ): Observable<BaseRrpBean<PayFeedInfoBean>>
    }

    fun getFeedPayment(feedId: String): Observable<BaseRrpBean<PayFeedInfoBean>> {
        return service.getFeedPayment(CommonConfig.rrpMammonSubUrl, feedId)
    }

    /**
     * limitType is sent to the server as the moduleType query parameter.
     */
    fun getHomeClueOnly1Data(
        onlyFree: Boolean = false,
        limitType: Int
    ): Observable<BaseRrpBean<HomeClueOnly1Bean>> {
        return service.fetchClueOnly1Info(CommonConfig.rrpMammonSubUrl, onlyFree, limitType)
    }

    fun getHomeFeedListV3(timeStamp: Long, feedIds: String, rollUp: Boolean, userStock: Boolean, userFollow:Boolean, targetKeyword: String): Observable<FeedV6ListBean> {
        // A timestamp of 0 or less becomes "", which is still sent as an empty timeStamp
        // parameter. A positive millisecond value is formatted with the pattern yyyyMMddHHmmss.
        val ts = if (timeStamp > 0) TimeUtils.formatMillionSecond(timeStamp, "yyyyMMddHHmmss") else ""
        // This is the home list: pageType 1 with a fixed size of 10. onlyFree and userOrdered are
        // set to false explicitly, so they appear in the query instead of being dropped.
        return service.getFeedListV3(
            CommonConfig.rrpMammonSubUrl, CommonConfig.deviceId, ts, feedIds, rollUp,
            10,
            pageType = 1,
            userStock = userStock, userFollow = userFollow, targetKeyword = targetKeyword,
            onlyFree = false,
            userOrdered = false,
            oldVersion = "false"
        )
    }

    fun getHomeFeedListV7(
        feedIds: String,
        reportIds: String,
        selectedStocks: String
    ): Observable<FeedListBean> {
        // The keys are put in this order. If any put throws a JSONException, the stack trace is
        // printed and the request still goes out with the keys added before it.
        val requestParams = JSONObject()
        try {
            requestParams.put("onlyFree", "false")
            requestParams.put("deviceId", CommonConfig.deviceId)
            requestParams.put("feedIds", feedIds)
            requestParams.put("selectedStocks", selectedStocks)
            requestParams.put("reportIds", reportIds)
            requestParams.put("size", 10)
            // personalRecommend is added only when ARouter resolves a settings service and its
            // isRecommend is non-null. Otherwise the body has no such key.
            ARouter.getInstance().navigation(ISettingService::class.java)?.isRecommend?.let {
                requestParams.put("personalRecommend", it)
            }
            if (ModuleCommon.environment != Environment.PRD) {
                // 开发｜测试环境，算法ID字段默认为0
                requestParams.put("algorithmId", 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val body = requestParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return service.getHomeFeedListV7(CommonConfig.rrpMammonSubUrl, body)
    }

    fun getHomeFeedListV10(
        feedIds: String,
        reportIds: String,
        selectedStocks: String,
        isRefresh: Boolean,
        listSize: Int,
        useNewRecommendList: Boolean,
        latestTimestamp: Long?
    ): Observable<FeedV6ListBean> {
        val requestParams = JSONObject()
        try {
            // A refresh reports the held position of the first ad. A load-more reports the held
            // position of the last ad.
            val position = if (isRefresh) AdHelper.holdFirstAdPos else AdHelper.holdLastAdPos
            // Example: listSize 25 with an offset of 3 gives preSize 22. When the offset is 0 or
            // negative, preSize equals listSize.
            val preSize = if (AdHelper.adPostionOffset > 0) listSize - AdHelper.adPostionOffset else listSize

            requestParams.put("onlyFree", "false")
            requestParams.put("deviceId", CommonConfig.deviceId)
            requestParams.put("feedIds", feedIds)
            requestParams.put("selectedStocks", selectedStocks)
            requestParams.put("reportIds", reportIds)
            // The page size stays 10 whatever listSize is; listSize only feeds preSize.
            requestParams.put("size", 10)
            requestParams.put("adsPosition", position)
            requestParams.put("adsIds", AdHelper.getCacheAdIds())
            requestParams.put("rollUp", isRefresh)
            requestParams.put("preSize", preSize)
            requestParams.put("moduleType", 19)
            // In org.json, putting a null value removes the key. So a refresh without a timestamp
            // sends no latestTimestamp, and a load-more never sends it.
            if (isRefresh) {
                requestParams.put("latestTimestamp", latestTimestamp)
            }

            ARouter.getInstance().navigation(ISettingService::class.java)?.isRecommend?.let {
                requestParams.put("personalRecommend", it)
            }
            if (ModuleCommon.environment != Environment.PRD) {
                // 开发｜测试环境，算法ID字段默认为0
                requestParams.put("algorithmId", 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val body = requestParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return service.getHomeFeedListV10(CommonConfig.rrpMammonSubUrl, body)
    }

    /**
     * This uses the same GET endpoint with userOrdered true and rollUp fixed to true. pageType and
     * oldVersion stay null, so unlike getHomeFeedListV3 they are left out of the query.
     */
    fun getHomeFeedListV3Ordered(timeStamp: Long, feedIds: String): Observable<FeedV6ListBean> {
        val ts = if (timeStamp > 0) TimeUtils.formatMillionSecond(timeStamp, "yyyyMMddHHmmss") else ""
        return service.getFeedListV3(
            CommonConfig.rrpMammonSubUrl, CommonConfig.deviceId, ts, feedIds, rollUp = true,
            size = 10,
            userStock = false, userFollow = false, targetKeyword = "",
            onlyFree = false,
            userOrdered = true
        )
    }

    /**
     * This fetches one author's feeds, marked by pageType 3. The stock, follow, keyword, free and
     * ordered filters stay null, so none of them is sent.
     */
    fun getRoboFeedList(timeStamp: Long, feedIds: String, author: String): Observable<FeedV6ListBean> {
        val ts = if (timeStamp > 0) TimeUtils.formatMillionSecond(timeStamp, "yyyyMMddHHmmss") else ""
        return service.getFeedListV3(
            CommonConfig.rrpMammonSubUrl, CommonConfig.deviceId, ts, feedIds, true,
            10,
            author = author, pageType = 3
        )
    }
}
