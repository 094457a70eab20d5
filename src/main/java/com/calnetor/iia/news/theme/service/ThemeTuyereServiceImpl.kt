/*
 * Fetches theme cards, tuyere lists and K-line data through the IServiceKt API, runs returned
 * beans through ThemeFormatUtils with the stored context, and can keep the latest theme response
 * both in memory and as Gson JSON in SPUtils storage. Cache reads check the in-memory field first,
 * then fall back to the stored JSON and parse it again. init supplies the context. Without it,
 * storage uses Utils.getContext() and parsing receives a null ctx. Each theme fetch and cache read
 * has both an RxJava form and a suspend form.
 */
package com.calnetor.iia.news.theme.service

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.News
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.theme.ThemeFormatUtils
import com.calnetor.irr.rrp_api.theme.bean.SearchThemeBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeKlineBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeResponseBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService
import com.google.gson.GsonBuilder
import io.reactivex.Observable

class ThemeTuyereServiceImpl : IThemeTuyereService {

    companion object {
        private const val KEY_LOCAL_DATA = "KEY_LOCAL_DATA"
    }

    private var ctx: Context? = null
    private var themeBean: ThemeResponseBean? = null

    private val gson by lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }

    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    /**
     * A null value is stored as an empty string. Gson turns that back into null when it is read,
     * so clearing memory also clears the persisted cache.
     */
    private fun setThemeBean(value: ThemeResponseBean?) {
        themeBean = value
        val c = ctx ?: Utils.getContext()
        val valueToSave = if (value != null) gson.toJson(value) else ""
        LogUtils.i("set#$valueToSave")
        SPUtils.getInstance()
            .put(
                c,
                KEY_LOCAL_DATA,
                valueToSave,
                News
            )
    }

    /**
     * A bean loaded from storage is parsed but never assigned back to themeBean. While the
     * in-memory field stays null, every call re-reads and re-parses storage.
     */
    private fun getThemeBean(): ThemeResponseBean? {
        var bean = themeBean
        if (bean == null) {
            val c = ctx ?: Utils.getContext()
            val saved = SPUtils.getInstance()
                .get(c, KEY_LOCAL_DATA, "", News) as String
            LogUtils.i("get#$saved")
            bean = gson.fromJson(saved, ThemeResponseBean::class.java)
            if (bean != null) {
                ThemeFormatUtils.parseThemeBean(bean, ctx)
            } else {
                bean = null
            }
        }
        return bean
    }

    override fun init(context: Context?) {
        // Stores the application context instead of the argument itself. A null argument leaves
        // ctx null.
        ctx = context?.applicationContext
    }

    override fun jumpThemeMarketPage(themeId: Long?) {
        // A null id does nothing.
        if (themeId != null) {
            ARouter.getInstance()
                .build("/news/theme/detail")
                .withLong("id", themeId)
                .navigation()
        }
    }

    override suspend fun searchThemeData(input: String?): List<SearchThemeBean>? {
        val intelligenceHost = CommonConfig.INSTANCE.intelligenceSubUrl
        return api.searchThemeData(intelligenceHost, input).data
    }

    override fun fetchThemeTuyereAndCache(
        date: Long,
        home: Boolean,
        isCache: Boolean
    ): Observable<ThemeResponseBean> {
        val intelligenceSubUrl = CommonConfig.INSTANCE.intelligenceSubUrl
        val call = api
            .fetchThemeInfoCard(intelligenceSubUrl, date, home)
            .compose(RxJavaUtils.observableIo())
            .map { resp ->
                val result = resp.data
                // A non-null result is cached even when its themeList is empty. In that case it is
                // stored without being parsed.
                if (result != null) {
                    if (!result.themeList.isNullOrEmpty()) {
                        // 解析result
                        ThemeFormatUtils.parseThemeBean(result, ctx)
                    }
                    if (isCache) {
                        // 保存theme到内存和本地
                        setThemeBean(result)
                    }
                }
                // An RxJava 2 map cannot emit null, so missing data becomes an empty
                // ThemeResponseBean(null, null, 1).
                result ?: ThemeResponseBean(null, null, 1)
            }
        return call
    }

    override suspend fun fetchThemeTuyereAndCacheKt(
        date: Long,
        home: Boolean,
        isCache: Boolean
    ): ThemeResponseBean? {
        val intelligenceSubUrl = CommonConfig.INSTANCE.intelligenceSubUrl
        var result: ThemeResponseBean? =  api.fetchThemeInfoCardKt(intelligenceSubUrl, date, home).data
        // 如果是空的 当作空处理
        if (result?.themeList.isNullOrEmpty()) {
            result = null
        }
        if (result != null) {
            // 解析result
            ThemeFormatUtils.parseThemeBean(result, ctx)
        }
        // With isCache set, a null or empty result is also written, which clears both the memory
        // cache and the stored cache.
        if (isCache) {
            setThemeBean(result)
        }
        return result
    }

    override fun getLastCache(): Observable<ThemeResponseBean> {
        // Uses the same empty placeholder as the fetch path, because the Observable cannot carry
        // null.
        val themeBean = getThemeBean() ?: ThemeResponseBean(null, null, 1)
        return Observable.just(themeBean)
    }

    override suspend fun getLastCacheKt(): ThemeResponseBean? {
        return getThemeBean()
    }

    override suspend fun fetchKLinesByTicker(
        beginTime: Long?,
        themeId: Int
    ): ThemeKlineBean? {
        val fetchKLinesListByTickers = fetchKLinesListByTickers(beginTime, listOf(themeId))
        // Returns null if the map is null or does not contain themeId.
        return fetchKLinesListByTickers?.get(themeId)
    }

    override suspend fun fetchKLinesListByTickers(
        beginTime: Long?,
        themeIds: List<Int>
    ): Map<Int, ThemeKlineBean>? {
        val beginTimeByHHmm = if (beginTime == null) {
            null
        } else {
            // Example: beginTime 90000 gives seconds 90, minutes 1 and hours 90 % 60 = 30, so the
            // formatted string is "01:30".
            val seconds = beginTime / 1000
            val minutes = seconds / 60
            val hours = seconds % 60
            String.format("%02d:%02d", minutes, hours)
        }
        val marketAdvSubUrl = CommonConfig.INSTANCE.marketAdvSubUrl
        // Ids are sent as one comma-joined string, for example [3, 7] becomes "3,7".
        return api.fetchKLinesListByTickers(marketAdvSubUrl, beginTimeByHHmm, null, themeIds.joinToString(","), "theme",3)
            .data
    }

    override suspend fun fetchTuyereByTicker(
        date: Long,
        themeId: Int,
        type: Int
    ): ThemeTuyereBean? {
        val intelligenceSubUrl = CommonConfig.INSTANCE.intelligenceSubUrl
        val resultList = api.fetchTuyereList(intelligenceSubUrl, date, themeId, type).data
        // Only the first entry is parsed and returned. An empty or null list yields null.
        val firstOrNull = resultList?.getOrNull(0)
        if (firstOrNull != null) {
            ThemeFormatUtils.parseTuyereData(firstOrNull, ctx)
        }
        return firstOrNull
    }

    override suspend fun fetchTuyereList(date: Long): List<ThemeTuyereBean>? {
        val listData =  api.fetchTuyereList(
            CommonConfig.INSTANCE.intelligenceSubUrl,
            date
        ) .data
        if (listData != null) {
            // Each bean is parsed in place before the list is returned.
            for (it in listData) {
                ThemeFormatUtils.parseTuyereData(it, ctx)
            }
        }
        return listData
    }

}
