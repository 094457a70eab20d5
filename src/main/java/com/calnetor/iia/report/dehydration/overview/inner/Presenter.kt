/*
 * Loads paged report lists for one report tag and hands each page to the page view. start resets
 * to page 1 when needRefresh is set. startRequest then builds an observable from the report list
 * alone or, for the first smart-recommend page, zipped with the dehydration feed. The observer
 * merges the results into the view's list using totalCount. needRefresh is cleared after a
 * successful load and set again by onRefresh, so the first page is fetched only once until a
 * refresh.
 */
package com.calnetor.iia.report.dehydration.overview.inner

import android.content.Context
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.irr.rrp_api.base.BaseRoboBean as BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.bean.DehydrationReportFeedBean
import com.calnetor.iia.report.common.bean.ReportListBean
import com.calnetor.iia.report.dehydration.DehydrationMainViewModel
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.ReportTagType
import com.calnetor.iia.report.utils.ReportTrackUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * 研报脱水内页列表P层
 */
class Presenter(context: Context, view: IPageContract.IPageView<Any>, private val viewModel: ReportOverviewViewModel?, private var dehydrationViewModel: DehydrationMainViewModel?, private var reportTagType: ReportTagType)
    : BasePagePresenter<Any>(context, view) {

    /**
     * Total used by onSuccess for paging; it is written inside the map or zip function before the
     * matching onNext reads it.
     */
    var totalCount = 0

    /**
     * 是否需要重新刷新
     */
    var needRefresh = true

    override fun start() {
        if (needRefresh) {
            curPage = 1
        }
        startRequest(curPage, pageSize)
    }

    override fun onRefresh() {
        needRefresh = true
        super.onRefresh()
    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        // With needRefresh false, a first-page request is dropped, so revisiting the page keeps
        // the loaded list instead of reloading it.
        if (!needRefresh && curPage == 1) {
            return
        }
        var observable: Observable<List<Any>>? = null

        // The loading state appears only when nothing is shown yet; later pages load without it.
        if (CollectionUtils.isEmpty(mPageView.list)) {
            mPageView.showLoading()
        }

        if (curPage == 1) {
            mPageView.scrollToPosition(0)
            if (reportTagType == ReportTagType.SMART_RECOMMEND) {
                observable = Observable.zip(viewModel?.mRequest!!.dehydrationReportFeed,
                        viewModel.requestReportList(curPage, reportTagType),
                        BiFunction<BaseRrpBean<DehydrationReportFeedBean>, ReportListBean, List<Any>> {
                            dehydrationReportFeedRes, reportListRes ->
                            totalCount = reportListRes.total
                            ReportTrackUtils.requestId = reportListRes.requestId
                            ReportTrackUtils.algorithmId = reportListRes.algorithmId

                            val listData = ArrayList<Any>().apply {
                                reportListRes.list.forEach {
                                    this.add(it.data)
                                }
                            }

                            // The feed item goes to index 0 only when its response code is
                            // non-negative, it has data and the dehydration view model is active.
                            // The total grows by one to count it, so 20 reports plus the feed
                            // gives 21.
                            if (dehydrationReportFeedRes.code >= 0 && dehydrationReportFeedRes.data != null
                                    && dehydrationViewModel != null && dehydrationViewModel!!.isDehydrationActive) {
                                listData.add(0, dehydrationReportFeedRes.data)
                                totalCount += 1
                            }

                            return@BiFunction listData
                        })
            }
        }

        // Every case without a zipped observable, including each page after the first, requests
        // the report list alone.
        observable = observable ?: viewModel?.requestReportList(curPage, reportTagType)!!
                .map {
                    //获取分页总数量
                    totalCount = it.total
                    ReportTrackUtils.requestId = it.requestId
                    ReportTrackUtils.algorithmId = it.algorithmId

                    return@map ArrayList<Any>().apply {
                        it.list.forEach {
                            // If the item's tags contain the current tag, that tag is moved to the
                            // front in place, so [A, B, X] with tag X becomes [X, A, B].
                            val dataTag = it.data.derReportTags
                            // 将当前标签移到首位
                            if (!CollectionUtils.isEmpty(dataTag)
                                    && dataTag is MutableList<String>
                                    && dataTag.contains(reportTagType.reportTag)) {
                                dataTag.remove(reportTagType.reportTag)
                                dataTag.add(0, reportTagType.reportTag)
                            }
                            this.add(it.data)
                        }
                    }
                }
        observable!!.compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<List<Any>>() {
                    override fun onNext(data: List<Any>) {
                        needRefresh = false
                        mPageView.list = onSuccess(mPageView.list, data, totalCount)
                    }

                    override fun onError(e: Throwable) {
                        // On failure, existing rows stay in a normal state, and only an empty list
                        // shows the no-data failure. needRefresh is left unchanged, so a later
                        // first-page request is still made.
                        if (mPageView.list?.let { CollectionUtils.isNotEmpty(it) } == true) {
                            mPageView.onNormal()
                        } else {
                            mPageView.onNoDataFail()
                        }
                    }
                })
    }

    override fun onDestroy() {}
}
