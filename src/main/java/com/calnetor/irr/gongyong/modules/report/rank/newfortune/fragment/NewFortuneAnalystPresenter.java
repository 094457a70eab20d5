/*
 * Loads the analyst ranking for the year stored in the shared ResReportRankingFilterManager and
 * turns it into a flat list of cells for the view. subscribe creates the model, stores the view
 * and manager, registers the drop-down listener and bus observer, and requests the year options.
 * mModel and mView are set nowhere else, so getList and setYear need subscribe to have run. Each
 * reload, from getList or from the analyst filter-changed bus event, shows loading, updates the
 * year label and fetches the list.
 */
package com.calnetor.irr.gongyong.modules.report.rank.newfortune.fragment;

import android.view.View;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.main.EItemType;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.rank.bean.Title3CellBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.DataListBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.NewFortuneAnalystBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.YearBean;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.EFilterType;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.ResReportRankingFilterManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class NewFortuneAnalystPresenter extends BasePresenter<IContract.IAnalystView> implements IContract.IAnalystPresenter {

    /**
     * Set to the manager's INSTANCE in subscribe; the stored analyst year and the event bus both
     * come from it.
     */
    private ResReportRankingFilterManager mFilterManager;
    private DisposableObserver<Object> mObserver;
    protected NewFortuneAnalystModel mModel;
    protected IContract.IAnalystView mView;
    /**
     * Year labels from the last successful year request; null until it arrives, and passed as is
     * to showTimePopup.
     */
    private List<String> mYearBeans;

    public NewFortuneAnalystPresenter(IContract.IAnalystView view, LifecycleTransformer transformer) {
        super(view, transformer);
    }

    @Override
    public void subscribe(IContract.IAnalystView view) {
        mModel = new NewFortuneAnalystModel(ResReportApiService.class);
        mView = view;
        mFilterManager = ResReportRankingFilterManager.INSTANCE;
        initEvent();
        requestTimeFilter();
    }

    private void initEvent() {
        mView.setTimeDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View view, EDrop data) {
                // Passes the year list held at tap time, so a tap before the year request finishes
                // passes null.
                mView.showTimePopup(mYearBeans);
            }
        });

        mObserver = mFilterManager.getBus()
                .compose(RxJavaUtils.<Object>observableIoToMain())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Only this exact string triggers a reload; other bus objects are ignored.
                        if ("BUS_EVENT_NEW_FORTUNE_ANALYST_FILTER_CHANGED".equals(o)) {
                            requestData();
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
    public void unSubscribe() {
        // Clearing mView first makes the request callbacks skip their view updates; only the bus
        // observer is disposed here, while the requests rely on the lifecycle transformer.
        mView = null;
        mObserver.dispose();
    }

    @Override
    public void setYear(String params) {
        // Only records the year in the filter manager; no request is made here.
        mFilterManager.setAnalystYear(params);
    }

    @Override
    public void getList() {
        requestData();
    }

    private void requestTimeFilter() {
        mModel.yearFilter()
                .map(new Function<YearBean, List<String>>() {
                    @Override
                    public List<String> apply(YearBean bean) {
                        List<String> mList = new ArrayList<>();
                        // A missing result, result info or data list yields an empty list instead
                        // of an error. Example: entries with texts "2021" and "2020" give ["2021",
                        // "2020"] in that order.
                        if (bean != null && bean.getCommonResultInfo() != null && bean.getCommonResultInfo().getDataList() != null) {
                            List<YearBean.CommonResultInfoBean.DataListBean> beans = bean.getCommonResultInfo().getDataList();
                            for (YearBean.CommonResultInfoBean.DataListBean dataBean : beans) {
                                mList.add(dataBean.getText());
                            }
                            return mList;
                        }
                        return mList;
                    }
                })
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.<List<String>>observableIoToMain())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> data) {
                        mYearBeans = data;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Whether the year request fails or completes, the label shows the
                            // year stored in the filter manager; failure also calls
                            // showErrorToast.
                            mView.setTimeFilterView(mFilterManager.yearParams(EFilterType.ANALYST));
                            mView.showErrorToast();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.setTimeFilterView(mFilterManager.yearParams(EFilterType.ANALYST));
                        }
                    }
                });
    }

    private void requestData() {
        // Uses mView and mModel without null checks, so calls must fall between subscribe and
        // unSubscribe.
        mView.showLoadingView();
        mView.setTimeFilterView(mFilterManager.yearParams(EFilterType.ANALYST));
        mModel.getNewFortuneAnalystList(mFilterManager.yearParams(EFilterType.ANALYST))
                .map(new Function<NewFortuneAnalystBean, List<BaseCellBean>>() {
                    @Override
                    public List<BaseCellBean> apply(NewFortuneAnalystBean newFortuneAnalystBean) {
                        // A missing info or group list maps to an empty list, which onNext passes
                        // to GlobalUtil.checkListEmpty to choose between showList and
                        // showEmptyView.
                        if (newFortuneAnalystBean == null || newFortuneAnalystBean.getOrderForNewFortuneInfo() == null
                                || newFortuneAnalystBean.getOrderForNewFortuneInfo().getGroupList() == null) {
                            return new ArrayList<>();
                        }

                        List<BaseCellBean> mList = new ArrayList<>();
                        // The title-1 cell comes first, so a present but empty group list still
                        // yields a one-item list.
                        mList.add(new BaseCellBean(EItemType.NEW_FORTUNE_TITLE_1));
                        List<NewFortuneAnalystBean.OrderForNewFortuneInfoBean.GroupListBean> beans = newFortuneAnalystBean.getOrderForNewFortuneInfo().getGroupList();
                        for (NewFortuneAnalystBean.OrderForNewFortuneInfoBean.GroupListBean groupBean : beans) {
                            mList.add(new Title3CellBean(EItemType.NEW_FORTUNE_TITLE_3, groupBean.getPrizeName()));
                            List<DataListBean> mDatas = groupBean.getDataList();
                            // A group without entries gets its prize-name heading followed by a
                            // single no-result cell.
                            if (mDatas == null || mDatas.isEmpty()) {
                                mList.add(new BaseCellBean(EItemType.NO_FILTER_RESULT));
                            } else {
                                for (int i = 0; i < mDatas.size(); i ++) {
                                    DataListBean dataBean = mDatas.get(i);
                                    // Ranks are one-based and restart in each group: a group of
                                    // three entries gets "1", "2", "3", and the next group starts
                                    // again at "1". The beans are changed in place.
                                    dataBean.setRank(String.valueOf(i + 1));
                                    dataBean.setItemType(EItemType.NEW_FORTUNE_ANALYST);
                                    mList.add(dataBean);
                                }
                            }
                        }
                        return mList;
                    }
                })
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.<List<BaseCellBean>>observableIoToMain())
                .subscribeWith(new DisposableObserver<List<BaseCellBean>>() {
                    @Override
                    public void onNext(List<BaseCellBean> mList) {
                        if (mView != null) {
                            if (!GlobalUtil.checkListEmpty(mList)) {
                                mView.showList(mList);
                            } else {
                                mView.showEmptyView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Loading is hidden only here and in onComplete, after onNext has
                            // already shown the list or empty state.
                            mView.hideLoadingView();
                            mView.showErrorToast();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoadingView();
                        }
                    }
                });
    }

}
