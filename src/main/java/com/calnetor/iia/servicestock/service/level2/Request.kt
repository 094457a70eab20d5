/*
 * Wraps a Retrofit interface for the level-2 gateway endpoints. The constructor builds Retrofit
 * from the shared client and the gateway base URL. Each method forwards to IService with the
 * market sub-path read from ServiceStock at call time. getEntrustList first collapses separate
 * sell and buy cursors into the single index the endpoint accepts.
 */
package com.calnetor.iia.servicestock.service.level2

import com.calnetor.common.net.RetrofitHelper
import com.calnetor.iia.module_common.CommonClient
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.servicestock.ServiceStock
import com.calnetor.irr.rrp_api.stock.level2.bean.Level2StatusBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class Request {
    /**
     * Assigned once in init; every request goes through this generated proxy.
     */
    private var mService: IService

    init {
        val retrofit = RetrofitHelper(CommonClient.getClient().client, CommonConfig.getGateWayBaseUrl())
                .build()
        mService = retrofit.create(IService::class.java)
    }

    fun getTenPrices(secId: String): Observable<BaseRrpBean<String>> {
        return mService.fetchTenPrices(ServiceStock.INSTANCE.rrpMarketSubUrl, secId)
    }

    fun getFiftyPrices(ticker: String): Observable<BaseRrpBean<String>> {
        return mService.fetchFiftyPrices(ServiceStock.INSTANCE.rrpMarketSubUrl, ticker)
    }

    fun getEntrustList(ticker: String, sellIndex: Int?, buyIndex: Int?,
                       side: String?, size: Int?): Observable<BaseRrpBean<String>> {
        // For side D the smaller of the two cursors is sent, otherwise the larger. For example,
        // sell 120 and buy 95 give 95 for D and 120 for any other side. If only one is non-null it
        // is used, and when both are null the index query parameter is omitted.
        val index = if ("D" == side) {
            if (sellIndex != null && buyIndex != null) {
                sellIndex.coerceAtMost(buyIndex)
            } else {
                sellIndex ?: buyIndex
            }
        } else {
            if (sellIndex != null && buyIndex != null) {
                sellIndex.coerceAtLeast(buyIndex)
            } else {
                sellIndex ?: buyIndex
            }
        }
        return mService.fetchEntrustList(ServiceStock.INSTANCE.rrpMarketSubUrl, ticker, index, side, size)
    }

    fun getDealList(ticker: String, index: Int?, side: String?, size: Int?): Observable<BaseRrpBean<String>> {
        return mService.fetchDealList(ServiceStock.INSTANCE.rrpMarketSubUrl, ticker, index, side, size)
    }

    fun getLevel2Status(): Observable<BaseRrpBean<Level2StatusBean>> {
        return mService.fetchLevel2Status(ServiceStock.INSTANCE.rrpMarketSubUrl)
    }

    /**
     * Every path begins with the subServer segment, marked encoded so Retrofit inserts it as given
     * and any slashes in it split the path. All endpoints except status return data as a string
     * that Level2ServiceImpl decrypts.
     */
    interface IService {
        /**
         * Ten prices is queried by securityID, while the other endpoints take ticker.
         */
        @GET("{subServer}/level2/10prices")
        fun fetchTenPrices(@Path(value = "subServer", encoded = true) subServer: String, @Query("securityID") secId: String): Observable<BaseRrpBean<String>>

        @GET("{subServer}/level2/50prices")
        fun fetchFiftyPrices(@Path(value = "subServer", encoded = true) subServer: String, @Query("ticker") ticker: String): Observable<BaseRrpBean<String>>

        @GET("{subServer}/level2/entrustListMix")
        fun fetchEntrustList(@Path(value = "subServer", encoded = true) subServer: String, @Query("ticker") ticker: String, @Query("index") index: Int?, @Query("side") side: String?, @Query("size") size: Int?): Observable<BaseRrpBean<String>>

        @GET("{subServer}/level2/dealList")
        fun fetchDealList(@Path(value = "subServer", encoded = true) subServer: String, @Query("ticker") ticker: String, @Query("index") index: Int?, @Query("side") side: String?, @Query("size") size: Int?): Observable<BaseRrpBean<String>>

        @GET("{subServer}/level2/status")
        fun fetchLevel2Status(@Path(value = "subServer", encoded = true) subServer: String): Observable<BaseRrpBean<Level2StatusBean>>
    }
}
