/*
 * Wraps the column network requests in RxJava streams and keeps in-memory caches of followed, all
 * and AI-recommended columns. Follow, unfollow and push calls first make sure the follow cache is
 * loaded, then send the request, then update the cache and post a ColumnChangedEvent on the bus.
 * getUserFollowsSafe is the one place that rebuilds followList from the server. The synchronous
 * getters read only that cache. Red-point state is a map from column id to the last publish time
 * the user has seen.
 */
package com.calnetor.iia.news.clue.player.service.column

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.clue.column.ColumnPushWrapper
import com.calnetor.iia.news.common.net.RequestKt
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import com.calnetor.irr.rrp_api.feed.event.ColumnChangedEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

class ColumnAttentionServiceImpl : IColumnAttentionService {

    companion object {
        const val SPKEY_FEED_COLUMN_READED_RED_POINT = "FEED_COLUMN_READED_RED_POINT_1"
    }

    /**
     * Null means follows have not been loaded yet. An empty list means they were loaded, or the
     * user is logged out, and there are none.
     */
    private var followList: MutableList<FeedColumnBean>? = null
    private val request: RequestKt by lazy { RequestKt() }
    /**
     * Filled once by the first successful fetch and then returned as the same instance, so callers
     * share this list.
     */
    private val allColumnList: ArrayList<FeedColumnBean> by lazy { ArrayList() }
    private val aiRecommendColumnList: ArrayList<FeedColumnBean> by lazy { ArrayList() }
    /**
     * Shared paging cursor for fetchNextRecomemndList. It only grows and is never reset here.
     */
    private var pageIndex: Int = 0
    /**
     * Keys are column ids as strings. Values are the feedPublishTime, as a string, that was
     * current when the column was marked read.
     */
    private val redPointMap:HashMap<String, String> by lazy {
        HashMap()
    }

    override fun init(context: Context) {
    }

    /**
     * On any non-negative code, every returned column is marked not followed, and empty data
     * becomes an empty list.
     */
    override fun getOtherColumnsSafe(): Observable<MutableList<FeedColumnBean>?> {
        return request.columnPopularList()
                .map {
                    if (it.code >= 0) {
                        if (CollectionUtils.isEmpty(it.data)) return@map ArrayList<FeedColumnBean>()
                        for (bean in it.data) {
                            bean.follow = false
                        }
                        return@map it.data
                    }
                    null
                }
    }

    /**
     * Served from the cache when it is non-empty. Otherwise the list is cached only when code is
     * exactly 1 and data is non-empty.
     */
    override fun fetchAllColumnList(): Observable<List<FeedColumnBean>> {
        return if (allColumnList.isNotEmpty()) {
            Observable.just(allColumnList)
        } else {
            request.allColumnList().map {
                if (it.code == 1 && !it.data.isNullOrEmpty()) {
                    allColumnList.clear()
                    allColumnList.addAll(it.data)
                    return@map allColumnList
                }
                null
            }
        }
    }

    override fun fetchAiRecommendColumnList(): Observable<List<FeedColumnBean>> {
        return if (aiRecommendColumnList.isNotEmpty()) {
            Observable.just(aiRecommendColumnList)
        } else {
            request.aiRecommendColumnList().map {
                if (it.code == 1 && !it.data.isNullOrEmpty()) {
                    aiRecommendColumnList.clear()
                    aiRecommendColumnList.addAll(it.data)
                    return@map aiRecommendColumnList
                }
                null
            }
        }
    }

    /**
     * Pages through the full list. For 12 columns and size 5, calls give 0–5, then 5–10, then
     * 10–12. On the fourth call start is 15 and end is 20, both past the end, so start becomes 15
     * % 12 = 3 and the page is 3–8.
     */
    override fun fetchNextRecomemndList(size: Int): Observable<List<FeedColumnBean>> {
        return fetchAllColumnList().map {
            val listSize = it.size
            // Too few columns to page through: return them all
            if (listSize < 5) {
                return@map it
            }
            var start = pageIndex * size
            var end = (pageIndex + 1) * size
            pageIndex++
            if (start >= listSize && end >= listSize) {
                start %= listSize
                end = start + size
            }
            // A window that runs past the end is cut at listSize rather than wrapped, so the last
            // page can be shorter than size.
            return@map if (start >= listSize || end >= listSize) {
                it.subList(start, listSize)
            } else {
                it.subList(start, end)
            }
        }
    }

