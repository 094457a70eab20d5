/*
 * Drives the paged analyst ranking list. The constructor wires the drop-down listeners and
 * subscribes to the singleton filter manager's bus. Each startRequest reads the current filters
 * from that manager, fetches a page through RankingAnalystModel, flattens the reply to a list and
 * hands it to the page view. An analyst filter-changed event restarts paging at page 1. The bus
 * subscription lasts until onDestroy disposes it.
 */
package com.calnetor.irr.gongyong.modules.report.rank.ranking.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.AnalystListBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.RankingAnalystBean;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.EFilterType;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.ResReportRankingFilterManager;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RankingAnalystPresenter extends BasePagePresenter<AnalystListBean> {

    /**
     * Set during construction by initEvent, so onDestroy can dispose it without a null check.
     */
    private DisposableObserver<Object> mObserver;
    private final RankingAnalystModel mModel;
    private final IContract.IView mView;
    private final IStringBeanListContract.IStringBeanPageView<AnalystListBean> mPageView;
    private final ResReportRankingFilterManager mFilterManager;

    /**
     * Total count passed to onSuccess. It is 20 until a reply carrying a list arrives, then holds
     * that reply's count, and it keeps its last value when a reply has no list.
     */
    private int mMaxSize = 20;

    public RankingAnalystPresenter(Context ctx, IContract.IView view, IStringBeanListContract.IStringBeanPageView<AnalystListBean> pageView, LifecycleTransformer lifecycleTransformer) {
        super(ctx, pageView, lifecycleTransformer);
        mPageView = pageView;
        mView = view;
        mModel = new RankingAnalystModel(ResReportApiService.class);
        mFilterManager = ResReportRankingFilterManager.INSTANCE;
        initEvent();
    }

    private void initEvent() {
        // Seeds both drop-downs with the filter manager's current time period and type.
        mView.setTimeFilterView(mFilterManager.getAnalystTimePeriod());
        mView.setTypeFilterView(mFilterManager.getAnalystType());
        mView.setTimeDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View v, EDrop drop) {
                mView.showTimePopup();
            }
        });
        mView.setTypeDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View view, EDrop drop) {
                mView.showTypePopup();
            }
        });
        mView.setFilterDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View v, EDrop drop) {
                // Navigation needs a FragmentActivity to request a result with code 101; with any
                // other context the tap does nothing. The filter screen is told to edit the
                // analyst filters.
                if (mContext instanceof FragmentActivity){
                    ARouter.getInstance().build("/report_rrp/analyst/filter")
                            .withSerializable("bundle_filter_type", EFilterType.ANALYST)
                            .navigation((FragmentActivity) mContext, 101);
                }
            }
        });

        // The organization presenter subscribes to the same singleton bus, so only the analyst
        // event string is acted on here. Errors and completion are ignored.
        mObserver = mFilterManager.getBus()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        if ("BUS_EVENT_ANALYST_FILTER_CHANGED".equals(obj)){
                            // Resetting the page first makes onNext treat the reply as a fresh
                            // first page. The page size here is fixed at 20, not taken from
                            // getPageSize().
                            setCurPage(1);
                            startRequest(1, 20);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onCellClicked(AnalystListBean bean) {

    }

    @Override
    public void onDestroy() {
        mObserver.dispose();
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        // Only page 1 shows the loading state and refreshes the drop-down labels, which may have
        // changed on the filter screen.
        if (curPage == 1) {
            mPageView.showLoading();
            mView.setTimeFilterView(mFilterManager.getAnalystTimePeriod());
            mView.setTypeFilterView(mFilterManager.getAnalystType());
        }

        // The keyword and stock filter are always sent empty. Every other value is read from the
        // filter manager at request time, so each page uses the latest filter choices.
        mModel.getRankingAnalystList(mFilterManager.beginDateParams(EFilterType.ANALYST),
                mFilterManager.endDateParams(),
                mFilterManager.industryParams(EFilterType.ANALYST),
                "", "",
                curPage,
                pageSize,
                mFilterManager.sortFieldParams(EFilterType.ANALYST),
                mFilterManager.sortOrderParams(EFilterType.ANALYST),
                mFilterManager.isNewFortuneParams(),
                mFilterManager.ratingCountParams(EFilterType.ANALYST),
                mFilterManager.ratingParams(EFilterType.ANALYST)
        ).map(new Function<RankingAnalystBean, List<AnalystListBean>>() {

            @Override
            public List<AnalystListBean> apply(RankingAnalystBean bean) throws Exception {
                // A missing bean, info block or list each yield an empty list, so onNext still
                // runs, and mMaxSize keeps its previous value.
                if (bean == null) {
                    return new ArrayList<>();
                }
                if (bean.getAnalystForecastInfo() == null) {
                    return new ArrayList<>();
                }
                if (bean.getAnalystForecastInfo().getAnalystList() == null)
                    return new ArrayList<>();
                mMaxSize = bean.getAnalystForecastInfo().getCount();
                return bean.getAnalystForecastInfo().getAnalystList();
            }
        }).compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<List<AnalystListBean>>() {

                    @Override
                    public void onNext(List<AnalystListBean> list) {
                        // getCurPage() is read when the reply arrives. On page 1 the old rows are
                        // dropped; otherwise onSuccess receives the rows already shown plus the
                        // new ones, with mMaxSize as the total.
                        if (mPageView != null) {
                            mPageView.setList(onSuccess(
                                    getCurPage() == 1 ? Collections.<AnalystListBean>emptyList() : mPageView.getList(),
                                    list, mMaxSize));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading state here as well, because onComplete does not run
                        // after an error.
                        if (mPageView != null) {
                            mPageView.hideLoading();
                            mPageView.onNetFail(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mPageView != null) {
                            mPageView.hideLoading();
                        }
                    }
                });
    }
}
