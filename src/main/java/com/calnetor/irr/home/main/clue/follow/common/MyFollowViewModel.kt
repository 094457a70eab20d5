/*
 * Holds screen data about followed and recommended columns in LiveData, all fetched through a
 * column service looked up with ARouter. The followed list is read synchronously, while the
 * recommend list and follow toggles run on the IO scheduler and post their results. After
 * refreshFollowColumns completes, refreshColumnList copies follow flags into the cached recommend
 * items and emits the same list again.
 */
package com.calnetor.irr.home.main.clue.follow.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.main.clue.follow.cards.follow.ColumnItem
import com.calnetor.irr.home.main.clue.follow.cards.recommend.RecommendColumnInfo
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import io.reactivex.schedulers.Schedulers

class MyFollowViewModel: ViewModel() {
    /**
     * If the lookup yields null, every call below is skipped by the safe calls.
     */
    private val columnService: IColumnAttentionService? by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    // 最新关注的专栏
    var followColumnResource = MutableLiveData<MutableList<ColumnItem>>()
    // 推荐专栏列表
    val recommendColumnResource by lazy { MutableLiveData<List<MultiItemEntity>>() }
    // 专栏关注状态
    val followStatusResource by lazy { MutableLiveData<Boolean>() }

    /**
     * 获取我的关注专栏列表（前5个）
     */
    fun fetchFollowColumnList() {
        // Keeps at most five followed columns and turns a missing name or logo into "--". If the
        // service or its list is null, the value becomes null rather than an empty list.
        followColumnResource.value = columnService?.userFollows?.take(5)?.map { bean ->
            val columnItem = ColumnItem(bean.id, bean.name ?: "--", bean.logo ?: "--", columnService?.columnHasRedPoint(bean) ?: false, bean)
            columnItem.lecturer = bean.lecturer
            columnItem
        }?.toMutableList()
    }

    /**
     * 获取推荐专栏（标题项 + 前5个推荐）
     */
    fun fetchRecommendColumnInfo() {
        columnService?.run {
            this.fetchNextRecomemndList()
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : NextErrorObserver<List<FeedColumnBean>>() {
                    override fun onNext(t: List<FeedColumnBean>) {
                        val list = mutableListOf<MultiItemEntity>()
                        if(t.isNotEmpty()) {
                            // Header entry of item type 0, added only when there are
                            // recommendations, so an empty result posts an empty list.
                            list.add(MultiItemEntity { 0 })
                            t.take(5).forEach { bean ->
                                val followCount = bean.followCount
                                val followStr =
                                    if(followCount in 0..9999) (followCount.toString() + "人关注") else (NumberFormatUtils.number2StringWithUnit(followCount) + "人关注")
                                list.add(RecommendColumnInfo(bean.id, bean.name?: "--", bean.summary ?: "--", followStr, bean.logo?: "", bean.lecturer))
                            }
                        }
                        // postValue is used because onNext may arrive off the main thread.
                        recommendColumnResource.postValue(list)
                    }

                    override fun onError(e: Throwable) {
                        // Null rather than an empty list tells observers the fetch failed.
                        recommendColumnResource.postValue(null)
                    }
                })
        }
    }

    fun doFollowRequest(id: Long) {
        // The current state is read first, and the request asks for its opposite. A null service
        // counts as not followed.
        val follow = columnService?.checkFollowStatus(id) == true
        columnService?.changeFollowStateWithOnly(id, !follow)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    followStatusResource.postValue(t)
                    //弹出推送开关弹窗
                    if(t && !follow) {
                        columnService?.showPushDialog(listOf(id))
                    }
                }
                override fun onError(e: Throwable) {
                    // A failure is posted as false, which observers cannot tell apart from a
                    // successful call that returned false.
                    onNext(false)
                }
            })
    }

    fun refreshColumnList() {
        recommendColumnResource.value?.let {
            if(it.isNotEmpty()) {
                for (item in it) {
                    if(item is RecommendColumnInfo) {
                        item.followStatus = columnService?.checkFollowStatus(item.columnId)?: false
                    }
                }
                // Reassigning the same mutated list notifies observers. It uses setValue, so it
                // must run on the main thread.
                recommendColumnResource.value = it
            }
        }
    }

    fun setColumnRedPointRead(columnBean: FeedColumnBean) {
        columnService?.setColumnRedPointReaded(columnBean)
    }

    fun refreshFollowColumns() {
        columnService?.userFollowsSafe
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<List<FeedColumnBean>>() {
                override fun onNext(t: List<FeedColumnBean>) {
                    // The new follow list itself is unused; only the recommend items' flags are
                    // read again from the service.
                    refreshColumnList()
                }
                override fun onError(e: Throwable) {

                }
            })
    }
}
