package com.calnetor.irr.rrp_api.feed.column

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import io.reactivex.Observable

/**
 * This is an ARouter IProvider, so callers reach the implementation through the router and depend
 * only on this interface.
 */
interface IColumnAttentionService: IProvider {

    /**
     * This is the Observable form of the follow list. getUserFollows below returns it directly and
     * may return null.
     */
    fun getUserFollowsSafe(): Observable<List<FeedColumnBean>>

    /**
     * 已关注专栏
     */
    fun getUserFollows(): List<FeedColumnBean>?
    /**
     * 其他专栏
     */
    fun getOtherColumnsSafe(): Observable<List<FeedColumnBean>>

    /**
     * 没有关注专栏的时候，默认推荐的专栏
     */
    fun getRecommonColumns(): Observable<List<FeedColumnBean>>

    /**
     * 获取全部的专栏列表
     */
    fun fetchAllColumnList(): Observable<List<FeedColumnBean>>

    /**
     * AI推荐专栏
     */
    fun fetchAiRecommendColumnList(): Observable<List<FeedColumnBean>>

    /**
     * 获取下一个推荐订阅
     */
    fun fetchNextRecomemndList(size:Int = 5): Observable<List<FeedColumnBean>>

    /**
     * 加入关注
     */
    fun addFollow(column: FeedColumnBean): Observable<Boolean>

    /**
     * 加入关注
     */
    fun addFollow(id: Long): Observable<Boolean>

    /**
     * 取消关注
     */
    fun removeFollow(id: Long): Observable<Boolean>

    /**
     * 嘉宾关注，取消关注
     *
     * @param ghzhUserId    所关注嘉宾的userId
     * @param isAttention   关注true，取消关注false
     */
    fun changeFollowStateWithOnly(ghzhUserId: Long, isAttention: Boolean): Observable<Boolean>

    /**
     * This returns the follow state directly. checkFollowStatusSafe gives the same check as an
     * Observable.
     */
    fun checkFollowStatus(ghzhUserId: Long): Boolean

    fun checkFollowStatusSafe(ghzhUserId: Long): Observable<Boolean>

    /**
     * 需要推送的列表
     */
    fun changePushStateWithOnly(pushIds: List<Long>, isPush: Boolean): Observable<Boolean>?

    /**
     * 保存专栏更新红点信息（点击后将红点去掉）
     */
    fun setColumnRedPointReaded(column: FeedColumnBean)

    /**
     * 是否有红点
     */
    fun columnHasRedPoint(column: FeedColumnBean): Boolean

    /**
     * 获取免费用户默认推荐的专栏
     */
    fun getRecommendColumnWhenFree() : Observable<List<FeedColumnBean>>

    /**
     * ids may be null, so an implementation has to handle a missing list.
     */
    fun showPushDialog(ids: List<Long>?)
}
