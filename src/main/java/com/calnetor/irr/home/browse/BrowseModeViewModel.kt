/*
 * Loads the home feed for browse mode one batch at a time. Each request sends the comma-joined ids
 * of every item received so far, plus the ids of type-5, moduleType-8 items. Items of type 5 and
 * contentType 2, 3 or 4 are then dropped before the batch is merged into the list. isOnV5Request
 * makes a call that arrives while a request is in flight return at once. startRequest ignores its
 * page argument and always appends.
 */
package com.calnetor.irr.home.browse

import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.common.viewmodel.BaseFeedListViewModel
import com.calnetor.irr.home.utils.HomeTrackUtils

class BrowseModeViewModel : BaseFeedListViewModel() {
    /**
     * Both id strings only grow; nothing in this class clears them.
     */
    private var reportIds = ""
    private var feedsIds = ""
    override fun startRequest(page: Int) {
        sendFeedV5(false)

    }

    private fun sendFeedV5(isRefresh: Boolean) {
        // The flag is cleared only in the observer callbacks, so a request that never completes
        // blocks all later ones.
        if (isOnV5Request) {
            return
        }
        isOnV5Request = true
        loading()
        request.getHomeFeedListV7(feedsIds, reportIds, "")
            .map { feedBean: FeedListBean ->
                if (feedBean.code == 1 && feedBean.data != null) {
                    hasMore = feedBean.data.isHasMore
                    val feedData = feedBean.data.list
                    // Example: a batch with ids 11 and 12 gives "11,12"; if feedsIds was "9", it
                    // becomes "9,11,12".
                    val sendFeedIds = feedData.joinToString(",") { "${it.id}" }
                    if (sendFeedIds.isNotEmpty()) {
                        val sendFeedIdsFormat = if (feedsIds.isEmpty()) sendFeedIds else ",$sendFeedIds"
                        feedsIds += sendFeedIdsFormat
                    }
                    // Ids are collected from the unfiltered batch, so type-5 items are reported
                    // back even though the filter below never shows them.
                    val tempReportIds = feedData.filter { it.type == 5 && it.moduleType == 8 }
                        .joinToString(",") { "${it.id}" }
                    if (tempReportIds.isNotEmpty()) {
                        val sendTempReportIdsFormat = if (reportIds.isEmpty()) tempReportIds else ",$tempReportIds"
                        reportIds += sendTempReportIdsFormat
                    }
                    formatListData(feedData)
                    HomeTrackUtils.requestId = feedBean.data.requestId
                    HomeTrackUtils.algorithmId = feedBean.data.algorithmId
                }
                feedBean
            }
            .map {
                // A failure code or null data passes through with its list intact or empty. An
                // empty result then reaches onNext, which treats it as a failure.
                it.data?.list?.filter { feedInfo ->
                    feedInfo.type != 5 && feedInfo.contentType != 2 && feedInfo.contentType != 3 && feedInfo.contentType != 4
                }.orEmpty()
            }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<List<FeedListBean.DataBean.ListBean>>() {
                override fun onError(e: Throwable) {
                    onFail()
                    isOnV5Request = false
                }

                override fun onNext(t: List<FeedListBean.DataBean.ListBean>) {
                    if (t.isNotEmpty()) {
                        // For the first fetch (lastFetchTime 0), analysisFeedRefresh builds the
                        // list. After that, a refresh replaces the list with the new batch, and a
                        // load-more appends the batch to the current list.
                        val clearData = if (lastFetchTime == 0L) {
                            analysisFeedRefresh(t)
                        } else {
                            arrayListOf<FeedListBean.DataBean.ListBean>().apply {
                                if (isRefresh) {
                                    addAll(t)
                                    list?.let {
                                        // The refresh tip is posted only when a list already
                                        // existed.
                                        countUpdateTipsData.value = "recommonend" to "已刷新"
                                    }
                                } else {
                                    list?.let { addAll(it) }
                                    addAll(t)
                                }
                            }
                        }
                        refreshTime(t)
                        onNewDataList(clearData.toMutableList(), Int.MAX_VALUE)
                        isOnV5Request = false
                    } else {
                        // No data, a failure code, or only filtered items: failed like onError.
                        onFail()
                        isOnV5Request = false
                    }
                }

            })
    }
}
