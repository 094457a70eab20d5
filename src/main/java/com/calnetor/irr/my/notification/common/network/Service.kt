/*
 * Declares the Retrofit endpoints for notification push switches and column lists, each returning
 * an RxJava Observable of a BaseRrpBean. Every path starts with a {subServer} segment taken from
 * the caller's argument. Because encoded = true, a prefix that contains slashes is inserted as
 * given rather than escaped. The GET endpoints read current state, and the PUT endpoints take a
 * RequestBody built by the caller; the batch variant returns a list of updated entries.
 */
package com.calnetor.irr.my.notification.common.network

import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.notification.bean.ColumnPushCountNetBean
import com.calnetor.irr.rrp_api.notification.bean.UserCollectionNetBean
import com.calnetor.irr.rrp_api.notification.bean.UserPermissionNetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit.create implements these methods at runtime. The Observable return types need an RxJava
 * call adapter on that Retrofit instance.
 */
interface Service {
    /**
     * 获取用户可推送的信息总开关
     */
    @GET("{subServer}/message/push/manage")
    fun fetchUserPushPermission(@Path(value = "subServer", encoded = true) subService: String): Observable<BaseRrpBean<UserPermissionNetBean>>

    /**
     * 更新资讯通知权限
     */
    @PUT("{subServer}/message/push/manage")
    fun updateUserPushPermission(@Path(value = "subServer", encoded = true) subService: String,
                                 @Body request: RequestBody): Observable<BaseRrpBean<UserCollectionNetBean>>

    /**
     * 更新资讯通知权限（批量更新）
     */
    @PUT("{subServer}/message/push/manage/batch")
    fun updateUserPushPermissions(
        @Path(value = "subServer", encoded = true) subService: String,
        @Body request: RequestBody,
    ): Observable<BaseRrpBean<List<UserCollectionNetBean>>>

    /**
     * 获取精华可推送的信息总开关
     */
    @GET("{subServer}/message/push/manage/roboEssence")
    fun fetchRoboEssencePermission(@Path(value = "subServer", encoded = true) subService: String): Observable<BaseRrpBean<UserPermissionNetBean>>

    /**
     * 获取栏目更新消息的个数 和栏目列表
     */
    @GET("{subServer}/column/pushCount")
    fun fetchUserColumnUpdateCount(@Path(value = "subServer", encoded = true) subService: String): Observable<BaseRrpBean<ColumnPushCountNetBean>>

    /**
     * 获取栏目及推送开关状态
     */
    @GET("{subServer}/column/all")
    fun fetchColumnList(@Path(value = "subServer", encoded = true) subService: String): Observable<BaseRrpBean<List<FeedColumnBean>>>
}
