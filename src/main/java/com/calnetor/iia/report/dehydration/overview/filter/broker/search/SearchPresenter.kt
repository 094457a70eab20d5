/*
 * Runs a broker name search and passes the results to the page view. doSearchBrokers stores the
 * keyword and calls start, which calls startRequest. The query goes to IReportCategoryService,
 * obtained from ARouter, and the results are turned into BrokerBean items for setList.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker.search

import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.report.IReportCategoryService
import com.calnetor.irr.rrp_api.report.bean.ReportCategoryBean
import com.trello.rxlifecycle3.LifecycleTransformer

class SearchPresenter(context: Context, view: IPageContract.IPageView<BrokerBean>, lifecycle: LifecycleTransformer<*>) :
    BasePagePresenter<BrokerBean>(context, view, lifecycle) {

    var mIReportCategoryService : IReportCategoryService? = ARouter.getInstance().navigation(IReportCategoryService::class.java)
    var keyword = ""
    override fun start() {
        startRequest(curPage, pageSize)
    }

    override fun onDestroy() {}
    override fun startRequest(curPage: Int, pageSize: Int) {
        // When there is no service or the keyword is empty, nothing is requested and the list on
        // screen stays as it was.
        if (mIReportCategoryService != null && !TextUtils.isEmpty(keyword)) {
            mIReportCategoryService?.searchSafe(keyword, 30)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.compose(lifecycleTransformer as LifecycleTransformer<List<ReportCategoryBean>>)
                ?.subscribe(object : NextObserver<List<ReportCategoryBean>>() {
                    override fun onNext(t: List<ReportCategoryBean>) {
                        if (t.isEmpty()) {
                            // An empty result still produces one item, BrokerBean(2), so the list
                            // shows a single row instead of none.
                            mPageView.setList(mutableListOf(BrokerBean(2)))
                        } else {
                            // Each orgName serves as both the display name and the last part of
                            // the logo address: an orgName of X gives a URL that ends in X.jpg.
                            mPageView.setList(t.map { BrokerBean(it.orgName,
                                "https://static.broker-logos.example/v1/AUTH_static/rrp/companylogos/" + it.orgName + ".jpg") })
                        }
                    }
                })
        }
    }

    fun doSearchBrokers(keyword: String) {
        this.keyword = keyword
        start()
    }

}
