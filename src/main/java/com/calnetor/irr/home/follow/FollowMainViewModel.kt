/*
 * fetchFollowList loads the follow list on an IO coroutine, turns each tag and column into a row
 * model, and posts both lists together. cancelFollowRequest unfollows through the tag service (a
 * suspend call) or the column service (an Rx call), both found through ARouter, and posts the
 * outcome. Values are posted from background threads, so observers receive them on the main
 * thread.
 */
package com.calnetor.irr.home.follow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.follow.model.DiscoveryFollowColumnInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowTagInfo
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.calnetor.irr.rrp_api.feed.IFeedTagService
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * "My follows" page: the followed tags (page 0) and columns (page 1), and unfollowing one.
 */
class FollowMainViewModel : ViewModel() {

    /**
     * Lazy, so the client and the ARouter lookups happen only when a request first needs them; the
     * lookups can yield null.
     */
    private val apiService by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }
    private val tagService by lazy { ARouter.getInstance().navigation(IFeedTagService::class.java) }
    private val columnService by lazy { ARouter.getInstance().navigation(IColumnAttentionService::class.java) }

    /** Index 0 holds the tag rows, index 1 the column rows; empty lists when the request fails. */
    val followResource = MutableLiveData<List<List<MultiItemEntity>>>()

    val cancelFollowResource = MutableLiveData<Boolean>()

    fun fetchFollowList() {
        viewModelScope.launch(Dispatchers.IO) {
            val tags = mutableListOf<MultiItemEntity>()
            val columns = mutableListOf<MultiItemEntity>()
            try {
                val result = apiService.fetchDiscoveryFollowList(CommonConfig.INSTANCE.rrpMammonSubUrl)
                if (result.code == 1 && result.data != null) {
                    result.data.tags?.forEach {
                        // A missing name shows "--", and a missing logo becomes empty so the
                        // adapter skips loading it; status true marks the tag as followed.
                        tags.add(DiscoveryFollowTagInfo(it.name ?: "--", it.logo ?: "", it.id, true,
                            it.feedCount ?: 0, it.relateType, it.relateId))
                    }
                    result.data.columns?.forEach {
                        // Counts below 10,000 show as they are; larger ones show in units of
                        // 10,000, e.g. 25,300 gives number2Round(2.53) followed by 万人关注.
                        val followStr = if (it.followCount < 10_000) "${it.followCount}人关注"
                        else "${NumberFormatUtils.number2Round(it.followCount / 10000.0)}万人关注"
                        // The intro falls back from the latest feed title to the summary, then to
                        // "--".
                        columns.add(DiscoveryFollowColumnInfo(it.name ?: "--", it.logo ?: "", it.id, followStr,
                            it.latestFeedTitle ?: it.summary ?: "--", true, it.lecturer, it.goodsLink))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after success, failure and caught exceptions alike, so each fetch posts exactly
            // one pair of lists.
            followResource.postValue(listOf(tags, columns))
        }
    }

    /** Unfollows a tag or a column; the result (false on failure) goes to cancelFollowResource. */
    fun cancelFollowRequest(type: DiscoveryDataEnum, id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (type == DiscoveryDataEnum.TAG) {
                    // setTagFollowAsync yields true only when the server answers code 1.
                    cancelFollowResource.postValue(tagService?.setTagFollowAsync(id, false))
                } else {
                    // The column call reports through the observer; an error is passed to onNext
                    // as false.
                    columnService?.removeFollow(id)?.subscribe(object : NextErrorObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            cancelFollowResource.postValue(t)
                        }

                        override fun onError(e: Throwable) {
                            onNext(false)
                        }
                    })
                }
            } catch (e: Exception) {
                // Reports a failure thrown by the tag request, such as a network error, as false.
                cancelFollowResource.postValue(false)
            }
        }
    }
}
