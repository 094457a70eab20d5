/*
 * Declares the search module's provider, which callers look up through ARouter by this interface.
 * It returns RxJava Observables for the paged column, clue, news and paper searches, the
 * relation-map check, the hot words and the history. Video and live results come from suspend
 * functions instead.
 */
package com.calnetor.iia.search.v2.common.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.iia.search.v2.common.beans.RelationMapExistInfo
import com.calnetor.iia.search.v2.common.beans.ClueItemBean
import com.calnetor.iia.search.v2.common.beans.ColumnItemBean
import com.calnetor.iia.search.v2.common.beans.SearchDataBean
import com.calnetor.iia.search.v2.common.beans.SearchLiveBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean
import io.reactivex.Observable

/**
 * The global search: its result searches, the hot words and the search history.
 */
interface ISearchService : IProvider {

    fun getColumnResult(query: String, pageNow: Int, pageSize: Int, highlight: Boolean?): Observable<SearchDataBean<ColumnItemBean>?>

    fun getRelationMapIsExist(input: String): Observable<RelationMapExistInfo?>

    fun getClueResult(query: String, pageNow: Int, pageSize: Int, highlight: Boolean?, roboColumn: String, isTrump: Boolean): Observable<SearchDataBean<ClueItemBean>?>

    /**
     * pageSize comes before pageNow here, unlike the other paged searches, so callers must keep
     * this order when they pass arguments by position.
     */
    fun getNewsResult(query: String, pageSize: Int, pageNow: Int, type: String, autoAddHistory: Boolean): Observable<SearchNewsBean.SearchResultDetailBean?>

    /**
     * Unlike the other searches, the result stays wrapped in BaseRoboBean.
     */
    fun getAllAiPaperList(pageNow: Int, pageSize: Int): Observable<BaseRoboBean<SearchDataBean<ClueItemBean>?>>

    fun getClueRelationResult(columnIds: String, pageNow: Int, pageSize: Int): Observable<SearchDataBean<ClueItemBean>?>

    /** The hot words; the module's default words when the server cannot answer. */
    fun getHotSearch(): Observable<List<String>?>

    /** The searched keywords, newest first. */
    fun getSearchHistory(isFromCache: Boolean): Observable<MutableList<String>?>

    fun clearAllHistory(): Observable<Boolean>

    /**
     * VideoSearchViewModel calls this on Dispatchers.IO with pageNow 0, highlight true, roboColumn
     * null and onlyVideo true.
     */
    suspend fun fetchVideoInfos(query: String?, pageNow: Int, pageSize: Int, highlight: Boolean?, roboColumn: String?, onlyVideo: Boolean): SearchDataBean<ClueItemBean>?

    suspend fun fetchLiveInfos(query: String?, pageSize: Int): SearchLiveBean?
}
