/*
 * Fetches a stock's main operations composition for a span of years ending at the current calendar
 * year and turns the response into list cells for the page view. startRequest builds the request
 * and runs it off the main thread through RxJavaUtils. It binds the request to the lifecycle
 * transformer given at construction and hands the outcome to mPageView. That outcome is a header
 * cell followed by one compose cell for each classification with items, the no-data state, or the
 * network-failure state. start runs the same request with the base presenter's current page and
 * size.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import android.content.Context;

import com.calnetor.common.net.ApiServiceGenerator;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.stockmarket.common.IService;
import com.calnetor.iia.stockmarket.common.bean.response.FinanceMainOperBean;
import com.calnetor.iia.stockmarket.common.bean.response.FinanceMainOperBean.MainOperIncomeListBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * Loads the stock's main operations composition of the last five years: a header row, then one
 * row with a page per year for each classification the server returns.
 */
class Presenter extends BasePagePresenter<CellBean> {
    /**
     * Item type of the section title cell. RvWrapper also uses it for a null bean, so such a row
     * gets the header layout.
     */
    static final int TYPE_HEADER = 0;
    /**
     * Item type of a cell carrying one classification's yearly items. RvWrapper gives it the
     * compose layout and MainComposeHolder.
     */
    static final int TYPE_MAIN_COMPOSE = 1;
    /**
     * Subtracted from the current year to get the start year, so for a current year N the request
     * asks for N-5 to N.
     */
    private static final int YEARS = 5;

    private final StockBean mStockBean;
    /**
     * Created once for each presenter; every request from this presenter goes through it.
     */
    private final IService mService = ApiServiceGenerator.INSTANCE.createService(IService.class);

    Presenter(Context context, IPageContract.IPageView<CellBean> pageView, LifecycleTransformer lifecycleTransformer, StockBean stockBean) {
        super(context, pageView, lifecycleTransformer);
        mStockBean = stockBean;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void startRequest(int startPage, int pageSize) {
        // Without a stock there is no code to ask for, so nothing happens, not even the loading
        // state.
        if (mStockBean == null) {
            return;
        }
        // Read from the device clock on each request, so the range moves with the calendar year.
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        // Every result path hides the loading state again: onNext hides it first thing, and so
        // does onError.
        mPageView.showLoading();
        // observableIoToMain runs the call in the background and delivers on the main thread, and
        // the lifecycle transformer stops delivery once its lifecycle ends.
        mService.getFinanceMainOperInfo(CommonConfig.INSTANCE.getMarketAdvSubUrl(), mStockBean.getCode(), endYear - YEARS, endYear)
                .compose(RxJavaUtils.<FinanceMainOperBean>observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribe(new DisposableObserver<FinanceMainOperBean>() {
                    @Override
                    public void onNext(FinanceMainOperBean bean) {
                        mPageView.hideLoading();
                        List<CellBean> list = new ArrayList<>();
                        // A null list from the server falls through to the no-data branch below.
                        List<MainOperIncomeListBean> incomeList = bean.getMainOperIncomeList();
                        if (incomeList != null) {
                            for (MainOperIncomeListBean income : incomeList) {
                                // A classification with a null or empty item list gets no cell, so
                                // the header never sits above nothing.
                                if (income.getMainOperList() == null || income.getMainOperList().isEmpty()) {
                                    continue;
                                }
                                // The header goes in just before the first usable classification,
                                // so it appears once and only when there is data; for example,
                                // [empty, A, B] gives header, A, B.
                                if (list.isEmpty()) {
                                    list.add(new CellBean(TYPE_HEADER, "主营构成", ""));
                                }
                                CellBean compose = new CellBean(TYPE_MAIN_COMPOSE, "", "", 0, mStockBean);
                                // Both the shown list and the original list get the same list
                                // reference from the response.
                                compose.setDataList(income.getMainOperList());
                                compose.setOriginalList(income.getMainOperList());
                                list.add(compose);
                            }
                        }
                        // Nothing usable, including a null incomeList, shows the no-data state
                        // instead of an empty list.
                        if (list.isEmpty()) {
                            mPageView.onNoDataFail();
                        } else {
                            // The whole result is a single page, with list.size() passed as the
                            // count.
                            mPageView.setList(onSuccess(null, list, list.size()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPageView.hideLoading();
                        // The throwable goes to the view, which decides how to show the failure.
                        mPageView.onNetFail(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void start() {
        // Always uses the base presenter's current page and size.
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {
    }
}
