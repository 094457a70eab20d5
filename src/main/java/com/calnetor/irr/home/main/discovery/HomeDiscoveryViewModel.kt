/*
 * Loads and updates the data behind a discovery screen: tag categories, a combined hot and rank
 * list, followed tags, column lists, the user's follow list, and follow or unfollow actions.
 * Coroutine work runs on Dispatchers.IO and returns results either through callbacks switched to
 * Main or through LiveData postValue, while column calls go through RxJava and NextErrorObserver.
 * The tag and column services are looked up lazily through ARouter and are nullable, so every call
 * made through them does nothing when they are absent. The fetch methods fill columnListResource,
 * and refreshFollowColumns and doFollowColumn then rewrite the follow flags on those same objects
 * and post the list again.
 */
package com.calnetor.irr.home.main.discovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.FeedDiscoveryHotBean
import com.calnetor.irr.home.common.bean.FeedTagRankBean
import com.calnetor.irr.home.follow.model.DiscoveryFollowColumnInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowHeaderInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowTagInfo
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.calnetor.irr.rrp_api.feed.IFeedTagService
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.bean.FeedParentTagBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTagCategoryBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeDiscoveryViewModel: ViewModel() {

    /**
     * Acts as a cache for syncData, which skips the network when this holds a value and the tag
     * service reports that no update is needed.
     */
    val tagCategorysData = MutableLiveData<List<FeedTagCategoryBean>>()

    /**
     * Three outcomes: with no tagService the callback is never called; with current cached data it
     * gets null, meaning nothing changed; otherwise it gets the freshly filtered categories. If
     * the fetch throws, the callback is not called.
     */
    fun syncData(callBack: (List<FeedTagCategoryBean>?) -> Unit) {
        if (tagService == null) return
        if (tagCategorysData.value != null && tagService?.needToUpdateData() == false) {
            callBack.invoke(null)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = tagService?.getTagCategorys()
                // Child tags whose feedCount is null or 0 are dropped in place, so children with
                // counts [3, 0, null] keep only the first. Parent tags and categories themselves
                // are not filtered.
                result?.forEach { category ->
                    category.tags?.forEach { tag ->
                        tag.childrenTags = tag.childrenTags?.filter { (it.feedCount ?: 0) > 0 }
                    }
                }
                // postValue is used because this runs on an IO thread. The callback then gets the
                // same list on Main.
                tagCategorysData.postValue(result)
                withContext(Dispatchers.Main) {
                    callBack.invoke(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取发现热度列表
     */
    fun getDiscoveryFeedRankList(callBack: (dataList: List<Any>) -> Unit) {
        // Both requests start at once through async. Each catches its own failure and yields null,
        // so one failing request does not drop the other's data.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val getRank = async {
                    var rankBean: FeedTagRankBean? = null
                    try {
                        rankBean = requestService.getDiscoveryFeedRankList(CommonConfig.INSTANCE.rrpMammonSubUrl).data
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    rankBean
                }
                val getDiscovery = async {
                    var discoveryBean: FeedDiscoveryHotBean? = null
                    try {
                        discoveryBean = requestService.getDiscoveryRecommend(CommonConfig.INSTANCE.rrpMammonSubUrl).data
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    discoveryBean
                }
                // This runs while the two requests are in flight, and its return value is not
                // kept.
                tagService?.getUserTagsSafe()

                val data = mutableListOf<Any>()
                val discoveryBean = getDiscovery.await()
                // The percent string is built from chgPct before the bean is handed to the UI, and
                // it is written onto the bean itself.
                discoveryBean?.hotstocks?.forEach { hotstock ->
                    hotstock.chgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(hotstock.chgPct, true)
                }
                discoveryBean?.popularTags = discoveryBean?.popularTags?.filter { (it.feedCount ?: 0) > 0 }
                discoveryBean?.latestTags = discoveryBean?.latestTags?.filter { (it.feedCount ?: 0) > 0 }
                // The list is built in a fixed order: the discovery bean first, then the favorite
                // header and its rows, then the follow header and its rows.
                if (discoveryBean != null) data.add(discoveryBean)

                val rankBean = getRank.await()
                // The header is added whenever the favorite list is non-null, even if filtering
                // leaves no rows. For example, a null discovery bean, favorite [a(5), b(0)] and a
                // null follow list give [header, a].
                rankBean?.favorite?.let { data.add(FeedParentTagBean("每日收藏爆款")); data.addAll(it.filter { (it.feedCount ?: 0) > 0 }) }
                rankBean?.follow?.let { data.add(FeedParentTagBean("累计订阅最多")); data.addAll(it.filter { (it.feedCount ?: 0) > 0 }) }

                // Because both requests swallow their own errors, the callback still runs, with an
                // empty list, when both fail.
                withContext(Dispatchers.Main) {
                    callBack.invoke(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取我关注的Tags
     */
    fun getUserTagsSafe(callBack: (List<FeedTagBean>?) -> Unit) {
        // The callback gets null when tagService is absent. It is not called at all if the request
        // throws.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = tagService?.getUserTagsSafe()
                withContext(Dispatchers.Main) {
                    callBack.invoke(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared by fetchColumnList and fetchAiRecommendColumnList, so whichever of them posts last
     * decides what observers see.
     */
    val columnListResource = MutableLiveData<List<FeedColumnBean>>()
    /**
     * Resolved once, on first access. Every use goes through ?., so a null service turns the call
     * into a no-op.
     */
    internal val columnService: IColumnAttentionService? by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }
    internal val tagService: IFeedTagService? by lazy {
        ARouter.getInstance().navigation(IFeedTagService::class.java)
    }

    /**
     * 获取新投研视角列表
     */
    fun fetchColumnList() {
        // Observers can get two emissions: first with flags from the local checkFollowStatus, then
        // from refreshFollowColumns with flags taken from the server's follow list. On error an
        // empty list is posted and no refresh follows.
        columnService?.fetchAllColumnList()?.subscribe(object : NextErrorObserver<List<FeedColumnBean>>() {
            override fun onNext(t: List<FeedColumnBean>) {
                t.forEach { it.follow = columnService?.checkFollowStatus(it.id) ?: false }
                columnListResource.postValue(t)
                if (t.isNotEmpty()) refreshFollowColumns(t)
            }

            override fun onError(e: Throwable) {
                onNext(emptyList())
            }

        })
    }

    /**
     * 获取AI推荐视角列表
     */
    fun fetchAiRecommendColumnList() {
        // Follows the same two-step flow as fetchColumnList and writes to the same LiveData.
        columnService?.fetchAiRecommendColumnList()?.subscribe(object : NextErrorObserver<List<FeedColumnBean>>() {
            override fun onNext(t: List<FeedColumnBean>) {
                t.forEach { it.follow = columnService?.checkFollowStatus(it.id) ?: false }
                columnListResource.postValue(t)
                if (t.isNotEmpty()) refreshFollowColumns(t)
            }

            override fun onError(e: Throwable) {
                onNext(emptyList())
            }

        })
    }

    /**
     * 获取我关注的视角列表
     */
    private fun refreshFollowColumns(dataList: List<FeedColumnBean>? = null) {
        // The flags are set on the same objects that were already posted, and then the list is
        // posted again. On error nothing changes, so the locally checked flags stay.
        columnService?.userFollowsSafe?.subscribe(object :
            NextErrorObserver<List<FeedColumnBean>>() {
            override fun onNext(t: List<FeedColumnBean>) {
                if (dataList.isNullOrEmpty()) return
                // For example, follows {2, 5} and dataList ids [1, 2, 3] give follow flags false,
                // true, false.
                val follows = if (t.isEmpty()) hashSetOf() else t.map { it.id }.toHashSet()
                dataList.forEach { it.follow = follows.contains(it.id) }
                columnListResource.postValue(dataList)
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * 视角的关注与取消关注
     */
    fun doFollowColumn(id: Long) {
        // This toggles the current state. A column checked as followed gives follow = false, which
        // unfollows it, and any other result gives true.
        val follow = columnService?.checkFollowStatus(id) != true
        columnService?.changeFollowStateWithOnly(id, follow)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    // The push dialog is shown only for a successful follow, never for an unfollow
                    // or a failure.
                    if (t && follow) {
                        doPushColumn(listOf(id))
                    }
                    val data = columnListResource.value
                    if (!data.isNullOrEmpty()) {
                        // Every column's flag is read again from checkFollowStatus, whether the
                        // request succeeded or not, since onError is routed here with false.
                        data.forEach { it.follow = columnService?.checkFollowStatus(it.id) ?: false }
                    }
                    // This is posted even when the list is null or empty.
                    columnListResource.postValue(data)
                }

                override fun onError(e: Throwable) {
                    onNext(false)
                }

            })
    }

    /**
     * 視角推送通知
     */
    fun doPushColumn(ids: List<Long>) {
        columnService?.showPushDialog(ids)
    }


    val followResource = MutableLiveData<List<MultiItemEntity>>()

    /**
     * 获取用户关注列表
     */
    fun fetchFollowList() {
        // resultList is always posted. It is empty when the code isn't 1, the data is null or the
        // request throws, and it can be partial if an exception hits midway.
        viewModelScope.launch(Dispatchers.IO) {
            val resultList: MutableList<MultiItemEntity> = mutableListOf()
            try {
                val result = apiService.fetchDiscoveryFollowList(CommonConfig.INSTANCE.rrpMammonSubUrl)
                if (result.code == 1 && result.data != null) {
                    val tags = result.data.tags
                    val columns = result.data.columns
                    if (!tags.isNullOrEmpty()) {
                        resultList.add(DiscoveryFollowHeaderInfo(DiscoveryDataEnum.TAG))
                        // At most 10 tags and 10 columns are shown. Each group gets its header
                        // only when it is non-empty.
                        tags.take(10).forEach {
                            resultList.add(
                                DiscoveryFollowTagInfo(
                                    name = it.name ?: "--",
                                    icon = it.logo ?: "",
                                    id = it.id,
                                    relateType = it.relateType,
                                    relateId = it.relateId,
                                    feedCount = it.feedCount ?: 0,
                                    status = true
                                )
                            )
                        }
                    }
                    if (!columns.isNullOrEmpty()) {
                        resultList.add(DiscoveryFollowHeaderInfo(DiscoveryDataEnum.COLUMN))
                        columns.take(10).forEach {
                            resultList.add(
                                DiscoveryFollowColumnInfo(
                                    name = it.name ?: "--",
                                    icon = it.logo ?: "",
                                    id = it.id,
                                    followStr = if (it.followCount < 10_000) "${it.followCount}人关注" else "${NumberFormatUtils.number2Round(it.followCount / 10000.0)}万人关注",
                                    intro = (if (it.follow) it.latestFeedTitle else null) ?: it.summary ?: "--",
                                    lecturer = it.lecturer,
                                    goodsLink = it.goodsLink,
                                    status = true
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            followResource.postValue(resultList)
        }
    }

    /**
     * apiService serves fetchFollowList, and requestService serves the rank and recommend calls.
     * Both are created on first use.
     */
    private val apiService by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }
    private val requestService by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    /**
     * 取消关注请求
     */
    val cancelFollowResource = MutableLiveData<Boolean>()
    /**
     * Tags post the result of setTagFollowAsync directly, which is null when tagService is absent.
     * Columns post through the Rx observer, where an error becomes false. The catch only covers
     * exceptions thrown synchronously in this block.
     */
    fun cancelFollowRequest(type: DiscoveryDataEnum, id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (type == DiscoveryDataEnum.TAG) {
                    val result = tagService?.setTagFollowAsync(id, false)
                    cancelFollowResource.postValue(result)
                } else {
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
                cancelFollowResource.postValue(false)
            }
        }
    }

}
