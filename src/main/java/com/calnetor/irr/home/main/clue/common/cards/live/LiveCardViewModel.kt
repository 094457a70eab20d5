/*
 * Loads the home page live-show cards from the server and publishes them through liveData, and
 * books or cancels a booking for a live show. Booking and cancelling each trigger a new
 * fetchLiveCard when the server answers with code 1, so observers of liveData receive the
 * refreshed list. Every request goes through the RxJavaUtils.observableIoToMain transformer before
 * subscribing.
 */
package com.calnetor.irr.home.main.clue.common.cards.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.BookResultBean
import com.calnetor.irr.home.common.bean.LiveShowHomePageBean

class LiveCardViewModel: ViewModel() {
    /**
     * Created on first use by any of the three requests, then reused for the life of this
     * ViewModel.
     */
    val apiService: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }
    /**
     * Written only by fetchLiveCard with postValue, so it keeps its last list whenever a response
     * fails or carries no data.
     */
    var liveData: MutableLiveData<List<LiveShowHomePageBean>> = MutableLiveData()

    fun fetchLiveCard() {
        apiService.fetchLiveCard(CommonConfig.INSTANCE.rrpMammonSubUrl)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<BaseRrpBean<List<LiveShowHomePageBean>>>(){
                    override fun onError(e: Throwable) {
                        // Errors are only printed, so observers are not told that the load failed.
                        e.printStackTrace()
                    }

                    override fun onNext(t: BaseRrpBean<List<LiveShowHomePageBean>>) {
                        // A code other than 1, or a null data list, leaves liveData untouched.
                        if (t.code == 1) {
                            t.data?.let {
                                liveData.postValue(it)
                            }
                        }
                    }
                })
    }

    fun bookLive(id: Long) {
        apiService.bookLive(CommonConfig.INSTANCE.rrpMammonSubUrl, id)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<BaseRrpBean<BookResultBean>>(){
                    override fun onNext(t: BaseRrpBean<BookResultBean>) {
                        if (t.code == 1) {
                            // Reloads the cards after a successful booking.
                            fetchLiveCard()
                        }
                    }
                })
    }

    fun cancelBookLive(id: Long) {
        apiService.deleteBookLive(CommonConfig.INSTANCE.rrpMammonSubUrl, id)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<BaseRrpBean<BookResultBean>>(){
                    override fun onNext(t: BaseRrpBean<BookResultBean>) {
                        if (t.code == 1) {
                            // Same refresh as bookLive, but after the booking is deleted.
                            fetchLiveCard()
                        }
                    }
                })
    }

}
