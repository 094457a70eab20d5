/*
 * Builds request bodies and chooses the sub-server path prefix for each notification and column
 * endpoint, then passes them to a Retrofit Service. Push permission calls use adventureSubUrl,
 * while column count and list calls use rrpMammonSubUrl. Single and batch permission updates
 * serialize id, isPush and type into a UTF-8 JSON body, and the batch form also unwraps the
 * response into a plain list. Column push changes do not use Service at all; they go through a
 * column attention service looked up with ARouter.
 */
package com.calnetor.irr.my.notification.common.network

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonClient
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import com.calnetor.irr.rrp_api.notification.bean.ColumnPushCountNetBean
import com.calnetor.irr.rrp_api.notification.bean.RemindSetting
import com.calnetor.irr.rrp_api.notification.bean.UserCollectionNetBean
import com.calnetor.irr.rrp_api.notification.bean.UserPermissionNetBean

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class Request {
    /**
     * Created when each Request is constructed, from the shared client's Retrofit instance.
     */
    private val service = CommonClient.INSTANCE.client.retrofit.create(Service::class.java)

    /**
     * 获取资讯通知权限
     */
    fun getUserPushPermission(): Observable<BaseRrpBean<UserPermissionNetBean>> {
        return service.fetchUserPushPermission(CommonConfig.INSTANCE.adventureSubUrl)
    }

    /**
     * 更新资讯通知权限
     */
    fun updateUserPushPermission(id: Int, isPush: Boolean, type: String): Observable<BaseRrpBean<UserCollectionNetBean>> {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("isPush", isPush)
        jsonObject.put("type", type)
        // For id 3, isPush true and a type string, this gives a body like
        // {"id":3,"isPush":true,"type":"..."} sent with the JSON media type.
        val requestBody = jsonObject
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return service.updateUserPushPermission(CommonConfig.INSTANCE.adventureSubUrl, requestBody)
    }

    fun updateUserPushPermissions(settings: List<RemindSetting>): Observable<List<UserCollectionNetBean>> {
        val jsonList = settings.map {
            JSONObject().apply {
                put("id", it.id)
                put("isPush", it.isPush)
                put("type", it.type)
            }
        }
        // Each setting becomes one object in a JSON array, for example two settings give
        // [{...},{...}]; an empty settings list sends [].
        val json = JSONArray(jsonList).toString()
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return service.updateUserPushPermissions(CommonConfig.INSTANCE.adventureSubUrl, requestBody)
            .map {
                // Data passes through only when code is 1 and the list is non-empty. Any other
                // code, a null list or an empty list all map to emptyList, so they reach callers
                // as the same empty result, while network errors still arrive through onError.
                if (it.code == 1 && !it.data.isNullOrEmpty()) {
                    it.data
                } else {
                    emptyList()
                }
            }
    }

    /**
     * 获取robo精华通知权限
     */
    fun getRoboEssencePermission(): Observable<BaseRrpBean<UserPermissionNetBean>> {
        return service.fetchRoboEssencePermission(CommonConfig.INSTANCE.adventureSubUrl)
    }

    /**
     * 获取栏目更新消息的个数 和栏目列表
     */
    fun getUserColumnUpdateCount(): Observable<BaseRrpBean<ColumnPushCountNetBean>> {
        return service.fetchUserColumnUpdateCount(CommonConfig.INSTANCE.rrpMammonSubUrl)
    }

    /**
     * 获取栏目及推送开关状态
     */
    fun getColumnList(): Observable<BaseRrpBean<List<FeedColumnBean>>> {
        return service.fetchColumnList(CommonConfig.INSTANCE.rrpMammonSubUrl)
    }

    /**
     * 修改栏目推送状态
     */
    fun updateColumnPushPermission(ids: List<Long>, push: Boolean): Observable<Boolean> =
        ARouter.getInstance().navigation(IColumnAttentionService::class.java).changePushStateWithOnly(ids, push)
}
