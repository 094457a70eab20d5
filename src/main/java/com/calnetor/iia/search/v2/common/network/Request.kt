/*
 * Wraps the robo server's search endpoints. Each public method forwards to the Retrofit Api
 * interface with the current sub path put in front. The Api proxy is created once per Request
 * instance, but sub is read from CommonConfig on every call, so a change to the configured path
 * applies from the next request on. Results are RxJava Observables, and no network call is made
 * until the caller subscribes.
 */
package com.calnetor.iia.search.v2.common.network

import com.calnetor.iia.search.v2.common.beans.RelationMapExistInfo
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.search.v2.common.beans.ClueItemBean
import com.calnetor.iia.search.v2.common.beans.ColumnItemBean
import com.calnetor.iia.search.v2.common.beans.HotSearchBean
import com.calnetor.iia.search.v2.common.beans.SearchDataBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The search requests of the robo server (the adventure service).
 */
class Request {
    private val api: Api = ApiServiceGenerator.createService(Api::class.java)
    /**
     * A getter, not a stored value: each call reads CommonConfig.adventureSubUrl again.
     */
    private val sub get() = CommonConfig.adventureSubUrl

    fun searchColumnInfo(query: String, pageNow: Int, pageSize: Int, highlight: Boolean?) =
        api.searchColumnInfo(sub, query, pageNow, pageSize, highlight)

    fun getRelationMapIsExist(input: String) = api.getRelationMapIsExist(sub, input)

    fun searchClueInfo(query: String, pageNow: Int, pageSize: Int, highlight: Boolean?, roboColumn: String, isTrump: Boolean) =
        api.searchClueInfo(sub, query, pageNow, pageSize, highlight, roboColumn, isTrump)

    /**
     * The arguments are reordered for the Api, with type and page size placed before pageNow.
     */
    fun searchNewsInfo(query: String, pageNow: Int, pageSize: Int, type: String, autoAddHistory: Boolean) =
        api.searchNewsInfo(sub, query, type, pageSize, pageNow, autoAddHistory)

    fun getAllAiPaperList(pageNow: Int, pageSize: Int) = api.getAllAiPaperList(sub, pageNow, pageSize)

    fun searchRelationClueInfo(columnIds: String, pageNow: Int, pageSize: Int) =
        api.searchRelationClueInfo(sub, columnIds, pageNow, pageSize)

    fun getHotSearchInfo() = api.getHotSearchInfo(sub)

    /** The relation map answer: the company's map exists when the info is present. */
    class RelationMapExistBean(val code: Int = 0, val relationMapExistInfo: RelationMapExistInfo? = null)

    /**
     * Each path takes a sub segment with encoded = true, so slashes in it are kept rather than
     * escaped.
     */
    interface Api {
        @GET("{sub}/whitelist/search/column")
        fun searchColumnInfo(@Path(value = "sub", encoded = true) sub: String, @Query("query") query: String,
                             @Query("pageNow") pageNow: Int, @Query("pageSize") pageSize: Int,
                             @Query("highlight") highlight: Boolean?): Observable<BaseRoboBean<SearchDataBean<ColumnItemBean>?>>

        // The answer is a RelationMapExistBean, not wrapped in BaseRoboBean.
        @GET("{sub}/whitelist/relationMap/exist")
        fun getRelationMapIsExist(@Path(value = "sub", encoded = true) sub: String,
                                  @Query("input") input: String): Observable<RelationMapExistBean>

        @GET("{sub}/whitelist/search/clue")
        fun searchClueInfo(@Path(value = "sub", encoded = true) sub: String, @Query("query") query: String,
                           @Query("pageNow") pageNow: Int, @Query("pageSize") pageSize: Int,
                           @Query("highlight") highlight: Boolean?, @Query("roboColumn") roboColumn: String,
                           @Query("isTrump") isTrump: Boolean): Observable<BaseRoboBean<SearchDataBean<ClueItemBean>?>>

        // Returns SearchNewsBean directly, unlike the other search calls, which are wrapped in
        // BaseRoboBean.
        @GET("{sub}/whitelist/searchInfo")
        fun searchNewsInfo(@Path(value = "sub", encoded = true) sub: String, @Query("query") query: String,
                           @Query("type") type: String, @Query("pageSize") pageSize: Int, @Query("pageNow") pageNow: Int,
                           @Query("autoAddHistory") autoAddHistory: Boolean): Observable<SearchNewsBean>

        // Paged like the searches, but sends no query.
        @GET("{sub}/whitelist/aiPaper/list")
        fun getAllAiPaperList(@Path(value = "sub", encoded = true) sub: String, @Query("pageNow") pageNow: Int,
                              @Query("pageSize") pageSize: Int): Observable<BaseRoboBean<SearchDataBean<ClueItemBean>?>>

        // Fetches clues by column ids; no query is sent.
        @GET("{sub}/whitelist/search/clue/relation")
        fun searchRelationClueInfo(@Path(value = "sub", encoded = true) sub: String, @Query("columnIds") columnIds: String,
                                   @Query("pageNow") pageNow: Int, @Query("pageSize") pageSize: Int): Observable<BaseRoboBean<SearchDataBean<ClueItemBean>?>>

        @GET("{sub}/whitelist/search/hot")
        fun getHotSearchInfo(@Path(value = "sub", encoded = true) sub: String): Observable<BaseRoboBean<HotSearchBean?>>
    }
}
