/*
 * Declares the theme data service that callers obtain through ARouter as an IProvider. Cached and
 * fetched tuyere responses come in two forms, an RxJava Observable and a suspend function, and the
 * fetch-and-cache calls default both home and isCache to true. Single themes and K-line data are
 * looked up by integer theme id, and batch K-lines come back as a map keyed by that id. Every data
 * call returns a nullable result, so callers must handle null. Navigation to the theme market page
 * and theme search complete the service.
 */
package com.calnetor.irr.rrp_api.theme.tuyere

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.theme.bean.SearchThemeBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeKlineBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeResponseBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean
import io.reactivex.Observable

interface IThemeTuyereService : IProvider {

    /**
     * 获取缓存的 tuyere 数据
     * */
    fun getLastCache(): Observable<ThemeResponseBean>?

    /**
     * 获取缓存的 tuyere 数据
     * */
    suspend fun getLastCacheKt(): ThemeResponseBean?

    /**
     * 获取tuyere 数据并缓存
     * */
    fun fetchThemeTuyereAndCache(date: Long, home: Boolean = true, isCache: Boolean = true): Observable<ThemeResponseBean>?

    /**
     * 获取tuyere 数据并缓存
     * */
    suspend fun fetchThemeTuyereAndCacheKt(date: Long, home: Boolean = true, isCache: Boolean = true): ThemeResponseBean?

    /**
     * 获取 tuyere 数据
     * */
    suspend fun fetchTuyereList(date: Long): List<ThemeTuyereBean>?

    /**
     * 根据主题 ID 获取 tuyere 数据
     * */
    suspend fun fetchTuyereByTicker(date: Long, themeId: Int, type: Int): ThemeTuyereBean?

    /**
     * 根据主题 ID 获取K线数据
     * */
    suspend fun fetchKLinesByTicker(beginTime: Long?, themeId: Int): ThemeKlineBean?

    /**
     * 根据主题 ID 批量获取K线数据
     * */
    suspend fun fetchKLinesListByTickers(beginTime: Long?, themeIds: List<Int>): Map<Int, ThemeKlineBean>?

    /**
     * 导航到主题行情
     */
    fun jumpThemeMarketPage(themeId: Long?)

    /**
     * 主题数据搜索
     */
    suspend fun searchThemeData(input: String?): List<SearchThemeBean>?
}
