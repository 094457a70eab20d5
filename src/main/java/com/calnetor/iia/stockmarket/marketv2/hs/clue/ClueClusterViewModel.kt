/*
 * Fetches the latest messages through Request. Each payload is formatted on the stream, and
 * successful, non-null results are published on signalData. Nothing here starts the request, so a
 * caller must invoke sendZipSignalDataRequest.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.clue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.base.bean.BaseIiaBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.stockmarket.common.Request
import com.calnetor.iia.stockmarket.common.bean.HsMarketStarlingLastMsgBean

class ClueClusterViewModel : ViewModel() {

    /**
     * Created lazily on the first request.
     */
    private val request: Request by lazy {
        Request()
    }

    val signalData = MutableLiveData<HsMarketStarlingLastMsgBean>()

    fun sendZipSignalDataRequest() {
        request.starlingLastNewMsgs
            .map {
                // The result of format() is discarded and the same response object is passed on,
                // so formatting must work on the bean itself.
                if (it.isSuccess && it.data != null) {
                    it.data?.format()
                }
                it
            }
            .subscribe(object : NextObserver<BaseIiaBean<HsMarketStarlingLastMsgBean>>() {
                override fun onNext(t: BaseIiaBean<HsMarketStarlingLastMsgBean>) {
                    if (t.isSuccess && t.data != null) {
                        // A failed or null response leaves the previous value in place. postValue
                        // delivers the value to observers on the main thread.
                        signalData.postValue(t.data)
                    }
                }
            })
    }
}
