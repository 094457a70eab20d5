/*
 * Searches discovery columns and tags by keyword and reports results and follow-toggle outcomes
 * through two LiveData values. doSearch fills searchResource. refreshLocalData re-reads the follow
 * state of the items already in that list, and syncFollows runs that refresh after the follow
 * lists sync. Tag and column toggles both post their outcome to followStatusResource, and failures
 * post false. The follow services are looked up lazily through ARouter and may be null, in which
 * case items read as not followed.
 */
package com.calnetor.irr.home.homev3.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.DiscoverySearchBean
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.calnetor.irr.home.homev3.search.model.DiscoverySearchInfo
import com.calnetor.irr.rrp_api.feed.IFeedTagService
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscoverySearchViewModel: ViewModel() {

    /**
     * Columns come first, then tags, in the order the response lists them.
     */
    val searchResource = MutableLiveData<List<DiscoverySearchInfo>>()

    /**
     * Stays nullable because doFollowTag posts null when tagService is missing.
     */
    val followStatusResource = MutableLiveData<Boolean?>()

    private val columnService: IColumnAttentionService? by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }
    private val tagService: IFeedTagService? by lazy {
        ARouter.getInstance().navigation(IFeedTagService::class.java)
    }
    private val apiService: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    fun doSearch(keyword: String) {
        viewModelScope.launch(Dispatchers.IO){
            // The list is posted even when the request throws or returns a code other than 1, so
            // observers then receive an empty list.
            val resultArray = ArrayList<DiscoverySearchInfo>()
            try {
                val result = apiService.fetchDiscoverySearch(CommonConfig.rrpMammonSubUrl,keyword)
                // Any code other than 1 is treated as no results.
                if (result.code == 1){
                    result.data?.let {
                        it.columns?.forEach { col ->
                            resultArray.add(
                                DiscoverySearchInfo(
                                    DiscoveryDataEnum.COLUMN,
                                    col.name,
                                    col.id,
                                    columnService?.checkFollowStatus(col.id)?:false
                                )
                            )
                        }

                        it.tags?.forEach { tag ->
                            resultArray.add(
                                DiscoverySearchInfo(
                                    DiscoveryDataEnum.TAG,
                                    "#${tag.name}",
                                    tag.id,
                                    tagService?.isTagFollow(tag.id)?:false,
                                    tag
                                )
                            )
                        }
                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
            }
            searchResource.postValue(resultArray)
        }
    }

    fun refreshLocalData(){
        // Updates the items of the current list in place and reposts the same list instance. Does
        // nothing when nothing has been posted yet or the list is empty.
        val result = searchResource.value
        if (!result.isNullOrEmpty()) {
            result.forEach {
                // Any item that is not a TAG is looked up as a column.
                if (it.type == DiscoveryDataEnum.TAG) {
                    it.isFollow = tagService?.isTagFollow(it.id) ?: false
                } else {
                    it.isFollow = columnService?.checkFollowStatus(it.id)?:false
                }
            }
            searchResource.postValue(result)
        }

    }

    fun syncFollows(){
        viewModelScope.launch(Dispatchers.IO){
            try {
                // Each emission of the user's column follows triggers a refresh, and stream errors
                // are ignored.
                columnService?.userFollowsSafe?.subscribe(object : NextErrorObserver<List<FeedColumnBean>>() {
                    override fun onNext(t: List<FeedColumnBean>) {
                        refreshLocalData()
                    }
                    override fun onError(e: Throwable) {}
                })
                tagService?.syncTags()
            }catch (e:Exception){
                // a failed sync leaves the local follow states untouched
                return@launch
            }
            try {
                // This refresh runs after the tag sync, so tag states are updated even if the
                // column stream never emits.
                refreshLocalData()
            }catch (e:Exception){

            }
        }

    }

    fun doFollowTag(info: DiscoverySearchBean.Tag?){
        viewModelScope.launch(Dispatchers.IO){
            try {
                // A null tag posts false without calling the service.
                val followTagResult = if (info == null) {
                    false
                } else {
                    tagService?.setTagFollowAsync(
                        info.id,
                        tagService?.isTagFollow(info.id)?.not() ?: true,
                        info.name,
                        info.logo
                    )
                }
                followStatusResource.postValue(followTagResult)
            }catch (e:Exception){
                followStatusResource.postValue(false)
            }
        }

    }


    fun doFollowColumn(id: Long) {
        // Toggles the follow: a followed column is removed, otherwise it is added. If
        // columnService is null, result is null and nothing is posted.
        val result = if (columnService?.checkFollowStatus(id)==true){
            columnService?.removeFollow(id)
        } else {
            columnService?.addFollow(id)
        }
        // Work runs on the io scheduler, which is why the callbacks use postValue.
        result?.subscribeOn(Schedulers.io())?.subscribe(object : NextErrorObserver<Boolean>(){
            override fun onNext(t: Boolean) {
                followStatusResource.postValue(t)
            }
            override fun onError(e: Throwable) {
                followStatusResource.postValue(false)
            }
        })

    }
}
