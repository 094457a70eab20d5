/*
 * Drives the paged organization ranking list with the same flow as the analyst presenter, but it
 * has only a time drop-down. The constructor wires the listeners and subscribes to the singleton
 * filter manager's bus. Each startRequest reads the current organization filters, fetches a page
 * through RankingOrganizationModel and hands the flattened rows to the page view. The organization
 * filter-changed event restarts paging at page 1, and onDestroy disposes the bus subscription.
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
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.OrgListBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.RankingOrganizationBean;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.EFilterType;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.ResReportRankingFilterManager;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RankingOrganizationPresenter extends BasePagePresenter<OrgListBean> {

    /**
     * Assigned by initEvent during construction, so it is non-null by the time onDestroy runs.
     */
    private DisposableObserver<Object> mObserver;
    private final RankingOrganizationModel mModel;
    private final IContract.IView mView;
    private final IStringBeanListContract.IStringBeanPageView<OrgListBean> mPageView;
    private final ResReportRankingFilterManager mFilterManager;
    /**
     * Total count for onSuccess. It starts at 20, is replaced by each reply's count when the reply
     * carries a list, and is otherwise left unchanged.
     */
    private int mMaxSize = 20;

    public RankingOrganizationPresenter(Context ctx, IContract.IView view, IStringBeanListContract.IStringBeanPageView<OrgListBean> pageView, LifecycleTransformer lifecycleTransformer) {
        super(ctx, pageView, lifecycleTransformer);
        mPageView = pageView;
        mView = view;
        mModel = new RankingOrganizationModel(ResReportApiService.class);
        mFilterManager = ResReportRankingFilterManager.INSTANCE;
        initEvent();
    }

    private void initEvent() {
        // Only the time drop-down is set up here; this screen wires no type filter.
        mView.setTimeFilterView(mFilterManager.getOrganizationTimePeriod());
        mView.setTimeDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View v, EDrop drop) {
                mView.showTimePopup();
            }
        });
        mView.setFilterDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View v, EDrop drop) {
                // Needs a FragmentActivity to request a result with code 101; with any other
                // context the tap does nothing. The shared filter route is opened in organization
                // mode.
                if (mContext instanceof FragmentActivity){
                    ARouter.getInstance().build("/report_rrp/analyst/filter")
                            .withSerializable("bundle_filter_type", EFilterType.ORGANIZATION)
                            .navigation((FragmentActivity) mContext, 101);
                }
            }
        });

        // The analyst presenter shares this singleton bus, so only the organization event string
        // triggers a reload. Errors and completion are ignored.
        mObserver = mFilterManager.getBus()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        if ("BUS_EVENT_ORGANIZATION_FILTER_CHANGED".equals(obj)){
                            // Page 1 is set before the request so onNext replaces the list rather
                            // than appending to it. The size 20 is hard-coded here.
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
    public void onCellClicked(OrgListBean bean) {

    }

    @Override
    public void onDestroy() {
        mObserver.dispose();
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        if (curPage == 1) {
            // Only the first page shows the loading state and refreshes the time label from the
            // filter manager.
            mPageView.showLoading();
            mView.setTimeFilterView(mFilterManager.getOrganizationTimePeriod());
        }

        // orgName is always empty and listing is fixed at 0. The sort field and sort order fill
        // the orderBy and sort slots, and the remaining values come from the filter manager at
        // request time.
        mModel.getRankingOrganizationList(
                mFilterManager.beginDateParams(EFilterType.ORGANIZATION),
                mFilterManager.endDateParams(),
                mFilterManager.industryParams(EFilterType.ORGANIZATION),
                "",
                curPage,
                pageSize,
                0,
                mFilterManager.sortFieldParams(EFilterType.ORGANIZATION),
                mFilterManager.sortOrderParams(EFilterType.ORGANIZATION),
                mFilterManager.ratingCountParams(EFilterType.ORGANIZATION),
                mFilterManager.ratingParams(EFilterType.ORGANIZATION)).
                map(new Function<RankingOrganizationBean, List<OrgListBean>>() {

                    @Override
                    public List<OrgListBean> apply(RankingOrganizationBean bean) throws Exception {
                        // A null bean, info block or list each become an empty list so onNext
                        // still fires, and mMaxSize then stays at its previous value.
                        if (bean == null) {
                            return new ArrayList<>();
                        }
                        if (bean.getOrgForecastInfo() == null) {
                            return new ArrayList<>();
                        }
                        if (bean.getOrgForecastInfo().getOrgList() == null)
                            return new ArrayList<>();
                        mMaxSize = bean.getOrgForecastInfo().getCount();
                        return bean.getOrgForecastInfo().getOrgList();
                    }
                }).compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<List<OrgListBean>>() {

                    @Override
                    public void onNext(List<OrgListBean> list) {
                        // The page is checked when the reply arrives. On page 1 the shown rows are
                        // discarded; otherwise onSuccess merges them with the new rows, using
                        // mMaxSize as the total.
                        if (mPageView != null) {
                            mPageView.setList(onSuccess(
                                    getCurPage() == 1 ? Collections.<OrgListBean>emptyList() : mPageView.getList(),
                                    list, mMaxSize));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the loading state here too, since onComplete is skipped after an
                        // error.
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
