/*
 * Runs a recommendation feed, optionally led by a pinned clue card. On refresh, a clue request can
 * run first, and its callback then starts either the self-stock-only feed or the general feed
 * request. The general request sends the feed and report ids gathered so far, and each response
 * adds its own ids to them; reset, login and logout clear those ids. Before the base class gets a
 * list, the shared placeholder card is moved to index 0 when clue data exists and removed
 * otherwise. The bus registration made in init is undone in onCleared.
 */
package com.calnetor.irr.home.homev3.clue.recommend

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.iia.selfstock_api.ISelfStockService
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.homev3.clue.common.cards.only1.ClueRecommendViewBean
import com.calnetor.irr.home.homev3.clue.common.cards.only1.RecClueNo1Bean
import com.calnetor.irr.home.homev3.clue.common.cards.only1.RecClueNormalBean
import com.calnetor.irr.home.homev3.clue.common.viewmodel.BaseFeedListViewModel
import com.calnetor.irr.home.utils.HomeTrackUtils

/**
 * <p>
 * 推荐Feed容器的ViewModel
 * </p>
 */
class HomeRecommendFeedViewModel : BaseFeedListViewModel() {
    /**
     * 是否只显示自选股动态
     */
    var onlySelfStock = false

    /**
     * 是否请求线索数据,默认开启
     */
    var clueOnly1Enable = true

    /**
     * 只显示在最前
     */
    private val only1Bean by lazy {
        // A placeholder row that carries only a card type. Being lazy, it is one object reused on
        // every refresh, so the contains and remove calls in onNewDataList look for this same
        // object.
        val c = FeedListBean.DataBean.ListBean()
        c.setType(ECardType.RECOMMEND_ONLY_1_CARD.type)
        c
    }

    /**
     * 线索信息
     */
    var clueOnly1Bean: ClueRecommendViewBean? = null

    /**
     * Resolved once in init; while it is null, getSelfStocks returns an empty string.
     */
    private var selfStockService: ISelfStockService? = null

    init {
        // Registration lets the @Subscribe handlers below receive login and logout events;
        // onCleared removes it.
        BusManager.getBus().register(this)
        selfStockService = ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    override fun onCleared() {
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onLogin(loginEvent: LoginEvent) {
        // Clears the gathered ids so the next general request does not carry ids collected under
        // the previous account.
        reset()
    }

    @Subscribe
    fun onLogout(logoutEvent: LogoutEvent) {
        reset()
    }

    fun onOnlySelfStockChanged(changed: Boolean) {
        onlySelfStock = changed
        // Flips the filter and posts true to autoRefreshData; startRequest and onRefresh then
        // choose the endpoint from the new value.
        autoRefreshData.value = true
    }

    override fun onVisible() {
        // A logged-out user cannot keep the self-stock filter, so it is cleared before the base
        // visibility handling runs.
        if (onlySelfStock && !User.isLogin()) {
            //退出登录要取消勾选;
            onlySelfStock = false
        }
        super.onVisible()
    }

    override fun reset() {
        super.reset()
        feedsIds = ""
        reportIds = ""
    }

    /**
     * The page argument is not used; passing false to sendFeedV5 makes the results append below
     * the current list.
     */
    override fun startRequest(page: Int) {
        if (onlySelfStock) {
            sendFeedOnlySelfStockV3()
        } else {
            sendFeedV5(false)
        }
    }

    override fun onRefresh() {
        // In self-stock mode the gathered ids are also cleared before requesting.
        curPage = 1
        if (onlySelfStock) {
            reset()
        }
        // When enabled, the feed request waits until the clue request finishes, whether it
        // succeeds or fails, so onNewDataList sees the fresh clueOnly1Bean.
        if (clueOnly1Enable) {
            requestClueOnly1Data {
                if (onlySelfStock) {
                    sendFeedOnlySelfStockV3()
                } else {
                    sendFeedV5(true)
                }
            }
        } else {
            if (onlySelfStock) {
                sendFeedOnlySelfStockV3()
            } else {
                sendFeedV5(true)
            }
        }
    }

    override fun onNewDataList(dataList: MutableList<FeedListBean.DataBean.ListBean>, maxCount: Int) {
        // Pins the card if the top list is non-null or the hot list is non-empty; with no clue
        // bean at all, both checks fail and the card is removed.
        if ((clueOnly1Bean?.no1Bean != null) || (!clueOnly1Bean?.clueList.isNullOrEmpty())) {
            //处理为置顶数据
            if (!dataList.contains(only1Bean)) {
                dataList.add(0, only1Bean)
            } else {
                // Removing and re-adding moves the card to the head, e.g. [A, card, B] becomes
                // [card, A, B].
                dataList.remove(only1Bean)
                dataList.add(0, only1Bean)
            }
        } else {
            dataList.remove(only1Bean)
        }
        super.onNewDataList(dataList, maxCount)
    }

    private fun getFeedIds(): String {
        // Works on a copy and leaves feedsIds unchanged. Top clue ids not already present are
        // appended, e.g. feedsIds "11,12" with top ids 12 and 30 gives "11,12,30". For an empty
        // start, split yields [""], so the first id is assigned without a comma.
        var ids = feedsIds
        clueOnly1Bean?.let {
            it.no1Bean?.forEach { no1 ->
                val id = no1.id.toString()
                if (!ids.split(",").contains(id)) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = id
                    } else {
                        ids += ",$id"
                    }
                }
            }
        }
        return ids
    }

