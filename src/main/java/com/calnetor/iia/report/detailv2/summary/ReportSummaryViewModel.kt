/*
 * Asks the collection service, found through the router, whether a report is collected, and adds
 * or removes it. Each answer's success flag lands in its own LiveData, while the share record goes
 * to the sales service and no answer is kept. All three collection calls go through the private
 * post extension. That extension only writes the LiveData in onNext, so a failed request leaves
 * the previous value standing. When the router finds no provider, the safe calls make the matching
 * methods do nothing.
 */
package com.calnetor.iia.report.detailv2.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.collection.ICollectionService
import com.calnetor.irr.rrp_api.collection.bean.CollectionMessage
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.calnetor.irr.rrp_api.sales.ShareContentEnum
import io.reactivex.Observable

/**
 * The collected state of a report summary and its share record: each answer of the collection
 * service is posted to the LiveData that the detail page observes.
 */
class ReportSummaryViewModel : ViewModel() {
    /**
     * Looked up once, on first use; a null here turns each collection call below into nothing.
     */
    private val collectionService: ICollectionService? by lazy { ARouter.getInstance().navigation(ICollectionService::class.java) }
    private val salesService: ISalesService? by lazy { ARouter.getInstance().navigation(ISalesService::class.java) }

    /**
     * Private so the page only reads it through isCollectionData(), unlike the two public add and
     * delete flags.
     */
    private val collectionData = MutableLiveData<Boolean>()
    val addCollectionData = MutableLiveData<Boolean>()
    val deleteCollectionData = MutableLiveData<Boolean>()

    fun isCollectionData(): LiveData<Boolean> = collectionData

    fun isCollection(reportId: String) {
        collectionService?.isCollected(reportId, BrowseHistoryEnum.REPORT.type)?.post(collectionData)
    }

    fun addCollection(reportId: String) {
        collectionService?.addCollection(reportId, BrowseHistoryEnum.REPORT.type)?.post(addCollectionData)
    }

    fun deleteCollection(reportId: String) {
        collectionService?.removeCollection(reportId, BrowseHistoryEnum.REPORT.type)?.post(deleteCollectionData)
    }

    fun recordSalesShare(reportId: String) {
        salesService?.recordSalesShare(reportId, ShareContentEnum.REPORT)
    }

    /**
     * Shared by the three collection calls. Setting value directly, not postValue, relies on the
     * composed transformer delivering on the main thread. An error is only printed, so observers
     * get no emission for it.
     */
    private fun Observable<CollectionMessage>.post(data: MutableLiveData<Boolean>) {
        compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<CollectionMessage>() {
                override fun onNext(t: CollectionMessage) {
                    data.value = t.success
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }
}
