/*
 * Pages a home feed list. sendFeedV3 requests the first page when curPage is 1 and otherwise a
 * next page keyed by the last item's publish time and ids to skip. Each response is pre-formatted
 * before the thread switch, then merged into pinned and normal lists and published through
 * onNewDataList. refreshTime sets the cursors lastFeedId, lastFeedTime and lastFetchTime, and
 * reset clears them; onRefresh and the auto-refresh path call reset before loading. onVisible
 * refreshes when the last fetch is over an hour old: directly if the list is empty, otherwise by
 * signalling autoRefreshData after a short delay.
 */
package com.calnetor.irr.home.homev3.clue.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.main.clue.v6.model.FeedV6ListBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.common.FeedRequest
import com.calnetor.irr.home.utils.HomeTrackUtils
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

abstract class BaseFeedListViewModel: BasePageViewModel<ListBean>() {
    val request = FeedRequest()

    /**
     * -1 means no cursor; a first page after reset sends -1 as the time cursor.
     */
    private var lastFeedId = -1L
    private var lastFeedTime = -1L
    var isOnV5Request = false
    /**
     * 0 makes shouldAutoRefresh true on the next onVisible.
     */
    var lastFetchTime = 0L
    var hasMore = true
    /**
     * Pinned items from the latest first page; they are kept ahead of every later page, and their
     * ids are sent so next pages skip them.
     */
    private val topCardList = mutableListOf<ListBean>()
    private val normalCardList = mutableListOf<ListBean>()
    val autoRefreshData = MutableLiveData<Boolean>()
    val countUpdateTipsData = MutableLiveData<Pair<String,String>>()

    open fun onVisible() {
        if (shouldAutoRefresh()) {
            val listValue = list
            if (listValue.isNullOrEmpty()) {
                onRefresh()
            } else {
                reset()
                // Observable.timer emits on a background scheduler by default, so the flag is sent
                // with postValue.
                Observable.timer(160, TimeUnit.MILLISECONDS)
                    .subscribe(object : NextObserver<Long>() {
                        override fun onNext(t: Long) {
                            autoRefreshData.postValue(true)
                        }
                    })
            }
        }
    }

    /**
     * A null hasMore from the server counts as no more pages.
     */
    override fun isAllLoaded(): Boolean {
        return !hasMore
    }

    override fun onRefresh() {
        // Runs before the base refresh so curPage is 1 and the cursors are cleared first.
        reset()
        super.onRefresh()
    }

    fun sendFeedOnlySelfStockV3() {
        // The source string only labels countUpdateTipsData; it is not part of the request.
        sendFeedV3("recommonend",true,false)
    }

    fun sendFeedOnlyFollowV3() {
        sendFeedV3("follow",false,true)
    }

    fun sendFeedV3(source:String = "follow") {
        sendFeedV3(source, false, false)
    }