    private fun getSelfStocks(): String {
        //clue：当前的自选股
        selfStockService?.let {
            // Any exception from the service is printed and the method falls through to an empty
            // string.
            try {
                val selfStocks = it.getSelfStockBeans()
                return selfStocks.joinToString(",") { bean -> bean.code }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * 请求线索信息
     */
    private fun requestClueOnly1Data(block: () -> Unit) {
        // The map returns null when the code is not 1 or data is missing; RxJava 2 and later
        // report a null from map as an error, which leads to onError.
        request.getHomeClueOnly1Data(limitType = 19).map {
            var bean: ClueRecommendViewBean? = null
            if (it.code == 1 && it.data != null) {
                bean = ClueRecommendViewBean()
                val no1Data = it.data.topFeeds
                val norData = it.data.hotFeeds
                if (!no1Data.isNullOrEmpty()) {
                    val list = no1Data.mapTo(ArrayList(no1Data.size)) { clue ->
                        val url = clue.getMaterialList().getOrNull(0)?.getImgUrl() ?: ""
                        RecClueNo1Bean(clue.getId(), url, clue.getTitle())
                    }
                    bean.no1Bean = list
                }
                if (!norData.isNullOrEmpty()) {
                    val list = ArrayList<RecClueNormalBean>()
                    norData.forEach { clue ->
                        val date = TimeUtils.formatDateByCompareNow(clue.getPublishTime())
                        // Blank or missing content text is shown as "--" after the fixed prefix.
                        val summary = "核心观点：${clue.contentText?.takeIf { text -> text.isNotBlank() } ?: "--"}"
                        list.add(RecClueNormalBean(clue.getId(), clue.getTitle(), summary, date))
                    }
                    bean.clueList = list
                }
            }
            bean
        }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<ClueRecommendViewBean>() {
                // Both outcomes invoke block, so the feed request always follows the clue request.
                override fun onError(e: Throwable) {
                    clueOnly1Bean = null
                    block.invoke()
                }

                override fun onNext(bean: ClueRecommendViewBean) {
                    clueOnly1Bean = bean
                    block.invoke()
                }
            })
    }

    private var feedsIds = ""
    private var reportIds = ""
    private fun sendFeedV5(isRefresh: Boolean) {
        // Stops overlapping requests; the flag is cleared in onError and after a successful
        // onNext.
        if (isOnV5Request) {
            return
        }
        isOnV5Request = true
        loading()
        request.getHomeFeedListV7(getFeedIds(), reportIds, getSelfStocks())
            .map {
                if (it.code == 1 && it.data != null) {
                    it.data.list.let { list ->
                        val newIds = list.filter { feed -> feed.getType() != 5 && feed.getModuleType() != 8 }
                        val curIds = newIds.joinToString(",") { feed -> feed.getId().toString() }
                        if (curIds.isNotEmpty()) {
                            // A comma is added only when the field already has ids, e.g. "1,2"
                            // plus "3,4" becomes "1,2,3,4".
                            val ids = if (feedsIds.isNotEmpty()) ",$curIds" else curIds
                            feedsIds += ids
                        }
                        val newReportIds =
                            list.filter { report -> report.getType() == 5 && report.getModuleType() == 8 }
                        val curReportIds = newReportIds.joinToString(",") { feed -> feed.getId().toString() }
                        if (curReportIds.isNotEmpty()) {
                            val ids = if (reportIds.isNotEmpty()) ",$curReportIds" else curReportIds
                            reportIds += ids
                        }
                        formatListData(list)
                    }
                    // Request and algorithm ids are stored in the shared HomeTrackUtils fields,
                    // and each later successful response overwrites them.
                    HomeTrackUtils.requestId = it.data.requestId
                    HomeTrackUtils.algorithmId = it.data.algorithmId
                }
                it
            }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<FeedListBean>() {
                override fun onError(e: Throwable) {
                    onFail()
                    isOnV5Request = false
                }

                override fun onNext(t: FeedListBean) {
                    if (t.code == 1 && t.data != null && t.data.list != null) {
                        hasMore = t.data.isHasMore
                        val dataList: MutableList<FeedListBean.DataBean.ListBean>?
                        if (lastFetchTime == 0L) {
                            dataList = analysisFeedRefresh(t.data.list)
                        } else {
                            dataList = ArrayList()
                            // On refresh, new items go above the existing ones and a tip shows the
                            // count, e.g. 3 items gives "更新了3条线索". The tip is posted only when the
                            // current list is non-null.
                            if (isRefresh) { //下拉刷新插入顶部
                                dataList.addAll(t.data.list)
                                list?.let {
                                    dataList.addAll(it)
                                    if (t.data.list.size > 0) {
                                        countUpdateTipsData.value =
                                            Pair("recommonend", "更新了" + t.data.list.size + "条线索")
                                    } else {
                                        countUpdateTipsData.value = Pair("recommonend", "暂无更新哦~")
                                    }
                                }
                            } else { //加载更多,插入底部
                                list?.let {
                                    dataList.addAll(it)
                                }
                                dataList.addAll(t.data.list)
                            }
                        }
                        refreshTime(t.data.list)
                        onNewDataList(dataList, Int.MAX_VALUE)
                        isOnV5Request = false
                    } else {
                        // A response without code 1 or with no list is sent to onError, so onFail
                        // runs and the in-flight flag is cleared.
                        onError(Throwable(t.message))
                    }
                }

            })
    }
}
