/*
 * Loads the home feed page by page and publishes it as one merged list. The first page (curPage ==
 * 1) rebuilds all state, and later pages append to it. Each page goes through
 * request.getHomeFeedListV3, formatListData inside the map step, filterUndefinedFeedType,
 * pinned-first ordering, the refreshTime cursor update and finally onNewDataList. The paging
 * cursor (lastFeedId, lastFeedTime), hasMore and the two card lists are shared across calls, and
 * reset() clears all of them before a refresh.
 */
package com.calnetor.irr.home.main.clue.common.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.common.FeedRequest
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.v6.CardV6Manager
import com.calnetor.irr.home.main.clue.v6.model.FeedV6ListBean
import com.calnetor.irr.home.main.clue.v6.model.V6ListBean
import com.calnetor.irr.home.utils.HomeTrackUtils

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * Feed列表ViewModel的基类
 */
abstract class BaseFeedListViewModel : BasePageViewModel<ListBean>() {

    var isOnV5Request = false

    //上次拉取数据的时间
    var lastFetchTime: Long = 0

    val request = FeedRequest()

    //上一个加载更多的帖子id, 用于分页
    private var lastFeedId: Long = -1

    //上一个加载更多的帖子时间, 用于分页
    private var lastFeedTime: Long = -1

    //判断是否需要加载更多标记
    var hasMore: Boolean = true

    /**
     * Pinned cards (onTop == 1) from the latest first page, kept across load-more pages so they
     * stay at the head and their ids are excluded from later requests.
     */
    protected val topCardList: MutableList<ListBean> = ArrayList()

    /**
     * Non-pinned cards from the first page plus every later page, in arrival order.
     */
    protected val normalCardList: MutableList<ListBean> = ArrayList()

    /**
     * Posts true 160 ms after onVisible resets a non-empty list, so the observer can start the
     * refresh itself.
     */
    val autoRefreshData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Pair of request source and tip text, set only after a successful first page when a list
     * already existed.
     */
    val countUpdateTipsData = MutableLiveData<Pair<String, String>>()

    /**
     * Only acts once shouldAutoRefresh reports data older than an hour. An empty list refreshes
     * directly, otherwise the paging state is cleared and the observer is signalled.
     */
    open fun onVisible() {
        if (shouldAutoRefresh()) {
            if (list.isNullOrEmpty()) {
                onRefresh()
            } else {
                reset()
                // Observable.timer emits on a background scheduler by default, hence postValue
                // rather than setValue.
                Observable.timer(160, TimeUnit.MILLISECONDS).subscribe(object : NextObserver<Long>() {
                    override fun onNext(t: Long) {
                        autoRefreshData.postValue(true)
                    }
                })

            }
        }
    }

