/*
 * Retrofit declarations for the search module's video, live, live reminder and hot report calls.
 * Each path starts with a sub segment marked encoded, so the caller's base path is inserted with
 * its slashes as they are. The video, live and reminder calls are suspend functions that return
 * the parsed body, and the hot report call returns an RxJava Observable.
 */
package com.calnetor.iia.search.v2.common.network

import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.search.v2.common.beans.ClueItemBean
import com.calnetor.iia.search.v2.common.beans.HotReportStockBean
import com.calnetor.iia.search.v2.common.beans.SearchDataBean
import com.calnetor.iia.search.v2.common.beans.SearchLiveBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The search module's calls that take their service's address as the first argument.
 */
interface IApiService {

    /**
     * Retrofit leaves a query parameter out when its value is null, as can happen with query,
     * highlight and roboColumn.
     */
    @GET("{sub}/whitelist/search/video")
    suspend fun fetchVideoInfos(@Path(value = "sub", encoded = true) sub: String, @Query("query") query: String?,
                                @Query("pageNow") pageNow: Int, @Query("pageSize") pageSize: Int,
                                @Query("highlight") highlight: Boolean?, @Query("roboColumn") roboColumn: String?,
                                @Query("onlyVideo") onlyVideo: Boolean): BaseRrpBean<SearchDataBean<ClueItemBean>?>

    /**
     * Sends only a page size, with no page number.
     */
    @GET("{sub}/whitelist/search/live")
    suspend fun fetchLiveInfos(@Path(value = "sub", encoded = true) sub: String, @Query("query") query: String?,
                               @Query("pageSize") pageSize: Int): BaseRrpBean<SearchLiveBean?>

    /** Books (or with subscribe false, cancels) the reminder of a live. */
    @GET("{sub}/whitelist/live/subscribe")
    suspend fun subscribeLive(@Path(value = "sub", encoded = true) sub: String, @Query("liveId") liveId: Long,
                              @Query("subscribe") subscribe: Boolean): BaseRrpBean<Any?>

    /** The stocks most covered by research reports. */
    @GET("{sub}/whitelist/report/hot/stocks")
    fun getHotReportStocks(@Path(value = "sub", encoded = true) sub: String): Observable<BaseRrpBean<List<HotReportStockBean>>>
}
