/*
 * Service contract, obtained as an ARouter IProvider, for the columns a user follows: listing
 * followed, other, recommended and all columns, following and unfollowing by column or id,
 * checking follow state, push settings and a per-column red dot. Most calls return RxJava
 * Observables. getUserFollows, checkFollowStatus and columnHasRedPoint return plain values
 * instead, and the first two are paired with a Safe form that returns an Observable.
 */
package com.calnetor.irr.rrp_api.feed.column;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean;
import io.reactivex.Observable;
import java.util.List;

public interface IColumnAttentionService extends IProvider {

    /**
     * Observable counterpart of getUserFollows below.
     */
    Observable<List<FeedColumnBean>> getUserFollowsSafe();

    /**
     * 已关注专栏
     */
    List<FeedColumnBean> getUserFollows();
    /**
     * 其他专栏
     */
    Observable<List<FeedColumnBean>> getOtherColumnsSafe();

    /**
     * 没有关注专栏的时候，默认推荐的专栏
     */
    Observable<List<FeedColumnBean>> getRecommonColumns();

    /**
     * 获取全部的专栏列表
     */
    Observable<List<FeedColumnBean>> fetchAllColumnList();

    /**
     * AI推荐专栏
     */
    Observable<List<FeedColumnBean>> fetchAiRecommendColumnList();

    /**
     * 获取下一个推荐订阅
     */
    Observable<List<FeedColumnBean>> fetchNextRecomemndList(int size);

    /**
     * fetchNextRecomemndList with the default size 5.
     */
    default Observable<List<FeedColumnBean>> fetchNextRecomemndList() {
        // Callers that pass no size get 5; implementers only write the sized form.
        return fetchNextRecomemndList(5);
    }

    /**
     * 加入关注
     */
    Observable<Boolean> addFollow(FeedColumnBean column);

    /**
     * 加入关注
     */
    Observable<Boolean> addFollow(long id);

    /**
     * 取消关注
     */
    Observable<Boolean> removeFollow(long id);

    /**
     * 嘉宾关注，取消关注
     *
     * @param ghzhUserId    所关注嘉宾的userId
     * @param isAttention   关注true，取消关注false
     */
    Observable<Boolean> changeFollowStateWithOnly(long ghzhUserId, boolean isAttention);

    /**
     * Plain boolean form; checkFollowStatusSafe below gives the same check as an Observable.
     */
    boolean checkFollowStatus(long ghzhUserId);

    Observable<Boolean> checkFollowStatusSafe(long ghzhUserId);

    /**
     * 需要推送的列表
     */
    Observable<Boolean> changePushStateWithOnly(List<Long> pushIds, boolean isPush);

    /**
     * 保存专栏更新红点信息（点击后将红点去掉）
     */
    void setColumnRedPointReaded(FeedColumnBean column);

    /**
     * 是否有红点
     */
    boolean columnHasRedPoint(FeedColumnBean column);

    /**
     * 获取免费用户默认推荐的专栏
     */
    Observable<List<FeedColumnBean>> getRecommendColumnWhenFree();

    /**
     * Returns nothing, so any result of showing the dialog is visible only through its side
     * effects.
     */
    void showPushDialog(List<Long> ids);
}
