/*
 * Loads browse history page by page from a BrowseHistoryService found through ARouter, turns each
 * record into ReportBrowseHistoryInfo for the list, and can clear all history. startRequest drives
 * loading, and the service's Rx stream delivers results to onNewDataList or onFail. LiveData
 * fields report whether the history is empty and whether clearing succeeded. dataList keeps the
 * raw records received since the last first-page load.
 */
package com.calnetor.iia.report.history

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.irr.rrp_api.history.bean.BrowseHistoryListBean

class MyBrowseHistoryViewModel : BasePageViewModel<ReportBrowseHistoryInfo>() {

    val clearHistoryResource = MutableLiveData<Boolean>()
    /**
     * Resolved on first use. If ARouter finds no implementation the value is null, and requests
     * and clears then do nothing, with no success or failure callback.
     */
    private val browseHistoryService: BrowseHistoryService? by lazy {
        ARouter.getInstance().navigation(BrowseHistoryService::class.java)
    }

    private val dataList = mutableListOf<BrowseHistoryListBean.ItemBean>()

    val emptyDataResource = MutableLiveData<Boolean>()

    /**
     * Page 1 starts a fresh load: it shows loading and drops previously kept records before
     * fetching.
     */
    override fun startRequest(page: Int) {
        if (page == 1) {
            loading()
            dataList.clear()
        }
        fetchBrowseHistoryList(page)
    }

    private fun fetchBrowseHistoryList(pageNow: Int) {
        if (pageNow == 1) {
            dataList.clear()
        }
        // Pages are requested 20 items at a time.
        browseHistoryService?.fetchBrowseHistory(pageNow, 20)
            ?.subscribe(object : NextErrorObserver<BrowseHistoryListBean>() {
                override fun onNext(t: BrowseHistoryListBean) {
                    // Emptiness is judged by the server's total, not by the size of this page.
                    emptyDataResource.postValue(t.total == 0)
                    val total = t.total

                    // Each record's originId becomes the Long id, publishTime is formatted
                    // relative to now, and the type code is mapped through
                    // BrowseHistoryEnum.typeOf; the fourth and sixth arguments are empty strings.
                    val newList = t.list.map {
                        ReportBrowseHistoryInfo(
                            it.originId.toLong(),
                            it.title,
                            it.sourceName,
                            "",
                            TimeUtils.formatDateByCompareNow(it.publishTime),
                            "",
                            BrowseHistoryEnum.typeOf(it.type)
                        )
                    }.toMutableList()

                    if (newList.isNotEmpty()) {
                        dataList.addAll(t.list)
                    }

                    // Hands the converted page and the server total to BasePageViewModel; an error
                    // calls onFail instead.
                    onNewDataList(newList, total)
                }

                override fun onError(e: Throwable) {
                    onFail()
                }
            })
    }

    fun clearAllHistory() {
        browseHistoryService?.clearAllHistory()
            ?.subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    clearHistoryResource.postValue(t)
                    // Only a true result empties the kept records and flags the list as empty;
                    // false is just reported through clearHistoryResource.
                    if (t) {
                        dataList.clear()
                        emptyDataResource.postValue(true)
                    }
                }

                // A failed request is reported the same way as a false result.
                override fun onError(e: Throwable) {
                    clearHistoryResource.postValue(false)
                }
            })
    }
}
