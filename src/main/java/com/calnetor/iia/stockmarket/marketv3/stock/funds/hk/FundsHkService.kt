/*
 * Retrofit declarations of four ticker-scoped requests. Each is a suspend function that returns
 * its body wrapped in BaseRoboBean. The subPath segment is inserted with encoded set, so slashes
 * in the sub-server string stay path separators instead of being escaped.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk

import com.calnetor.iia.stockmarket.common.bean.FundsHkHistoryBean
import com.calnetor.iia.stockmarket.common.bean.FundsHkHoldShareBean
import com.calnetor.iia.stockmarket.common.bean.FundsHkSnapshotBean
import com.calnetor.iia.stockmarket.common.bean.response.FundsFlowKLineBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The northbound (HK connect) funds requests of one stock.
 */
interface FundsHkService {
    /**
     * Current holding snapshot; StockFundsHkViewModel accepts only a result code of 1.
     */
    @GET("{subPath}/mobile/whitelist/stock/moneyflow/HK/snapshot")
    suspend fun fetchHkSnapshot(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<FundsHkSnapshotBean>

    /**
     * Net inflow history, posted as it comes once the code is 1.
     */
    @GET("{subPath}/mobile/whitelist/stock/moneyflow/HK/history")
    suspend fun fetchHkHistory(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<FundsHkHistoryBean>

    /**
     * One row a day; StockFundsHkViewModel turns each row into points for the price, accumulated
     * inflow and daily inflow lines.
     */
    @GET("{subPath}/mobile/whitelist/stock/moneyflow/HK/kline")
    suspend fun fetchHkKline(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("ticker") ticker: String
    ): BaseRoboBean<List<FundsFlowKLineBean>>

    /**
     * Page number, page size, sort key and direction all go as query parameters. Both
     * StockFundsHkViewModel and FundsHkHandListViewModel call this.
     */
    @GET("{subPath}/mobile/whitelist/stock/moneyflow/HK/hold/share")
    suspend fun fetchHkHoldShare(
        @Path(value = "subPath", encoded = true) subServer: String,
        @Query("ticker") ticker: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sortKey") sortKey: String,
        @Query("sortType") sortType: String
    ): BaseRoboBean<FundsHkHoldShareBean>
}
