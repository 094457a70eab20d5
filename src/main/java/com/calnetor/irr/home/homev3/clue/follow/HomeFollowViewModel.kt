/*
 * Supplies the follow feed: it chooses between a full feed request and a follows-only request, and
 * pins a header card to the top of each new list. onRefresh resets, then for a logged-in user asks
 * the column service whether they follow anything and stores the answer in isFollowNotEmpty. Later
 * loads through startRequest reuse that stored flag and do not check again. Logged-out users
 * always get sendFeedV3. onNewDataList uses the same flag and login state to insert a
 * MY_FOLLOW_CARD or RECOMMEND_COLUMN_LIST card before passing the list to the base class.
 */
package com.calnetor.irr.home.homev3.clue.follow

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.homev3.clue.common.viewmodel.BaseFeedListViewModel
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import io.reactivex.Observable

class HomeFollowViewModel : BaseFeedListViewModel() {
    //用户是否有关注数据
    private var isFollowNotEmpty = false

    /**
     * Resolved through ARouter on first access, which happens during a refresh by a logged-in
     * user.
     */
    private val columnService: IColumnAttentionService by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    override fun startRequest(page: Int) {
        // The page number is not passed on; fetchFeedListData(false) skips the follow check and
        // branches on the stored flag.
        fetchFeedListData(false)
    }

    override fun onRefresh() {
        reset()
        fetchFeedListData(true)
    }

    //数据加工，若没有关注数据，则推荐关注入口置顶
    override fun onNewDataList(dataList: MutableList<ListBean>, maxCount: Int) {
        // An empty result becomes a one-item list holding the header; for example, a logged-in
        // user with follows gets [MY_FOLLOW_CARD], and everyone else gets [RECOMMEND_COLUMN_LIST].
        if (dataList.isEmpty()) {
            if (User.isLogin() && isFollowNotEmpty) {
                val bean = ListBean().apply {
                    type = ECardType.MY_FOLLOW_CARD.type
                    publishTime = -1L
                }
                dataList.add(bean)
            } else {
                val bean = ListBean().apply {
                    type = ECardType.RECOMMEND_COLUMN_LIST.type
                    publishTime = -1L
                }
                dataList.add(bean)
            }
        } else {
            // The header is inserted only when the first item is not already that type, so a list
            // that already has it is not duplicated. For example, [A, B] for a logged-in user with
            // follows becomes [MY_FOLLOW_CARD, A, B], and passing that list in again leaves it
            // unchanged.
            val topCard = dataList.first()
            if (User.isLogin() && isFollowNotEmpty) {
                if (topCard.type != ECardType.MY_FOLLOW_CARD.type) {
                    val bean = ListBean().apply {
                        type = ECardType.MY_FOLLOW_CARD.type
                        publishTime = -1L
                    }
                    dataList.add(0, bean)
                }
            } else {
                if (topCard.type != ECardType.RECOMMEND_COLUMN_LIST.type) {
                    val bean = ListBean().apply {
                        type = ECardType.RECOMMEND_COLUMN_LIST.type
                        publishTime = -1L
                    }
                    dataList.add(0, bean)
                }
            }
        }
        // The base class receives the list with the header already in place.
        super.onNewDataList(dataList, maxCount)
    }

    private fun fetchFeedListData(refresh: Boolean) {
        when {
            User.isLogin() -> {
                if (refresh) {
                    // Only a refresh makes this network check; the feed request waits for its
                    // answer and goes to sendFeedOnlyFollowV3 when follows exist.
                    checkMyFollowList().subscribe(object : NextErrorObserver<Boolean>() {
                        override fun onNext(hasFollowList: Boolean) {
                            isFollowNotEmpty = hasFollowList
                            if (!isFollowNotEmpty) {
                                sendFeedV3()
                            } else {
                                sendFeedOnlyFollowV3()
                            }
                        }

                        // If the follow check fails, the full feed is loaded and isFollowNotEmpty
                        // is cleared to match it.
                        override fun onError(e: Throwable) {
                            isFollowNotEmpty = false
                            sendFeedV3()
                        }
                    })
                } else {
                    // Non-refresh loads reuse the flag from the last refresh check, so paging
                    // stays on the same kind of feed.
                    if (!isFollowNotEmpty) {
                        sendFeedV3()
                    } else {
                        sendFeedOnlyFollowV3()
                    }
                }
            }
            else -> {
                // For logged-out users the flag is left untouched, but onNewDataList still shows
                // the recommendation card because User.isLogin() is false.
                sendFeedV3()
            }
        }
    }

    //检查用户是否关注
    private fun checkMyFollowList(): Observable<Boolean> {
        // Emits true when the follow list has at least one entry; an empty list gives false, which
        // leads to sendFeedV3.
        return columnService.getUserFollowsSafe().map { list ->
            list.isNotEmpty()
        }
    }
}
