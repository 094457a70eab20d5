/*
 * Declares the Retrofit endpoints for the points mall as suspend functions, each wrapping its
 * payload in BaseRoboBean. Every method takes a subPath that is inserted as the leading URL
 * segment without escaping, because encoded = true, so a subPath containing slashes keeps them.
 * The task lists and the product list sit under a whitelist segment, while user info, exchange,
 * uncollected points and collection do not.
 */
package com.calnetor.irr.balance.points.common.network

import com.calnetor.irr.balance.points.common.beans.ExchangeRewardBean
import com.calnetor.irr.balance.points.common.beans.RewardProductBean
import com.calnetor.irr.balance.points.common.beans.UncollectedPointBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.points.PointsInfoBean
import com.calnetor.irr.rrp_api.points.PointsTaskBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PointApiService {

    @GET("{subPath}/whitelist/pointmall/user/point/list")
    suspend fun fetchTaskList(
        @Path("subPath", encoded = true) subPath: String
    ): BaseRoboBean<List<PointsTaskBean>>

    @GET("{subPath}/whitelist/pointmall/highscore/task/list")
    suspend fun fetchHighScoreTaskInfo(
        @Path("subPath", encoded = true) subPath: String
    ): BaseRoboBean<List<PointsTaskBean>>

    /**
     * Unlike the other methods, subPath is nullable here, and needRedeem is sent as a query flag.
     */
    @GET("{subPath}/whitelist/pointmall/exchange/reward/list")
    suspend fun fetchExchangeProductList(
        @Path("subPath", encoded = true) subPath: String?,
        @Query("needRedeem")isNeedRedeem:Boolean
    ): BaseRoboBean<List<RewardProductBean>>

    @GET("{subPath}/pointmall/user/info")
    suspend fun fetchUserPointInfo(
        @Path("subPath", encoded = true) subPath: String
    ): BaseRoboBean<PointsInfoBean>

    /**
     * The rewardId travels as a query parameter, so this POST sends no request body.
     */
    @POST("{subPath}/pointmall/user/exchange/reward")
    suspend fun fetchExchangeReward(
        @Path("subPath", encoded = true) subPath: String,
        @Query("rewardId") rewardId: Long
    ): BaseRoboBean<ExchangeRewardBean>

    /**
     * The data list itself may be null, so callers must handle a missing list as well as an empty
     * one.
     */
    @GET("{subPath}/pointmall/user/point/uncollected")
    suspend fun fetchUncollectedPointList(
        @Path("subPath", encoded = true) subPath: String
    ): BaseRoboBean<List<UncollectedPointBean>?>

    /**
     * The ids go as single query strings. The result is typed Any, so callers can only check the
     * BaseRoboBean wrapper.
     */
    @PUT("{subPath}/pointmall/task/collect")
    suspend fun collectUserPoints(
        @Path("subPath", encoded = true) subPath: String,
        @Query("belongType") belongType: Int,
        @Query("recordIds") recordIds: String,
        @Query("taskIds") taskIds: String
    ): BaseRoboBean<Any>

}
