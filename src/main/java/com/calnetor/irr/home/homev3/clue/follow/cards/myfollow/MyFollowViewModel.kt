/*
 * Loads the column list and follow state for the follow card and publishes them through two
 * LiveData fields. getList picks the source. A logged-out user, a logged-in user with no follows,
 * or a failed follow check all lead to recommended columns, while a non-empty follow list leads to
 * the user's own follows. Both paths map beans through MyFollowModel and publish with postValue,
 * so results can be delivered from any thread.
 */
package com.calnetor.irr.home.homev3.clue.follow.cards.myfollow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import io.reactivex.Observable

class MyFollowViewModel : ViewModel() {

    /**
     * Resolved through ARouter on first use, not when the view model is constructed.
     */
    private val columnService : IColumnAttentionService by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    var followListLiveData =  MutableLiveData<List<MyFollowModel.ColumnItem>?>()

    var followStateLiveData = MutableLiveData<Boolean>()

    private fun getRecommendColumns() {

        columnService.recommonColumns.map {
            MyFollowModel.setModel(it, columnService)
        }.subscribe(object : NextErrorObserver<List<MyFollowModel.ColumnItem>>() {

            override fun onNext(t: List<MyFollowModel.ColumnItem>) {
                followListLiveData.postValue(t)
            }

            override fun onError(e: Throwable) {
                // Null tells observers the load failed.
                followListLiveData.postValue(null)
            }
        })

        // Posted right away, not after the request completes, so the footer shows whatever the
        // request's outcome.
        followStateLiveData.postValue(false)
    }

    private fun getUserAttentions() {
        // Reads userFollows synchronously, and checkFollowState reads it a second time.
        val followList = MyFollowModel.setModel(columnService.userFollows, columnService)
        followListLiveData.postValue(followList)
        val onOff = checkFollowState()
        followStateLiveData.postValue(onOff)
    }

    fun getList() {

        if (!User.isLogin()) {
            getRecommendColumns()
        } else {
            checkMyFollowList().subscribe(object : NextErrorObserver<Boolean>() {

                override fun onNext(t: Boolean) {
                    if (t) {
                        getUserAttentions()
                    } else {
                        getRecommendColumns()
                    }
                }

                override fun onError(e: Throwable) {
                    getRecommendColumns()
                }
            })
        }
    }

    private fun checkFollowState(): Boolean {
        return if (!User.isLogin()) {
            false
        } else {
            // true only when the logged-in user follows at least one column.
            columnService.userFollows.isNotEmpty()
        }
    }

    private fun checkMyFollowList(): Observable<Boolean> {
        return columnService.getUserFollowsSafe().map {
            // Emits true for one or more follows, which makes getList load the user's own list.
            return@map it.isNotEmpty()
        }
    }
}
