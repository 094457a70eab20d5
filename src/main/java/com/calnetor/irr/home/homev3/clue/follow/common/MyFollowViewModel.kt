/*
 * Supplies followed columns, recommended columns and follow-toggle results to observers as
 * LiveData, taking all data from a column-attention service looked up through ARouter. Followed
 * columns are read synchronously and stored with setValue. Recommendations and follow toggles are
 * subscribed on the io scheduler and delivered with postValue. refreshColumnList only changes
 * recommendations that fetchRecommendColumnInfo has already delivered as a non-empty list.
 */
package com.calnetor.irr.home.homev3.clue.follow.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.homev3.clue.follow.cards.follow.ColumnItem
import com.calnetor.irr.home.homev3.clue.follow.cards.recommend.RecommendColumnInfo
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import io.reactivex.schedulers.Schedulers

class MyFollowViewModel : ViewModel() {

    /**
     * Resolved once on first use; the lookup may give null, so every use goes through a safe call.
     */
    private val columnService by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    /**
     * 关注专栏数据
     */
    var followColumnResource = MutableLiveData<MutableList<ColumnItem>>()

    /**
     * 系统推荐数据
     */
    val recommendColumnResource by lazy { MutableLiveData<MutableList<MultiItemEntity>>() }

    /**
     * 关注结果
     */
    val followStatusResource by lazy { MutableLiveData<Boolean>() }

    fun fetchFollowColumnList() {
        // Keeps at most the first five follows, with "--" for a missing name or logo and no red
        // point if the service is null; setValue needs the main thread.
        followColumnResource.value =
            columnService?.userFollows
                ?.take(5)
                ?.map {
                    ColumnItem(it.id, it.name
                            ?: "--", it.logo ?: "--", columnService?.columnHasRedPoint(it)
                            ?: false, it)
                }?.toMutableList()

    }

    fun fetchRecommendColumnInfo() {
        columnService?.fetchNextRecomemndList()?.subscribeOn(Schedulers.io())
            ?.subscribe(object :NextErrorObserver<MutableList<FeedColumnBean>>(){
                override fun onNext(t: MutableList<FeedColumnBean>) {
                    val dataList = mutableListOf<MultiItemEntity>()
                    if (t.isNotEmpty()){

                        // A header entry of item type 0 is added only for a non-empty response, so
                        // an empty response posts an empty list with no header.
                        dataList.add(object : MultiItemEntity{
                            override fun getItemType(): Int {
                                return 0
                            }
                        })

                        t.take(5).forEach {
                            val count = it.followCount
                            // A count such as 532 shows as "532人关注"; counts of 10000 or more, and
                            // negative ones, go through number2Round instead.
                            var followCountStr = if(count < 0 || count >= 10000){
                                NumberFormatUtils.number2Round(count) + "人关注"
                            }else{
                                "$count" + "人关注"
                            }

                            dataList.add(RecommendColumnInfo(it.id,it.name ?: "--",it.summary ?: "--",followCountStr,it.logo?:""))
                        }
                    }

                    // No observeOn is applied, so this runs off the main thread and must use
                    // postValue.
                    recommendColumnResource.postValue(dataList)
                }

                override fun onError(e: Throwable) {
                    // Null marks a failed fetch, unlike the empty list of an empty response.
                    recommendColumnResource.postValue(null)
                }

            })
    }

    fun doFollowRequest(id : Long){
        // Toggles the follow: a followed column is removed, any other is added.
        val followOb = if (columnService?.checkFollowStatus(id) == true){
            columnService?.removeFollow(id)
        }else{
            columnService?.addFollow(id)
        }

        followOb?.subscribeOn(Schedulers.io())?.subscribe(object : NextErrorObserver<Boolean>(){
            override fun onNext(t: Boolean) {
                followStatusResource.postValue(t)
            }

            override fun onError(e: Throwable) {
                // A failed request is reported as false, like an unsuccessful one.
                onNext(false)
            }
        })
    }

    fun refreshColumnList(){
        // Items are updated in place, and the same list is set again to notify observers; setValue
        // needs the main thread.
        val datas = recommendColumnResource.value
        if (!datas.isNullOrEmpty()){
            datas.forEach {
                if (it is RecommendColumnInfo){
                    it.followStatus = columnService?.checkFollowStatus(it.columnId) ?: false
                }
            }

            recommendColumnResource.value = datas
        }
    }

    fun setColumnRedPointRead(columnBean: FeedColumnBean){
        columnService?.setColumnRedPointReaded(columnBean)
    }

    fun refreshFollowColumns(){
        // The fetched list itself is unused; its arrival on the main thread only triggers
        // refreshColumnList, and errors are ignored.
        columnService?.userFollowsSafe?.compose(
            RxJavaUtils.observableIoToMain()
        )?.subscribe(object : NextErrorObserver<MutableList<FeedColumnBean>>(){
            override fun onNext(t: MutableList<FeedColumnBean>) {
                refreshColumnList()
            }

            override fun onError(e: Throwable) {
            }
        })

    }

}
