/*
 * Backs the discovery screen by loading tag categories, a combined hot-and-rank list, all columns
 * with their follow flags, and the user's followed tags and columns. Results go out through
 * LiveData or through callbacks run on the main thread. Coroutine work runs on Dispatchers.IO
 * inside viewModelScope, while column work goes through RxJava observables from the column
 * service. columnListResource is shared state: fetchColumnList fills it, then refreshFollowColumns
 * and doFollowColumn change the follow flag of its items in place and repost the same list. Most
 * failures are only printed, so a callback may never run.
 */
package com.calnetor.irr.home.homev3.discovery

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

class HomeDiscoveryViewModel : ViewModel() {
    /**
     * Follow updates change the items of the list already stored here and then repost it, so
     * observers get the same list instance again.
     */
    val columnListResource = MutableLiveData<List<FeedColumnBean>>()

    // 关注的标签与专栏列表
    val followResource = MutableLiveData<List<MultiItemEntity>>()

    // 标签分类数据
    val tagCategorysData: MutableLiveData<List<FeedTagCategoryBean>> by lazy {
        MutableLiveData<List<FeedTagCategoryBean>>()
    }

    private val requestService by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    private val columnService by lazy {
        // Both services are nullable, and every use goes through ?., so a missing provider turns
        // the call into a no-op.
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    private val tagService by lazy { ARouter.getInstance().navigation(IFeedTagService::class.java) }

    private val apiService by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    // 取消关注的结果
    val cancelFollowResource = MutableLiveData<Boolean>()

    /**
     * Calls back with null, without a request, when categories are already cached and the tag
     * service reports nothing to update. Otherwise it fetches on IO, stores the result and hands
     * it to the callback on Main. A null tagService or a thrown exception means the callback never
     * runs.
     */
    fun syncData(callBack: (data: List<FeedTagCategoryBean>?) -> Unit) {
        tagService?.let { tagService ->
            if (tagCategorysData.value != null && !tagService.needToUpdateData()) {
                // 数据未更新强制不请求
                callBack.invoke(null)
                return
            }

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val result = tagService.getTagCategorys()
                    tagCategorysData.postValue(result)

                    withContext(Dispatchers.Main) {
                        callBack.invoke(result)
                    }

                } catch (err: Exception) {
                    err.printStackTrace()
                }

            }

        }
    }

    // 获取发现页里面的rank
    fun getDiscoveryFeedRankList(callBack: (List<Any>) -> Unit) {
        // Starts the rank and recommend requests concurrently. Each one maps its own failure to
        // null, so one failing does not drop the other. The callback receives the hot bean first,
        // then each rank section as a header followed by its items. If both requests fail, it
        // receives an empty list.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val dataList = mutableListOf<Any>()
                val tagRankDefer = async {
                    try {
                        val resp = requestService.getDiscoveryFeedRankList(CommonConfig.rrpMammonSubUrl)
                        resp.data as? FeedTagRankBean
                    } catch (err: Exception) {
                        err.printStackTrace()
                        null
                    }
                }
                val recDeffer = async {
                    try {
                        val resp = requestService.getDiscoveryRecommend(CommonConfig.rrpMammonSubUrl)
                        resp.data as? FeedDiscoveryHotBean
                    } catch (err: Exception) {
                        err.printStackTrace()
                        null
                    }

                }
                tagService?.getUserTagsSafe()

                val recData = recDeffer.await()
                recData?.let {
                    it.hotstocks?.let { stocks ->
                        for (stock in stocks) {
                            // Fills chgPctStr from chgPct for every hot stock before the bean
                            // joins the list. A null hotstocks leaves the bean unchanged.
                            stock.chgPctStr =
                                NumberFormatUtils.anyNumber2StringWithPercent(stock.chgPct, true)
                        }
                    }
                    dataList.add(it)
                }

                val rankData = tagRankDefer.await()
                rankData?.let {
                    // A null favorite or follow list leaves out both its header and its items.
                    it.favorite?.run {
                        dataList.add(FeedParentTagBean("每日收藏爆款"))
                        dataList.addAll(this)
                    }

                    it.follow?.run {
                        dataList.add(FeedParentTagBean("累计订阅最多"))
                        dataList.addAll(this)
                    }

                }
                withContext(Dispatchers.Main) {
                    callBack.invoke(dataList)
                }

            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    // 获取用户订阅的列表
    fun getUserTagsSafe(callBack: (List<FeedTagBean>?) -> Unit) {
        // Passes null to the callback when tagService is missing. An exception means the callback
        // never runs.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val tags = tagService?.getUserTagsSafe()
                withContext(Dispatchers.Main) {
                    callBack.invoke(tags)
                }

            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    /**
     * Loads the full list only when nothing non-empty is cached; otherwise it only re-syncs the
     * follow flags. Initial flags come from the local checkFollowStatus, and a non-empty result
     * then triggers a server-side flag refresh.
     */
    fun fetchColumnList() {
        if (columnListResource.value.isNullOrEmpty()) {
            columnService?.fetchAllColumnList()?.subscribe(object : NextErrorObserver<List<FeedColumnBean>>() {
                override fun onError(e: Throwable) {
                    // A failure posts an empty list, so the next call tries the full load again.
                    onNext(emptyList())
                }

                override fun onNext(t: List<FeedColumnBean>) {
                    t.forEach {
                        it.follow = columnService?.checkFollowStatus(it.id)?: false
                    }
                    columnListResource.postValue(t)

                    if (t.isNotEmpty()) {
                        refreshFollowColumns()
                    }
                }
            })
        } else {
            refreshFollowColumns()
        }
    }

    /**
     * Sets each cached column's follow flag to whether its id appears in the user's followed
     * columns. For example, followed ids {3, 7} against columns 3, 5, 7 give true, false, true. An
     * empty followed list clears every flag. On error the flags stay as they were.
     */
    private fun refreshFollowColumns() {
        columnService?.getUserFollowsSafe()?.subscribe(object : NextErrorObserver<List<FeedColumnBean>>() {
            override fun onNext(followColumns: List<FeedColumnBean>) {
                columnListResource.value?.let {
                    if (it.isNotEmpty()) {
                        val followedIds = followColumns.takeIf { it.isNotEmpty() }?.map { it.id }?.toHashSet() ?: HashSet()
                        it.forEach {
                            it.follow = followedIds.contains(it.id)
                        }
                        columnListResource.postValue(it)
                    }
                }

            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * Toggles the follow state: it removes the follow when checkFollowStatus reports the column as
     * followed, and adds it otherwise. When columnService is null, task is null and nothing
     * happens.
     */
    fun doFollowColumn(id: Long) {
        val task = if (columnService?.checkFollowStatus(id) == true) {
            columnService?.removeFollow(id)
        } else {
            columnService?.addFollow(id)
        }
        
        // No observeOn is applied, so onNext can run off the main thread; that is why the list
        // goes out through postValue.
        task?.subscribeOn(Schedulers.io())?.subscribe(object : NextErrorObserver<Boolean>() {
            override fun onError(e: Throwable) {
                // Success and failure both lead to the same step: flags are recomputed from
                // checkFollowStatus, so the list reflects the service's state rather than the
                // outcome of the request.
                onNext(false)
            }

            override fun onNext(t: Boolean) {
                columnListResource.value?.let {
                    if (it.isNotEmpty()) {
                        it.forEach {
                            it.follow = columnService?.checkFollowStatus(it.id)?: false
                        }
                    }
                }

                columnListResource.postValue(columnListResource.value)
            }
        })
    }

    /**
     * Builds one flat list: a TAG header plus up to 10 tags, then a COLUMN header plus up to 10
     * columns. Each header appears only when its section is non-empty. The response counts only
     * when code is 1 and data is non-null. The list is always posted, so a rejected response or an
     * early exception yields an empty list or a list built only up to the failure.
     */
    fun fetchFollowList() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = mutableListOf<MultiItemEntity>()
            try {
                val resp = apiService.fetchDiscoveryFollowList(CommonConfig.rrpMammonSubUrl)
                if (resp.code == 1 && resp.data != null) {
                    val tags = resp.data?.tags
                    val columns = resp.data?.columns

                    if (!tags.isNullOrEmpty()) {
                        items.add(DiscoveryFollowHeaderInfo(DiscoveryDataEnum.TAG))
                        tags.take(10).forEach { tag ->
                            val tagName = tag.name ?: "--"
                            val tagImg = tag.logo ?: ""
                            val tagId = tag.id
                            items.add(DiscoveryFollowTagInfo(tagName, tagImg, tagId, true))

                        }
                    }

                    if (!columns.isNullOrEmpty()) {
                        items.add(DiscoveryFollowHeaderInfo(DiscoveryDataEnum.COLUMN))
                        columns.take(10).forEach { column ->
                            val columnName = column.name ?: "--"
                            val columnImg = column.logo ?: ""
                            val columnId = column.id
                            // Counts below 10000 are shown as they are. Larger counts are divided
                            // by 10000 before number2Round, so 25300 becomes 2.53 followed by the
                            // ten-thousand unit.
                            val followCount = if (column.followCount < 10000) {
                                "${column.followCount}人关注"
                            } else {
                                "${NumberFormatUtils.number2Round(column.followCount / 10000.0)}万人关注"
                            }
                            // 已关注时优先显示最新动态标题，否则显示简介
                            var newTime = if (column.follow) {
                                // For followed columns the order is latest feed title, then
                                // summary, then "--" below.
                                column.latestFeedTitle ?: column.summary
                            } else {
                                column.summary
                            }
                            if (newTime == null) {
                                newTime = "--"
                            }
                            items.add(DiscoveryFollowColumnInfo(columnName, columnImg, columnId, followCount, newTime, true))

                        }
                    }
                }

            } catch (err: Exception) {
                err.printStackTrace()
            }

            followResource.postValue(items)
        }
    }

    // 取消关注
    fun cancelFollowRequest(type: DiscoveryDataEnum, id: Long) {
        // Tags are unfollowed through the tag service's suspending call, and its result is posted
        // directly. Other types subscribe to removeFollow, and its result, or false on error,
        // arrives through the observer rather than inside this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (type) {
                    DiscoveryDataEnum.TAG -> {
                        val d = tagService?.setTagFollowAsync(id, false)
                        // d is null when tagService is missing, and that null is posted as the
                        // result.
                        cancelFollowResource.postValue(d)
                    }

                    else -> {
                        columnService?.removeFollow(id)?.subscribe(object : NextErrorObserver<Boolean>() {
                            override fun onError(e: Throwable) {
                                onNext(false)
                            }

                            override fun onNext(t: Boolean) {
                                cancelFollowResource.postValue(t)
                            }

                        })
                    }
                }

            } catch (err: Exception) {
                // Only exceptions thrown within this coroutine reach this point, and they are
                // reported as a failed cancel.
                cancelFollowResource.postValue(false)
            }
        }
    }

}