    /**
     * Does not load anything and stays empty until getUserFollowsSafe has run.
     */
    override fun getUserFollows(): List<FeedColumnBean> {
        return followList ?: ArrayList()
    }

    override fun getUserFollowsSafe(): Observable<MutableList<FeedColumnBean>?> {
        // When logged out, the cache is set to empty, so later follow calls skip reloading.
        if (!User.isLogin()) {
            followList = ArrayList()
            return Observable.just(ArrayList())
        }
        return request.columnFollowAndPushList()
                .map {
                    // Reset before checking the code, so a failed response also leaves an empty
                    // cache rather than the previous follows.
                    followList = ArrayList()
                    if (it.code >= 0) {
                        if (CollectionUtils.isEmpty(it.data)) return@map ArrayList<FeedColumnBean>()
                        for (bean in it.data) {
                            bean.follow = true
                        }
                        // Stores a copy, so later cache edits do not change the list handed to the
                        // subscriber.
                        followList = ArrayList(it.data)
                        return@map it.data
                    }
                    // A code of -1 gives the caller an empty list instead of null.
                    if (it.code == -1) {
                        return@map ArrayList<FeedColumnBean>()
                    }
                    null
                }
    }

    override fun getRecommonColumns(): Observable<MutableList<FeedColumnBean>?> {
        return request.columnRecommondList()
                .map {
                    if (it.code >= 0) {
                        return@map it.data
                    }
                    null
                }
    }

    /**
     * Toggles the current state by sending the opposite of column.follow. The local flag flips
     * only after a non-negative code. Logged-out users get false without a request.
     */
    override fun addFollow(column: FeedColumnBean): Observable<Boolean> {
        return if (User.isLogin()) {
            request.columnFollowAndPushList(column.id, !column.follow)
                    .map {
                        if (it.code >= 0) {
                            BusManager.getBus().post(ColumnChangedEvent())
                            column.follow = !column.follow
                            return@map true
                        }
                        return@map false
                    }
        } else {
            Observable.just(false)
        }
    }

    /**
     * A red point shows only when a read time was stored earlier and the current publish time
     * differs. For example, stored 1000 against a publish time of 2000 gives true. A column never
     * marked read gives false.
     */
    override fun columnHasRedPoint(column: FeedColumnBean): Boolean {
        if (column.feedPublishTime != null) {
            val lastRedPointTime = redPointMap[column.id.toString()]?.toLong()
            if (lastRedPointTime != null) {
                return lastRedPointTime != (column.feedPublishTime ?: 0L)
            }
        }
        return false
    }

    /**
     * Columns without a publish time are ignored, so their read state is never recorded.
     */
    override fun setColumnRedPointReaded(column: FeedColumnBean) {
        if (column.feedPublishTime != null) {
            redPointMap[column.id.toString()] = (column.feedPublishTime ?: 0L).toString()
            // The updated map is emitted on the io scheduler, and the observer's callbacks are
            // empty.
            Single.just(redPointMap)
                .compose(RxJavaUtils.singleIo())
                .subscribe(object : SingleObserver<HashMap<String, String>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: HashMap<String, String>) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }
    }

    override fun getRecommendColumnWhenFree(): Observable<MutableList<FeedColumnBean>> {
        // zip waits for both the recommendation response and the follow list, and emits one
        // combined list per pair.
        return Observable.zip(
            request.fetchRecommendColumnWhenFree(),
            getUserFollowsSafe())
        { t1, t2 ->
            val recommendList = ArrayList<FeedColumnBean>()
            if (t1.code == 1 && !t1.data.isNullOrEmpty()) {
                // Marks each recommended column that matches a followed id, comparing every pair
                // of ids. Columns without a match keep whatever follow value the response gave
                // them.
                if (t2 != null && t2.isNotEmpty()) {
                    for (column in t1.data) {
                        for (followBean in t2) {
                            if (column.id == followBean.id) {
                                column.follow = true
                            }
                        }
                    }
                }
                recommendList.addAll(t1.data)
            }
            recommendList
        }
    }

    override fun checkFollowStatusSafe(id: Long): Observable<Boolean> {
        // The field is copied into a local so the null check and Observable.just see the same
        // value.
        val followList = followList
        // Loads the follows only on the first call, and later calls answer from the cache.
        val observable = if (followList == null) getUserFollowsSafe() else Observable.just(followList)
        return observable
                ?.map { list ->
                    if (list.isNullOrEmpty()) {
                        false
                    } else {
                        list.filter { it.id == id }.isNotEmpty()
                    }
                } ?: Observable.just(false)
    }