    /**
     * 是否加载完所有数据
     */
    override fun isAllLoaded(): Boolean = !hasMore

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Reset first so curPage is 1 and the cursor is cleared before the base class starts
        // loading.
        reset()
        super.onRefresh()
    }

    fun sendFeedOnlySelfStockV3() {
        sendFeedV3("recommonend", true, false)
    }

    fun sendFeedOnlyFollowV3() {
        sendFeedV3("follow", false, true)
    }

    fun sendFeedV3(source: String = "follow") {
        sendFeedV3(source, false, false)
    }

    private fun sendFeedV3(source: String, onlySelfStock: Boolean, onlyFollow: Boolean) {
        // On page 1 after reset the cursor time is -1 and no ids are excluded.
        if (curPage == 1) {
            loading()
            request.getHomeFeedListV3(lastFeedTime, "", true, onlySelfStock, onlyFollow, "")
                .map {
                    // Getter preparation and card parsing happen here, before the result is handed
                    // to the observer; tracking ids are stored only for first pages.
                    if (it.code == 1 && it.data != null) {
                        formatListData(it.data.list)
                        HomeTrackUtils.requestId = it.data.requestId
                        HomeTrackUtils.algorithmId = it.data.algorithmId
                    }
                    it
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<FeedV6ListBean>() {
                    override fun onNext(t: FeedV6ListBean) {
                        if (t.code == 1 && t.data != null) {
                            val data = t.data
                            // A null hasMore counts as no more pages, so isAllLoaded becomes true.
                            hasMore = data.hasMore ?: false
                            if (list != null) countUpdateTipsData.value = Pair(source, "已刷新")
                            val dataList = filterUndefinedFeedType(data.list)
                            val newList = analysisFeedRefresh(dataList)
                            // The cursor is taken from the sorted list, so [pinned A, B, C] leaves
                            // C as the last feed; with no normal cards the last pinned card is
                            // used.
                            refreshTime(newList)
                            onNewDataList(newList.toMutableList(), Int.MAX_VALUE)
                        } else {
                            // A non-success code takes the same onFail path as a transport error.
                            onError(Throwable(t.message))
                        }

                    }

                    override fun onError(e: Throwable) {
                        onFail()
                    }

                })

        } else {
            // Later pages send the last feed id together with pinned ids so the server can skip
            // them.
            val loadMoreFeedIds = getLoadMoreFeedIds(lastFeedId)
            request.getHomeFeedListV3(lastFeedTime, loadMoreFeedIds, true, onlySelfStock, onlyFollow, "")
                .map {
                    if (it.code == 1 && it.data != null) {
                        formatListData(it.data.list)
                    }
                    it
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<FeedV6ListBean>() {
                    override fun onNext(t: FeedV6ListBean) {
                        if (t.code == 1 && t.data != null) {
                            val data = t.data
                            hasMore = data.hasMore ?: false
                            val dataList = filterUndefinedFeedType(data.list)
                            val newList = analysisFeedMore(dataList)
                            // The cursor uses the unfiltered data.list, so paging moves past items
                            // dropped by filterUndefinedFeedType.
                            refreshTime(data.list)
                            // The whole merged list is passed on, not only the new page.
                            onNewDataList(newList.toMutableList(), Int.MAX_VALUE)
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
     * Type 5 items are kept only if their cardType matches some ECardType type; all other types
     * pass. Null input gives an empty list.
     */
    fun filterUndefinedFeedType(feeds: List<ListBean>?): MutableList<ListBean> {
        if (feeds == null) {
            return arrayListOf()
        }
        return feeds.filter { feed ->
            if (feed.type == 5) {
                feed.cardType in ECardType.values().map { it.type }
            } else true
        }.toMutableList()
    }

    /**
     * 数据预处理
     */
    fun formatListData(list: List<ListBean>?) {
        list?.forEach { listBean ->
            // 预先调用 getter 生成显示字段
            listBean.getsPublishTime()
            listBean.targetList?.forEach {
                // Only type 1 targets get their change percentage prepared.
                if (it.type == 1) {
                    it.getsChgPct()
                }
            }

            if (listBean is V6ListBean) {
                // A null result from parseCardBean sets all three models to null.
                val triple = CardV6Manager.parseCardBean(listBean)
                listBean.headerModel = triple?.first
                listBean.contentModel = triple?.second
                listBean.footerModel = triple?.third
            }
        }
    }

    /**
     * Order inside each group follows the server, so [N1, T1, N2] with T1 pinned becomes [T1, N1,
     * N2].
     */
    fun analysisFeedRefresh(newList: List<ListBean>): List<ListBean> {
        topCardList.clear()
        normalCardList.clear()
        newList.forEach {
            if (it.onTop == 1) {
                topCardList.add(it)
            } else {
                normalCardList.add(it)
            }
        }
        val sortedList = ArrayList<ListBean>()
        sortedList.addAll(topCardList)
        sortedList.addAll(normalCardList)
        return sortedList
    }

    /**
     * Appends without removing duplicates; pinned cards from the last refresh stay first.
     */
    private fun analysisFeedMore(newList: List<ListBean>): List<ListBean> {
        normalCardList.addAll(newList)
        val sortedList = ArrayList<ListBean>()
        sortedList.addAll(topCardList)
        sortedList.addAll(normalCardList)
        return sortedList
    }

    /**
     * 刷新时间
     */
    fun refreshTime(list: List<ListBean>?) {
        // A null or empty list leaves the cursor and lastFetchTime unchanged.
        list?.lastOrNull()?.also {
            lastFeedId = it.id
            lastFeedTime = it.publishTime
            lastFetchTime = System.currentTimeMillis()
        }
    }


    /**
     * 在请求更多的时候将lastFeedId与置顶帖的id做一次过滤，防止出现重复帖
     * */
    private fun getLoadMoreFeedIds(lastFeedId: Long): String {
        // With lastFeedId 42 and pinned ids 7, 42 and 0, the result is "42,7": non-positive ids
        // are skipped, the set drops repeats and keeps insertion order.
        val set = mutableSetOf<Long>(lastFeedId)
        if (topCardList.isNotEmpty()) {
            val filter = topCardList.filter { it.id > 0 }
            filter.forEach {
                set.add(it.id)
            }
        }
        return set.joinToString(",")
    }

    override fun onNewDataList(dataList: MutableList<ListBean>, maxCount: Int) {
        // An empty list zeroes the current and max sizes and reports no data; otherwise a copy is
        // posted so later changes to list do not reach observers.
        setMaxSize(maxCount)
        setList(dataList)
        if (CollectionUtils.isEmpty(list)) {
            setCurSize(0)
            setMaxSize(0)
            onNoData()
        } else {
            setCurSize(list!!.size)
            val showList = ArrayList<ListBean>(list!!)
            listData.postValue(showList)
        }
    }

    /**
     * After reset lastFetchTime is 0, so this returns true. Returning true also clears both card
     * lists.
     */
    protected open fun shouldAutoRefresh(): Boolean {
        // 超过1小时重新加载
        if (System.currentTimeMillis() - lastFetchTime > 60 * 60 * 1000) {
            topCardList.clear()
            normalCardList.clear()
            return true
        }
        return false
    }

    override fun reset() {
        curPage = 1
        lastFetchTime = 0L
        lastFeedId = -1
        lastFeedTime = -1
        hasMore = true
        topCardList.clear()
        normalCardList.clear()
    }

}
