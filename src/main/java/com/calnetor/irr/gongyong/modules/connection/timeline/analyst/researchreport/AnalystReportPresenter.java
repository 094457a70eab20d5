/*
 * Loads an author's report list page by page for a ReportListPresenter view, using a
 * ResReportRecommendModel as the network model.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.researchreport;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextBean;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.recommend.ResReportRecommendModel;
import com.calnetor.irr.gongyong.modules.report.relative.ReportListPresenter;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class AnalystReportPresenter extends ReportListPresenter {

    private String mAuthorId;

    public AnalystReportPresenter(Context context, IStringBeanListContract.IStringBeanPageView<MultiTextBean> reportView, String authorId, LifecycleTransformer transformer) {
        super(context, reportView, transformer);
        // Assigns the model that startRequest calls getAnalystReportList on.
        mNetModel = new ResReportRecommendModel(ResReportApiService.class);
        mAuthorId = authorId;
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        if (!TextUtils.isEmpty(mAuthorId)) {
            // The request is bound to the lifecycle transformer first, then switched to io and
            // main threads, and its results go to the observer from createNewObserver.
            mNetModel.getAnalystReportList(mAuthorId, curPage, pageSize)
                    .compose(getLifecycleTransformer())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(createNewObserver());
        } else {
            // An empty or null author id skips the request and reports no data to the page view.
            mPageView.onNoDataFail();
        }
    }

}
