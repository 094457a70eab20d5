/*
 * Declares the Retrofit endpoints the video and live-show screens call. Each path begins with a
 * caller-supplied segment marked encoded, so any slashes in it are kept as they are rather than
 * escaped. Most calls are suspend functions that return the decoded body wrapped in BaseRoboBean.
 * Only fetchVideoFullscreenList returns its FeedListBean unwrapped, and only recordVideoPlay
 * returns an RxJava Observable instead of suspending. List and page calls pass their paging and
 * filter values as query parameters.
 */
package com.calnetor.iia.video.net

import com.calnetor.iia.video.net.bean.LiveResponse
import com.calnetor.iia.video.net.bean.LiveSubscribeResponse
import com.calnetor.iia.video.net.bean.LiveTabBean
import com.calnetor.iia.video.net.bean.PolyvSignBean
import com.calnetor.iia.video.net.bean.PolyvSignPostBean
import com.calnetor.iia.video.net.bean.VideoResponse
import com.calnetor.iia.video.net.bean.VideoTagResponse
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.video.bean.LiveShowsResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Booking sends liveShowId as a form field on a POST, while cancelling sends the same id as a
 * query parameter on a DELETE. Callers must pair them with that in mind. When fetchVideoList is
 * called from Kotlin without tagId, the default empty string is still sent, as tagId with no
 * value, rather than being left out.
 */
interface IService {

    /**
     * 获取tab列表
     * @param subServer path
     */
    @GET("{subServer}/whitelist/liveshow/tags")
    suspend fun fetchLiveTab(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<List<LiveTabBean>>

    /**
     * 视频插旗标签
     * @param subServer path
     */
    @GET("{subServer}/whitelist/video/myPrograms")
    suspend fun fetchVideoTab(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<VideoTagResponse>

    /**
     * 获取直播签名信息
     * @param subPath path
     */
    @POST("{subPath}/whitelist/liveshow/polyv/sign")
    suspend fun postLiveInfo(
        @Path(
            "subPath",
            encoded = true
        ) subPath: String, @Body bean: PolyvSignPostBean
    ): BaseRoboBean<PolyvSignBean>

    /**
     * 获取直播列表
     * @param subServer path
     * @param tagid tabid
     * @param pageNow page num
     */
    @GET("{subServer}/whitelist/liveshows/list")
    suspend fun fetchLiveList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("tagId") tagid: String, @Query("pageNow") pageNow: Int
    ): BaseRoboBean<LiveResponse>


    /**
     * 获取视频列表
     * @param subServer serverPath
     * @param tagId tabId
     * @param pageNow page num
     */
    @GET("{subServer}/whitelist/video/list")
    suspend fun fetchVideoList(
        @Path("subServer", encoded = true) subServer: String,
        @Query("pageNow") pageNow: Int,
        @Query("tagId") tagId: String = ""
    ): BaseRoboBean<VideoResponse>

    /**
     * 添加我的预约
     * @param subServer path
     * @param liveId live id
     */
    @FormUrlEncoded
    @POST("{subServer}/liveshows/book")
    suspend fun liveshowsBook(
        @Path("subServer", encoded = true) subServer: String,
        @Field("liveShowId") liveId: String
    ): BaseRoboBean<LiveSubscribeResponse>

    /**
     * 删除我的预约
     * @param subServer path
     * @param liveId live id
     */
    @DELETE("{subServer}/liveshows/book")
    suspend fun cancelLiveshowsBook(
        @Path("subServer", encoded = true) subServer: String,
        @Query("liveShowId") liveId: String
    ): BaseRoboBean<LiveSubscribeResponse>

    /**
     * Returns the feed body directly rather than inside BaseRoboBean. rollUp and time are sent as
     * query values, for example rollUp=true and the time as a plain number.
     */
    @GET("{subPath}/whitelist/video/fullScreen/list")
    suspend fun fetchVideoFullscreenList(
        @Path("subPath", encoded = true) subPath: String, @Query("feedId") feedId: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int,
        @Query("rollUp") rollUp: Boolean,
        @Query("time") time: Long
    ): FeedListBean


    /**
     * This call is not a suspend function, so nothing is sent until the returned Observable is
     * subscribed. Each new subscription sends the PUT again.
     */
    @PUT("{subPath}/whitelist/feed/click")
    fun recordVideoPlay(
        @Path(
            "subPath",
            encoded = true
        ) subPath: String, @Query("feedId") feedId: String, @Query("deviceId") deviceId: String
    ): Observable<BaseRoboBean<Any>>

    /**
     * The id is also marked encoded, so it is placed into the path exactly as given.
     */
    @GET("{subPath}/whitelist/video/customized/{id}")
    suspend fun fetchVideoInfo(
        @Path("subPath", encoded = true) subPath: String, @Path("id", encoded = true) id: String
    ): BaseRoboBean<FeedListBean.DataBean.ListBean>

    /**
     * 获取直播列表
     * @param subServer path
     */
    @GET("{subServer}/whitelist/liveshows/recent/list")
    suspend fun fetchLiveshowsRecentList(
        @Path("subServer", encoded = true) subServer: String,
    ): BaseRoboBean<LiveResponse>

    /**
     * 获取直播提示列表
     * @param subServer path
     * @param minutes 分钟数
     */
    @GET("{subServer}/whitelist/liveshows/hint")
    suspend fun fetchLiveShowsHint(
        @Path("subServer", encoded = true) subServer: String, @Query("minutes") minutes: String
    ): BaseRoboBean<LiveShowsResponse>

}
