/*
 * Fetches configuration by key from a remote endpoint through one lazily built client, using the
 * same sub URL from CommonConfig. The Rx form maps the whole "data" object into a caller-given
 * class. The suspend form picks one named entry from "data" and copies three optional strings into
 * a ConfigInfoBean.
 */
package com.calnetor.irr.home.common.service

import android.content.Context

import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.main.ServiceCreator
import com.calnetor.irr.rrp_api.config.ConfigInfoBean
import com.calnetor.irr.rrp_api.config.ConfigService

import io.reactivex.Observable

import org.json.JSONObject

class ConfigServiceImpl: ConfigService {
    private val apiService: IServiceKt by lazy { ServiceCreator() }

    override fun <T> fetchConfigByKey(key: String, resultClazz: Class<T>): Observable<T> {
        return apiService.fetchConfigInfoRx(
            CommonConfig.INSTANCE.rrpMammonSubUrl, key
        ).compose(RxJavaUtils.observableIo())
            .map {
                // A response without a "data" object makes getJSONObject throw, and the subscriber
                // gets that as an error.
                val jsonObject = JSONObject(it)
                val contentData = jsonObject.getJSONObject("data")
                GsonUtils.changeGsonToBean(contentData.toString(), resultClazz)
            }
    }

    override suspend fun fetchConfigByKey(key: String, type: String): ConfigInfoBean? {
        try {
            val json = apiService.fetchConfigInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, key)
            val jsonObject = JSONObject(json).getJSONObject("data")
            // If the type is absent, the result is null. An entry holding only "title" gives a
            // bean with null imgUrl and linkUrl.
            if (jsonObject.has(type)) {
                val valueObject = jsonObject.getJSONObject(type)
                return ConfigInfoBean(
                    if (valueObject.has("imgUrl")) valueObject.getString("imgUrl") else null,
                    if (valueObject.has("linkUrl")) valueObject.getString("linkUrl") else null,
                    if (valueObject.has("title")) valueObject.getString("title") else null
                )
            }
            return null
        } catch (e: Exception) {
            // Network and parse failures are printed and end as null, the same result as a missing
            // entry.
            e.printStackTrace()
        }
        return null
    }

    override fun init(context: Context?) {

    }
}
