/*
 * Runs a discovery search by keyword, turns the response's columns and tags into one result list
 * with a follow flag on each entry, and publishes it through searchResource. Follow toggles report
 * their outcome through followStatusResource. Follow state comes from two services obtained lazily
 * through the router; either may be null, and then entries read as not followed. Network and
 * follow work runs on the IO dispatcher inside viewModelScope.
 */
package com.calnetor.irr.home.main.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.DiscoverySearchBean
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.calnetor.irr.home.main.search.model.DiscoverySearchInfo
import com.calnetor.irr.rrp_api.feed.IFeedTagService
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscoverySearchViewModel : ViewModel() {
    private val columnService by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }
    private val tagService by lazy {
        ARouter.getInstance().navigation(IFeedTagService::class.java)
    }
    private val apiService by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    /**
     * Holds columns first, then tags, each group in response order.
     */
    val searchResource = MutableLiveData<List<DiscoverySearchInfo>>()
    val followStatusResource = MutableLiveData<Boolean>()

    fun doSearch(keyword: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            // This list is posted even when the request throws or returns a non-1 code, so
            // observers then get an empty list.
            val list = ArrayList<DiscoverySearchInfo>()
            try {
                val urlSub = CommonConfig.INSTANCE.rrpMammonSubUrl
                val objectResult: BaseRrpBean<*> = apiService.fetchDiscoverySearch(urlSub, keyword)
                if (objectResult.code == 1) {
                    // If data is not a DiscoverySearchBean, the cast throws into the catch below
                    // and the empty list is posted.
                    val result = objectResult.data as DiscoverySearchBean

                    // Follow status is checked synchronously for each item while still on the IO
                    // thread.
                    result.columns?.forEach {
                        list.add(DiscoverySearchInfo(
                                DiscoveryDataEnum.COLUMN,
                                it.name,
                                it.id,
                                columnService?.checkFollowStatus(it.id) ?: false).apply {
                            lecturerId = it.lecturerId
                            goodsLink = it.goodsLink
                        })
                    }
                    result.tags?.forEach {
                        // Tag names are shown with a leading hash, so a tag named kotlin appears
                        // as #kotlin. The tag bean is kept in the entry for later use.
                        list.add(DiscoverySearchInfo(
                                DiscoveryDataEnum.TAG,
                                "#${it.name}",
                                it.id,
                                tagService?.isTagFollow(it.id) ?: false,
                                it))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            searchResource.postValue(list)
        }
    }

    fun refreshLocalData() {
        // Does nothing until a non-empty list has been published. Entries are updated in place and
        // the same list instance is posted again.
        searchResource.value?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                if (it.type == DiscoveryDataEnum.TAG) {
                    it.follow = tagService?.isTagFollow(it.id) ?: false
                } else {
                    it.follow = columnService?.checkFollowStatus(it.id) ?: false
                }
            }
            searchResource.postValue(this)
        }
    }

    /**
     * Refreshes flags each time the column follows emit, and again after tags sync. Errors from
     * the column stream are ignored.
     */
    fun syncFollows() {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                columnService?.userFollowsSafe?.subscribe(object : NextErrorObserver<List<FeedColumnBean>>() {
                    override fun onNext(t: List<FeedColumnBean>) {
                        refreshLocalData()
                    }

                    override fun onError(e: Throwable) {
                    }
                })
                tagService?.syncTags()
            } catch (e: Exception) {
                // If subscribing or syncing tags throws, the final refresh is skipped.
                return@launch
            }
            try {
                // Failures while refreshing are swallowed.
                refreshLocalData()
            } catch (e: Exception) {
            }
        }
    }

    fun doFollowTag(info: DiscoverySearchBean.Tag?) {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                // A null tag posts false without calling the service.
                val state = if (info == null) {
                    false
                } else {
                    // Requests the opposite of the current state: a followed tag is unfollowed,
                    // otherwise it is followed.
                    val followNow = tagService == null || !tagService!!.isTagFollow(info.id)
                    tagService?.setTagFollowAsync(id = info.id,
                            follow = followNow,
                            name = info.name,
                            logo = info.logo)
                }
                followStatusResource.postValue(state)
            } catch (e: Exception) {
                // Any failure posts false.
                followStatusResource.postValue(false)
            }
        }
    }

    fun doFollowColumn(id: Long) {
        // Null service or an unknown status counts as not followed, so the request below asks to
        // follow.
        val followNow = columnService?.checkFollowStatus(id) == true
        // The result is delivered on the main thread.
        columnService?.changeFollowStateWithOnly(id, !followNow)?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        // Only a successful change posts, and it posts true whether the column was
                        // followed or unfollowed.
                        if (t) {
                            if (!followNow) {
                                // The push dialog appears only when the change was a new follow.
                                columnService?.showPushDialog(listOf(id))
                            }
                            followStatusResource.postValue(t)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors become onNext(false), which posts nothing.
                        onNext(false)
                    }
                })
    }
}
