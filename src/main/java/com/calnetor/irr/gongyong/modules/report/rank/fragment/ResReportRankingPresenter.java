/*
 * Loads the data for the ranking screen and refreshes it whenever the analyst or organization
 * filters change. subscribe creates the model, stores the view and listens on the filter manager's
 * bus; getList and the bus events both lead to requestData. requestData runs the four ranking
 * requests one after another. It turns each response into cells, appends them to one shared list
 * and pushes that whole list to the view after every response. Errors are held back until all four
 * requests have finished.
 */
package com.calnetor.irr.gongyong.modules.report.rank.fragment;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.EFilterType;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.ResReportRankingFilterManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class ResReportRankingPresenter extends BasePresenter<IContract.IRankingView> implements IContract.IRankingPresenter {

    protected IContract.IRankingView mView;
    protected ResReportRankingModel mModel;

    /**
     * Accumulates the cells from all four responses; it is cleared at the start of each request,
     * and this same instance is what the view receives.
     */
    private final ArrayList<BaseCellBean> mBeans = new ArrayList<>();

    private ResReportRankingFilterManager mFilterManager;
    private DisposableObserver<Object> mObserver;
    /**
     * The observer of the request in flight, disposed when a new request starts so that stale
     * responses cannot append to mBeans.
     */
    private DisposableObserver<Object> mLoadObserver;

    public ResReportRankingPresenter(IContract.IRankingView view, LifecycleTransformer lifecycle) {
        super(view, lifecycle);
    }

    @Override
    public void subscribe(IContract.IRankingView view) {
        mModel = new ResReportRankingModel(ResReportApiService.class);
        mView = view;
        mFilterManager = ResReportRankingFilterManager.INSTANCE;
        mObserver = mFilterManager.getBus().compose(RxJavaUtils.observableIoToMain()).subscribeWith(
                new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Only these two string events trigger a reload; anything else posted on
                        // the bus is ignored.
                        if ("BUS_EVENT_ANALYST_FILTER_CHANGED".equals(o) ||
                                "BUS_EVENT_ORGANIZATION_FILTER_CHANGED".equals(o)) {
                            requestData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

    @Override
    public void unSubscribe() {
        // With the view cleared, the response callbacks below skip all view updates because they
        // check for null.
        mView = null;
        mObserver.dispose();
    }

    @Override
    public void getList() {
        requestData();
    }

    private void requestData() {
        mView.showLoadingView();
        if (null != mLoadObserver) {
            mLoadObserver.dispose();
        }
        // Cleared before the new request so that results from the previous round are not
        // duplicated.
        mBeans.clear();

        // The sources are subscribed in order, so cells arrive as analyst, organization, prize
        // analyst and then prize organization. A failing source does not stop the ones after it;
        // its error is delivered once at the end, through onError instead of onComplete. The
        // forecast requests ask for page 1 with three entries each, sorted by changeRate in
        // descending order.
        Observable.concatArrayDelayError(
                mModel.getRankingAnalystList(mFilterManager.beginDateParams(EFilterType.ANALYST), mFilterManager.endDateParams(),
                        mFilterManager.industryParams(EFilterType.ANALYST), "", "", 1, 3,
                        "changeRate", "desc", mFilterManager.isNewFortuneParams(), mFilterManager.ratingCountParams(EFilterType.ANALYST), mFilterManager.ratingParams(EFilterType.ANALYST)),

                mModel.getRankingOrganizationList(mFilterManager.beginDateParams(EFilterType.ORGANIZATION), mFilterManager.endDateParams(),
                        mFilterManager.industryParams(EFilterType.ORGANIZATION), "",
                        1, 3, 0, "changeRate", "desc", mFilterManager.ratingCountParams(EFilterType.ORGANIZATION), mFilterManager.ratingParams(EFilterType.ORGANIZATION)),

                mModel.getNewFortuneAnalystList(""),

                mModel.getNewFortuneOrganizationList("")
        ).compose(getLifecycleTransformer()).subscribe(mLoadObserver = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object object) {
                // The view is updated after each response, so the screen fills progressively,
                // section by section.
                mBeans.addAll(mModel.reformList(object));
                if (null != mView) {
                    mView.showList(mBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideLoadingView();
                    mView.showErrorToast();
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoadingView();
                    // Each recognized response adds at least one cell, so the list is empty only
                    // when no response produced cells. This check runs only when every request
                    // succeeded.
                    if (GlobalUtil.checkListEmpty(mBeans)) {
                        mView.showEmptyView();
                    }
                }
            }
        });
    }

}
