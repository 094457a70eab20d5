/*
 * Declares the Retrofit endpoints of the industry pages, each path starting with subPath. subPath
 * is inserted encoded, so its slashes are kept rather than escaped. fetchIndustryAnalyse returns
 * an RxJava Observable that does nothing until subscribed. The other three are suspend functions
 * that must run in a coroutine and return the wrapped bean, whose payload may be null.
 */
package com.calnetor.iia.stockmarket.industry.common

import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.industry.common.bean.IndustryAnalyseBean
import com.calnetor.iia.stockmarket.industry.common.bean.IndustryPredictionBean
import com.calnetor.iia.stockmarket.industry.common.bean.IndustryProsperityBean
import com.calnetor.iia.stockmarket.industry.common.bean.IndustryStocksBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The industry rotation requests; subPath is the service's sub path (rrpMammonSubUrl).
 */
interface Service {

    /** 行业分析：aspect 为 funds、technical 或 basic */
    @GET("{subPath}/industry/analyse")
    fun fetchIndustryAnalyse(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String,
        @Query("aspect") aspect: String
    ): Observable<BaseRoboBean<IndustryAnalyseBean>>

    /** 行业景气度 */
    @GET("{subPath}/industry/rotation/prosperity")
    suspend fun getIndustryRotationProsperity(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<IndustryProsperityBean?>

    /** 值得关注行业 */
    @GET("{subPath}/industry/prediction")
    suspend fun fetchPrediction(
        @Path(value = "subPath", encoded = true) subPath: String
    ): BaseRoboBean<IndustryPredictionBean?>

    /** 行业成分股 */
    @GET("{subPath}/industry/stocks")
    suspend fun fetchIndustryStocks(
        @Path(value = "subPath", encoded = true) subPath: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<IndustryStocksBean?>

    /**
     * The companion lets callers write Service.createApiService() without an instance.
     */
    companion object {
        // This uses the ApiServiceGenerator of com.calnetor.common.net, not the module_common one
        // that the forecast view models import.
        fun createApiService(): Service = ApiServiceGenerator.createService(Service::class.java)
    }
}
