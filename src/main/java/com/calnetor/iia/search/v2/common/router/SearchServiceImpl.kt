/*
 * Provides the search module's data calls behind the search and history service interfaces. Most
 * Rx search methods call Request and unwrap the response, mapping a code of 1 to its payload and
 * any other code to null. The suspend fetchers call IApiService with a sub-URL from CommonConfig
 * and return the payload without checking a code. History calls go straight to
 * SearchHistoryManager. init must run before getHotSearch, which reads string resources from the
 * stored context.
 */
package com.calnetor.iia.search.v2.common.router

import android.content.Context
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.common.beans.ClueItemBean
import com.calnetor.iia.search.v2.common.beans.SearchDataBean
import com.calnetor.iia.search.v2.common.beans.SearchLiveBean
import com.calnetor.iia.search.v2.common.network.IApiService
import com.calnetor.iia.search.v2.common.network.Request
import com.calnetor.iia.search.v2.history.common.SearchHistoryManager
import com.calnetor.irr.rrp_api.search.ISearchHistoryService
import io.reactivex.Observable

class SearchServiceImpl : ISearchService, ISearchHistoryService {
    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Both clients are built on first use rather than at construction, so creating the service
     * does no setup until a call needs them.
     */
    private val request: Request by lazy { createRequest() }
    private val apiService: IApiService by lazy { createApiService() }

    override fun init(context: Context) {
        this.context = context
    }

    override fun getColumnResult(query: String, pageNow: Int, pageSize: Int, highlight: Boolean?) =
            request.searchColumnInfo(query, pageNow, pageSize, highlight)
                    .map { if (it.code == 1) it.data else null }

    /**
     * Unlike the other lookups, any non-negative code counts as success here, as long as the info
     * object is present.
     */
    override fun getRelationMapIsExist(input: String) =
            request.getRelationMapIsExist(input)
                    .map { if (it.code >= 0 && it.relationMapExistInfo != null) it.relationMapExistInfo else null }

    override fun getClueResult(query: String, pageNow: Int, pageSize: Int, highlight: Boolean?, roboColumn: String, isTrump: Boolean) =
            request.searchClueInfo(query, pageNow, pageSize, highlight, roboColumn, isTrump)
                    .map { if (it.code == 1) it.data else null }

    override fun getNewsResult(query: String, pageSize: Int, pageNow: Int, type: String, autoAddHistory: Boolean) =
            request.searchNewsInfo(query, pageNow, pageSize, type, autoAddHistory)
                    .map { if (it.code == 1) it.searchResultDetail else null }

    /**
     * Returns the response unchanged, with no code check.
     */
    override fun getAllAiPaperList(pageNow: Int, pageSize: Int) = request.getAllAiPaperList(pageNow, pageSize)

    override fun getClueRelationResult(columnIds: String, pageNow: Int, pageSize: Int) =
            request.searchRelationClueInfo(columnIds, pageNow, pageSize)
                    .map { if (it.code == 1) it.data else null }

    /**
     * A code other than 1, or any upstream error, falls back to the bundled default keyword list.
     * A code of 1 returns querys as it is, which may be null.
     */
    override fun getHotSearch(): Observable<List<String>?> {
        return request.getHotSearchInfo()
            .map {
                if (it.code == 1) {
                    it.data?.querys
                } else {
                    context.resources.getStringArray(R.array.search_default_recommend).toList()
                }
            }
            .onErrorReturn {
                context.resources.getStringArray(R.array.search_default_recommend).toList()
            }
    }

    /**
     * Observable.just reads the history when this method is called, not when a subscriber
     * subscribes, so the list reflects the state at call time.
     */
    override fun getSearchHistory(isFromCache: Boolean): Observable<MutableList<String>?> {
        return Observable.just(SearchHistoryManager.getHistoryData())
    }

    override fun addHistory(keyword: String) {
        SearchHistoryManager.addHistory(keyword)
    }

    /**
     * As with reading history, the clear runs at once on the calling thread, and its result is
     * emitted to subscribers afterwards.
     */
    override fun clearAllHistory(): Observable<Boolean> {
        return Observable.just(SearchHistoryManager.clearAllHistory())
    }

    override suspend fun fetchVideoInfos(
        query: String?,
        pageNow: Int,
        pageSize: Int,
        highlight: Boolean?,
        roboColumn: String?,
        onlyVideo: Boolean
    ): SearchDataBean<ClueItemBean>? {
        // Any failure of the suspend call propagates to the caller, and a response whose data
        // field is null yields null.
        return apiService.fetchVideoInfos(
            CommonConfig.INSTANCE.adventureSubUrl,
            query,
            pageNow,
            pageSize,
            highlight,
            roboColumn,
            onlyVideo
        ).data
    }

    override suspend fun fetchLiveInfos(query: String?, pageSize: Int): SearchLiveBean? {
        return apiService.fetchLiveInfos(
            CommonConfig.INSTANCE.rrpMammonSubUrl,
            query,
            pageSize
        ).data
    }
}
