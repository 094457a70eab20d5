/*
 * Loads the follow-tab feed through the base list view model. A refresh resets the state and, for
 * a logged-in user, first asks the column attention service whether the user follows any column;
 * it stores the answer in isFollowNotEmpty. Later page loads reuse that stored answer without
 * asking again. The flag decides between sendFeedOnlyFollowV3 and sendFeedV3. When results arrive,
 * onNewDataList makes sure the list starts with one header card before handing it to the base
 * class.
 */
package com.calnetor.irr.home.main.clue.follow

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.common.viewmodel.BaseFeedListViewModel
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import io.reactivex.Observable

class HomeFollowViewModel : BaseFeedListViewModel() {

    // 是否关注了栏目，默认false
    private var isFollowNotEmpty = false

    /**
     * The service is looked up on first use, which is the first refresh made while logged in.
     */
    private val columnService: IColumnAttentionService by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    override fun startRequest(page: Int) {
        // The loading state shows only for page 1 on an empty list. A null list gives null here,
        // not true, so no loading state is shown.
        if (page == 1 && list?.isEmpty() == true) {
            loading()
        }
        fetchFeedListData(false)
    }

    override fun onRefresh() {
        // State is reset before the fetch, so the refresh starts from an empty list.
        reset()
        fetchFeedListData(true)
    }

    /**
     * 填充的服务端返回的卡片数据后的回调
     */
    override fun onNewDataList(
        dataList: MutableList<FeedListBean.DataBean.ListBean>,
        maxCount: Int
    ) {
        // An empty result becomes a single header card. The recommended column list is used when
        // logged out or following nothing; otherwise the my-follow card is used. Header cards are
        // built locally and get publishTime -1.
        if (dataList.isEmpty()) {
            //如果未登录或者未关注任何栏目
            if (!User.isLogin() || !isFollowNotEmpty) {
                dataList.add(
                    FeedListBean.DataBean.ListBean().apply {
                        type = ECardType.RECOMMEND_COLUMN_LIST.type
                        publishTime = -1
                    }
                )
            } else {
                dataList.add(
                    FeedListBean.DataBean.ListBean().apply {
                        type = ECardType.MY_FOLLOW_CARD.type
                        publishTime = -1
                    }
                )
            }
        } else {
            // A header is added at index 0 only when the first item is not already the header this
            // state needs. For example, [A, B] while logged out becomes [RECOMMEND_COLUMN_LIST, A,
            // B], and [RECOMMEND_COLUMN_LIST, A] stays as it is.
            val firstType = dataList.first().type
            if (!User.isLogin() || !isFollowNotEmpty) {
                if (firstType != ECardType.RECOMMEND_COLUMN_LIST.type) {
                    dataList.add(0,
                        FeedListBean.DataBean.ListBean().apply {
                            type = ECardType.RECOMMEND_COLUMN_LIST.type
                            publishTime = -1
                        }
                    )
                }
            } else {
                if (firstType != ECardType.MY_FOLLOW_CARD.type) {
                    dataList.add(0,
                        FeedListBean.DataBean.ListBean().apply {
                            type = ECardType.MY_FOLLOW_CARD.type
                            publishTime = -1
                        }
                    )
                }
            }
        }
        // The base class receives the list with the header already in place.
        super.onNewDataList(dataList, maxCount)
    }

    private fun fetchFeedListData(isRefresh: Boolean) {
        // The follow check runs only on refresh while logged in. If the check fails, the full feed
        // is loaded and the flag is cleared to match it.
        if (User.isLogin()) { // 已登陆才检查用户关注的栏目列表
            if (isRefresh) {
                checkMyFollowList()
                    .subscribe(object : NextErrorObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            isFollowNotEmpty = t
                            if (!isFollowNotEmpty) {
                                sendFeedV3()
                            } else {
                                sendFeedOnlyFollowV3()
                            }
                        }

                        override fun onError(e: Throwable) {
                            isFollowNotEmpty = false
                            sendFeedV3()
                        }
                    })
            } else {
                // A page load reads the flag from the last refresh; before any refresh it is
                // false, so the full feed is loaded.
                if (!isFollowNotEmpty) {
                    sendFeedV3()
                } else {
                    sendFeedOnlyFollowV3()
                }
            }
        } else {
            // A logged-out user always gets the full feed, whatever the flag holds.
            sendFeedV3()
        }
    }

    /**
     * 检测当前登陆用户是否关注了栏目
     */
    private fun checkMyFollowList(): Observable<Boolean> {
        // Emits true when the follow list has at least one entry. An empty list gives false, which
        // selects the full feed.
        return columnService.userFollowsSafe.map { it.isNotEmpty() }
    }

}
