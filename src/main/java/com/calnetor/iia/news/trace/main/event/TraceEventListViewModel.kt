/*
 * Loads trace events page by page, plus the user's trace authorization, and exposes both to the
 * list screen. start stores the filter ticker, requests authorization and refreshes. startRequest
 * fetches the requested page for whatever ticker currFilterOption holds at that moment. Each page
 * is mapped to item beans with a formatted time and a running position, and a tips item is
 * appended on the last page. hasAuth answers from the latest authorization result.
 */
package com.calnetor.iia.news.trace.main.event

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.irr.rrp_api.trace.ISmartTraceService
import com.calnetor.irr.rrp_api.trace.bean.TraceAuthBean
import java.util.Locale

class TraceEventListViewModel : BasePageViewModel<MultiItemEntity>() {
    private val api by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }
    private val traceService by lazy {
        ARouter.getInstance().navigation(ISmartTraceService::class.java)
    }

    val traceAuthRes by lazy { MutableLiveData<TraceAuthBean?>() }
    val currFilterOption by lazy { MutableLiveData<TraceAuthBean.StockInfoVO?>() }

    override fun startRequest(page: Int) {
        // The full loading state is shown only while nothing is loaded yet, so fetching later
        // pages does not blank the screen.
        if (list.isNullOrEmpty()) {
            loading()
        }
        fetchTraceEventList(currFilterOption.value?.ticker, page)
    }

    fun start(ticker: String? = null) {
        currFilterOption.value = TraceAuthBean.StockInfoVO(ticker, null)
        fetchTraceAuth()
        onRefresh()
    }

    private fun fetchTraceAuth() {
        traceService.auth
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<TraceAuthBean>() {
                override fun onNext(t: TraceAuthBean) {
                    // Results are posted, not set. On failure null is posted, so hasAuth returns
                    // false until a later success.
                    traceAuthRes.postValue(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    traceAuthRes.postValue(null)
                }
            })
    }

    private fun fetchTraceEventList(ticker: String? = null, page: Int) {
        callNetwork(
            call = {
                val data = api.fetchTraceEventList(
                    CommonConfig.intelligenceSubUrl,
                    ticker = ticker, pageNow = page
                ).data

                val newList = data?.list?.let {
                    // Times are shown as yy-MM-dd HH:mm; a null dateTime is formatted as epoch 0.
                    val safeFormat = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yy-MM-dd HH:mm")
                    // Positions continue from the items already loaded. With 20 items shown, the
                    // next page's first event gets position 20, so only the very first event is
                    // position 0.
                    var positionCount = list?.size ?: 0
                    it.map { traceEventBean ->
                        traceEventBean.timeStr = safeFormat.format(traceEventBean.dateTime ?: 0L)
                        traceEventBean.position = positionCount++
                        TraceEventItemBean(traceEventBean)
                    }.toMutableList<MultiItemEntity>()
                } ?: mutableListOf()
                val total = (data?.actualTotal ?: (list?.size ?: 0))
                if (data?.isLastPage == true && total > 0) {
                    // The tips row is added only on the last page and when total is above 0. Total
                    // comes from actualTotal, or the current list size when that is null, so an
                    // empty result gets no tips row.
                    newList.add(TraceEventTipsBean())
                }
                onNewDataList(newList, total)
            },
            errorHandler = {
                it.printStackTrace()
                onFail()
            }
        )
    }


    fun fetchEventListByTicker(
        option: TraceAuthBean.StockInfoVO?
    ) {
        // A null option clears the filter, and the refresh then fetches with a null ticker.
        currFilterOption.value = option
        clean()
        onRefresh()
    }

    /**
     * A blank ticker uses the overall hasAuth flag; otherwise the result is whether the ticker
     * appears in stockInfoList. A missing auth result or a null list gives false.
     */
    fun hasAuth(ticker: String?): Boolean {
        return traceAuthRes.value?.let {
            if (ticker.isNullOrBlank()) {
                it.hasAuth
            } else {
                it.stockInfoList?.any { info -> info.ticker == ticker }
            }
        } ?: false
    }
}
