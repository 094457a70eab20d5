/*
 * Retrofit declarations of three gateway calls, each returning an RxJava Observable;
 * createApiService builds the implementation through the shared generator. The privacy and feed
 * calls start their path with a caller-given sub-server prefix, while the profile update posts to
 * a fixed path.
 */
package com.calnetor.rrp.cloud.common.network

import com.calnetor.common_cloud.user.bean.CloudBaseBean
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.rrp.cloud.common.beans.PrivacyUpdateBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The cloud account requests of the app's gateway. */
interface CloudApiService {

    /**
     * encoded = true inserts subServer into the path as given, so slashes inside the prefix are
     * not escaped.
     */
    @GET("{subServer}/whitelist/privacy/update")
    fun fetchPrivacyUpdateInfo(
        @Path("subServer", encoded = true) subServer: String,
        @Query("configKey") configKey: String
    ): Observable<BaseRrpBean<PrivacyUpdateBean>>

    @FormUrlEncoded
    @POST("/usermaster/user/profile/v2/update.json")
    fun updateProfile(
        @Field("nickName") nickName: String?,
        @Field("famous") famous: String?,
        @Field("gender") gender: String?
    ): Observable<CloudBaseBean<Any>>

    @GET("{subServer}/feed/author/manager")
    fun fetchFeedManager(@Path("subServer", encoded = true) subServer: String): Observable<BaseRrpBean<Boolean>>

    companion object {
        fun createApiService(): CloudApiService = ApiServiceGenerator.createService(CloudApiService::class.java)
    }
}
