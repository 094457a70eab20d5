/*
 * Gives one method per backend call on the lazily built IServiceKt, and each returns that call's
 * RxJava Observable unchanged. Each method shapes its arguments into request inputs, such as JSON
 * bodies, comma-joined id lists, 1/-1 or 1/0 flags and timestamps formatted as yyyyMMddHHmmss. It
 * passes them with a sub-URL. That sub-URL is CommonConfig.rrpMammonSubUrl for feed, column and
 * training calls, and ESubUrl.ADVENTURE.url for robo-number and collection calls. The single
 * service instance is shared by every method of one RequestKt object.
 */
package com.calnetor.iia.news.common.net

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ESubUrl
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.news.common.bean.ClueAudioListBean
import com.calnetor.iia.news.common.bean.ColumnAudioListBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.iia.news.common.bean.RoboNumberInfoBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionAddNetBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionListNetBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionNetBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionStateNetBean
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

class RequestKt {

    /**
     * Built on first use, so constructing RequestKt does no service setup. Kotlin's default lazy
     * is synchronized, so concurrent first calls still get one shared instance.
     */
    private val service: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    /**
     * 设置动态（点赞）
     * like: 是否点赞
     */
    fun setFeedThumbsUp(id: Long, like: Boolean): Observable<BaseRoboBean<Any>> {
        // The body carries id, deviceId and operation (1 for like, 0 for unlike). For example,
        // like=true with id 5 gives {"id":5,"deviceId":...,"operation":1}.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("id", id)
            jsonObject.put("deviceId", CommonConfig.deviceId)
            jsonObject.put("operation", if (like) 1 else 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val route = jsonObject.toString()
        // Tagged as UTF-8 JSON so the body is sent as application/json.
        val body: RequestBody = route.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return service.setFeedThumbsUp(CommonConfig.rrpMammonSubUrl, body)
    }


    /**
     * 栏目的近期热度
     */
    fun columnPopularList(): Observable<BaseRoboBean<MutableList<FeedColumnBean>>> {
        return service.columnPopularList(CommonConfig.rrpMammonSubUrl);
    }

    /**
     * 查询所有栏目
     */
    fun allColumnList(): Observable<BaseRoboBean<MutableList<FeedColumnBean>>> =
        service.fetchAllColumnList(CommonConfig.rrpMammonSubUrl)

    fun aiRecommendColumnList(): Observable<BaseRoboBean<MutableList<FeedColumnBean>>> =
        service.fetchAiRecommendColumnList(CommonConfig.rrpMammonSubUrl)

    /**
     *获取关注栏目和推送栏目
     */
    fun columnFollowAndPushList(): Observable<BaseRoboBean<MutableList<FeedColumnBean>>> =
        service.columnFollowAndPushList(CommonConfig.rrpMammonSubUrl)

    /**
     * 获取推荐栏目
     */
    fun columnRecommondList(): Observable<BaseRoboBean<MutableList<FeedColumnBean>>> =
        service.columnRecommondList(CommonConfig.rrpMammonSubUrl)

    /**
     *  设置关注
     *  columnId: 栏目ID
     *  type: 1是新增，-1是删除
     */
    fun columnFollowAndPushList(columnId: Long, follow: Boolean): Observable<BaseRoboBean<Any>> =
        service.columnFollowAndPushList(
            CommonConfig.rrpMammonSubUrl,
            columnId,
            if (follow) 1 else -1
        )

    /**
     *  设置关注
     *  columnId: 栏目ID
     *  type: 1是新增，-1是删除
     */
    fun columnFollowList(columnId: Long, follow: Boolean): Observable<BaseRoboBean<Any>> =
        service.columnFollowList(
            CommonConfig.rrpMammonSubUrl,
            columnId,
            if (follow) 1 else -1
        )


    /**
     *  设置推送
     *  columnIds: 栏目ID列表用逗号分三隔开（已设置推送状态的栏目，在调整顺序时需要传入）
     *  type: 1是新增，-1是删除
     */
    fun columnPushList(columnIds: List<Long>, push: Boolean): Observable<BaseRoboBean<Any>> =
        service.columnPushList(
            CommonConfig.rrpMammonSubUrl,
            columnIds.joinToString(separator = ","),
            if (push) 1 else -1
        )


    /**
     * 获取推荐栏目
     */
    fun fetchRecommendColumnWhenFree(): Observable<BaseRoboBean<MutableList<FeedColumnBean>>> =
        service.fetchRecommendColumnFree(CommonConfig.rrpMammonSubUrl)

    /**
     * 查询机器人号码配置信息
     */
    fun fetchRoboNumberInfo(author: String?): Observable<BaseRoboBean<RoboNumberInfoBean>> =
        service.fetchRoboNumberInfo(ESubUrl.ADVENTURE.url, author)


    /**
     * 获取栏目up主的音频列表
     */
    fun getColumnAudioList(
        columnId: Long,
        columnType: Int
    ): Observable<BaseRoboBean<ColumnAudioListBean>> =
        service.getColumnAudioList(CommonConfig.rrpMammonSubUrl, columnId, columnType)

    /**
     *通过观点id获取一个追踪列表中的逻辑事件列表
     */
    fun fetchClueAudioList(
        clueId: Long?,
        columnId: Long,
        columnType: Int,
        pageNow: Int,
        pageSize: Int
    ): Observable<BaseRoboBean<ClueAudioListBean>> =
        service.fetchClueAudioList(CommonConfig.rrpMammonSubUrl, clueId, columnId, columnType, pageNow, pageSize)

    /**
     * 获取我的追踪列表
     */
    fun getColumnFeedList(
        timeStamp: Long,
        feedIds: String,
        roboColumnId: Int
    ): Observable<FeedListBean> {
        // CommonConfig.deviceId is read on every call, so a changed device id applies to the next
        // request.
        val tempUUID = CommonConfig.deviceId
        // A timestamp of 0 or less sends an empty string. A positive millisecond value becomes a
        // 14-digit yyyyMMddHHmmss string.
        val target = if (timeStamp > 0) {
            TimeUtils.formatMillionSecond(timeStamp, "yyyyMMddHHmmss")
        } else {
            ""
        }
        // Passes the constant 2 where getTargetFeedList passes 5, a fixed true flag, and 10 as the
        // last argument. roboColumnId is sent as its decimal string.
        return service.getColumnFeedList(
            CommonConfig.rrpMammonSubUrl,
            tempUUID,
            2,
            target, feedIds, true, roboColumnId.toString(), 10
        )
    }

    /**
     * Uses the same device-id and timestamp handling as getColumnFeedList. It sends targetKeyword
     * where that method sends the column id, and passes 5 instead of 2.
     */
    fun getTargetFeedList(
        timeStamp: Long,
        feedIds: String,
        targetKeyword: String
    ): Observable<FeedListBean> {
        val tempUUID = CommonConfig.deviceId
        val targetTime = if (timeStamp > 0) {
            TimeUtils.formatMillionSecond(timeStamp, "yyyyMMddHHmmss")
        } else {
            ""
        }
        return service.getTargetFeedList(
            CommonConfig.rrpMammonSubUrl,
            tempUUID,
            5,
            targetTime, feedIds, true, targetKeyword, 10
        )
    }

    /**
     * 获取收藏状态
     */
    fun getStateList(
        ids: String,
        deviceId: String
    ): Observable<BaseRoboBean<List<CollectionStateNetBean>>> {
        // deviceId comes from the caller here, unlike the feed and thumbs-up calls, which read
        // CommonConfig.deviceId themselves.
        return service.getStateList(CommonConfig.rrpMammonSubUrl, ids, deviceId)
    }

    /**
     * 添加收藏
     */
    fun addCollection(
        id: String,
        type: Int
    ): Observable<CollectionAddNetBean> {
        // Unlike setFeedThumbsUp, these puts are not caught, so a JSONException from put reaches
        // the caller before any request is built.
        val params = JSONObject()
        params.put("objectId", id)
        params.put("type", type)

        val jsonRequestBody =
            params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Collection calls use ESubUrl.ADVENTURE.url rather than rrpMammonSubUrl, and
        // addCollection alone sends a JSON body.
        return service.addCollection(ESubUrl.ADVENTURE.url, jsonRequestBody)
    }

    /**
     * 删除收藏
     */
    fun removeCollection(
        id: String,
        type: Int
    ): Observable<CollectionNetBean> {
        // id and type go to the service as plain arguments, not as a JSON body.
        return service.removeCollection(ESubUrl.ADVENTURE.url, id, type)
    }

    /**
     * 当前对象是否收藏
     */
    fun isCollected(
        id: String,
        type: Int
    ): Observable<CollectionNetBean> {
        // Returns the same CollectionNetBean shape as removeCollection, with the same id and type
        // arguments.
        return service.isCollected(ESubUrl.ADVENTURE.url, id, type)
    }


    /**
     * 获取收藏列表
     */
    fun getCollectionList(
        type: Int,
        pageIndex: Int,
        pageSize: Int
    ): Observable<BaseRoboBean<CollectionListNetBean>> {
        // type, pageIndex and pageSize are forwarded unchanged; no range is checked here.
        return service.getCollectionList(
            ESubUrl.ADVENTURE.url,
            type,
            pageIndex,
            pageSize
        )
    }

    /**
     *训练营记录接口
     * 1.逻辑事件id
     * 2.观点id
     */
    @Throws(JSONException::class)
    fun setTrainCampRecord(feedId: Int, id: Long): Observable<BaseRoboBean<Any>> {
        // @Throws declares the JSONException that put can raise, so Java callers must handle it.
        // The body is {"id":id,"feedId":feedId}.
        val paramsCollect = JSONObject()
        paramsCollect.put("id", id)
        paramsCollect.put("feedId", feedId)

        val jsonRequestBody = paramsCollect.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Sent to rrpMammonSubUrl with the same JSON media type as the thumbs-up body.
        return service.setTrainCampRecord(CommonConfig.rrpMammonSubUrl, jsonRequestBody)
    }

}
