/*
 * Loads one page of announcement events, filtered by type and ticker, and passes the rows to the
 * paging base class. hideLoading is posted once for each request, whether it succeeds or fails.
 */
package com.calnetor.iia.announce.event.main.data.search

import androidx.lifecycle.MutableLiveData

import com.calnetor.iia.announce.common.net.Request
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

class AnnounceDataSearchViewModel : BasePageViewModel<ListBean>() {
    private val request = Request()
    var type = -1
    var ticker = ""
    val hideLoading = MutableLiveData<String>()

    override fun startRequest(page: Int) {
        loading()
        request.requestEventData("", "", page, 20, type, ticker)
            .map {
                // Only a success code with a non-empty list gets through. RxJava's map does not
                // accept the null returned otherwise, so a failed code or an empty list ends in
                // onError, which delivers an empty list.
                if (it.code == 1 && it.data != null && it.data!!.list.isNotEmpty()) {
                    return@map it.data!!.list
                }
                null
            }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<List<ListBean>>() {
                override fun onError(e: Throwable) {
                    hideLoading.postValue("")
                    onNewDataList(arrayListOf(), 100)
                }

                override fun onNext(t: List<ListBean>) {
                    hideLoading.postValue("")
                    onNewDataList(t, 100)
                }
            })
    }
}