    private fun sendFeedV3(source:String, onlySelfStock:Boolean, onlyFollow:Boolean) {
        if (curPage == 1) {
            loading()
            request.getHomeFeedListV3(
                lastFeedTime,
                "",
                true,
                onlySelfStock,
                onlyFollow,
                ""
            )
                .map {
                    // This map sits before the composed thread switch, so formatting and tracking
                    // ids are handled before results reach onNext; only first pages update the
                    // tracking ids.
                    if (it.code == 1 && it.data != null) {
                        formatListData(it.data?.list)
                        HomeTrackUtils.requestId = it.data?.requestId
                        HomeTrackUtils.algorithmId = it.data?.algorithmId
                    }
                    it
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<FeedV6ListBean>() {
                    override fun onNext(t: FeedV6ListBean) {
                        if (t.code == 1 && t.data != null) {
                            t.data?.let {
                                hasMore = it.hasMore == true
                                // The tip appears only when a list was already shown, so the very
                                // first load shows no tip.
                                if (!list.isNullOrEmpty()) {
                                    countUpdateTipsData.value = Pair(source,"已刷新")
                                }
                                val dataList = analysisFeedRefresh(it.list.orEmpty())
                                // The cursor comes from the reordered list: with pinned A and
                                // normal B, C, the cursor is C; if every item is pinned, it is the
                                // last pinned one.
                                refreshTime(dataList)
                                onNewDataList(dataList, Int.MAX_VALUE)
                            }
                        } else {
                            // A non-success code goes through onFail like a network error.
                            onError(Throwable(t.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        onFail()
                    }
                })
        } else {
            // With lastFeedId 42 and pinned ids 7 and 9, this sends "42,7,9".
            val loadMoreFeedIds = getLoadMoreFeedIds(lastFeedId)
            request.getHomeFeedListV3(lastFeedTime, loadMoreFeedIds, true,onlySelfStock, onlyFollow,"")
                .map {
                    if (it.code == 1 && it.data != null) {
                        formatListData(it.data?.list)
                    }
                    it
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<FeedV6ListBean>() {
                    override fun onNext(t: FeedV6ListBean) {
                        if (t.code == 1 && t.data != null) {
                            t.data?.let {
                                hasMore = it.hasMore == true
                                val dataList = analysisFeedMore(it.list.orEmpty())
                                // Unlike the first page, the cursor comes from the raw page; an
                                // empty or null page leaves the previous cursor in place.
                                refreshTime(it.list)
                                // The full pinned plus accumulated normal list replaces list,
                                // rather than only the new page.
                                onNewDataList(dataList, Int.MAX_VALUE)
                            }
                        } else {
                            onError(Throwable(t.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        onFail()
                    }
                })
        }
    }

    /**
     * The read values are discarded; among the targets, only those with type 1 have sChgPct read.
     * A null list does nothing.
     */
    fun formatListData(list: List<ListBean>?) {
        list ?: return
        // Read the formatted getters here, before the results reach the main thread
        for (bean in list) {
            bean.sPublishTime
            bean.targetList?.forEach {
                if (it.type == 1) {
                    it.sChgPct
                }
            }
        }
    }

    fun analysisFeedRefresh(newList: List<ListBean>): MutableList<ListBean> {
        // Both lists are cleared, so a first page discards earlier pages; within each group the
        // server order is kept.
        topCardList.clear()
        normalCardList.clear()
        for (data in newList) {
            if (data.onTop == 1) {
                topCardList.add(data)
            } else {
                normalCardList.add(data)
            }
        }
        val refreshList = mutableListOf<ListBean>()
        refreshList.addAll(topCardList)
        refreshList.addAll(normalCardList)
        return refreshList
    }

    private fun analysisFeedMore(newList: List<ListBean>): MutableList<ListBean> {
        // Appends to the normal items of earlier pages, so each call returns pinned items followed
        // by every normal item loaded so far.
        normalCardList.addAll(newList)
        val moreList = mutableListOf<ListBean>()
        moreList.addAll(topCardList)
        moreList.addAll(normalCardList)
        return moreList
    }

    fun refreshTime(list: List<ListBean>?) {
        list?.lastOrNull()?.let {
            lastFeedId = it.id
            lastFeedTime = it.publishTime
            lastFetchTime = System.currentTimeMillis()
        }
    }

    private fun getLoadMoreFeedIds(lastFeedId: Long): String {
        // The set drops duplicate ids; pinned ids of 0 or less are skipped, but lastFeedId is
        // always included, even when it is -1.
        val mutableSet = mutableSetOf(lastFeedId)
        if (!topCardList.isNullOrEmpty()) {
            for (topCardInfo in topCardList) {
                if (topCardInfo.id > 0) {
                    mutableSet.add(topCardInfo.id)
                }
            }
        }
        return mutableSet.joinToString(",")
    }

    /**
     * An empty list sets both counts to 0 and calls onNoData instead of posting; otherwise
     * observers receive a copy of the list, posted with postValue.
     */
    override fun onNewDataList(dataList: MutableList<ListBean>, maxCount: Int) {
        maxSize = maxCount
        list = dataList
        if (CollectionUtils.isEmpty(list)) {
            curSize = 0
            maxSize = 0
            onNoData()
        } else {
            curSize = list!!.size
            listData.postValue(ArrayList(list))
        }
    }

    private fun shouldAutoRefresh(): Boolean {
        // The limit is one hour, or 3,600,000 ms; a lastFetchTime of 0 after reset always counts
        // as stale.
        val isShouldRefresh = System.currentTimeMillis() - this.lastFetchTime > 60 * 60 * 1000
        if (isShouldRefresh) {
            topCardList.clear()
            normalCardList.clear()
            return true
        }
        return false
    }

    /**
     * list itself is left unchanged, so the items already shown stay visible until new data
     * replaces them.
     */
    override fun reset() {
        curPage = 1
        lastFetchTime = 0L
        lastFeedId = -1L
        lastFeedTime = -1L
        hasMore = true
        topCardList.clear()
        normalCardList.clear()
    }

}
