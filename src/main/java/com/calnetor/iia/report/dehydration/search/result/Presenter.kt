/*
 * Loads pages of report search results for a keyword and passes them to a page view. doSearch
 * stores the keyword before refreshing, and every request built by startRequest reads that stored
 * field. Each response is switched to the main thread and tied to the view's lifecycle. A
 * non-negative code is unpacked into its items and total and merged through the base class's
 * onSuccess. Any other code, and any stream error, ends in onFail.
 */
package com.calnetor.iia.report.dehydration.search.result

import android.content.Context
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.irr.rrp_api.base.BaseRoboBean as BaseRrpBean
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.bean.ReportListBean
import com.calnetor.iia.report.common.bean.ReportListBean.ReportBean
import com.calnetor.iia.report.common.net.RequestKt
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.observers.DisposableObserver

class Presenter(context: Context, view: IPageContract.IPageView<ReportBean.DataBean?>, lifecycle: LifecycleTransformer<*>) : BasePagePresenter<ReportBean.DataBean?>(context, view, lifecycle) {

    var request = RequestKt()
    var keyword = ""

    override fun start() {
        startRequest(getCurPage(), getPageSize())
    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        // Only the first page shows the loading indicator and scrolls back to the top; later pages
        // skip both.
        if (curPage == 1) {
            mPageView.showLoading()
            mPageView.scrollToPosition(0)
        }
        request.fetchReportListBySearchQuery(keyword, curPage, pageSize)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(lifecycleTransformer as ObservableTransformer<BaseRrpBean<ReportListBean>, BaseRrpBean<ReportListBean>>)
                .subscribe(object : DisposableObserver<BaseRrpBean<ReportListBean>>() {
                    override fun onNext(result: BaseRrpBean<ReportListBean>) {
                        mPageView.hideLoading()
                        // A negative code counts as failure: its message is wrapped in a Throwable
                        // and sent through onError, so server errors and stream errors both reach
                        // onFail.
                        if (result.code >= 0) {
                            mPageView.setList(
                                    onSuccess(mPageView.list,
                                            result.data.list.map { it.data },
                                            result.data.total))
                        } else {
                            onError(Throwable(result.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        onFail(e)
                    }

                    override fun onComplete() {}
                })
    }

    fun doSearch(keyword: String) {
        // The keyword has to be set before onRefresh, because startRequest reads this field when
        // it builds the query.
        this.keyword = keyword
        onRefresh()
    }

    override fun onDestroy() {}

}
