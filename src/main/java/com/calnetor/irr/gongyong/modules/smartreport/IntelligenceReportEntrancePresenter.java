/*
 * getList chains two requests so that the forecasts are asked for only once, covering the history
 * tickers and the recommended ones together. onNext then picks the list or the empty view, and the
 * loading view is hidden on completion or on error. subscribe must run before getList, because
 * that is where the model is created.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceRecommendBean;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceReportBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the recommended tickers, then the forecasts of those and of the user's history, and shows
 * them as two sections; search opens the report screen, which has the stock search.
 */
class IntelligenceReportEntrancePresenter extends BasePresenter<IContract.IView> {

    private IntelligenceReportEntranceModel mModel;

    IntelligenceReportEntrancePresenter(IContract.IView view, LifecycleTransformer transformer) {
        super(view, transformer);
    }

    @Override
    public void subscribe(IContract.IView view) {
        // mModel stays null until this runs, and both getList and its callbacks use it.
        mModel = new IntelligenceReportEntranceModel(IntelligenceReportService.class);
    }

    @Override
    public void unSubscribe() {
    }

    void getList() {
        mView.showLoadingView();
        // The history is read once, before the request. The same list builds the ticker set and
        // later splits the reply into sections.
        final List<String> history = mModel.history();
        // This list is filled inside flatMap before the forecast request starts, so it is complete
        // by the time onNext reads it.
        final List<String> recommend = new ArrayList<>();
        Observable<IntelligenceReportBean> call = mModel.getRecommendCard()
                .flatMap((IntelligenceRecommendBean recommendBean) -> {
                    if (recommendBean.getTickers() != null) {
                        recommend.addAll(recommendBean.getTickers());
                    }
                    // LinkedHashSet keeps the history tickers first, then the recommended ones in
                    // server order, and drops duplicates. For example, history [A,B] with
                    // recommend [B,C] joins to "A,B,C".
                    Set<String> tickers = new LinkedHashSet<>(history);
                    tickers.addAll(recommend);
                    return mModel.getReportListDetails(TextUtils.join(",", tickers));
                })
                .compose(RxJavaUtils.observableIoToMain());
        // Without a transformer, the request is not tied to the screen's lifecycle.
        if (getLifecycleTransformer() != null) {
            call = call.compose(getLifecycleTransformer());
        }
        DisposableObserver<IntelligenceReportBean> observer = new DisposableObserver<IntelligenceReportBean>() {
            @Override
            public void onNext(IntelligenceReportBean bean) {
                // A reply with no forecast info becomes an empty list and so shows the empty view.
                List<Object> list = bean.getStockEarningsForecastBaseInfo() == null
                        ? new ArrayList<>() : mModel.listData(bean, history, recommend);
                if (list.isEmpty()) {
                    mView.showEmptyView();
                } else {
                    mView.showList(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After an error onComplete is not called, so the loading view has to be hidden
                // here as well.
                mView.hideLoadingView();
                mView.showErrorToast();
            }

            @Override
            public void onComplete() {
                mView.hideLoadingView();
            }
        };
        // The observer is handed to the base presenter before subscribing, so it is registered
        // before any result can arrive.
        addDisposableObserver(observer);
        call.subscribe(observer);
    }

    void search() {
        ARouter.getInstance().build("/rrphome/search/function_intel_report").navigation();
    }
}
