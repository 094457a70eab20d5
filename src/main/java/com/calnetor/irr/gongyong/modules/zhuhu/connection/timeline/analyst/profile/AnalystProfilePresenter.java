/*
 * Drives the analyst profile screen by moving data from AnalystProfileModel to the view. subscribe
 * must run before any other call, because it sets both mView and mModel. A forecast request shows
 * loading, stores each emission in mData, and builds table rows or the empty view only once the
 * stream completes. unSubscribe clears mView, and the stream callbacks check it before touching
 * the view.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.profile;

import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.ProfileApiService;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.PredictBean;
import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2.AnalystNewBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

public class AnalystProfilePresenter extends BasePresenter<IContract.IView> implements IContract.IPresenter {

    private IContract.IView mView;
    /**
     * Sent to the service as the personId of the forecast request.
     */
    private final String mAuthorId;
    private AnalystProfileModel mModel;
    /**
     * Written in onNext and read only in onComplete, so the table reflects the last emission
     * received.
     */
    private PredictBean.ForecastedByAnalystStockInfoBean mData;

    public AnalystProfilePresenter(IContract.IView view, String authorId, LifecycleTransformer originLifecycle) {
        super(view, originLifecycle);
        mAuthorId = authorId;
    }

    @Override
    public void subscribe(IContract.IView view) {
        mView = view;
        // A new model is created on every subscribe.
        mModel = new AnalystProfileModel(ProfileApiService.class);
    }

    @Override
    public void unSubscribe() {
        mView = null;
    }

    @Override
    public void getProfileList(AnalystNewBean authorBean) {
        mView.showProfileList(mModel.getProfileList(authorBean));
    }

    @Override
    public void startRequestPredictList() {
        requestData();
    }

    /**
     * Requests a window from GlobalUtil.beforeDate(3) to now, page 1 with up to 200 entries. The
     * lifecycle transformer ties the stream to the view's lifecycle.
     */
    private void requestData() {
        mView.showLoadingView();
        mModel.getReportListDetails(
                mAuthorId,
                GlobalUtil.beforeDate(3),
                GlobalUtil.nowDate(),
                1,
                200)
                .compose(getLifecycleTransformer()).subscribeWith(new DisposableObserver<PredictBean>() {

            @Override
            public void onNext(PredictBean predictBean) {
                mData = predictBean.getForecastedByAnalystStockInfo();
            }

            @Override
            public void onError(Throwable e) {
                // The view may have been released by unSubscribe before the response arrives,
                // hence the null check.
                if (mView != null) {
                    mView.hideLoadingView();
                    mView.showErrorToast();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    // A null stock list shows the empty view; an empty but non-null list still
                    // shows a table with only its title row.
                    if (mData != null && mData.getStockList() != null) {
                        mView.showPredictList(mModel.getPredictList(mData.getStockList()));
                    } else {
                        mView.showEmptyView();
                    }
                    mView.hideLoadingView();
                }
            }
        });
    }
}
