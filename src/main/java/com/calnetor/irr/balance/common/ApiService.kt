package com.calnetor.irr.balance.common

import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.irr.balance.common.beans.CatchFairyBean
import com.calnetor.irr.balance.common.beans.CommunityInfoBean
import com.calnetor.irr.balance.common.beans.LiveSignPostBean
import com.calnetor.irr.balance.common.beans.MagicStockScoreBean
import com.calnetor.irr.balance.common.beans.MagicStockTopBean
import com.calnetor.irr.balance.common.beans.RequestTaskCompleteBean
import com.calnetor.irr.balance.common.beans.XiaoETokenBean
import com.calnetor.irr.balance.points.detail.get.PointGetBean
import com.calnetor.irr.balance.points.detail.use.PointUseBean
import com.calnetor.irr.balance.vip.bean.ActivityInfo
import com.calnetor.irr.balance.vip.bean.VipInfo
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.goods.bean.GoodsPopBean
import com.calnetor.irr.rrp_api.points.PointsInfoBean
import com.calnetor.irr.rrp_api.points.PointsTaskBean
import com.calnetor.irr.rrp_api.points.TaskNotifyBean
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipBean
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipInfoAll
import com.calnetor.irr.rrp_api.rrpvip.beans.VipReportCountBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The mall's requests: goods, members, points, live room and the blind box's stock lists. The
 * first argument of each is the sub-server path (`rrpMammonSubUrl` or `adventureSubUrl`).
 */
interface ApiService {

    @GET("{sub}/mobile/goods/pop")
    fun fetchGoodsPop(@Path("sub", encoded = true) sub: String, @Query("pop") pop: Boolean): Observable<BaseRoboBean<GoodsPopBean>>

    @GET("{sub}/mobile/xiaoe/token")
    suspend fun fetchXiaoETongToken(@Path("sub", encoded = true) sub: String): BaseRoboBean<XiaoETokenBean?>

    @GET("{sub}/mobile/community/info")
    suspend fun fetchCommunityInfo(@Path("sub", encoded = true) sub: String, @Query("columnType") columnType: Int): BaseRoboBean<CommunityInfoBean?>

    @GET("{sub}/mobile/member/info")
    suspend fun fetchMemberInfo(@Path("sub", encoded = true) sub: String, @Query("type") type: String): BaseRoboBean<VipInfo?>

    @GET("{sub}/mobile/member/info/all")
    suspend fun fetchMemberInfoAll(@Path("sub", encoded = true) sub: String): BaseRoboBean<RrpVipInfoAll>

    @GET("{sub}/mobile/member/rights")
    suspend fun fetchMemberRights(@Path("sub", encoded = true) sub: String, @Query("type") type: String): BaseRoboBean<Any?>

    @GET("{sub}/mobile/member/activity")
    suspend fun fetchActivityConfig(@Path("sub", encoded = true) sub: String): BaseRoboBean<ActivityInfo?>?

    @GET("{sub}/mobile/member/status")
    suspend fun fetchRrpVipStatus(@Path("sub", encoded = true) sub: String): BaseRoboBean<RrpVipBean>

    @GET("{sub}/mobile/member/dataPrivilege")
    suspend fun fetchDataPrivilege(@Path("sub", encoded = true) sub: String): BaseRoboBean<Boolean?>

    @GET("{sub}/mobile/member/report/count")
    suspend fun fetchReportReadCount(@Path("sub", encoded = true) sub: String, @Query("reportId") reportId: String): BaseRoboBean<VipReportCountBean>

    @POST("{sub}/mobile/member/report/read")
    suspend fun recordReportRead(@Path("sub", encoded = true) sub: String, @Query("reportId") reportId: String): BaseRoboBean<VipReportCountBean>

    @GET("{sub}/mobile/points/obtain/list")
    suspend fun fetchPointsGetList(@Path("sub", encoded = true) sub: String, @Query("page") page: Int): BaseRoboBean<PageList<PointGetBean>?>

    @GET("{sub}/mobile/points/usage/list")
    suspend fun fetchPointsUseList(@Path("sub", encoded = true) sub: String, @Query("page") page: Int): BaseRoboBean<PageList<PointUseBean>?>

    @GET("{sub}/mobile/points/info")
    fun fetchPointsInfo(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<PointsInfoBean?>>

    @GET("{sub}/mobile/points/tasks")
    fun fetchTasksList(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<List<PointsTaskBean>?>>

    @POST("{sub}/mobile/points/task/complete")
    fun setupTaskComplete(@Path("sub", encoded = true) sub: String, @Body body: RequestTaskCompleteBean): Observable<BaseRoboBean<TaskNotifyBean>>

    @POST("{sub}/mobile/points/task/share/complete")
    fun setupShareTaskComplete(@Path("sub", encoded = true) sub: String): Observable<BaseRoboBean<TaskNotifyBean?>>

    @POST("{sub}/mobile/live/sign")
    suspend fun postLiveInfo(@Path("sub", encoded = true) sub: String, @Body body: LiveSignPostBean): BaseRoboBean<LiveSignPostBean.SignBean?>

    @GET("{sub}/mobile/demon/stock")
    suspend fun fetchDemonStock(@Path("sub", encoded = true) sub: String): BaseRoboBean<List<CatchFairyBean>?>

    @GET("{sub}/mobile/magic/stock/score")
    suspend fun fetchMagicStockScore(@Path("sub", encoded = true) sub: String): BaseRoboBean<MagicStockScoreBean?>

    @GET("{sub}/mobile/magic/stock/top")
    suspend fun fetchMagicStockTop(@Path("sub", encoded = true) sub: String, @Query("type") type: String): BaseRoboBean<MagicStockTopBean?>

    /** One page of a list. */
    data class PageList<T>(val list: MutableList<T>?)
}

/** The mall's ApiService on the common network layer. */
fun createApiService(): ApiService = ApiServiceGenerator.createService(ApiService::class.java)
