/*
 * Pages through a purchased-feed list for an IPageView using a cursor rather than a page number.
 * startRequest fetches items after the last item's publish time and id and drops type 5 cards that
 * aren't report or AI paper cards. It passes the rest to the base onSuccess, and refreshTime then
 * moves the cursor to the last item of the resulting list. A first-page load also snapshots that
 * list into mOnTopList, and its ids are sent with every later page request after the last id.
 * onRefresh resets the cursor before delegating to the base refresh.
 */
package com.calnetor.irr.home.myfeed.myfeedupdate

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.inter.contract.IPageContract.IPageView
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.common.FeedRequest
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.v6.CardV6Manager
import com.calnetor.irr.home.main.clue.v6.model.FeedV6ListBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.ObservableTransformer

class Presenter(context: Context, view: IPageView<ListBean>, lifecycleTransformer: LifecycleTransformer<*>)
    : BasePagePresenter<ListBean>(context, view, lifecycleTransformer) {
    private val mRequest = FeedRequest()
    /**
     * This flag backs isAllLoaded. Each response sets it from data.hasMore, and a missing value
     * counts as false.
     */
    private var mHasMore = true
    /**
     * -1 means there is no cursor yet. This field and mLastFeedId are updated together in
     * refreshTime and reset together in onRefresh.
     */
    private var mLastTimeStamp: Long = -1
    private var mLastFeedId: Long = -1
    /**
     * Holds a snapshot of the list from the last successful first-page load.
     */
    private val mOnTopList = ArrayList<ListBean>()

    private val columnService : IColumnAttentionService by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    public override fun onDestroy() {

    }

    public override fun start() {
        onRefresh()
    }

    fun checkColumnData() {
        // Both callbacks are empty, so this only triggers the follow fetch and ignores its result
        // here.
        columnService.userFollowsSafe.subscribe(object : NextErrorObserver<Any>() {
            override fun onNext(t: Any) {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    public override fun onRefresh() {
        // The first page is requested with cursor -1 and no preload ids.
        mHasMore = false
        mLastTimeStamp = -1
        mLastFeedId = -1
        super.onRefresh()
    }

    override fun isAllLoaded(): Boolean {
        return !mHasMore
    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        if (CollectionUtils.isEmpty(mPageView.list)) {
            mPageView.showLoading()
        }
        // Page 1 sends no ids. Otherwise, for example, a last id of 42 with snapshot ids 7 and 9
        // gives "42,7,9".
        var preLoadIds = if (curPage == 1) "" else getLoadMoreFeedIds(mLastFeedId)

        val observable = mRequest.getHomeFeedListV3Ordered(mLastTimeStamp, preLoadIds)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(lifecycleTransformer as ObservableTransformer<FeedV6ListBean, FeedV6ListBean>)
                .map { listBeanBaseResponse ->
                    mHasMore = listBeanBaseResponse.data?.hasMore?:false
                    // Only code 1 with a non-null list counts as success. Anything else calls
                    // onFail and emits an empty list, so onNext still runs with no new items, and
                    // mHasMore has already been set from the response.
                    if (listBeanBaseResponse.code == 1 && listBeanBaseResponse.data?.list != null) {
                        val result = listBeanBaseResponse.data!!.list!!
                        val resultFilter = ArrayList<ListBean>()
                        for (bean in result) {
                            var isFeed = true
                            // type 5 items are kept only for report / AI paper cards
                            if (bean.type == 5) {
                                val cardType = CardV6Manager.getCardType(bean)
                                isFeed = cardType == ECardType.FEED_REPORT_CARD.type
                                        || cardType == ECardType.FEED_AI_PAPER_CARD.type
                                        || cardType == ECardType.FEED_AI_PAPER_LDX_CARD.type
                            }
                            if (isFeed) {
                                resultFilter.add(bean)
                            }
                        }
                        resultFilter
                    } else {
                        onFail(Throwable(listBeanBaseResponse.message))
                        emptyList<ListBean>()
                    }
                }

        if (curPage == 1) {
            observable
                    .subscribe(object : NextErrorObserver<List<ListBean>>() {

                        override fun onNext(result: List<ListBean>) {
                            // The base onSuccess builds the list to show from the current and new
                            // items, and both the cursor and the snapshot are then taken from that
                            // list.
                            val data = onSuccess(mPageView.list, result, -1)
                            refreshTime(data)
                            onFeedRefresh(data)
                            mPageView.list = data
                        }

                        // On error only the loading and refresh indicators are cleared, and the
                        // cursor keeps its previous value.
                        override fun onError(e: Throwable) {
                            mPageView.hideLoading()
                            mPageView.onRefreshComplete()
                        }
                    })
        } else {
            observable
                    .subscribe(object : NextErrorObserver<List<ListBean>>() {

                        override fun onNext(result: List<ListBean>) {
                            // Unlike page 1, this path doesn't update the snapshot, so later pages
                            // keep sending the ids from the last first-page load.
                            val data = onSuccess(mPageView.list, result, -1)
                            refreshTime(data)
                            mPageView.list = data
                        }

                        override fun onError(e: Throwable) {
                            mPageView.hideLoading()
                            mPageView.onRefreshComplete()
                        }
                    })
        }
    }

    fun onFeedRefresh(list: List<ListBean>?) {
        // Clearing first means a null or empty list leaves no ids from an earlier refresh.
        mOnTopList.clear()
        if (list != null && list.isNotEmpty()) {
            for(bean in list) {
                mOnTopList.add(bean)
            }
        }
    }

    fun getLoadMoreFeedIds(lastId: Long): String {
        val ids = StringBuilder(lastId.toString())
        if (!CollectionUtils.isEmpty(mOnTopList)) {
            ids.append(",")
            val len = mOnTopList.size
            for (i in 0 until len) {
                // The last id is appended without a trailing comma.
                if (len - 1 == i) {
                    ids.append(mOnTopList[i].id.toString())
                } else {
                    ids.append(mOnTopList[i].id.toString())
                    ids.append(",")
                }
            }
        }
        return ids.toString()
    }

    private fun refreshTime(list: List<ListBean>) {
        // An empty list leaves the cursor unchanged, so the next page request reuses the previous
        // cursor.
        if (list.isNotEmpty()) {
            val bean = list[list.size - 1]
            mLastTimeStamp = bean.publishTime
            mLastFeedId = bean.id
        }
    }
}