    /**
     * Synchronous check against the cache only. It returns false until the follows have been
     * loaded.
     */
    override fun checkFollowStatus(id: Long): Boolean {
        return if (followList.isNullOrEmpty()) {
            false
        } else {
            (followList?.filter { it.id == id })?.isNotEmpty() ?: false
        }
    }

    override fun addFollow(id: Long): Observable<Boolean> {
        val followList = followList
        // The cache is loaded before the request so that addFollowInCache has a list to add to.
        // With a null list that add would do nothing.
        val observable = if (followList == null) getUserFollowsSafe() else Observable.just(followList)
        return observable
                ?.flatMap { request.columnFollowAndPushList(id, true) }
                ?.map {
                    if (it.code >= 0) {
                        addFollowInCache(id)
                        return@map true
                    }
                    return@map false
                } ?: Observable.just(false)
    }

    override fun removeFollow(id: Long): Observable<Boolean>{
        val followList = followList
        // As in addFollow(id), the cache is loaded first so removeFollowInCache works on a real
        // list.
        val observable = if (followList == null) getUserFollowsSafe() else Observable.just(followList)
        return observable
                ?.flatMap { request.columnFollowAndPushList(id, false) }
                ?.map {
                    if (it.code >= 0) {
                        removeFollowInCache(id)
                        return@map true
                    }
                    return@map false
                } ?: Observable.just(false)
    }

    /**
     * 指定 专栏 关注状态
     * @param id
     * @param follow true-关注、false-取消关注
     */
    override fun changeFollowStateWithOnly(id: Long, follow: Boolean): Observable<Boolean>{
        // Follow and unfollow take different endpoints, but both update the cache the same way on
        // a non-negative code.
        val followList = followList
        val observable = if (followList == null) getUserFollowsSafe() else Observable.just(followList)
        return observable
                .flatMap {
                    if (follow) {
                        request.columnFollowList(id, follow)
                    } else {//取消关注 也要取消订阅通知
                        request.columnFollowAndPushList(id, follow)
                    }
                }
                .map {
                    if (it.code >= 0) {
                        if (!follow) {
                            removeFollowInCache(id)
                        } else {
                            addFollowInCache(id)
                        }
                        return@map true
                    }
                    return@map false
                }
    }

    /**
     * Emits true for any non-negative code. The cache is not touched, since push state is not
     * stored here.
     */
    override fun changePushStateWithOnly(ids: List<Long>, push: Boolean): Observable<Boolean> {
        return request.columnPushList(ids, push)
                .map {
                    return@map it.code >= 0
                }
    }

    override fun showPushDialog(ids: List<Long>) {
        // The dialog is shown only over the most recent activity when it is a FragmentActivity.
        // Otherwise the call returns without showing anything.
        var activity = ActivityLifecycle.getLastActivity()
        if(activity !is FragmentActivity){
            return
        }
        val dialog = ColumnPushWrapper(activity)
        // Tapping the content turns on push for all the given ids, ignoring the result, and then
        // calls openNotification on the dialog.
        dialog.onContentClickListener = {
            changePushStateWithOnly(ids, true)
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                        }
                    })
            dialog.openNotification()
        }
        dialog.start()
    }

    private fun addFollowInCache(id: Long) {
        // The cached entry holds only id and follow. An id already in the list is not added again.
        val newColumn = FeedColumnBean()
        newColumn.id = id
        newColumn.follow = true
        // The event is posted even when followList is null and nothing was added.
        if (followList?.any { it.id == id } != true) followList?.add(newColumn)
        BusManager.getBus().post(ColumnChangedEvent())
    }

    /**
     * Removes one entry for the id. If duplicates existed, the last match found is the one
     * removed. The event is posted whether or not anything was removed.
     */
    private fun removeFollowInCache(id: Long) {
        followList?.let {
            var removeColumnBean: FeedColumnBean? = null
            for (bean in it) {
                if (bean.id == id) {
                    removeColumnBean = bean
                }
            }
            if (removeColumnBean != null) {
                it.remove(removeColumnBean)
            }
        }
        BusManager.getBus().post(ColumnChangedEvent())
    }
}
