/*
 * Routes news clicks either to an outer-link web page or to the in-app detail page, and builds the
 * matching web URL for each case. Separately, it resolves a JS method name for a web domain from
 * linkMap, which is shared in-memory state. The map is first filled from a SharedPreferences cache
 * and then from a network config, and network results are written back to the cache. The cache
 * steps need the context from init; without init, only the network fetch fills the map.
 */
package com.calnetor.iia.news.common

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.news.News
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.irr.rrp_api.news.OuterNewsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class OuterNewsServiceImpl: OuterNewsService {
    companion object {
        private const val OUTER_NEWS_SOURCE_KEY = "outerNewsSourceKey"
    }

    /**
     * Stays null until init runs; while it is null, cache reads and writes are skipped.
     */
    private var ctx: Context? = null

    private val apiService by lazy { IServiceKt.createApiService() }
    /**
     * Maps domain to jsMethod. Entries are only added or overwritten here, never removed, so a
     * later duplicate domain replaces an earlier value.
     */
    private val linkMap: HashMap<String, String> by lazy { HashMap() }

    override fun init(context: Context?) {
        this.ctx = context
    }

    override fun adaptNewsJump(id: String?, infoUrl: String?, copyrightLock: Boolean?) {
    // 新闻打开优化方案: 关闭外链开关或者 copyrightLock == false
    // 直接打开详情页
        var isOuter: Int? = null
        if (News.isEnableOuterNews && copyrightLock == true && !infoUrl.isNullOrBlank() && infoUrl.startsWith("http")) {
            if (infoUrl.startsWith("http")) {
                ARouter.getInstance().build("/news/outerlink")
                    .withString("dyUrl", infoUrl)
                    .navigation()
                isOuter = 1
            }
        } else if (!id.isNullOrBlank()) {
            ARouter.getInstance().build("/news/information/detail")
                .withString("id", id)
                .navigation()
            isOuter = 0
        }
        // Tracking fires only when a navigation happened, with 1 for the outer page and 0 for the
        // detail page.
        isOuter?.let { iOuter ->
            NewsTrackUtils.clickOuterNewsTrack(id, infoUrl, iOuter)
        }
    }

    override fun formatNewsUrl(id: String?, infoUrl: String?, copyrightLock: Boolean?): String? {
        return if (copyrightLock == true) {
            CommonConfig.INSTANCE.mRobotWebBaseUrl + "/news/outerlink?dyUrl=${Uri.encode(infoUrl, ":/")}"
        } else {
            CommonConfig.INSTANCE.mRobotWebBaseUrl + "/news/information/detail?id=${id}"
        }
    }

    override suspend fun getJsMethodByDomain(domain: String): String? {
        if (domain.isBlank()) {
            return null
        }
        // Loading happens only while the map is empty, so once it is filled, later calls are
        // answered from memory with no refresh.
        if (linkMap.isEmpty()) {
            // 先取缓存
            readCache()
            // 再网络请求
            handleOuterNewsData()
        }
        return if (linkMap.isNotEmpty()) linkMap[domain] else null
    }

    private suspend fun handleOuterNewsData() {
        // Both branches suspend until the fetch finishes; the branch only decides whether the
        // fetch runs on the current dispatcher or on IO.
        if (linkMap.isEmpty()) {
            fetchOuterNewsConfigFromNet()
        } else {
            withContext(Dispatchers.IO) {
                fetchOuterNewsConfigFromNet()
            }
        }
    }

    private suspend fun fetchOuterNewsConfigFromNet() {
        // Any failure is printed and swallowed, and the map keeps whatever the cache supplied.
        try {
            val response = apiService.fetchOuterNewsConfig(CommonConfig.INSTANCE.rrpMammonSubUrl, "infooutlinks")
            val bean = response.data
            // An empty or missing outlinks list returns before restoreMap, so the stored cache is
            // left untouched.
            if (bean?.outlinks.isNullOrEmpty()) {
                return
            }
            bean?.outlinks?.filterNotNull()?.filter { !it.domain.isNullOrBlank() && !it.jsMethod.isNullOrBlank() }?.forEach { sourceEntity ->
                linkMap[sourceEntity.domain!!] = sourceEntity.jsMethod!!
            }
            // Saves the whole map, including entries that came from the cache and were not
            // overwritten.
            restoreMap()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun readCache() {
        val ctx = ctx
        try {
            if (ctx != null) {
                // The "[]" default makes a missing key parse as an empty array.
                val link = (SPUtils.getInstance()[ctx, OUTER_NEWS_SOURCE_KEY, "[]", News] as String)
                if (link.isNotEmpty()) {
                    val array = JSONArray(link)
                    if (array.length() > 0) {
                        for (i in 0 until array.length()) {
                            val obj = array.getJSONObject(i)
                            // getString throws if a key is absent, which jumps to the catch and
                            // clears the stored cache; entries added before the failure stay in
                            // linkMap.
                            val domain = obj.getString("domain")
                            val methodName = obj.getString("jsMethod")
                            if (domain.isNotEmpty() && methodName.isNotEmpty()) {
                                linkMap[domain] = methodName
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            clearCache()
        }
    }

    private fun restoreMap() {
        val ctx = ctx
        try {
            if (linkMap.isNotEmpty()) {
                if (ctx != null) {
                    // Writes the same array-of-objects shape, with "domain" and "jsMethod" fields,
                    // that readCache parses.
                    val array = JSONArray()
                    linkMap.forEach { (key, value) ->
                        val obj = JSONObject()
                        obj.put("domain", key)
                        obj.put("jsMethod", value)
                        array.put(obj)
                    }
                    if (array.length() > 0) {
                        SPUtils.getInstance().put(ctx, OUTER_NEWS_SOURCE_KEY, array.toString(), News)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearCache() {
        val ctx = ctx
        if (ctx != null) {
            SPUtils.getInstance().remove(ctx, OUTER_NEWS_SOURCE_KEY, News)
        }
    }
}
