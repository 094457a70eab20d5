/*
 * Caches the salesperson info fetched from a remote service in shared preferences, and uses its
 * service key to tag share URLs and mini-program paths. The salesInfo property is the shared
 * state. Its setter persists every assignment, and its getter reloads from preferences while the
 * in-memory value is null. fetchAndCacheSalesInfo fills it. appendSalesKey, onShareIntercept and
 * getSaleProgramPath only read it, so they add no key until a fetched bean has a non-empty
 * serviceKey. recordSalesShare fetches its own copy and leaves the cache untouched.
 */
package com.calnetor.irr.my.main

import android.content.Context
import android.net.Uri

import anet.channel.util.Utils

import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.my.My
import com.calnetor.irr.my.common.bean.SalesSharePostBean
import com.calnetor.irr.my.common.network.IServiceKt
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.calnetor.irr.rrp_api.sales.ShareContentEnum
import com.calnetor.irr.rrp_api.sales.bean.SalesInfoBean

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class SalesServiceImpl: ISalesService {
    private var salesInfo: SalesInfoBean? = null
        set(value) {
            field = value
            SPUtils.getInstance()
                .put(Utils.context, PreferencesKey.KEY_SALES_INFO,
                    GsonUtils.createGsonString(value), My)
        }
        get() {
            // A parse or read failure is swallowed, and the getter then returns whatever the field
            // holds, possibly null.
            try {
                if (field == null) {
                    val json = SPUtils.getInstance()
                        .get(Utils.context, PreferencesKey.KEY_SALES_INFO, "",
                            My) as String
                    if (json.isNotBlank()) {
                        field = GsonUtils.gson().fromJson(json, SalesInfoBean::class.java)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return field
        }
    private val apiService by lazy { apiServiceFactory() }

    private fun apiServiceFactory(): IServiceKt = IServiceKt.createApiService()


    override fun init(context: Context?) {
    }

    override suspend fun fetchAndCacheSalesInfo(principal: String?): SalesInfoBean? {
        // A failed request yields null, which is still assigned below, so a failure also drops any
        // earlier cached info.
        val salesInfoBean = try {
            apiService.fetchSalesManInfo(CommonConfig.INSTANCE.scrmSubUrl,
                principal ?: User.getAccountBean()?.user?.principalName ?: "").data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        salesInfo = salesInfoBean
        return salesInfo
    }

    override fun getCacheSalesInfo(): SalesInfoBean? {
        return salesInfo
    }

    override fun clearCache() {
        salesInfo = null
    }

    override fun recordSalesShare(originId: String, type: ShareContentEnum) {
        val principalName = UserInfoManager.getPrincipalName()
        // Without a principal name, no request is made and the share goes unrecorded.
        if (!principalName.isNullOrBlank()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val salesManInfo = apiService.fetchSalesManInfo(CommonConfig.INSTANCE.scrmSubUrl, principalName)
                    val salesInfoBean = salesManInfo.data
                    if (salesInfoBean != null) {
                        // The record reuses the requestId and serviceKey from this fresh fetch,
                        // not the cached bean.
                        val postBean = SalesSharePostBean(originId, salesManInfo.requestId, salesInfoBean.serviceKey, type.type)
                        apiService.recordSalesShare(CommonConfig.INSTANCE.scrmSubUrl, postBean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun getSaleProgramPath(shareUrl: String?): String {
        val params = getProgramExtParams(shareUrl)
        // For example, with serviceKey K and no shareUrl, the path is
        // pages/webview/index?serviceKey=K.
        val path =  if(params.isNullOrEmpty()) "pages/webview/index"
                else "pages/webview/index?$params"
        LogUtils.i("SalesService>>path=$path")

        return path
    }

    override fun onShareIntercept(shareJson: String?): String? {
        var json = shareJson
        try {
            // The JSON is only rewritten when a key is cached. Malformed JSON throws here, and the
            // input is returned unchanged.
            if (!getCacheSalesInfo()?.serviceKey.isNullOrEmpty()) {

                val jsonObject = JSONObject(shareJson)
                // A missing url becomes "", which appendSalesKey returns as is, so the output then
                // carries an empty url field.
                val url = if (jsonObject.has("url")) jsonObject.getString("url") else ""

                jsonObject.put("url", appendSalesKey(url))
                json = jsonObject.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.i("SalesService>>json=$json")
        return json
    }

    override fun appendSalesKey(url: String?): String? {
        var shareUrl = url
        val serviceKey = getCacheSalesInfo()?.serviceKey

        if(!shareUrl.isNullOrEmpty()&&!serviceKey.isNullOrEmpty()) {
            try {
                val originUri = Uri.parse(url)
                var shareKeyValue: String? = null
                // The URL keeps everything but its query, and the query is copied back
                // below.
                val newUriBuilder = originUri.buildUpon().clearQuery()

                // Query names come back as a set, and getQueryParameter gives the first value, so
                // repeated parameters collapse to one. shareKey is held back so it can be re-added
                // last.
                originUri?.queryParameterNames?.forEach {
                    if (it == PreferencesKey.KEY_SHARE_KEY) {
                        shareKeyValue = originUri.getQueryParameter(PreferencesKey.KEY_SHARE_KEY)
                    } else {
                        newUriBuilder.appendQueryParameter(it, originUri.getQueryParameter(it))
                    }
                }

                // An existing serviceKey was already copied in the loop and is kept. Only a
                // missing or empty one gets the cached key.
                if (originUri?.getQueryParameter(PreferencesKey.KEY_SERVICE_KEY).isNullOrEmpty()) {
                    newUriBuilder.appendQueryParameter(PreferencesKey.KEY_SERVICE_KEY, serviceKey)
                }

                shareKeyValue?.let {
                    newUriBuilder.appendQueryParameter(PreferencesKey.KEY_SHARE_KEY, it)
                }

                shareUrl = newUriBuilder.build().toString()


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return shareUrl
    }


    private fun getProgramExtParams(url: String?): String {
        val builder = StringBuffer()
        val serviceKey = getCacheSalesInfo()?.serviceKey
        if (!serviceKey.isNullOrEmpty()) {
            builder.append(PreferencesKey.KEY_SERVICE_KEY)
            builder.append("=")
            builder.append(serviceKey)
        }

        if(!url.isNullOrEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append("&")
            }
            val newUrl = try {
                URLEncoder.encode(appendSalesKey(url),"UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
                url
            }

            builder.append("url")
            builder.append("=")
            builder.append(newUrl)
        }

        return builder.toString()
    }

    /**
     * KEY_SALES_INFO names the preferences entry, and the other two are query parameter names.
     */
    object PreferencesKey {
        const val KEY_SALES_INFO = "sales_info"
        const val KEY_SERVICE_KEY = "serviceKey"
        const val KEY_SHARE_KEY = "shareKey"
    }
}
