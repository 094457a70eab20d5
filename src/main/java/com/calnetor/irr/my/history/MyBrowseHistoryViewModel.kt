/*
 * Loads browse history page by page from the routed history service, converts each server item
 * into a list record and reports the page to the paging base class. startRequest decides whether
 * to show loading, then fetches. onNext publishes the empty flag and converts the items, then
 * either reports no data or hands over the list with the server total. clearAllHistory runs on its
 * own and reports its outcome through a separate LiveData.
 */
package com.calnetor.irr.my.history

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.report.history.ReportBrowseHistoryInfo
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.irr.rrp_api.history.bean.BrowseHistoryListBean

class MyBrowseHistoryViewModel : BasePageViewModel<ReportBrowseHistoryInfo>() {
    /**
     * Both LiveData fields are set with postValue, which delivers the value on the main thread
     * whatever thread the callback runs on.
     */
    val emptyDataResource: MutableLiveData<Boolean> = MutableLiveData()
    val clearHistoryResource: MutableLiveData<Boolean> = MutableLiveData()

    private val browseHistoryService: BrowseHistoryService? by lazy {
        ARouter.getInstance().navigation(BrowseHistoryService::class.java)
    }

    override fun startRequest(page: Int) {
        Log.d("MyBrowseHistory", "startRequest: page=$page")
        if (page == 1) {
            loading()  // 首次加载显示loading
        }
        fetchBrowseHistoryList(page)
    }

    private fun fetchBrowseHistoryList(pageNow: Int) {
        browseHistoryService?.fetchBrowseHistory(pageNow, 20)
            ?.subscribe(object : NextErrorObserver<BrowseHistoryListBean>() {
                override fun onNext(t: BrowseHistoryListBean) {
                    Log.d("MyBrowseHistory", "onNext: total=${t.total}, listSize=${t.list.size}")
                    emptyDataResource.postValue(t.total == 0)

                    val maxSize = t.total
                    val resultList = mutableListOf<ReportBrowseHistoryInfo?>()
                    t.list.forEach { item ->
                        try {
                            // sourceIcon and imgUrl are set empty, so the adapter hides the cover
                            // image for every record built here. A non-numeric originId becomes id
                            // 0.
                            resultList.add(
                                ReportBrowseHistoryInfo(
                                    id = item.originId.toLongOrNull() ?: 0L,
                                    title = item.title,
                                    source = item.sourceName,
                                    sourceIcon = "",
                                    dateStr = TimeUtils.formatDateByCompareNow(item.publishTime),
                                    imgUrl = "",
                                    type = BrowseHistoryEnum.typeOf(item.type),
                                    infoUrl = item.infoUrl,
                                    copyrightLock = item.copyrightLock
                                )
                            )
                            Log.d("MyBrowseHistory", "Converted: originId=${item.originId}, title=${item.title}")
                        } catch (e: Exception) {
                            Log.e("MyBrowseHistory", "Failed to convert item: ${item.title}", e)
                        }
                    }

                    Log.d("MyBrowseHistory", "resultList size=${resultList.size}, maxSize=$maxSize")

                    // An empty result calls onNoData even when total is above 0, such as when
                    // every item on the page failed to convert.
                    if (resultList.isEmpty()) {
                        Log.d("MyBrowseHistory", "Calling onNoData()")
                        onNoData()
                    } else {
                        Log.d("MyBrowseHistory", "Calling onNewDataList with resultList size=${resultList.size}")
                        onNewDataList(resultList, maxSize)
                    }
                }

                override fun onError(e: Throwable) {
                    onFail()
                }
            })
    }

    fun clearAllHistory() {
        browseHistoryService?.clearAllHistory()?.subscribe(object : NextErrorObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                clearHistoryResource.postValue(t)

                if (t) { // 清空历史后直接展示空列表
                    emptyDataResource.postValue(true)
                }
            }

            override fun onError(e: Throwable) {
                // An error is reported as false through the same path, so observers see a failed
                // clear and the empty flag is left unchanged.
                onNext(false)
            }
        })
    }
}
